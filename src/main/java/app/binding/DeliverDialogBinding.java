/*
 * Abstract binding with a plain View, three text views and a
 * CancelAppointDialog.CancelAppointActions kept in dialogHandler. DeliverDialogBindingImpl
 * implements setDialogHandler, which stores the handler there so its click callbacks can read it,
 * and getDialogHandler returns the same field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.CancelAppointDialog;

public abstract class DeliverDialogBinding extends ViewDataBinding {
    protected CancelAppointDialog.CancelAppointActions dialogHandler;
    public final View deliverView;
    public final TextView confirmText;
    public final TextView cancelText;
    public final TextView contentText;

    protected DeliverDialogBinding(Object bindingComponent, View root, int localFieldCount
            , View deliverView
            , TextView confirmText
            , TextView cancelText
            , TextView contentText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deliverView = deliverView;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.contentText = contentText;
    }

    public abstract void setDialogHandler(CancelAppointDialog.CancelAppointActions handler);

    public CancelAppointDialog.CancelAppointActions getDialogHandler() {
        return dialogHandler;
    }

}
