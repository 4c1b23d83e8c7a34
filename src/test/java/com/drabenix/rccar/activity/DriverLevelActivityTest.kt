/*
 * Starts DriverLevelActivity straight from an Intent and checks that five text views in the home
 * binding follow the banner's current page. Page 0 is shown on opening, then pages 2 and 1 are
 * selected by setting the ViewPager's current item. Each selection is followed by AppRun.idle, so
 * the page-change handling has run before the texts are read.
 */
package com.drabenix.rccar.activity

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.binding.HomeBinding
import com.drabenix.rccar.stubs.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverLevelActivityTest {


    @Test
    fun eachLevelCardShowsItsRights() {
        val screen = AppRun.start<DriverLevelActivity>(
            Intent(ApplicationProvider.getApplicationContext(), DriverLevelActivity::class.java))
        val b = screen.bindingOf<HomeBinding>()
        assertEquals(3, b.banner.viewPager.adapter!!.count)
        assertEquals(listOf("初级车手", "驾驶时长：0-120分钟", "差速锁不可用", "转向受限", "低速"),
            listOf(b.tvTitle, b.tvDriveTime, b.tvDiffLock, b.tvTurn, b.tvSpeed).map { it.text.toString() })
        // Pages are chosen out of order, 2 and then 1, so the texts must follow any page change
        // and not only moves forward.
        b.banner.viewPager.currentItem = 2
        AppRun.idle()
        assertEquals(listOf("高级车手", "驾驶时长：大于501分钟", "差速锁可用", "全量转向", "高速"),
            listOf(b.tvTitle, b.tvDriveTime, b.tvDiffLock, b.tvTurn, b.tvSpeed).map { it.text.toString() })
        b.banner.viewPager.currentItem = 1
        AppRun.idle()
        assertEquals(listOf("中级车手", "驾驶时长：121-500分钟", "差速锁不可用", "全量转向", "高速"),
            listOf(b.tvTitle, b.tvDriveTime, b.tvDiffLock, b.tvTurn, b.tvSpeed).map { it.text.toString() })
    }
}
