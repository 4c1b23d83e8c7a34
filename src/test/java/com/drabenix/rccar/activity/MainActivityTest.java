/*
 * Checks that the bottom tab labels move MainActivity's three-page ViewPager to pages 1 and 2 and
 * back to 0. After all the tabs have been shown, it then looks up the Home, Discovery and Mine
 * fragments through HomeRun.fragment.
 */
package com.drabenix.rccar.activity;

import com.drabenix.rccar.stubs.AppRun;
import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.drabenix.rccar.R;
import com.drabenix.rccar.stubs.HomeRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.discovery.DiscoveryFragment;
import app.discovery.HomeFragment;
import app.discovery.MineFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bottomNavigationSwitchesHomeDiscoveryAndMine() {
        // true starts the app signed in, the same call that MineRows.openMine makes.
        MainActivity main = HomeRun.mainScreen(true);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        HomeRun.tap(AppRun.textView(main, "发现"));
        assertEquals(1, pager.getCurrentItem());
        HomeRun.tap(AppRun.textView(main, "我的"));
        assertEquals(2, pager.getCurrentItem());
        HomeRun.tap(AppRun.textView(main, "首页"));
        assertEquals(0, pager.getCurrentItem());
        HomeRun.fragment(main, HomeFragment.class);
        HomeRun.fragment(main, DiscoveryFragment.class);
        HomeRun.fragment(main, MineFragment.class);
    }
}
