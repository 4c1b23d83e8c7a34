/*
 * Abstract binding for the main screen that exposes its bottom navigation view, the tvAllFunc text
 * view and a ViewPager as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabenix.rccar.widget.BottomNaviView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNaviView bottomNaviView;

  @NonNull
  public final TextView tvAllFunc;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The bottomNavi argument fills the bottomNaviView field; subclasses pass the three views in
   * this parameter order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNaviView bottomNavi, TextView tvAllFunc, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNaviView = bottomNavi;
    this.tvAllFunc = tvAllFunc;
    this.viewPager = viewPager;
  }
}
