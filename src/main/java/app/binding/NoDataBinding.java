/*
 * Declares handles for an icon, a LinearLayoutCompat container and two texts.
 * AddressManagerBindingImpl uses it as an included child binding, invalidating and executing it
 * together with its own views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class NoDataBinding extends ViewDataBinding {
    protected NoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, LinearLayoutCompat contentLayout, TextView titleText2
        , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText2 = titleText2;
        this.messageText = messageText;
    }
    public final ImageView iconImage;
    public final LinearLayoutCompat contentLayout;
    public final TextView titleText2;
    public final TextView messageText;
}
