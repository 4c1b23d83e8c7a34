/*
 * Opens the Mine screen, switches the pager to its second page and taps the video area of the
 * timeline card for "Post p2". It then checks that VideoPlayActivity's player got the post's URL
 * and has started.
 */
package com.drabenix.rccar.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoViewBinding
import cn.jzvd.Jzvd
import com.drabenix.rccar.R
import com.drabenix.rccar.stubs.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {

    @Test
    fun discoveryVideoCardPlaysItsVideo() {
        val main = MineRows.openMine()
        // Passing false switches the page at once, with no scroll animation to wait for.
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).setCurrentItem(1, false)
        MineRows.waitFor("the timeline") { AppRun.textView(main, "Post p2") != null }
        var card: View = AppRun.textView(main, "Post p2")!!
        // Climbs to the list row, the RecyclerView's direct child, where layoutVideo is found.
        while (card.parent !is RecyclerView) card = card.parent as View
        card.findViewById<View>(R.id.layoutVideo).performClick()
        val screen = MineRows.follow(VideoPlayActivity::class.java)
        val video = screen.bindingOf<VideoViewBinding>().videoView
        assertEquals("http://127.0.0.1/v.mp4", video.jzDataSource.currentUrl.toString())
        // Preparing, preparing-to-play and playing all pass, so the check does not depend on how
        // far playback has got.
        assertTrue("state ${video.state}", video.state == Jzvd.STATE_PREPARING || video.state == Jzvd.STATE_PREPARING_PLAYING || video.state == Jzvd.STATE_PLAYING)
    }
}
