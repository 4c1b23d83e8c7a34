/*
 * Holds a CropImageView and two text views as public final fields, assigned straight from the
 * constructor arguments. It declares no variables or click handling of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class CropBaseBinding extends ViewDataBinding {
    public final CropImageView cropImage;
    public final TextView titleView;
    public final TextView subtitleView;

    protected CropBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CropImageView cropImage, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImage = cropImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
