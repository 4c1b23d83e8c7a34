/*
 * Declares the view references and click-handler slot for a mobile login screen: phone and code
 * inputs with their wrapping layouts, send-code and login text views, an included title bar
 * binding and two labels. A subclass resolves the views and passes them to the constructor. It
 * also implements setHandler, and its click routing reads the handler field at the moment a click
 * arrives.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.drabenix.rccar.activity.MobileLoginActivity;
import com.drabenix.rccar.widget.MzFixedTextInputEditText;

public abstract class AbstractMobileLoginBinding extends ViewDataBinding {
    @NonNull
    public final MzFixedTextInputEditText codeInput;
    @NonNull
    public final TextInputLayout layoutCode;
    @NonNull
    public final TextInputLayout layoutPhoneNum;

    @NonNull
    public final MzFixedTextInputEditText phoneNumInput;

    /**
     * Null until setHandler runs; a subclass reads it when a click arrives, so replacing it
     * changes which object receives later clicks.
     */
    protected MobileLoginActivity.ClickHandler handler;
    @NonNull
    public final TextView loginView;
    /**
     * A child binding for an included title layout rather than a plain view, so its own pending
     * bindings are run by the subclass after its own.
     */
    @NonNull
    public final TitleBarBinding includedTitle;
    @NonNull
    public final TextView sendCodeView;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    protected AbstractMobileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , MzFixedTextInputEditText codeInput
                                         , TextView sendCodeView
                                         , TextInputLayout layoutCode
                                         , TextInputLayout layoutPhoneNum
                                         , TitleBarBinding includedTitle
                                         , MzFixedTextInputEditText phoneNumInput
                                         , TextView loginView
                                         , TextView tvDesc
                                         , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.layoutCode = layoutCode;
        this.layoutPhoneNum = layoutPhoneNum;
        this.phoneNumInput = phoneNumInput;
        this.loginView = loginView;
        this.sendCodeView = sendCodeView;
        this.includedTitle = includedTitle;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations store the handler, which may be null, mark the binding dirty and request a
     * rebind.
     */
    public abstract void setHandler(@Nullable MobileLoginActivity.ClickHandler handler);
}
