/*
 * Binds a dialog layout whose titleText click goes to
 * PaySuccessDialog.CloseHandler.onCloseClick(). The constructor builds one ClickHandler with flag
 * 1 and calls invalidateAll(), which sets bit 0x2. The next executeBindings() attaches that
 * listener to titleText. The handler comes from setClickHandler() or setVariable(1, ...) and is
 * read when the click arrives.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import com.drabenix.rccar.R;

public class DialogIconBinding extends ChoiceDialogBinding implements ClickHandler.ClickCallback {
    /**
     * There are no included layouts, so mapBindings() gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives layoutBg slot 2 and ivIcon slot 3 in the 4-slot array that mapBindings() returns.
     */
    private static final SparseIntArray views;

    /**
     * The flag is not read because this binding creates only one listener. Every click goes to
     * onCloseClick().
     */
    @Override
    public final void onCallbackClick(int flag, android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.drabenix.rccar.dialog.PaySuccessDialog.CloseHandler clickHandler = this.clickHandler;



        // A click with no handler set does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onCloseClick();
        }
    }

    static {
        views = new android.util.SparseIntArray();
        views.put(R.id.layoutBg, 2);
        views.put(R.id.ivIcon, 3);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public DialogIconBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings() fills 4 slots: the root at 0, another view at 1, and the two id-mapped
        // views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, views));
    }

    private DialogIconBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are tracked, and onFieldChange() returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, on the root and on titleText.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Called after mCallback1 exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Reads the flags under the same lock the setters use. With no nested binding, the
                // flags alone decide.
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
    public void setClickHandler(com.drabenix.rccar.dialog.PaySuccessDialog.CloseHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x1 marks a changed handler. executeBindings() does not test it because the listener reads
            // clickHandler only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the id setVariable() maps to the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags under the lock, so flags set during the pass are kept for the next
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
        // Any id other than 1 is rejected with false.
        if (1 == variableId) {
            setClickHandler((com.drabenix.rccar.dialog.PaySuccessDialog.CloseHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change is handled, so this never requests a rebind.
        return false;
    }
}
