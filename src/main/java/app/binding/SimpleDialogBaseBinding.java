/*
 * Base for the privacy dialog binding. It holds the content text view and a protected
 * PrivacyActionHandler that a subclass's setHandler() stores and its click callbacks read.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.PrivacyDialog;

public abstract class SimpleDialogBaseBinding extends ViewDataBinding {
    public final TextView contentView;
    protected PrivacyDialog.PrivacyActionHandler mHandler;

    public abstract void setHandler(PrivacyDialog.PrivacyActionHandler actionHandler);

    protected SimpleDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
}
