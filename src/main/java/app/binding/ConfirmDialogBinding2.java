/*
 * Maps the confirm dialog's layout onto TextPairBinding and does no binding work of its own. The
 * constructor fills four slots through mapBindings, passes slots 1 to 3 to the superclass and
 * calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings only clears the
 * flags, so hasPendingBindings is true just until that first pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

/**
 * Binds the quit-watch dialog. It has no variables: the dialog sets the texts and the close click.
 */
public class ConfirmDialogBinding2 extends TextPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 the root, 1 to 3 the views with ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
    }

    @NonNull
    private final View mboundView0;
    /**
     * -1 marks everything pending from field initialisation until invalidateAll in the constructor
     * lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must exceed every index in sViewsWithIds, since each index is a position in
        // the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a LinearLayoutCompat and slots 2 and 3 TextViews, or the cast throws
        // during construction.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
