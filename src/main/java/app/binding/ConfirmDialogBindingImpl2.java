/*
 * Binds a dialog layout that contains the common title layout as a nested binding and sets no
 * values or listeners of its own. invalidateAll, hasPendingBindings and executeBindings each also
 * pass through to the included title binding, so the two bindings are invalidated, checked and
 * executed together. The dirty-flag word only marks that a pass is pending; executeBindings clears
 * it without testing any bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class ConfirmDialogBindingImpl2 extends TitleBarBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5 binding slots. Slot 0, the root, holds one include of
        // layout_common_title, which mapBindings places in slot 1 as its own binding.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_common_title"},
                new int[] {1}, new int[] {R.layout.layout_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ConfirmDialogBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TitleBarBinding) bindings[1]
            , (TextView) bindings[3]
            );
        // Makes this binding the parent of the included title binding, so the child is driven by
        // this binding's rebinds.
        setContainedBinding(this.includeTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the parent also invalidates the title, so a full refresh reaches both.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending for this binding too.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(includeTitle);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
