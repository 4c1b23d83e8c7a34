/*
 * Declares handles for two images, leftImage and rightImage, and a ConstraintLayout exposed as
 * rootLayout. A subclass passes all three to the constructor, which stores them unchanged in final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {
    protected IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage, ImageView rightImage, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.rootLayout = rootLayout;
    }
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ConstraintLayout rootLayout;
}
