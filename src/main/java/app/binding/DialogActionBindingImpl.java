/*
 * Binds a two-button dialog and forwards its clicks to a BalanceNotEnoughActions listener. The
 * constructor maps the views, creates one ClickHandler per button and marks a full rebind.
 * executeBindings then attaches those handlers, and each click lands in _internalCallbackOnClick,
 * which picks the listener method by source id. The listener is read at click time, so replacing
 * it needs no new click listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.BalanceNotEnoughDialog;

import app.callback.ClickHandler;

public class DialogActionBindingImpl extends DialogActionBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 are the confirm and cancel buttons found by tag, and 3
        // to 5 are the title, tips and deliver views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        mCallback1 = new ClickHandler(this, 2);
        invalidateAll();
    }

    // bit 0x1: listener changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending 0x1. executeBindings only tests 0x2, so nothing
            // is lost.
            mDirtyFlags = 2L;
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
            // Id 1 is the only accepted variable. Other ids return false, and a value of the wrong
            // type fails the cast.
            if (1 == variableId) {
                setListener((BalanceNotEnoughDialog.BalanceNotEnoughActions) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable BalanceNotEnoughDialog.BalanceNotEnoughActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setListener alone the flags are 0x1, and 1 & 2 is 0. The handlers already attached
        // keep working and reach the new mListener.
        if ((dirtyFlags & 2) != 0) {
            this.confirmButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
        }
    }

        @Override
        public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // Id 1 calls onRecharge and id 2 calls onCancel, and any other id does nothing. Each
            // case reads mListener once and skips the call when it is null.
            switch(sourceId) {
                case 1: {
            BalanceNotEnoughDialog.BalanceNotEnoughActions listener = mListener;
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onRecharge();
            }
                    break;
                }
                case 2: {
            BalanceNotEnoughDialog.BalanceNotEnoughActions listener = mListener;
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onCancel();
            }
                    break;
                }
            }
        }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
        sViewsWithIds.put(R.id.deliver, 5);
    }

    /**
     * Source id 1, attached to the confirm button, so confirm clicks reach onRecharge.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Source id 2, attached to the cancel button, so cancel clicks reach onCancel.
     */
    private final View.OnClickListener mCallback1;
}
