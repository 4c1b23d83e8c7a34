/*
 * Builds the over-time dialog binding from a four-slot array: the ConstraintLayout root at 0 and,
 * by id, layoutBg at 1, tvOverTimeDesc at 2 and tvConfirm at 3. The base constructor takes
 * background, confirm and description, so slots 1, 3 and 2 are passed in that order. No expression
 * is bound, so a bind pass only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class OverTimeDialogBindingImpl extends OverTimeDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBg, 1);
        sViewsWithIds.put(R.id.tvOverTimeDesc, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * All bits set, so a bind counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    
    public OverTimeDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // Four slots: the root plus the three id entries above.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private OverTimeDialogBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) objects[1]
                , (android.widget.TextView) objects[3]
                , (android.widget.TextView) objects[2]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        // Clears the root's layout marker tag.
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
            // 0x1 is the only bit used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is applied to the views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never triggers a rebind.
        return false;
    }
}
