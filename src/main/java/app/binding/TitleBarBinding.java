/*
 * Declares typed views for the shared title bar: two images, a title, a subtitle and the root
 * ConstraintLayout. AboutBinding, RefreshRecyclerBinding and WebViewBinding each hold one as a
 * nested field. The about and refresh-list implementations forward invalidation and execution to
 * it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, ImageView arrowView, ConstraintLayout rootLayout, TextView titleText,
        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
