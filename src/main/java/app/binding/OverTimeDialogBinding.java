/*
 * Abstract binding for an over-time dialog that exposes its background LinearLayoutCompat, a
 * confirm TextView and a description TextView as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class OverTimeDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOverTimeDesc;

  /**
   * Subclasses pass the background, then the confirm text, then the description.
   */
  protected OverTimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutBg, TextView tvConfirm, TextView tvOverTimeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBg = layoutBg;
    this.tvConfirm = tvConfirm;
    this.tvOverTimeDesc = tvOverTimeDesc;
  }
}
