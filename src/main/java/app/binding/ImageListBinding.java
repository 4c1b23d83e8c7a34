/*
 * Declares handles for an image, a LinearLayoutCompat container and two texts, a title and a tips
 * line, each stored unchanged from the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends ViewDataBinding {
    /**
     * The two TextView arguments share a type, so passing them swapped would compile but bind
     * title and tips the other way round.
     */
    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, LinearLayoutCompat contentLayout, TextView titleText
        , TextView tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.tipsText = tipsText;
    }
    public final ImageView imageView;
    public final LinearLayoutCompat contentLayout;
    public final TextView titleText;
    public final TextView tipsText;
}
