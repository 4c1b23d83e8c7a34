/*
 * Keeps references to the views of a track page: background and close images, a
 * SmartRefreshLayout, a TabLayout, a ViewPager2, and name and business-time labels. Only the
 * constructor runs here. It forwards three arguments to the binding base class and stores the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractTrackBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView trackNameView;

    @NonNull
    public final TextView businessTimeView;

    public final ViewPager2 viewPager;

    /**
     * Parameter names differ from the fields they fill: ivBg becomes bgImage, ivClose becomes
     * closeButton, and tvBusinessTime is taken before tvTrackName.
     */
    protected AbstractTrackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBg, ImageView ivClose
        , SmartRefreshLayout refreshLayout
        , TabLayout tabLayout
        , TextView tvBusinessTime, TextView tvTrackName, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = ivBg;
        this.closeButton = ivClose;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.trackNameView = tvTrackName;
        this.businessTimeView = tvBusinessTime;
        this.viewPager = viewPager;
    }
}
