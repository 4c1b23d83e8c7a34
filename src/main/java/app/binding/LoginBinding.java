/*
 * Declares typed views for the login screen: an agreement check box, two LinearLayouts, and the
 * text views titleText, registerText, forgotText and agreementText. It also declares a
 * loginHandler variable of LoginActivity.ClickHandler. A subclass supplies the views through the
 * constructor and implements setLoginHandler, through which callers hand over the handler.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.activity.LoginActivity;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final TextView forgotText;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final LinearLayout buttonLayout;
    /**
     * Stays null until a handler is stored, so code reading it must check for null.
     */
    protected LoginActivity.ClickHandler loginHandler;

    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox agreeCheckBox, LinearLayout contentLayout, TextView titleText,
        TextView registerText, TextView forgotText, TextView agreementText,
        LinearLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.registerText = registerText;
        this.forgotText = forgotText;
        this.agreementText = agreementText;
        this.buttonLayout = buttonLayout;
    }

    public abstract void setLoginHandler(@Nullable LoginActivity.ClickHandler loginHandler);
}
