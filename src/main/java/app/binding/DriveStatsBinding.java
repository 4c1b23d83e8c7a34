/*
 * Binds a dialog layout with six id-mapped views and sends a click on titleText to
 * WithdrawDialog.WithdrawActionHandler.onConfirmClick(). The constructor creates one ClickHandler
 * and calls invalidateAll(), which sets bit 0x2. executeBindings() attaches the listener only when
 * that bit is present. The handler arrives through setActionHandler() or setVariable(1, ...) and
 * is looked up at click time, so a later change takes effect on the next click.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import com.drabenix.rccar.R;

public class DriveStatsBinding extends ActionDialogBinding implements ClickHandler.ClickCallback {
    /**
     * There are no included layouts, so mapBindings() gets null.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Built in the static block: ivBg, tvDriveTime, layoutDriveCost, tvDriveCost,
     * layoutDriveCredit and tvDriveCredit take slots 2 through 7.
     */
    private static final SparseIntArray views;

    /**
     * The flag is not read because only one listener exists. Every click routes to
     * onConfirmClick().
     */
    @Override
    public final void onCallbackClick(int flag, android.view.View callbackArg_0) {
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        com.drabenix.rccar.dialog.WithdrawDialog.WithdrawActionHandler actionHandler = this.actionHandler;



        // Without a handler, the click is ignored.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {



            actionHandler.onConfirmClick();
        }
    }

    static {
        views = new android.util.SparseIntArray();
        views.put(R.id.ivBg, 2);
        views.put(R.id.tvDriveTime, 3);
        views.put(R.id.layoutDriveCost, 4);
        views.put(R.id.tvDriveCost, 5);
        views.put(R.id.layoutDriveCredit, 6);
        views.put(R.id.tvDriveCredit, 7);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public DriveStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings() fills 8 slots: the root at 0, another view at 1, and the six id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, views));
    }

    private DriveStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount is 0. Slots 1 to 7 go to the base class, and slot 0 stays here as
        // mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, on the root and on titleText.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Called after mCallback1 exists, so the first pass attaches it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Reads the flags under the setters' lock. There is no nested binding to check.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than ORing, so a pending 0x1 is dropped.
            // executeBindings() never tests 0x1 anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActionHandler(com.drabenix.rccar.dialog.WithdrawDialog.WithdrawActionHandler ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            // 0x1 marks a changed handler. executeBindings() does not test it because the click reads
            // actionHandler at that moment.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id setVariable() maps to the action handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags under the lock, so flags set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                // 0x2 is only set by invalidateAll(), so the listener is attached on a full rebind
                if ((dirtyFlags & 0x2L) != 0) {

            this.titleText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted. Other ids return false and change nothing.
        if (1 == variableId) {
            setActionHandler((com.drabenix.rccar.dialog.WithdrawDialog.WithdrawActionHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change is handled, so this always returns false.
        return false;
    }
}
