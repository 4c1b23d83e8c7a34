/*
 * Concrete binding for the confirm dialog layout, with no variables and no observed fields. It
 * locates the five views by ID and hands them to ConfirmDialogBinding, and its only state is a
 * dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view ID to its index in the array that mapBindings returns; index 0 holds the root
     * layout, so the IDs start at 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.ivIcon, 1);
        viewsWithIds.put(R.id.tvContent, 2);
        viewsWithIds.put(R.id.deliver, 3);
        viewsWithIds.put(R.id.tvCancel, 4);
        viewsWithIds.put(R.id.tvConfirm, 5);
    }

    public ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five views with IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, not in slot order; for example,
        // tvCancel is registered as slot 4, so bindings[4] goes to the tvCancel parameter.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Java runs this initializer after super() returns and before the constructor body, so the
     * constructor's call to invalidateAll replaces the all-ones value with 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    private final ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
