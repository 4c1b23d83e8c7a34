/*
 * Holds typed references to the views of the about screen, including a nested title bar binding,
 * so callers reach them as fields instead of looking them up by id. A subclass resolves the views
 * and passes them in once through the constructor, and the fields never change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.widget.SettingItemView;

public abstract class AboutBinding extends ViewDataBinding {
    @NonNull
    public final SettingItemView checkUpdateItem;
    @NonNull
    public final TextView copyrightText;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TitleBarBinding titleLayout;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView appVersionText;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from it.
     * Each view argument must already be resolved and non-null.
     */
    protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SettingItemView checkUpdateItem, TextView copyrightText, ImageView logoView,
        TitleBarBinding titleLayout, TextView appNameText, TextView appVersionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkUpdateItem = checkUpdateItem;
        this.copyrightText = copyrightText;
        this.logoView = logoView;
        this.titleLayout = titleLayout;
        this.appNameText = appNameText;
        this.appVersionText = appVersionText;
    }
}
