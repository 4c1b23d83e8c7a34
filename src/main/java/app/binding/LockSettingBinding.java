/*
 * Concrete binding for a lock setting layout with a background image and two checkboxes, built on
 * CheckBoxBaseBinding. It passes the root ConstraintLayout to the base instead of keeping its own
 * field. Since it has no variables, its rebind cycle only sets and clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class LockSettingBinding extends CheckBoxBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.ivBg, 1);
        viewsWithIds.put(R.id.cbFontLock, 2);
        viewsWithIds.put(R.id.cbBackLock, 3);
    }

    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces it with 0x2, and
     * hasPendingBindings only checks whether it is zero.
     */
    private long dirtyFlags = -1L;

    public LockSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private LockSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 3 (cbBackLock) before slot 2 (cbFontLock). Both are CheckBoxes,
        // so this order must match the base constructor or the two locks are swapped without any
        // error.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // container is inherited from the base class; its tag is cleared here, after the base
        // constructor has run.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
