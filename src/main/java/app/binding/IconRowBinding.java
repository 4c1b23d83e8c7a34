/*
 * Abstract binding that only holds three image views and a title text view, assigned once in the
 * constructor. It declares no variables or handlers, so any binding work is left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView titleText;

    protected IconRowBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView firstIcon
            , ImageView secondIcon
            , ImageView thirdIcon
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
    }

}
