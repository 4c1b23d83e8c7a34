/*
 * Abstract binding for the privacy dialog that exposes the content text and holds a
 * PrivacyDialog.PrivacyActionHandler. PrivacyDialogBindingImpl stores the handler in setHandler
 * and reads it when either button is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.PrivacyDialog;

public abstract class PrivacyDialogBinding2 extends ViewDataBinding {
    protected PrivacyDialog.PrivacyActionHandler handler;
    public final TextView tvPrivacyContent;

    protected PrivacyDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPrivacyContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrivacyContent = tvPrivacyContent;
    }

    public abstract void setHandler(PrivacyDialog.PrivacyActionHandler handler);

    public PrivacyDialog.PrivacyActionHandler getHandler() {
        return handler;
    }
}
