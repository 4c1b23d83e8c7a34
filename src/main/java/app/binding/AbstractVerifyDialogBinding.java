/*
 * Holds the views of a phone-verification dialog: phone and code inputs, a get-code text view,
 * cancel and confirm text views, a tips label, a background image and a view stored as
 * deliverView. It also holds the action handler that clicks are routed to. The subclass implements
 * setHandler and uses the handler when clicks arrive, while getHandler exposes whatever was last
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.MobileBindingDialog;

public abstract class AbstractVerifyDialogBinding extends ViewDataBinding {
    @NonNull
    public final View deliverView;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView getCodeView;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView tipsView;

    /**
     * Stays null until setHandler is called; until then getHandler returns null and the subclass
     * ignores clicks.
     */
    protected MobileBindingDialog.MobileBindingActions handler;

    protected AbstractVerifyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View deliverView, EditText codeInput, EditText phoneInput, TextView getCodeView, ImageView bgImage, TextView cancelView, TextView confirmView, TextView tipsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliverView = deliverView;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.getCodeView = getCodeView;
        this.bgImage = bgImage;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.tipsView = tipsView;
    }

    public abstract void setHandler(@Nullable MobileBindingDialog.MobileBindingActions handler);

    /**
     * Returns the handler last stored by setHandler, or null if none was ever set.
     */
    public MobileBindingDialog.MobileBindingActions getHandler() {
        return handler;
    }
}
