/*
 * Exposes typed references to a screen's header and content views: back and icon images, left and
 * right row layouts, a content container and a title label. The constructor passes its first three
 * arguments to the binding base class and stores the rest, and the class has no variables or
 * binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMainBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Callers must pass views in this order, where ivIcon comes after the two row layouts rather
     * than next to ivBack.
     */
    protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, LinearLayout leftLayout, LinearLayout rightLayout
        , ImageView ivIcon, ConstraintLayout contentLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.ivIcon = ivIcon;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }
}
