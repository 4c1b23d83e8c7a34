/*
 * Declares typed fields for the account binding screen's views, including its title bar binding,
 * plus a bindingHandler variable of AccountBindingActivity.BindingActions. A subclass fills the
 * views through the constructor and must implement setBindingHandler, the setter callers use to
 * supply the handler.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.activity.AccountBindingActivity;

public abstract class BindAccountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TitleBarBinding titleLayout;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView wechatText;
    @NonNull
    public final TextView alipayText;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final TextView statusText;
    /**
     * Not final: it stays null until a handler is stored, so any code reading it has to handle
     * null.
     */
    protected AccountBindingActivity.BindingActions bindingHandler;

    protected BindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, ImageView avatarView, ConstraintLayout rootLayout,
        TitleBarBinding titleLayout, TextView accountText, TextView phoneText,
        TextView wechatText, TextView alipayText, TextView qqText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
        this.accountText = accountText;
        this.phoneText = phoneText;
        this.wechatText = wechatText;
        this.alipayText = alipayText;
        this.qqText = qqText;
        this.statusText = statusText;
    }

    /**
     * Accepts null, as the annotation allows, so an implementation cannot assume a handler is
     * present.
     */
    public abstract void setBindingHandler(@Nullable AccountBindingActivity.BindingActions bindingHandler);
}
