/*
 * Binds the dialog item layout and routes its two button clicks to the ReportListener set through
 * setDialogListener. The constructor makes two ClickHandler objects, each with a source id.
 * executeBindings attaches them on the invalidate-all pass, and handleClick reads the current
 * listener at click time. Because of this, swapping the listener needs no new click listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenix.rccar.R;

public class DialogItemBindingImpl extends DialogItemBinding implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener leftClickListener;
    @Nullable
    private final android.view.View.OnClickListener rightClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon and title are mapped by id. The root and the two buttons in slots 0 to 2
        // are found by mapBindings through their view tags, which is why the constructor clears
        // those three tags afterwards.
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    public DialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.leftButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        // listeners
        rightClickListener = new app.callback.ClickHandler(this, 2);
        leftClickListener = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all bit. executeBindings attaches the click
                // listeners only when this bit is set, so that happens after construction or a
                // full invalidate, not on every listener change.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the property id that setDialogListener notifies
        if (1 == variableId) {
            setDialogListener((com.drabenix.rccar.dialog.ReportDialog.ReportListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogListener(@Nullable com.drabenix.rccar.dialog.ReportDialog.ReportListener DialogListener) {
        this.dialogListener = DialogListener;
        synchronized(this) {
            // Marks bit 0 for the listener, but executeBindings never tests that bit. The listener
            // is read inside handleClick, so this rebind touches no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a flag set by another thread after this
            // point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftButton.setOnClickListener(leftClickListener);
            this.rightButton.setOnClickListener(rightClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // dialogListener
        com.drabenix.rccar.dialog.ReportDialog.ReportListener dialogListener = this.dialogListener;
        // dialogListener != null
        boolean dialogListenerNotNull = false;



        // With no listener, a click on either button is dropped. A sourceId other than 1 or 2 is
        // ignored as well.
        dialogListenerNotNull = (dialogListener) != (null);
        if (dialogListenerNotNull) {
            if (sourceId == 1) {

                dialogListener.onReportSuccess();
            }
            else if (sourceId == 2) {

                dialogListener.onCancel();
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): dialogListener
        flag 1 (0x2L): null
    flag mapping end*/
}
