/*
 * Abstract binding that holds the four ImageViews ivBg, ivClose, ivQrCode and ivSubIcon as public
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSubIcon;

  /**
   * The parameter order (close, sub icon, background, QR code) differs from the field order, so a
   * subclass must pass its views in this order.
   */
  protected FourImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivSubIcon, ImageView ivBg, ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSubIcon = ivSubIcon;
    this.ivBg = ivBg;
    this.ivQrCode = ivQrCode;
  }
}
