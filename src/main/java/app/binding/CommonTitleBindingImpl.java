/*
 * Fills the abstract title bar binding from a five-slot array. The ConstraintLayout root sits at 0
 * and, found by id, the close icon at 1, title text at 2, sub icon at 3 and subtitle text at 4. It
 * binds no variables, so setVariable returns false and a bind pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class CommonTitleBindingImpl extends TitleBarBinding {
    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivSubIcon, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
    }

    /**
     * All bits set, so a bind is pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public CommonTitleBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private CommonTitleBindingImpl(DataBindingComponent component, View root, Object[] objects){
        // The base takes the close icon, sub icon, root, subtitle and title in that order, so the
        // indices 1, 3, 0, 4, 2 differ from the id map's order.
        super(component, root, 0
                , (ImageView) objects[1]
                , (ImageView) objects[3]
                , (ConstraintLayout) objects[0]
                , (TextView) objects[4]
                , (TextView) objects[2]
        );
        // rootLayout is a base field; clearing its tag drops the layout's marker.
        this.rootLayout.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids, so each call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
