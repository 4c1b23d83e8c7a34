/*
 * Abstract binding for a list screen holding two included bindings, a RecyclerView and a
 * SmartRefreshLayout as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NoDataBinding titleBar;

  /**
   * The NoDataBinding comes first and fills the field named titleBar, while the TitleBarBinding
   * fills commonTitle; since the types differ, swapping them fails to compile.
   */
  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataBinding titleBar, TitleBarBinding commonTitle, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
