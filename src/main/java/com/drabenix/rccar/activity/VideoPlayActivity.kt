/*
 * Plays one video full screen from the URL passed as the "videoUrl" extra, using a Jzvd player
 * that preloads and starts at once. The system UI is hidden, and every Jzvd video is released when
 * the screen pauses.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import app.binding.VideoViewBinding
import cn.jzvd.Jzvd
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.utils.AppLog

class VideoPlayActivity : BaseActivity<VideoViewBinding>() {

    private var videoUrl: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun initViews() {
        // The string template turns a missing extra into the text "null" rather than an empty
        // string.
        videoUrl = "${intent.getStringExtra("videoUrl")}"
        AppLog.logInfo("videoUrl -> ${videoUrl}")
        hideSystemUi()
        setupPlayer()
    }

    private fun setupPlayer() {
        binding.videoView.setUp(
            videoUrl, "", 1
        )
        binding.videoView.preloading = true
        com.drabenix.rccar.R()
        binding.videoView.startVideo()
    }

    class Launcher {
        fun start(context: Context, videoUrl: String) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            context.startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing on pause, not only on destroy, stops all Jzvd playback as soon as the screen
        // leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    companion object {
        val launcher = Launcher()
    }
}
