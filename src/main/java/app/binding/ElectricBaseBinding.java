/*
 * Holds seven views of the bill-method dialog layout as public fields, along with a
 * BillMethodClickHandler. Subclasses implement setHandler() to store the handler in mHandler, and
 * getHandler() returns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.ChooseBillMethodDialog;

public abstract class ElectricBaseBinding extends ViewDataBinding {
    public final TextView descView;
    public final TextView electricView;
    public final TextView extraView1;
    public final TextView extraView2;
    public final ImageView iconView;
    public final TextView tipsView;
    public final TextView titleView;
    /**
     * Protected so that a subclass's setHandler() writes it and its click callbacks read it. It is
     * null until a handler is set.
     */
    protected ChooseBillMethodDialog.BillMethodClickHandler mHandler;

    public abstract void setHandler(ChooseBillMethodDialog.BillMethodClickHandler billMethodClickHandler);

    public ChooseBillMethodDialog.BillMethodClickHandler getHandler() {
        return mHandler;
    }

    /**
     * Views are assigned by parameter name. The subclass decides which binding slot feeds each
     * position.
     */
    protected ElectricBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView iconView, TextView descView, TextView electricView, TextView extraView1, TextView tipsView, TextView extraView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.descView = descView;
        this.electricView = electricView;
        this.extraView1 = extraView1;
        this.tipsView = tipsView;
        this.extraView2 = extraView2;
    }
}
