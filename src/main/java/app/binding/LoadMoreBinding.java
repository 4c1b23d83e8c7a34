/*
 * Abstract binding for a load-more footer that exposes a SpinKitView spinner and a content
 * TextView as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class LoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final SpinKitView loadMoreView;

  @NonNull
  public final TextView tvContent;

  /**
   * Subclasses pass the spinner first, then the text view.
   */
  protected LoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinKitView loadMoreView, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreView = loadMoreView;
    this.tvContent = tvContent;
  }
}
