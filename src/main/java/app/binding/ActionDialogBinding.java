/*
 * Abstract data-binding holder for a dialog layout. The constructor stores the icon, two
 * linear-layout containers and four text views as public final fields. Subclasses supply
 * setActionHandler, which is where the protected actionHandler field that getActionHandler returns
 * gets its value.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.WithdrawDialog;

public abstract class ActionDialogBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setActionHandler stores a handler; getActionHandler returns whatever
     * is stored, null included.
     */
    protected WithdrawDialog.WithdrawActionHandler actionHandler;
    public final ImageView iconView;
    public final LinearLayoutCompat leftLayout;
    public final LinearLayoutCompat rightLayout;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    protected ActionDialogBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , LinearLayoutCompat leftLayout
            , LinearLayoutCompat rightLayout
            , TextView titleText
            , TextView firstText
            , TextView secondText
            , TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setActionHandler(WithdrawDialog.WithdrawActionHandler handler);

    public WithdrawDialog.WithdrawActionHandler getActionHandler() {
        return actionHandler;
    }

}
