/*
 * Abstract binding for a title bar with a title text, a back icon, a right-hand text and a nested
 * TitleBarBinding, each kept in a final public field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding2 extends ViewDataBinding {
    public final TextView tvTitle;
    public final ImageView ivBack;
    /**
     * This is a nested binding, not a view; its own views are reached through it.
     */
    public final TitleBarBinding includeTitle;
    public final TextView tvRight;

    protected TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , ImageView ivBack
        , TitleBarBinding includeTitle
        , TextView tvRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivBack = ivBack;
        this.includeTitle = includeTitle;
        this.tvRight = tvRight;
    }
}
