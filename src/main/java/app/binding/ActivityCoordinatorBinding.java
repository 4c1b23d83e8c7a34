/*
 * Abstract binding for a coordinator layout screen that holds its two views as public final
 * fields, set once by a subclass through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCoordinatorBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView tvText;

  /**
   * The local field count goes straight to ViewDataBinding; subclasses pass both views already
   * resolved from their slot array.
   */
  protected ActivityCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.tvText = tvText;
  }
}
