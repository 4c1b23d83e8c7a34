/*
 * Abstract binding for a confirm dialog layout with an icon, a content text, cancel and confirm
 * texts and a plain View named deliver, each held in a final public field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    public final View deliver;
    public final ImageView ivIcon;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;

    /**
     * ConfirmDialogBindingImpl casts its slots in this parameter order (deliver, icon, cancel,
     * confirm, content), so reordering these parameters means reordering those casts.
     */
    protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View deliver
        , ImageView ivIcon
        , TextView tvCancel
        , TextView tvConfirm
        , TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliver = deliver;
        this.ivIcon = ivIcon;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }
}
