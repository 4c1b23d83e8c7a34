/*
 * Binds a track page layout: seven id-mapped views go to the typed base class and the root
 * ConstraintLayout is kept here. There are no expressions to evaluate, so a binding pass only
 * resets the single dirty flag that invalidateAll sets. hasPendingBindings is true between those
 * two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.drabenix.rccar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TrackBinding extends AbstractTrackBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 7 hold the mapped ids and slot 0 the root, hence the 8 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Nonzero from creation and set to 1 by invalidateAll, so hasPendingBindings stays true until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivBg, 1);
        viewIdMap.put(R.id.ivClose, 2);
        viewIdMap.put(R.id.tvTrackName, 3);
        viewIdMap.put(R.id.tvBusinessTime, 4);
        viewIdMap.put(R.id.tabLayout, 5);
        viewIdMap.put(R.id.refreshLayout, 6);
        viewIdMap.put(R.id.viewPager, 7);
    }


    public TrackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private TrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivBg and ivClose come from slots 1 and 2, while the labels are passed as slot 4 then
        // slot 3 to match the base parameters tvBusinessTime and tvTrackName.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (SmartRefreshLayout) bindings[6]
            , (TabLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable fields are tracked (local field count 0), so a change is never reported as
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
