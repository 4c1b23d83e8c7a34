/*
 * Shows a live view of one car for a fixed minute. It reads the CarBean from the intent, asks the
 * server for that car's pull URL, and plays the stream either in a WebView page or in a
 * NodePlayer. The URL text picks the player, and both paths then start the same 60-second
 * countdown. Every exit (close button, back press or countdown end) posts a QuitWatchEvent before
 * finishing, so subscribers learn the watch ended. The player is built lazily and released in
 * onDestroy only if it was ever built.
 */
package com.drabenix.rccar.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import app.binding.NodePlayerBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import app.network.Urls
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.CarBean
import com.drabenix.rccar.network.response.DeviceInfoResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.AppLog
import com.drabenix.rccar.utils.FullscreenHelper
import com.drabenix.rccar.utils.QuitWatchEvent
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * 网页播放器观看页面
 * 支持WebRTC和NodePlayer两种播放方式
 */
class WebPlayerWatchActivity : BaseActivity<NodePlayerBinding>() {

    private var countDownTimer: CountDownTimer? = null
    private var carBean: CarBean? = null

    /**
     * Kept as a Lazy object rather than only a delegate so onDestroy can ask isInitialized() and
     * avoid building a NodePlayer just to release it when the web player was used.
     */
    private val playerLazy = lazy {
        NodePlayer(this)
    }
    private val player: NodePlayer by playerLazy

    override fun getLayoutId(): Int = R.layout.activity_web_player_watch

    override fun initViews() {
        setupCloseButton()
        setupFullscreen()
        // Read before requestPullUrl because the request sends carBean's _id; a missing extra
        // leaves carBean null, so carBean?._id yields null for car_id.
        carBean = intent.getSerializableExtra("carBean") as CarBean?
        requestPullUrl()
    }

    /**
     * Posts QuitWatchEvent before the default back handling, the same as the close button and
     * countdown exits.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(QuitWatchEvent())
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Only startNodePlayer touches player, so on the WebRTC path it is never built and this
        // block is skipped.
        if (playerLazy.isInitialized()) {
            player.stop()
            player.release()
        }
        super.onDestroy()
        // Cancelling here keeps onFinish from posting QuitWatchEvent and calling finish after the
        // activity is already destroyed.
        cancelCountdown()
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            EventBus.getDefault().post(QuitWatchEvent())
            finish()
        }
    }

    private fun setupFullscreen() {
        FullscreenHelper.applyFullscreen(this)
        hideSystemUi()
    }

    // ==================== API 调用 ====================

    private fun requestPullUrl() {
        val jsonObject = ApiParamUtil.buildJsonObject(
            arrayOf("token", "car_id"),
            arrayOf(UserPrefs.token, carBean?._id)
        )

        val requestBody = RequestBody.create(JsonMedia.jsonMediaType, jsonObject.toString())

        val service = ApiClient.getService()
        service.watchCar(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<DeviceInfoResp>() {
                // observeOn puts this on the main thread, so views can be touched directly; a
                // response that is not ok starts neither player nor countdown.
                override fun onNext(response: DeviceInfoResp) {
                    super.onNext(response)
                    if (response.isOk()) {
                        val pullUrl = response.res.pullurl
                        // Any pull URL containing "webrtc" anywhere goes to the WebView player;
                        // every other string goes to NodePlayer.
                        if (pullUrl.contains("webrtc")) {
                            loadWebPlayer(pullUrl)
                        } else {
                            startNodePlayer(pullUrl)
                        }
                        // Started only after a successful response, so the minute counts from the
                        // moment playback begins, not from when the page opened.
                        startCountdown()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    // ==================== 播放器加载 ====================

    private fun startNodePlayer(url: String) {
        // Hides the WebView and shows the NodePlayerView, the reverse of loadWebPlayer.
        binding.webView.visibility = View.GONE
        binding.nodePlayerView.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
        binding.nodePlayerView.visibility = View.VISIBLE
        binding.nodePlayerView.setRenderType(NodePlayerView.RenderType.SURFACEVIEW)
        binding.nodePlayerView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFit)

        // Buffering and hardware decoding are configured before setPlayerView, setInputUrl and
        // start, so they are in place when playback begins.
        player.setBufferTime(0)
        player.setMaxBufferTime(66)
        //打开硬件加速
        player.setHWEnable(true)
        player.setSubscribe(false)
        player.setPlayerView(binding.nodePlayerView)
        player.setInputUrl(url)
        player.start()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun loadWebPlayer(url: String) {
        // Shows the WebView and hides the NodePlayerView; player is not touched on this path.
        binding.webView.visibility = View.VISIBLE
        binding.nodePlayerView.visibility = View.GONE
        val webSettings = binding.webView.settings
        webSettings.loadsImagesAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.savePassword = false
        webSettings.domStorageEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Lets the page start video playback without the user tapping it first.
        webSettings.mediaPlaybackRequiresUserGesture = false
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // 移除安全漏洞接口
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
        binding.webView.removeJavascriptInterface("accessibility")
        binding.webView.removeJavascriptInterface("accessibilityTraversal")
        // The page reaches the bridge object through the JavaScript name "android".
        binding.webView.addJavascriptInterface(WebPlayerGameActivity.JsBridge(), "android")
        // 设置背景颜色
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        // The pull URL is appended directly after Urls.webrtcPlayerUrl and followed by
        // &align=center, so the base string is meant to end where a query value starts.
        val videoUrl = "${Urls.webrtcPlayerUrl}$url&align=center"
        AppLog.logInfo("url -> $videoUrl")
        binding.webView.loadUrl(videoUrl)

    }

    // ==================== 倒计时 ====================

    private fun startCountdown() {
        // Cancels any earlier timer first, so at most one countdown runs and finishes the page.
        cancelCountdown()

        // Counts down 60,000 ms with a tick every 1,000 ms.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, e.g. 59,400 ms shows 59".
                val seconds = millisUntilFinished / 1000
                binding.countdownText.text = "${seconds}\""
            }

            // Ends the watch the same way as the close button: QuitWatchEvent first, then finish.
            override fun onFinish() {
                EventBus.getDefault().post(QuitWatchEvent())
                this@WebPlayerWatchActivity.finish()
            }
        }.start()
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // ==================== 静态启动方法 ====================

    companion object WebPlayerWatchLauncher {
        /**
         * Puts the CarBean under "carBean", the key initViews reads back with
         * getSerializableExtra.
         */
        fun start4(context: Context, carBean: CarBean) {
            val intent = Intent(context, WebPlayerWatchActivity::class.java)
            intent.putExtra("carBean", carBean)
            context.startActivity(intent)
        }
    }
}
