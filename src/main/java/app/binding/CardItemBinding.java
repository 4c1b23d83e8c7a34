/*
 * Declares typed fields for a card item layout: an icon, a title and a subtitle inside a
 * LinearLayoutCompat root. With no binding variables, callers fill the views directly, and a
 * subclass supplies each view once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * All four views are required to be non-null and are never reassigned.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, LinearLayoutCompat rootLayout, TextView titleText,
        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
