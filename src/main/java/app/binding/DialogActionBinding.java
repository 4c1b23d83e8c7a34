/*
 * Declares the handles of a two-button dialog: a confirm text, a cancel text, a title, a tips text
 * and a plain View. It also holds the BalanceNotEnoughActions listener that
 * DialogActionBindingImpl calls when either button is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.BalanceNotEnoughDialog;

public abstract class DialogActionBinding extends ViewDataBinding {
    protected DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View deliverImage, TextView confirmButton, TextView cancelButton, TextView titleText, TextView tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliverImage = deliverImage;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.tipsText = tipsText;
    }
    /**
     * Typed only as View, so no widget-specific calls are available through it.
     */
    public final View deliverImage;
    public final TextView confirmButton;
    public final TextView cancelButton;
    public final TextView titleText;
    public final TextView tipsText;
    protected BalanceNotEnoughDialog.BalanceNotEnoughActions mListener;

    public abstract void setListener(@Nullable BalanceNotEnoughDialog.BalanceNotEnoughActions listener);

    /**
     * Returns the listener last passed to setListener, or null.
     */
    public BalanceNotEnoughDialog.BalanceNotEnoughActions getListener() {
        return mListener;
    }
}
