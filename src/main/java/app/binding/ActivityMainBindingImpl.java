/*
 * Builds the main screen binding from a four-slot array: the RelativeLayout root at 0 and, by id,
 * the ViewPager at 1, the bottom navigation at 2 and tvAllFunc at 3. The views go to the base in
 * its parameter order, not slot order. With no variables or observed fields, a bind pass only
 * clears mDirtyFlags. hasPendingBindings is therefore true only between an invalidation and that
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must stay in step with the array indices cast in the private
        // constructor.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.bottom_navi, 2);
        sViewsWithIds.put(R.id.tvAllFunc, 3);
    }
    
    @NonNull
    private final RelativeLayout mRoot;
    /**
     * Every bit is set at start; invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // Zero local fields; slots 2, 3 and 1 match the base's order of navigation, text and
        // pager.
        super(component, root, 0
                , (com.drabenix.rccar.widget.BottomNaviView) objects[2]
                , (android.widget.TextView) objects[3]
                , (androidx.viewpager.widget.ViewPager) objects[1]
        );
        this.mRoot = (android.widget.RelativeLayout) objects[0];
        // Clears the root's marker tag that mapBindings relied on.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, standing for a full invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
