/*
 * Shows a car's live stream to a spectator for at most one minute. initViews reads the CarBean
 * extra and posts the token and car id to watchCar. An ok answer starts the NodePlayer on the
 * returned pull URL and a 60-second timer that updates the countdown label every second. Tapping
 * the background, the timer running out and Back each post QuitWatchEvent before the screen
 * closes. onDestroy stops and releases the player and cancels the timer.
 */
package com.drabenix.rccar.activity

import android.os.CountDownTimer
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import app.binding.NodePlayerBaseBinding
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.CarBean
import com.drabenix.rccar.network.response.DeviceInfoResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.QuitWatchEvent
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class WatchActivity : BaseActivity<NodePlayerBaseBinding>() {

    /**
     * Holds the running one-minute timer, or null once it is cancelled.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created on first access; startPlayer and onDestroy both use this single instance.
     */
    private val player by lazy { NodePlayer(this) }
    private var carBean: CarBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_watch
    }

    override fun initViews() {
        binding.ivBg.setOnClickListener {
            // A QuitWatchEvent is posted on every exit path: tapping the background, timeout and
            // Back.
            EventBus.getDefault().post(QuitWatchEvent())
            finish()
        }
        hideSystemUi()
        // With no extra, carBean stays null and the request below sends a null car_id.
        carBean = intent.getSerializableExtra("carBean") as CarBean?
        requestDeviceInfo()
    }

    private fun requestDeviceInfo() {
        ApiClient.getService().watchCar(
            RequestBody.create(
                JsonMedia.jsonMediaType,
                ApiParamUtil.buildJsonObject(
                    arrayOf("token", "car_id"),
                    arrayOf(UserPrefs.token, carBean?._id)
                ).toString()
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResponseObserver<DeviceInfoResp>() {

                override fun onSubscribe(d: Disposable) {
                    // The subscription is tracked with the activity's other subscriptions.
                    addDisposable(d)
                }

                override fun onNext(response: DeviceInfoResp) {
                    super.onNext(response)
                    // Any answer other than ok leaves the screen with no stream and no countdown.
                    if (response.isOk) {
                        startPlayer(response.res.pullurl)
                        startCountdown()
                    }
                }
            })
    }

    /**
     * Renders into the layout's NodePlayerView with aspect-fit scaling and hardware decoding, then
     * starts pulling the given URL.
     */
    private fun startPlayer(url: String) {
        binding.nodePlayerView.setRenderType(NodePlayerView.RenderType.SURFACEVIEW)
        binding.nodePlayerView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFit)
        player.setBufferTime(33)
        player.setMaxBufferTime(66)
        player.setHWEnable(true)
        player.setSubscribe(false)
        player.setPlayerView(binding.nodePlayerView)
        player.setInputUrl(url)
        player.start()
    }

    // Watching is limited to one minute
    private fun startCountdown() {
        // Cancelling first means a second call never leaves two timers running.
        cancelCountdown()
        countDownTimer = object : CountDownTimer(60000L, 1000) {
            override fun onFinish() {
                EventBus.getDefault().post(QuitWatchEvent())
                finish()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 42500 ms left shows 42".
                binding.tvCountdown.text = "${millisUntilFinished / 1000}\""
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    override fun onBackPressed() {
        EventBus.getDefault().post(QuitWatchEvent())
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.stop()
        player.release()
        // Cancelling here keeps a pending onFinish from posting QuitWatchEvent and calling finish
        // after the screen is gone.
        cancelCountdown()
    }

    companion object
}
