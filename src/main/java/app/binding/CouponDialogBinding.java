/*
 * Declares typed handles for a dialog layout with two checkable options, each with its own
 * checkbox, icon and row layout. It also has a title, a close icon and seven value texts, plus a
 * PayMethodDialog.PayActionHandler listener slot with a getter.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.PayMethodDialog;

public abstract class CouponDialogBinding extends ViewDataBinding {
    /**
     * Each argument is stored unchanged in the final field of the same name, so a subclass must
     * pass its mapped views in exactly this order. Swapping two arguments of the same type, such
     * as valueText1 and valueText2, would compile but bind the wrong views.
     */
    protected CouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBoxOne, CheckBox checkBoxTwo, TextView titleText
        , ImageView closeIcon, ImageView iconOne, ImageView iconTwo
        , ConstraintLayout layoutOne, ConstraintLayout layoutTwo, TextView valueText1
        , TextView valueText2, TextView valueText3, TextView valueText4
        , TextView valueText5, TextView valueText6, TextView valueText7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
    }
    public final CheckBox checkBoxOne;
    public final CheckBox checkBoxTwo;
    public final TextView titleText;
    public final ImageView closeIcon;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;
    public final TextView valueText5;
    public final TextView valueText6;
    public final TextView valueText7;
    /**
     * Null until a subclass's setListener stores a handler.
     */
    protected PayMethodDialog.PayActionHandler mListener;

    public abstract void setListener(@Nullable PayMethodDialog.PayActionHandler listener);

    /**
     * Returns the stored handler as is, null included.
     */
    public PayMethodDialog.PayActionHandler getListener() {
        return mListener;
    }
}
