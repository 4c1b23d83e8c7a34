/*
 * Concrete binding for the payment method dialog, extending CouponDialogBinding. mapBindings fills
 * a 16-slot array, and the constructor casts the check boxes, images, layouts and texts into the
 * superclass, then builds two ClickHandler listeners. setListener stores a
 * PayMethodDialog.PayActionHandler in mListener, and executeBindings attaches the listeners to
 * titleText and iconOne when bit 0x2 is set. Clicks come back through onCallbackClick, which calls
 * onCancelClick or onPayClick on the current handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.PayMethodDialog;

import app.callback.ClickHandler;

public class PaymentDialogBinding extends CouponDialogBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout layoutRoot;
    private final View.OnClickListener alipayClickListener;
    private final View.OnClickListener wechatClickListener;

    static {
        includes = null;
        // Slots 1 and 2 are absent; those views are found by binding tags, and their tags are
        // cleared in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.layoutAlipay, 4);
        viewIds.put(R.id.ivAliIcon, 5);
        viewIds.put(R.id.tvAli, 6);
        viewIds.put(R.id.tvAliDesc, 7);
        viewIds.put(R.id.cbAlipay, 8);
        viewIds.put(R.id.layoutWechat, 9);
        viewIds.put(R.id.ivWechatIcon, 10);
        viewIds.put(R.id.tvWechat, 11);
        viewIds.put(R.id.cbWechatPay, 12);
        viewIds.put(R.id.tvPriceDesc, 13);
        viewIds.put(R.id.tvPriceSymbol, 14);
        viewIds.put(R.id.tvPrice, 15);
    }

    public PaymentDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewIds));
    }

    private PaymentDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed by position, so this order must match the superclass constructor's
        // parameter order; a mismatch either fails a cast or puts a view in the wrong field.
        super(bindingComponent, view, 0
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[12]
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
        );
        this.titleText.setTag(null);
        this.iconOne.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.setRootTag(view);
        // In onCallbackClick, id 2 reaches onPayClick and id 1 reaches onCancelClick. The listener
        // field names don't follow that pairing.
        this.alipayClickListener = new ClickHandler(this, 2);
        this.wechatClickListener = new ClickHandler(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches both listeners.
        this.invalidateAll();
    }

    @Override
    public void setListener(PayMethodDialog.PayActionHandler handler) {
        this.mListener = handler;
        synchronized (this) {
            // Bit 0x1 only records the change; the listeners read mListener at click time, so no
            // rewiring is needed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // sourceId tells which of the click listeners created in the constructor fired
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        boolean listenerNotNull = false;
        switch(sourceId) {
            case 1: {
                // With no handler set the click is a no-op.
                PayMethodDialog.PayActionHandler handler = mListener;
                listenerNotNull = (handler) != (null);
                if (listenerNotNull) {
                    handler.onCancelClick();
                }
                break;
            }
            case 2: {
                PayMethodDialog.PayActionHandler handler = mListener;
                listenerNotNull = (handler) != (null);
                if (listenerNotNull) {
                    handler.onPayClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // titleText gets the id 2 listener, which calls onPayClick; iconOne gets id 1, which
            // calls onCancelClick.
            this.titleText.setOnClickListener(alipayClickListener);
            this.iconOne.setOnClickListener(wechatClickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2, and a
     * later setListener adds 0x1, giving 0x3 until the next execution.
     */
    private long dirtyFlags = -1L;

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
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1, the listener, is accepted; other ids return false.
        if (1 == variableId) {
            setListener((PayMethodDialog.PayActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
