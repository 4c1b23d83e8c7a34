/*
 * Stand-in for BGABanner's default page transformer (see BGABanner.java beside it): pages slide as
 * the ViewPager moves them, so each page is left at full size and opacity.
 */
package cn.bingoogolapple.bgabanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
