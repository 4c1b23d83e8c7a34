/*
 * Holds a recharge dialog's background layout, countdown text and cancel and confirm text views,
 * as supplied by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RechargeDialogBinding extends ViewDataBinding {
    public final ConstraintLayout layoutBg;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvRechargeCountDown;

    /**
     * localFieldCount passes to the base unchanged, and each view is stored under its matching
     * name.
     */
    protected RechargeDialogBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout layoutBg
            , TextView tvCancel
            , TextView tvConfirm
            , TextView tvRechargeCountDown
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBg = layoutBg;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvRechargeCountDown = tvRechargeCountDown;
    }
}
