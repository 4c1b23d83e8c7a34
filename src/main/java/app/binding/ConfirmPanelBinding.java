/*
 * Abstract binding for a confirm panel layout that holds the same five kinds of view as the
 * confirm dialog binding, each in a final public field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmPanelBinding extends ViewDataBinding {
    public final View deliver;
    public final ImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    /**
     * Unlike ConfirmDialogBinding, tvContent comes before tvCancel and tvConfirm here, so a
     * subclass must cast its slots in this order.
     */
    protected ConfirmPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View deliver
        , ImageView ivIcon
        , TextView tvContent
        , TextView tvCancel
        , TextView tvConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliver = deliver;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
