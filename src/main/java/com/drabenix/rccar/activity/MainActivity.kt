/*
 * Hosts three fragment pages in a ViewPager and keeps them in step with the bottom navigation. A
 * tab click changes the page, and a page change moves the tab selection. launch starts this screen
 * from any context.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.binding.ActivityMainBinding
import app.discovery.DiscoveryFragment
import app.discovery.HomeFragment
import app.discovery.MineFragment
import app.pager.FragmentListPagerAdapter
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity

/**
 * 主页：首页、发现、我的三个页面，由底部导航切换
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initViews() {
        val fragments = listOf<Fragment>(HomeFragment.newInstance(), DiscoveryFragment.create(), MineFragment.newInstance())
        binding.viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        // With three pages, a limit of three keeps every page in memory, so switching tabs never
        // recreates a fragment.
        binding.viewPager.offscreenPageLimit = fragments.size
        // Passing false jumps to the page without the sliding animation.
        binding.bottomNaviView.setOnTabSelectedListener { index -> binding.viewPager.setCurrentItem(index, false) }
        // A swipe moves the bottom selection along with the page.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.bottomNaviView.setSelectedTab(position)
            }
        })
    }

    companion object {
        /**
         * Lets Java callers write MainActivity.launch(context).
         */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
