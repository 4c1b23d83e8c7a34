package com.drabenix.rccar.activity

import app.binding.VideoViewBinding
import cn.jzvd.Jzvd
import com.drabenix.rccar.stubs.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {


    @Test
    fun playsTheGivenUrl() {
        val main = MineRows.openMine()
        val url = "https://example.com/clips/drift.mp4"
        // Discovery's video cards start the player through this launcher.
        VideoPlayActivity.launcher.start(main, url)
        val screen = MineRows.follow(VideoPlayActivity::class.java)
        val video = screen.bindingOf<VideoViewBinding>().videoView
        assertEquals(url, video.jzDataSource.currentUrl.toString())
        assertTrue("state ${video.state}", video.state == Jzvd.STATE_PREPARING || video.state == Jzvd.STATE_PREPARING_PLAYING || video.state == Jzvd.STATE_PLAYING)
    }
}
