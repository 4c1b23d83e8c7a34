/*
 * Concrete binding for the share dialog, extending IconPairBinding. mapBindings fills a four-slot
 * array in which the background layout and two images are all found by view id, and the
 * constructor passes them to the superclass and clears the root's tag. No variables are bound, so
 * dirtyFlags only tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class ShareDialogBinding extends IconPairBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout layoutRoot;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutBg, 1);
        viewIds.put(R.id.ivBg, 2);
        viewIds.put(R.id.ivConfirm, 3);
    }

    public ShareDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private ShareDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed in the superclass's parameter order: slot 2 is the background image, slot 3 the
        // confirm image and slot 1 the background layout.
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[1]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.setRootTag(view);
        // Sets the flag to 1, so hasPendingBindings is true until the first execution.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so executing only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 1.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
