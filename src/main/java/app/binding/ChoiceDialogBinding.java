/*
 * Abstract binding holding an icon, a content layout and a title text for a dialog, plus a
 * PaySuccessDialog.CloseHandler in the protected clickHandler field. Subclasses implement
 * setClickHandler to fill that field, and getClickHandler returns it, which is null until a
 * handler is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.PaySuccessDialog;

public abstract class ChoiceDialogBinding extends ViewDataBinding {
    protected PaySuccessDialog.CloseHandler clickHandler;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;

    protected ChoiceDialogBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , ConstraintLayout contentLayout
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public abstract void setClickHandler(PaySuccessDialog.CloseHandler handler);

    public PaySuccessDialog.CloseHandler getClickHandler() {
        return clickHandler;
    }

}
