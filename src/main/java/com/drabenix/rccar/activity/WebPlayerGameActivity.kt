/*
 * Runs a remote-driving session for one car. initViews reads the extras, lays out the controls by
 * the stored hand and control mode, then either registers the car or, after an unexpected
 * disconnect, asks for the online status. The device answer sets the steering and speed ranges,
 * starts WebRTC page or NodePlayer video and opens a signed, encoded WebSocket. Server messages
 * "in", "on", "off", "opt" and "plus" drive the elapsed, remaining and countdown timers. A
 * background heartbeat sends moveValue and turnValue, which the control listeners and two ramp
 * runnables write.
 */
package com.drabenix.rccar.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import app.network.Urls
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter
import com.blankj.utilcode.util.ToastUtils
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.CarBean
import com.drabenix.rccar.beans.CheckBean
import com.drabenix.rccar.beans.DeviceInfoBean
import com.drabenix.rccar.beans.DrivePackageBean
import com.drabenix.rccar.beans.RechargeBean
import com.drabenix.rccar.beans.ReportBean
import com.drabenix.rccar.dialog.DrivePackageDialog
import com.drabenix.rccar.dialog.DriveSettingDialog
import com.drabenix.rccar.dialog.InGameBalanceNotEnoughDialog
import com.drabenix.rccar.dialog.InGameRechargeDialog
import com.drabenix.rccar.dialog.QuitGameDialog
import com.drabenix.rccar.dialog.RepairDialog
import com.drabenix.rccar.dialog.SeekHelpDialog
import com.drabenix.rccar.dialog.TimeOverDialog
import com.drabenix.rccar.dialog.WithdrawDialog
import com.drabenix.rccar.network.protocol.MessageBean
import com.drabenix.rccar.network.response.DeviceInfoResp
import com.drabenix.rccar.network.response.OnLineResp
import com.drabenix.rccar.network.response.PurchaseOrderResp
import com.drabenix.rccar.network.response.ReportResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.AppLog
import com.drabenix.rccar.utils.AppPrefs
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.CountTitle
import com.drabenix.rccar.utils.DrivePackageHolder
import com.drabenix.rccar.utils.DriveSettingEvent
import com.drabenix.rccar.utils.EndDriveEvent
import com.drabenix.rccar.utils.BalanceConfirmEvent
import com.drabenix.rccar.utils.Loto
import com.drabenix.rccar.utils.Md5Util
import com.drabenix.rccar.utils.PayManager
import com.drabenix.rccar.utils.RechargeSlot
import com.drabenix.rccar.utils.RepairEvent
import com.drabenix.rccar.utils.ReportInfo
import com.drabenix.rccar.utils.TestDriveOverEvent
import com.drabenix.rccar.utils.ThreadPool
import com.drabenix.rccar.utils.TimeUtils
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import com.drabenix.rccar.utils.WebSocketUtil
import com.drabenix.rccar.utils.WithdrawConfirmEvent
import com.drabenix.rccar.utils.WithdrawEvent
import com.drabenix.rccar.widget.DirectionControlViewNew
import com.drabenix.rccar.widget.SpeedControlViewNew
import com.drabenix.rccar.widget.WheelDirectionControlView
import app.binding.WebGameBinding
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Base64
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class WebPlayerGameActivity : BaseActivity<WebGameBinding>(),
    PayManager.PayResultListener {

    companion object {
        /**
         * The extra keys used here must match the ones initViews reads back.
         */
        fun start(
            context: Context,
            carBean: CarBean?,
            trackId: String,
            check: CheckBean?,
            isUnexpectedDisconnectReconnect: Boolean
        ) {
            val intent = Intent(context, WebPlayerGameActivity::class.java)
            intent.putExtra("carBean", carBean)
            intent.putExtra("trackId", trackId)
            intent.putExtra("check", check)
            intent.putExtra("isUnexpectedDisconnectReconnect", isUnexpectedDisconnectReconnect)
            context.startActivity(intent)
        }

        /**
         * Only the flag is passed, so carBean and checkBean read as null and trackId becomes the
         * text "null"; with the flag true, initViews asks the server for the online session, which
         * supplies the car.
         */
        fun startForReconnect(context: Context, isUnexpectedDisconnectReconnect: Boolean) {
            val intent = Intent(context, WebPlayerGameActivity::class.java)
            intent.putExtra("isUnexpectedDisconnectReconnect", isUnexpectedDisconnectReconnect)
            context.startActivity(intent)
        }
    }

    //region Data
    private var checkBean: CheckBean? = null
    /**
     * GameTimer for the end of the current free or paid period; when it finishes it sends "on" or
     * "off".
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Ten-second timer started with the withdraw and test-drive-over dialogs; it closes the screen
     * when it runs out.
     */
    private var exitTimer: CountDownTimer? = null
    /**
     * Fifteen-second timer that polls the online status once a second after a socket failure.
     */
    private var reconnectTimer: CountDownTimer? = null
    /**
     * RoundCountdown that shows the time left in the current package.
     */
    private var remainTimer: CountDownTimer? = null
    /**
     * Set true by an ok online-status answer and cleared by every received socket message. While
     * it is true, socket failures start no reconnect timer and the reconnect timer stops polling.
     */
    private var isOnlineChecked = false
    /**
     * Set when the server refuses "in" or "on", or when reconnecting fails; onEndDrive then
     * finishes at once instead of sending "off".
     */
    private var isDriveOver = false
    private var isUnexpectedDisconnect = false  //是否是异常断开重连
    /**
     * Filled by placeOrder and read by payTradeOrder to look up the payment result.
     */
    private var tradeInfo: PurchaseOrderResp.TradeInfo? = null // 充值订单
    /**
     * java.util.Timer that adds one second to driveElapsed each second on its own thread.
     */
    private var driveTimer: Timer? = null
    private var driveTimerTask: TimerTask? = null
    /**
     * Sends a ping every five seconds while the drive is active.
     */
    private var pingTimer: Timer? = null
    private var pingTimerTask: TimerTask? = null
    private var turnTimer: Timer? = null
    private var turnTimerTask: TimerTask? = null
    /**
     * Balance reported by the server or the user-info refresh; hasEnoughEnergy compares it with
     * the car's cost.
     */
    private var userEnergy = 0
    /**
     * True after a repair report and false after a help request; decides whether a report also
     * ends the drive and whether WithdrawEvent is posted on exit.
     */
    private var isNeedWithdraw = false
    /**
     * Rotation the steering-wheel image ended at, used as the start of the next rotation
     * animation.
     */
    private var lastRotation = 0f
    private var lastTurnDistance = 0f
    private var speedTranslation = 0f
    /**
     * Vertical offset the speed knob ended at, used as the start of the next speed animation.
     */
    private var lastSpeedDistance = 0f
    private var speedAnimator: ObjectAnimator? = null
    private var alphaAnimator: ObjectAnimator? = null
    private var rotationAnimator: ObjectAnimator? = null
    private var turnAnimator: ObjectAnimator? = null
    /**
     * Steering and speed limits parsed from the device answer; the throttle button sends minSpeed
     * or maxSpeed directly.
     */
    private var maxTurnAngle = 0
    private var minTurnAngle = 0
    private var maxSpeed = 0
    private var minSpeed = 0
    /**
     * Background task that sends the control message; cancelled in onDestroy.
     */
    private var heartbeatTask: ThreadPool.SimpleTask<Unit>? = null
    /**
     * Time of the last control message, read by the heartbeat to space and repeat sends.
     */
    private var lastHeartbeatTime = 0L
    private var driveCost = 0
    /**
     * Last move and turn values actually sent; the heartbeat compares them with the live values to
     * detect a change.
     */
    private var lastSentMove = 0
    private var driveCredit = 0
    private var lastSentTurn = 0
    /**
     * Live move value, written on the main thread by touch listeners and the ramp, and read by the
     * heartbeat task.
     */
    private var moveValue = 0
    /**
     * Seconds driven in this session, counted by driveTimer from the server's start offset.
     */
    private var driveElapsed = 0L
    /**
     * Live turn value, written by the steering listeners and turnRunnable.
     */
    private var turnValue = 0
    /**
     * Set by the quit button and cleared when a GameTimer finishes; lets onDriveOff show the
     * withdraw dialog even in a free trial.
     */
    private var isQuitClicked = false
    /**
     * Reset on every accepted "in"; each outgoing message's time field is the milliseconds since
     * this moment.
     */
    private var startTime = 0L
    /**
     * Differential-lock value chosen in the settings dialog; passed back to that dialog when it is
     * created.
     */
    private var cssValue = 0
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Ramp state: moveStart keeps the value the ramp began from, which picks the step size, and
     * currentMove is the value being stepped to zero.
     */
    private var currentMove = 0
    private var moveStart = 0
    /**
     * Turn ramp state: turnStart's sign picks the direction, and currentTurn is stepped by 5
     * toward zero.
     */
    private var currentTurn = 0
    private var turnStart = 0
    /**
     * True while the drive runs on a free-trial check; cleared by an accepted "on".
     */
    private var isFreeTrial = false
    /**
     * Reset on "in" and sent as the isn field of each control message.
     */
    private var sendCount = 0 //发送WebSocket计数
    private var receiveCount = 0 //接收WebSocket计数
    /**
     * Set in onPause; while it is true, socket failures do not show the reconnect loading dialog.
     */
    private var isPaused = false
    /**
     * Number of times payTradeOrder has re-queried an order that has no result yet.
     */
    private var payRetryCount = 0
    private var carBean: CarBean? = null
    private var trackId = ""
    /**
     * Device answer from register or reconnect; supplies the stream URL, WebSocket URL, nonce,
     * timestamp, type and payload encoding.
     */
    private var deviceInfo: DeviceInfoBean? = null
    private var webSocket: WebSocket? = null
    /**
     * md5 of the server nonce followed by the Loto key; its UTF-8 bytes encode and decode every
     * socket payload.
     */
    private var sessionKey = ""  //WebSocket连接密钥
    //endregion

    //region Lazy / Handlers
    private val nodePlayer by lazy { NodePlayer(this) }
    /**
     * Counts handled socket failures; failures are handled while the count is at most 15, so 16
     * failures at most show the dialog and start reconnecting.
     */
    private val wsCounter = AtomicInteger(0)
    private val maxReconnect = 15

    /**
     * Both handlers use the looper of the thread that builds the activity, so the ramps run on
     * that thread; with no looper they are null and no ramp runs.
     */
    private val turnHandler: Handler? = Looper.myLooper()?.let { Handler(it) }
    private val moveHandler: Handler? = Looper.myLooper()?.let { Handler(it) }

    // Steps the turn value back to zero and rotates the indicator
    private val turnRunnable: Runnable = object : Runnable {
        override fun run() {
            // The repost comes first so the next step is always queued, and removeCallbacks in the
            // zero branch cancels that queued step. Example: from 20 the value goes 15, 10, 5, 0
            // and then stops; from -12 it goes -7, -2, 0.
            turnHandler?.postDelayed(this, 0L)
            if (turnStart < 0) {
                currentTurn += 5
                if (currentTurn < 0) {
                    turnValue = currentTurn
                } else {
                    currentTurn = 0
                    turnValue = currentTurn
                    turnHandler?.removeCallbacks(this)
                }
            } else {
                currentTurn -= 5
                if (currentTurn > 0) {
                    turnValue = currentTurn
                } else {
                    currentTurn = 0
                    turnValue = currentTurn
                    turnHandler?.removeCallbacks(this)
                }
            }
            runOnUiThread { animateRotation(currentTurn) }
        }
    }

    // Steps the move value back to zero and moves the speed handle
    private val moveRunnable: Runnable = object : Runnable {
        override fun run() {
            // Steps run 150 ms apart, and as with the turn ramp, reaching zero removes the repost
            // queued here.
            moveHandler?.postDelayed(this, 150L)
            if (moveStart < 0) {
                // The negative step is 4 when (currentMove >= -16 and moveStart < -8), or
                // currentMove < -8, or currentMove >= -2; otherwise it is 2. Example: from -6 the
                // value goes -4, -2, then 0; from -12 it goes -8, -4, 0.
                currentMove += if (currentMove >= -16 && moveStart < -8 ||
                    currentMove < -8 || currentMove >= -2
                ) 4 else 2
                if (currentMove >= 0) {
                    currentMove = 0
                    moveValue = 0
                    moveHandler?.removeCallbacks(this)
                } else {
                    moveValue = currentMove
                }
            } else {
                // A start value from 4 to 8 steps down by 2 and any other start value by 4.
                // Example: from 6 the value goes 4, 2, 0; from 12 it goes 8, 4, 0.
                currentMove -= if (moveStart in 9..16 || moveStart !in 4..8) 4 else 2
                if (currentMove <= 0) {
                    currentMove = 0
                    moveValue = 0
                    moveHandler?.removeCallbacks(this)
                } else {
                    moveValue = currentMove
                }
            }
            runOnUiThread { animateSpeed(currentMove) }
        }
    }

    // Shows the stream delay, restarts a lagging player and reports the signal level
    private val detectDelayTask = object : ThreadPool.SimpleTask<Unit>() {
        // Count of samples taken, used modulo 5 as the write slot of the ring below.
        private var num = 0
        private val intervals = LongArray(5)
        // Time of the last player restart; restarts are at least 30 seconds apart, counted from
        // when the activity was built.
        private var reconnectTime = System.currentTimeMillis()

        override fun doInBackground() {
            // The label is updated through post because this method runs as a ThreadPool task.
            binding.tvDelay.post {
                binding.tvDelay.text =
                    "Delay:" + (nodePlayer.getBufferPosition() - nodePlayer.getCurrentPosition())
            }
            // Each run overwrites the oldest of five buffer-minus-playback samples, so sum always
            // covers the last five runs.
            intervals[num % intervals.size] =
                (nodePlayer.getBufferPosition() - nodePlayer.getCurrentPosition()).toLong()
            num++
            var sum = 0L
            for (interval in intervals) sum += interval
            // A restart needs an average above 200 over five samples (a sum over 1000) and 30
            // seconds since the last restart; the music is restarted along with the stream.
            if (sum > intervals.size * 200 && System.currentTimeMillis() - reconnectTime > 30000L) {
                reconnectTime = System.currentTimeMillis()
                if (nodePlayer.isPlaying()) {
                    nodePlayer.stop()
                    nodePlayer.start()
                    releaseMediaPlayer()
                    startBackgroundMusic()
                }
            }
            // The signal level comes from the same sum: up to 2500 gives 0, up to 10000 gives 1,
            // and above that gives 2. Example: a sum of 3000 gives 1.
            var level = 1
            if (sum > intervals.size * 500) {
                if (sum > intervals.size * 2000) {
                    level = 2
                }
            } else {
                level = 0
            }
            updateSignal(level)
        }
    }

    /**
     * Limit for re-querying an order whose status is neither success nor failure.
     */
    private val maxPayRetry = 5
    //endregion

    //region Initialization
    override fun getLayoutId(): Int {
        return R.layout.activity_web_player_game
    }

    /**
     * Data binding must stay on for setListener to bind ControlCallback's click methods from the
     * layout.
     */
    override fun useDataBinding() = true

    override fun isEventBusEnabled(): Boolean = true

    override fun initViews() {
        isPaused = false
        // The layout's quit, packages, help and settings buttons call into this callback.
        binding.setListener(ControlCallback())

        // Missing extras leave carBean and checkBean null; a null trackId becomes the text "null".
        carBean = intent.getSerializableExtra("carBean") as CarBean?
        checkBean = intent.getSerializableExtra("check") as CheckBean?
        trackId = intent.getStringExtra("trackId").toString()

        isUnexpectedDisconnect = intent.getBooleanExtra("isUnexpectedDisconnectReconnect", false)
        // Storage is set up before the hand, control, clarity and mute preferences are read below.
        AppPrefs.initStorage()

        hideSystemUi()

        if (!AppPrefs.isLeftDriveHabit) {
            layoutRightHanded()
        } else {
            layoutLeftHanded()
        }

        AppLog.logInfo("ConfigInfo.isJoystickMethod -> " + AppPrefs.isJoystickMethod)
        // Joystick mode shows the steering wheel, direction and speed controls; the other mode
        // shows the wheel-and-pedal set.
        if (AppPrefs.isJoystickMethod) {
            setControlVisibility(View.VISIBLE, View.GONE)
        } else {
            setControlVisibility(View.GONE, View.VISIBLE)
        }
        // clarityProgress is a percentage that setControlAlpha divides by 100.
        setControlAlpha(AppPrefs.clarityProgress)
        // A reconnect first asks for the online session and takes the car from the server; a
        // normal start registers the car from the extras.
        if (isUnexpectedDisconnect) {
            requestOnlineStatus()
        } else {
            reqDeviceInfo()
        }
        // The heartbeat starts before any device answer arrives; sendMessage sends nothing while
        // webSocket is still null.
        initControls()

        binding.gameTopBinding.carNameText.text = carBean?.name
        // A long press toggles the delay label and schedules delay detection again.
        binding.gameTopBinding.networkIcon.setOnLongClickListener { v: View ->
            binding.tvDelay.visibility =
                if (binding.tvDelay.visibility == View.GONE) View.VISIBLE else View.GONE
            startDelayDetect()
            true
        }

        // Checked means muted; the choice is saved and applied to the current music player at
        // once.
        binding.gameTopBinding.soundCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            // 音乐控制
            AppPrefs.isMute = isChecked
            AppLog.logInfo("ConfigInfo.isMute click-> " + AppPrefs.isMute)
            if (AppPrefs.isMute) {
                if (mediaPlayer != null && mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                }
            } else {
                mediaPlayer?.start()
            }
        }

    }
    //endregion

    //region Media / Control
    private fun setControlVisibility(layoutVisibility: Int, rightJoyVisibility: Int) {
        // The first value applies to the joystick-mode controls and the second to the wheel-mode
        // controls.
        binding.ivSteerWheel.visibility = layoutVisibility
        binding.directionOperate.visibility = layoutVisibility
        binding.speedOperate.visibility = layoutVisibility
        binding.wheelDirectionOperate.visibility = rightJoyVisibility
        binding.wheelSpeedOperate.visibility = rightJoyVisibility
    }

    private fun setControlAlpha(alpha: Int) {
        // Example: a progress of 60 gives an alpha of 0.6 on all four controls.
        val value = alpha / 100.0f
        binding.speedOperate.alpha = value
        binding.directionOperate.alpha = value
        binding.wheelDirectionOperate.alpha = value
        binding.wheelSpeedOperate.alpha = value
    }

    private fun startBackgroundMusic() {
        // Creates a new looping player; reconnect and lag-restart release the old one first.
        mediaPlayer = MediaPlayer.create(this, R.raw.feiche_bgm)
        mediaPlayer?.isLooping = true
        // Setting isChecked fires the listener when the state changes, which saves the same mute
        // value again.
        binding.gameTopBinding.soundCheckBox.isChecked = AppPrefs.isMute
        if (!AppPrefs.isMute) {
            mediaPlayer?.start()
        }
    }

    private fun startSpeedHeartbeat() {
        // A message goes out when more than 30 ms have passed since the last one and either a
        // value has changed or more than a second has passed. Example: with nothing changed,
        // nothing is sent at 500 ms, and a repeat goes out after 1000 ms.
        heartbeatTask = object : ThreadPool.SimpleTask<Unit>() {
            override fun doInBackground() {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastHeartbeatTime > 30L &&
                    (moveValue != lastSentMove || turnValue != lastSentTurn || currentTime - lastHeartbeatTime > 1000L)
                ) {
                    lastHeartbeatTime = currentTime
                    AppLog.logInfo("发送消息 currentMoveValue -> $moveValue")
                    AppLog.logInfo("发送消息 currentTurnValue -> $turnValue")
                    sendControlMessage()
                }
            }
        }
        ThreadPool.schedule(heartbeatTask, 1L, TimeUnit.MILLISECONDS)
    }

    private fun startDelayDetect() {
        // Runs detectDelayTask after one second; the long press and both player starters share the
        // one task object.
        ThreadPool.schedule(detectDelayTask, 1000L, TimeUnit.MILLISECONDS)
    }

    private fun releaseResources() {
        // "out" must go before the socket is closed with normal-closure code 1000, because
        // sendMessage drops anything once webSocket is null.
        sendDriveOut()
        webSocket?.close(1000, "destroy")
        webSocket = null
    }

    private fun updateBattery(voltage: Int) {
        // Example: 80 shows the four-bar icon, 60 three bars, 30 two bars, and anything below 25,
        // negatives included, one bar.
        binding.gameTopBinding.batteryText.text = "$voltage%"
        val resId = when {
            voltage >= 75 -> R.drawable.icon_drive_battery4
            voltage in 50 until 75 -> R.drawable.icon_drive_battery3
            voltage in 25 until 50 -> R.drawable.icon_drive_battery2
            else -> R.drawable.icon_drive_battery1
        }
        binding.gameTopBinding.batteryIcon.setImageResource(resId)
    }

    private fun updateSignal(level: Int) {
        // Called from the delay task's thread, so it returns once the activity is destroyed and
        // switches to the UI thread otherwise; levels outside 0 to 2 leave the icon unchanged.
        if (isDestroyed) {
            return
        }
        runOnUiThread {
            when (level) {
                0 -> binding.gameTopBinding.networkIcon.setImageResource(R.drawable.icon_drive_wifi1)
                1 -> binding.gameTopBinding.networkIcon.setImageResource(R.drawable.icon_drive_wifi2)
                2 -> binding.gameTopBinding.networkIcon.setImageResource(R.drawable.icon_drive_wifi3)
            }
        }
    }

    private fun applyDeviceRanges(response: DeviceInfoResp) {
        // Both fields are "min,max" lists, for example "-30,30" gives min -30 and max 30. With
        // fewer than two parts the old limits stay, parts after the second are ignored, and a
        // non-numeric part makes toInt throw.
        val angles = response.res.steer_angles.split(",")
        if (angles.size >= 2) {
            maxTurnAngle = angles[1].toInt()
            minTurnAngle = angles[0].toInt()
            binding.directionOperate.setMaxTurnAngel(maxTurnAngle)
            binding.directionOperate.setMinTurnAngel(minTurnAngle)
            binding.wheelDirectionOperate.setMaxTurnAngel(maxTurnAngle)
            binding.wheelDirectionOperate.setMinTurnAngel(minTurnAngle)
        }
        val speeds = response.res.drive_speeds.split(",")
        // Speed limits go only to speedOperate; the throttle button reads minSpeed and maxSpeed
        // itself.
        if (speeds.size >= 2) {
            maxSpeed = speeds[1].toInt()
            minSpeed = speeds[0].toInt()
            binding.speedOperate.setMaxSpeedValue(maxSpeed)
            binding.speedOperate.setMinSpeedValue(minSpeed)
        }
    }
    //endregion

    //region Controls Setup
    @SuppressLint("ClickableViewAccessibility")
    private fun initControls() {
        // The heartbeat is scheduled once here, so control messages follow the values from the
        // first touch on.
        startSpeedHeartbeat()

        binding.directionOperate.setOnDirectionListener(object : DirectionControlViewNew.DirectionListener {
            override fun onTouchDown() {
                // The steering-wheel image fades out while the direction control is touched and
                // fades back in on release.
                animateAlpha(1.0f, 0.0f)
            }

            override fun onTouchUp() {
                cancelAlphaAnimator()
                animateAlpha(0.0f, 1.0f)
                stopTurnTimer()
            }

            override fun onDirectionChanged(direction: DirectionControlViewNew.Direction?, speed: Int) {
                // LEFT and RIGHT pass the view's value straight to turnValue. Any other direction,
                // null included, ramps the turn back to zero from that value and slides the knob
                // back.
                when (direction) {
                    DirectionControlViewNew.Direction.LEFT -> {
                        AppLog.logInfo("sendTurnMessage Direction.LEFT ")
                        turnValue = speed
                    }

                    DirectionControlViewNew.Direction.RIGHT -> {
                        AppLog.logInfo("sendTurnMessage Direction.RIGHT ")
                        turnValue = speed
                    }

                    else -> {
                        AppLog.logInfo("开始回正")
                        rampTurnToZero(speed)
                        animateTurn(speed)
                    }
                }

            }

            override fun onAngleChanged(direction: DirectionControlViewNew.Direction?, angle: Int) {
                animateRotation(angle)
            }
        })
        binding.speedOperate.setDirectionListener(object : SpeedControlViewNew.SpeedListener {
            override fun onSpeedChanged(direction: SpeedControlViewNew.SpeedDirection?, value: Int) {
                // UP and DOWN stop any running ramp so the new value is not overwritten; any other
                // direction stores the knob's offset as the animation start and ramps the move
                // back to zero.
                if (direction === SpeedControlViewNew.SpeedDirection.UP || direction === SpeedControlViewNew.SpeedDirection.DOWN) {
                    moveHandler?.removeCallbacks(moveRunnable)
                    moveValue = value
                } else {
                    lastSpeedDistance = binding.speedOperate.lastSpeedDistance
                    rampMoveToZero(value)
                }
            }
        })

        // Same turn handling for the wheel control, without the knob slide-back.
        binding.wheelDirectionOperate.setOnDirectionListener(object : WheelDirectionControlView.DirectionListener {
            override fun onTouchEnd() {}
            override fun onDirectionChanged(direction: WheelDirectionControlView.WheelDirection?, rotation: Int) {
                when (direction) {
                    WheelDirectionControlView.WheelDirection.LEFT -> {
                        AppLog.logInfo("sendTurnMessage Direction.LEFT $rotation")
                        turnValue = rotation
                    }

                    WheelDirectionControlView.WheelDirection.RIGHT -> {
                        AppLog.logInfo("sendTurnMessage Direction.RIGHT $rotation")
                        turnValue = rotation
                    }

                    else -> rampTurnToZero(rotation)
                }
            }
        })

        // The touch is always consumed. While pressed, moveValue is maxSpeed with the gear box
        // checked and minSpeed otherwise; release or cancel ramps down from that same value.
        binding.ivThrottle.setOnTouchListener { v: View?, event: MotionEvent? ->
            val action = event?.action
            when (action) {
                MotionEvent.ACTION_DOWN -> moveValue =
                    if (!binding.cbGear.isChecked) minSpeed else maxSpeed

                MotionEvent.ACTION_MOVE -> moveValue =
                    if (!binding.cbGear.isChecked) minSpeed else maxSpeed

                MotionEvent.ACTION_CANCEL -> rampMoveToZero(if (!binding.cbGear.isChecked) minSpeed else maxSpeed)
                MotionEvent.ACTION_UP -> rampMoveToZero(if (!binding.cbGear.isChecked) minSpeed else maxSpeed)
            }
            true
        }
    }

    /**
     * Puts the speed control at the start edge and the direction control after it, both between
     * the top bar and the bottom. The constraints are cloned, the two views cleared and
     * reconnected, then applied; the margin change takes effect when layoutParams is set again.
     */
    private fun layoutRightHanded() {
        val parent = binding.directionOperate.parent
        if (parent is ConstraintLayout) {
            val cloneConstraint = ConstraintSet()
            cloneConstraint.clone(parent)
            cloneConstraint.clear(binding.directionOperate.id)
            cloneConstraint.clear(binding.speedOperate.id)
            cloneConstraint.connect(binding.directionOperate.id, ConstraintSet.TOP, binding.gameTopBinding.root.id, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.directionOperate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.directionOperate.id, ConstraintSet.START, binding.speedOperate.id, ConstraintSet.END)
            cloneConstraint.connect(binding.directionOperate.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            cloneConstraint.connect(binding.speedOperate.id, ConstraintSet.TOP, binding.gameTopBinding.root.id, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.speedOperate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.speedOperate.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cloneConstraint.connect(binding.speedOperate.id, ConstraintSet.END, binding.directionOperate.id, ConstraintSet.START)
            cloneConstraint.applyTo(parent)
        }

        val lp = binding.directionOperate.layoutParams as ConstraintLayout.LayoutParams
        lp.marginStart = BitmapUtil.dpToPx(this, 100f)

        binding.directionOperate.setPadding(BitmapUtil.dpToPx(this, 50f), 0, 0, BitmapUtil.dpToPx(this, 50f))
        binding.directionOperate.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        binding.directionOperate.layoutParams = lp

        val speedLp = binding.speedOperate.layoutParams as ConstraintLayout.LayoutParams

        binding.speedOperate.setPadding(BitmapUtil.dpToPx(this, 50f), 0, 0, BitmapUtil.dpToPx(this, 50f))
        binding.speedOperate.setGravity(Gravity.BOTTOM or Gravity.START)
        binding.speedOperate.layoutParams = speedLp
    }

    /**
     * Mirror of layoutRightHanded: the direction control at the start edge and the speed control
     * at the end, with padding and gravity flipped to match.
     */
    private fun layoutLeftHanded() {
        val parent = binding.directionOperate.parent
        if (parent is ConstraintLayout) {
            val cloneConstraint = ConstraintSet()
            cloneConstraint.clone(parent)
            cloneConstraint.clear(binding.directionOperate.id)
            cloneConstraint.clear(binding.speedOperate.id)
            cloneConstraint.connect(binding.directionOperate.id, ConstraintSet.TOP, binding.gameTopBinding.root.id, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.directionOperate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.directionOperate.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cloneConstraint.connect(binding.directionOperate.id, ConstraintSet.END, binding.speedOperate.id, ConstraintSet.START)
            cloneConstraint.connect(binding.speedOperate.id, ConstraintSet.TOP, binding.gameTopBinding.root.id, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.speedOperate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.speedOperate.id, ConstraintSet.START, binding.directionOperate.id, ConstraintSet.END)
            cloneConstraint.connect(binding.speedOperate.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            cloneConstraint.applyTo(parent)
        }

        val lp = binding.directionOperate.layoutParams as ConstraintLayout.LayoutParams
        lp.marginEnd = BitmapUtil.dpToPx(this, 100f)

        binding.directionOperate.setPadding(BitmapUtil.dpToPx(this, 50f), 0, 0, BitmapUtil.dpToPx(this, 50f))
        binding.directionOperate.setGravity(Gravity.BOTTOM)
        binding.directionOperate.layoutParams = lp

        val speedLp = binding.speedOperate.layoutParams as ConstraintLayout.LayoutParams

        binding.speedOperate.setPadding(0, 0, BitmapUtil.dpToPx(this, 50f), BitmapUtil.dpToPx(this, 50f))
        binding.speedOperate.setGravity(Gravity.BOTTOM or Gravity.END)
        binding.speedOperate.layoutParams = speedLp
    }

    /**
     * Puts the steering wheel at the start edge and the speed area at the end, with the throttle
     * in the bottom-end corner and the gear switch 90 dp in from the end.
     */
    private fun layoutRightJoystick() {
        val parent = binding.wheelDirectionOperate.parent
        if (parent is ConstraintLayout) {
            val cloneConstraint = ConstraintSet()
            cloneConstraint.clone(parent)
            cloneConstraint.clear(binding.wheelDirectionOperate.id)
            cloneConstraint.clear(binding.wheelSpeedOperate.id)
            cloneConstraint.connect(binding.wheelDirectionOperate.id, ConstraintSet.TOP, binding.gameTopBinding.root.id, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.wheelDirectionOperate.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cloneConstraint.connect(binding.wheelDirectionOperate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.wheelDirectionOperate.id, ConstraintSet.END, binding.wheelSpeedOperate.id, ConstraintSet.START)
            cloneConstraint.connect(binding.wheelSpeedOperate.id, ConstraintSet.TOP, binding.gameTopBinding.root.id, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.wheelSpeedOperate.id, ConstraintSet.START, binding.wheelDirectionOperate.id, ConstraintSet.END)
            cloneConstraint.connect(binding.wheelSpeedOperate.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            cloneConstraint.connect(binding.wheelSpeedOperate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            cloneConstraint.applyTo(parent)
        }

        val lp = binding.wheelDirectionOperate.layoutParams as ConstraintLayout.LayoutParams
        binding.wheelDirectionOperate.setPadding(BitmapUtil.dpToPx(this, 30f), 0, 0, BitmapUtil.dpToPx(this, 30f))
        binding.wheelDirectionOperate.setGravity(Gravity.BOTTOM or Gravity.START)
        binding.wheelDirectionOperate.layoutParams = lp
        val pedalLp = binding.ivThrottle.layoutParams as FrameLayout.LayoutParams
        pedalLp.gravity = Gravity.BOTTOM or Gravity.END
        pedalLp.setMargins(0, 0, 0, 0)
        val gearLp = binding.layoutGear.layoutParams as FrameLayout.LayoutParams
        gearLp.gravity = Gravity.BOTTOM or Gravity.END
        gearLp.setMargins(0, 0, BitmapUtil.dpToPx(this, 90f), 0)
    }

    /**
     * Mirror of layoutRightJoystick: the wheel at the end edge, the throttle 50 dp from the start
     * and the gear switch 140 dp from the start.
     */
    private fun layoutLeftJoystick() {
        val parent = binding.wheelDirectionOperate.parent
        if (parent is ConstraintLayout) {
            val cloneConstraint = ConstraintSet()
            cloneConstraint.clone(parent)
            cloneConstraint.clear(binding.wheelDirectionOperate.id)
            cloneConstraint.clear(binding.wheelSpeedOperate.id)
            cloneConstraint.connect(binding.wheelDirectionOperate.id, ConstraintSet.TOP, binding.gameTopBinding.root.id, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.wheelDirectionOperate.id, ConstraintSet.START, binding.wheelSpeedOperate.id, ConstraintSet.END)
            cloneConstraint.connect(binding.wheelDirectionOperate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.wheelDirectionOperate.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            cloneConstraint.connect(binding.wheelSpeedOperate.id, ConstraintSet.TOP, binding.gameTopBinding.root.id, ConstraintSet.BOTTOM)
            cloneConstraint.connect(binding.wheelSpeedOperate.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cloneConstraint.connect(binding.wheelSpeedOperate.id, ConstraintSet.END, binding.wheelDirectionOperate.id, ConstraintSet.START)
            cloneConstraint.connect(binding.wheelSpeedOperate.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            cloneConstraint.applyTo(parent)
        }

        val lp = binding.wheelDirectionOperate.layoutParams as ConstraintLayout.LayoutParams
        binding.wheelDirectionOperate.setPadding(0, 0, BitmapUtil.dpToPx(this, 30f), BitmapUtil.dpToPx(this, 30f))
        binding.wheelDirectionOperate.setGravity(Gravity.BOTTOM or Gravity.END)
        binding.wheelDirectionOperate.layoutParams = lp
        val pedalLp = binding.ivThrottle.layoutParams as FrameLayout.LayoutParams
        pedalLp.gravity = Gravity.BOTTOM or Gravity.START
        pedalLp.setMargins(BitmapUtil.dpToPx(this, 50f), 0, 0, 0)
        val gearLp = binding.layoutGear.layoutParams as FrameLayout.LayoutParams
        gearLp.gravity = Gravity.BOTTOM or Gravity.START
        gearLp.setMargins(BitmapUtil.dpToPx(this, 140f), 0, 0, 0)
    }

    private fun animateTurn(speed: Int) {
        // Slides the direction knob from its last offset back to zero in 100 ms.
        lastTurnDistance = binding.directionOperate.lastTurnDistance
        turnAnimator = ObjectAnimator.ofFloat(
            binding.directionOperate.ivLeftRightOperate,
            "translationX",
            lastTurnDistance,
            0.0f
        )
        turnAnimator?.duration = 100
        turnAnimator?.start()
    }

    /**
     * Each rotation starts from the angle the previous one ended at, which is stored after the
     * animation starts.
     */
    private fun animateRotation(angle: Int) {
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivSteerWheel, "rotation", lastRotation, angle.toFloat())
        rotationAnimator?.duration = 100
        rotationAnimator?.start()
        lastRotation = angle.toFloat()
    }

    private fun animateSpeed(speed: Int) {
        // The offset is negative, so positive speeds move the knob up; for example a per-step
        // distance of 10 and a speed of 4 give -40.
        speedTranslation = (-binding.speedOperate.perDistance * speed).toFloat()
        speedAnimator = ObjectAnimator.ofFloat(
            binding.speedOperate.ivUpDownOperate,
            "translationY",
            lastSpeedDistance,
            speedTranslation
        )
        speedAnimator?.duration = 200
        speedAnimator?.start()
        lastSpeedDistance = speedTranslation
    }

    private fun animateAlpha(from: Float, to: Float) {
        alphaAnimator = ObjectAnimator.ofFloat(binding.ivSteerWheel, "alpha", from, to)
        // Fading in takes 200 ms and fading out 500 ms.
        if (from < to) {
            alphaAnimator?.duration = 200
        } else {
            alphaAnimator?.duration = 500
        }
        alphaAnimator?.start()
    }

    private fun rampMoveToZero(value: Int) {
        // Removing the pending runnable before resetting the state keeps two ramps from stepping
        // the same value; the first step runs on the next loop pass.
        moveHandler?.removeCallbacks(moveRunnable)
        moveStart = value
        currentMove = value
        moveHandler?.postDelayed(moveRunnable, 0L)
    }

    private fun rampTurnToZero(value: Int) {
        // Same restart rule as rampMoveToZero, for the turn value.
        turnHandler?.removeCallbacks(turnRunnable)
        turnStart = value
        currentTurn = value
        turnHandler?.postDelayed(turnRunnable, 0L)
    }
    //endregion

    //region WebSocket / Messaging
    private fun openWebSocket() {
        // Connect, read and write each time out after 3 seconds.
        val unit = TimeUnit.SECONDS
        val client = OkHttpClient.Builder()
            .readTimeout(3L, unit)
            .writeTimeout(3L, unit)
            .connectTimeout(3L, unit)
            .build()
        val requestBuilder = Request.Builder()
        val stringBuilder0 = StringBuilder()
        val stringBuilder1 = StringBuilder()
        val field = arrayOf("id", "nonce", "ts", "type", "encoding")
        // These values must stay in the same order as the names in field, because the loop pairs
        // them by index.
        val value = arrayOf<Any?>(
            UserPrefs.userId,
            deviceInfo?.online?.nonce,
            deviceInfo?.online?.ts,
            deviceInfo?.online?.type,
            deviceInfo?.online?.encoding
        )
        sessionKey = Md5Util.md5("${deviceInfo?.online?.nonce}${Loto.getWebSocketKey()}")
        val keyByte = sessionKey.toByteArray(Charsets.UTF_8)
        // The query is signed with the md5 of the parameters and the session key
        for (i in field.indices) {
            stringBuilder0.append(field[i]).append("=")
                .append(value[i]).append("&")
            stringBuilder1.append(field[i]).append("=")
                .append(value[i]).append("&")
        }
        // The signed string is the parameter pairs plus key=sessionKey; its md5 is added as sign
        // to the same pairs without the key. Example:
        // id=7&nonce=n&ts=t&type=y&encoding=e&sign=md5("id=7&nonce=n&ts=t&type=y&encoding=e&key=K").
        // Null values are written as "null".
        val query = stringBuilder1.append("sign=" + Md5Util.md5(stringBuilder0.append("key=$sessionKey").toString()))
        requestBuilder.url("${deviceInfo?.websocket}?$query")
        client.newWebSocket(requestBuilder.build(), object : WebSocketListener() {
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                AppLog.logInfo("onClosed")
                super.onClosed(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                AppLog.logError("onFailure -> " + JSON.toJSONString(t))
                // Failures are handled only while the counter is at most 15 and the screen is
                // alive; the loading dialog is skipped once paused, and the reconnect timer is
                // skipped while the online check already succeeded.
                if (wsCounter.get() <= maxReconnect && !this@WebPlayerGameActivity.isDestroyed) {
                    if (!isPaused) {
                        showLoadingDialog("重连中...", false)
                    }
                    if (!isOnlineChecked) {
                        runOnUiThread { startReconnectTimer() }
                    }
                    wsCounter.getAndIncrement()
                }
                super.onFailure(webSocket, t, response)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // All handling runs on the UI thread. Every message, decodable or not, clears
                // isOnlineChecked so a later failure can start reconnecting again.
                runOnUiThread {
                    isOnlineChecked = false
                    // keyByte is the key taken when this socket was opened, so a reconnect that
                    // changes sessionKey does not affect this listener.
                    val message = decodePayload(text, keyByte)
                    val responseBean = MessageBean.fromJson(message)
                    AppLog.logInfo("receive message -> $message")
                    when (responseBean.action) {
                        "in" -> {
                            // A non-zero code refuses the drive: "off" is sent, pings stop, and
                            // the session counts as over.
                            if (responseBean.code == 0) {
                                onDriveIn(responseBean)
                            } else {
                                sendDriveOff()
                                cancelPingTimer()
                                isDriveOver = true
                            }
                        }

                        "on" -> {
                            if (responseBean.code == 0) {
                                onDriveOn(responseBean)
                            } else {
                                sendDriveOff()
                                cancelPingTimer()
                                isDriveOver = true
                            }
                        }

                        "off" -> onDriveOff(responseBean)
                        "opt" -> onOpt(responseBean)
                        "plus" -> onPlus(responseBean)
                    }
                }
                super.onMessage(webSocket, text)
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                AppLog.logInfo("onOpen -> $response")
                // The field is set only once the socket opens, so messages sent before that are
                // dropped.
                this@WebPlayerGameActivity.webSocket = webSocket
                super.onOpen(webSocket, response)
            }
        })
    }

    /**
     * Turns the text frame into bytes according to the device encoding: ISO-8859-1 for "binary",
     * UTF-8 for "utf8", and Base64 for "base64" on API 26 and up. Any other case leaves an empty
     * array. Input under 4 bytes, or a non-zero decode code, gives an empty string; otherwise the
     * result is 4 bytes shorter than the input.
     */
    private fun decodePayload(text: String, keybyte: ByteArray): String {
        var binary = ByteArray(0)
        val encoding = deviceInfo?.online?.encoding
        if ("binary" == encoding) {
            binary = text.toByteArray(Charsets.ISO_8859_1)
        } else if ("utf8" == encoding) {
            binary = text.toByteArray(Charsets.UTF_8)
        } else if ("base64" == encoding && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binary = Base64.getDecoder().decode(text)
        }
        if (binary.size < 4) return ""
        val payload = ByteArray(binary.size - 4)
        val code = WebSocketUtil.decodeWS(binary, payload, keybyte)
        if (code == 0) {
            return String(payload, Charsets.UTF_8)
        }
        return ""
    }

    /**
     * The reverse of decodePayload: the encoded payload is 4 bytes longer than the message and is
     * sent only when encodeWS returns 0, as text in the device encoding.
     */
    private fun sendMessage(message: String) {
        AppLog.logInfo("sendMessage -> $message")
        val binary = message.toByteArray(Charsets.UTF_8)
        val payload = ByteArray(binary.size + 4)
        val keyByte = sessionKey.toByteArray(Charsets.UTF_8)
        val code = WebSocketUtil.encodeWS(binary, payload, keyByte)
        if (code == 0) {
            var encodeStr = ""
            val encoding = deviceInfo?.online?.encoding
            if ("binary" == encoding) {
                encodeStr = payload.toString(Charsets.ISO_8859_1)
            } else if ("utf8" == deviceInfo?.online?.encoding) {
                encodeStr = payload.toString(Charsets.UTF_8)
            } else if ("base64" == encoding && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                encodeStr = Base64.getEncoder().encodeToString(payload)
            }
            webSocket?.send(encodeStr)
        }
    }

    /**
     * Only the listed properties are serialized, so each message carries just its own fields and
     * not every MessageBean field.
     */
    private fun toJsonFiltered(fields: Array<String>, messageBean: MessageBean): String {
        val filter = SimplePropertyPreFilter()
        for (field in fields) {
            filter.includes.add(field)
        }
        return JSON.toJSONString(messageBean, filter)
    }

    /**
     * Asks the server to add the chosen package to the drive; the server answers with "plus".
     */
    private fun sendPlusMessage(plusId: String?) {
        val message = MessageBean()
        message.action = "plus"
        message.plus_id = plusId!!
        message.time = System.currentTimeMillis() - startTime
        sendMessage(
            toJsonFiltered(
                arrayOf("action", "plus_id", "time"), message
            )
        )
    }

    /**
     * ts is in seconds and time in milliseconds since the last "in"; sent every five seconds by
     * pingTimer.
     */
    private fun sendPing() {
        val message = MessageBean()
        message.action = "opt"
        message.event = "ping"
        message.ts = System.currentTimeMillis() / 1000
        message.time = System.currentTimeMillis() - startTime
        sendMessage(
            toJsonFiltered(
                arrayOf("action", "event", "ts", "time"), message
            )
        )
    }

    /**
     * Sent after a recharge succeeds, so the server reloads the balance.
     */
    private fun sendFresh() {
        val message = MessageBean()
        message.action = "rep"
        message.event = "fresh"
        message.ts = System.currentTimeMillis() / 1000
        message.time = System.currentTimeMillis() - startTime
        sendMessage(
            toJsonFiltered(
                arrayOf("action", "event", "ts", "time"), message
            )
        )
    }

    /**
     * Sends the differential-lock value from the settings dialog.
     */
    private fun sendDiffLock(diffLock: Int) {
        val message = MessageBean()
        message.action = "opt"
        message.event = "diff_lock"
        message.value = diffLock
        message.ts = System.currentTimeMillis() / 1000
        message.time = System.currentTimeMillis() - startTime
        sendMessage(
            toJsonFiltered(
                arrayOf("action", "event", "value", "ts", "time"),
                message
            )
        )
    }

    /**
     * Asks to start a paid period, with count always 1.
     */
    private fun sendDriveOn() {
        val message = MessageBean()
        message.action = "on"
        message.count = 1
        message.time = System.currentTimeMillis() - startTime
        sendMessage(
            toJsonFiltered(
                arrayOf("action", "count", "time"), message
            )
        )
    }

    /**
     * isn is a sequence number that restarts at 1 after each "in". The last-sent values are
     * updated after sending, so the heartbeat repeats a message only on a change or after a
     * second.
     */
    private fun sendControlMessage() {
        sendCount++
        val message = MessageBean()
        message.action = "opt"
        message.event = "control"
        message.turn = turnValue
        message.move = moveValue
        message.isn = sendCount
        message.time = System.currentTimeMillis() - startTime
        sendMessage(
            toJsonFiltered(
                arrayOf("action", "event", "move", "turn", "isn", "time"),
                message
            )
        )
        lastSentMove = moveValue
        lastSentTurn = turnValue
    }

    /**
     * Forwards a report the server has accepted, with its id, to the car side. With no car, car_id
     * is the text "null", and a null title becomes an empty string.
     */
    private fun sendBrokenReport(report: ReportBean, title: String?) {
        val message = MessageBean()
        message.action = "rep"
        message.event = "broken"
        message.type = report.type
        message.content = report.content
        message.report_id = report._id
        message.car_id = carBean?._id.toString()
        message.title = title ?: ""
        message.time = System.currentTimeMillis() - startTime
        sendMessage(
            toJsonFiltered(
                arrayOf(
                    "action",
                    "event",
                    "type",
                    "content",
                    "report_id",
                    "car_id",
                    "title",
                    "time"
                ),
                message
            )
        )
    }

    /**
     * Tells the server the user is leaving; sent from onDestroy through releaseResources.
     */
    private fun sendDriveOut() {
        val message = MessageBean()
        message.action = "out"
        message.time = System.currentTimeMillis() - startTime
        sendMessage(
            toJsonFiltered(
                arrayOf("action", "time"), message
            )
        )
    }

    /**
     * Stops pinging before asking to end the drive; the server answers with "off".
     */
    private fun sendDriveOff() {
        cancelPingTimer()
        val message = MessageBean()
        message.action = "off"
        message.time = System.currentTimeMillis() - startTime
        sendMessage(
            toJsonFiltered(
                arrayOf("action", "time"), message
            )
        )
    }

    /**
     * A package was added: the balance, cost and remaining-time timer (drive_end minus ts, in
     * seconds) are updated.
     */
    private fun onPlus(bean: MessageBean) {
        userEnergy = bean.user_energy
        startRemainTimer(bean.drive_end - bean.ts)
        driveCost = bean.drive_cost
    }

    /**
     * The server accepted the session. Example: ts 1000, drive_start 940 and drive_end 1005 start
     * the elapsed counter at 60, the remaining timer at 5 s and pings, and because 5 ≤ 10 also a
     * 5000 ms GameTimer. When drive_end ≤ ts the period is already over, so "on" or "off" is sent
     * depending on the balance.
     */
    private fun onDriveIn(bean: MessageBean) {
        sendCount = 0
        receiveCount = 0
        startTime = System.currentTimeMillis()
        dismissLoadingDialog()
        updateBattery(bean.car_voltage)
        startDriveTimer(bean.ts - bean.drive_start)
        startRemainTimer(bean.drive_end - bean.ts)
        userEnergy = bean.user_energy
        if (bean.drive_end > bean.ts) {
            startPingTimer()
        }
        if (bean.drive_end <= bean.ts) {
            if (hasEnoughEnergy()) {
                sendDriveOn()
            } else {
                sendDriveOff()
            }
        }
        if (bean.drive_end - bean.ts <= 10L) {
            startCountdown((bean.drive_end - bean.ts) * 1000L)
        }
        driveCost = bean.drive_cost
    }

    /**
     * The drive has ended. The withdraw dialog is shown unless this was a free trial the user did
     * not quit from.
     */
    private fun onDriveOff(bean: MessageBean) {
        cancelDriveTimer()
        cancelRemainTimer()
        if (isQuitClicked || !isFreeTrial) {
            showWithdrawDialog(bean)
            driveCost = bean.drive_cost
        }
    }

    /**
     * A paid period has started, so the trial ends and pings resume; the credit is stored but not
     * read elsewhere here.
     */
    private fun onDriveOn(bean: MessageBean) {
        isFreeTrial = false
        dismissLoadingDialog()
        startPingTimer()
        userEnergy = bean.user_energy
        driveCost = bean.drive_cost
        driveCredit = bean.drive_credit
    }

    /**
     * "countdown" carries seconds for a new GameTimer and "voltage" carries the battery
     * percentage; other events are ignored.
     */
    private fun onOpt(bean: MessageBean) {
        val event = bean.event
        if (event == "countdown") {
            startCountdown(bean.value * 1000L)
        } else if (event == "voltage") {
            updateBattery(bean.value)
        }
    }

    /**
     * False with no car. Example: a balance of 50 against a cost of 60 gives false; a balance of
     * 60 gives true.
     */
    private fun hasEnoughEnergy(): Boolean {
        return carBean != null && userEnergy >= carBean?.cost!!
    }
    //endregion

    //region Drive Timers
    private fun startCountdown(millisInFuture: Long) {
        // Replaces any running GameTimer so only one end-of-period action fires.
        cancelCountdownTimer()
        countdownTimer = GameTimer(millisInFuture, this)
        countdownTimer?.start()
    }

    /**
     * The task runs on the Timer's own thread and once at once, so the label first shows
     * elapsedSeconds + 1. During a free trial, elapsed values from 90 to 119 show the seconds left
     * until 120, for example 100 shows 20.
     */
    private fun startDriveTimer(elapsedSeconds: Long) {
        cancelDriveTimer()
        driveTimer = Timer()
        driveElapsed = elapsedSeconds
        val task = object : TimerTask() {
            override fun run() {
                driveElapsed++
                runOnUiThread {
                    binding.gameTopBinding.driveTimeText.text = TimeUtils.formatMinutesSeconds(driveElapsed)
                    if (isFreeTrial && driveElapsed in 90L until 120L) {
                        showFreeTrialCountdown(120 - driveElapsed)
                    }
                }
            }
        }
        driveTimerTask = task
        driveTimer?.schedule(task, 0, 1000)
    }

    private fun cancelDriveTimer() {
        // Both the Timer and its task are cancelled and dropped, so a later start builds fresh
        // ones.
        driveTimer?.cancel()
        driveTimer?.purge()
        driveTimer = null
        driveTimerTask?.cancel()
        driveTimerTask = null
    }

    /**
     * The first ping goes out immediately and then every 5 seconds, from the Timer thread.
     */
    private fun startPingTimer() {
        cancelPingTimer()
        pingTimer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                sendPing()
            }
        }
        pingTimerTask = task
        pingTimer?.schedule(task, 0, 5000)
    }

    private fun stopTurnTimer() {
        AppLog.logInfo("stopTurnTimer -> $turnTimer")
        turnTimer?.cancel()
        turnTimer?.purge()
        turnTimer = null
        turnTimerTask?.cancel()
        turnTimerTask = null
    }

    /**
     * Closes the screen 10 seconds after a withdraw or test-drive-over dialog appears, posting
     * WithdrawEvent first when a repair report asked for it.
     */
    private fun startExitTimer() {
        cancelExitTimer()
        exitTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (isNeedWithdraw) {
                    EventBus.getDefault().post(WithdrawEvent())
                }
                finish()
            }
        }
        exitTimer?.start()
    }

    /**
     * Polls the online status once a second for 15 seconds until an answer succeeds. If none does,
     * drive timing stops, a failure toast appears and the session counts as over.
     */
    private fun startReconnectTimer() {
        cancelReconnectTimer()
        reconnectTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isOnlineChecked) {
                    requestOnlineStatus()
                }
            }

            override fun onFinish() {
                if (!isOnlineChecked) {
                    cancelDriveTimer()
                    Toaster.showShortToast("重连失败")
                    dismissLoadingDialog()
                    isDriveOver = true
                }
            }
        }
        reconnectTimer?.start()
    }

    /**
     * A fresh BooleanRef for each period lets RoundCountdown show the low-balance warning once per
     * period.
     */
    private fun startRemainTimer(remainSeconds: Long) {
        AppLog.logInfo("remainTime -> $remainSeconds")
        cancelRemainTimer()
        binding.gameTopBinding.idleTip.visibility = View.GONE
        binding.layoutPackageRemainTime.visibility = View.VISIBLE
        remainTimer = RoundCountdown(Ref.BooleanRef(), this, remainSeconds * 1000)
        remainTimer?.start()
    }

    private fun cancelCountdownTimer() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    private fun cancelSpeedAnimator() {
        speedAnimator?.cancel()
        speedAnimator = null
    }

    private fun cancelRotationAnimator() {
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    private fun cancelTurnAnimator() {
        turnAnimator?.cancel()
        turnAnimator = null
    }

    private fun cancelAlphaAnimator() {
        alphaAnimator?.cancel()
        alphaAnimator = null
    }

    private fun cancelExitTimer() {
        exitTimer?.cancel()
        exitTimer = null
    }

    private fun cancelRemainTimer() {
        remainTimer?.cancel()
        remainTimer = null
    }

    private fun cancelReconnectTimer() {
        reconnectTimer?.cancel()
        reconnectTimer = null
    }

    private fun cancelPingTimer() {
        pingTimer?.cancel()
        pingTimer?.purge()
        pingTimer = null
        pingTimerTask?.cancel()
        pingTimerTask = null
    }

    private fun cancelHeartbeatTask() {
        heartbeatTask?.cancel()
    }
    //endregion

    //region Network Requests
    private fun reqDeviceInfo() {
        // Registers the car with the track and check record. Only an ok answer with maintained 0
        // starts video, music and the socket; an ok answer with any other maintained value does
        // nothing, and a non-ok answer shows its message and closes the screen.
        val field = arrayOf("token", "car_id", "track_id", "check_id")
        val value = arrayOf(UserPrefs.token, carBean?._id, trackId, checkBean?._id)
        val param = ApiParamUtil.buildJsonObject(field, value)
        val body: RequestBody = RequestBody.create(JsonMedia.jsonMediaType, param.toString())
        ApiClient.getService().registerCar(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<DeviceInfoResp>() {
                override fun onNext(response: DeviceInfoResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        if (response.res.maintained == 0) {
                            // check_type 1 marks a free-trial drive.
                            isFreeTrial = response.res.check_type == 1
                            deviceInfo = response.res
                            applyDeviceRanges(response)
                            // A pull URL containing "webrtc" plays through the web page; any other
                            // URL plays through NodePlayer.
                            val isWebrtc = deviceInfo?.pullurl?.contains("webrtc") == true
                            if (isWebrtc) {
                                startWebPlayer()
                            } else {
                                startNodePlayer()
                            }
                            startBackgroundMusic()
                            // The socket is opened from a ThreadPool task.
                            ThreadPool.execute(object : ThreadPool.SimpleTask<Unit>() {
                                override fun doInBackground() {
                                    openWebSocket()
                                }
                            })
                        }
                    } else {
                        Toaster.showShortToast(response.msg)
                        finish()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Used on an unexpected-disconnect start, on onRestart and on each reconnect tick. An online
     * session triggers a reconnect with the server's car, track and check. No session means the
     * drive has ended, so the withdraw dialog is shown from local data with drive_start 0 and ts
     * set to driveElapsed.
     */
    private fun requestOnlineStatus() {
        val field = arrayOf("token")
        val value = arrayOf(UserPrefs.token)
        val param = ApiParamUtil.buildJsonObject(field, value)
        val body: RequestBody = RequestBody.create(JsonMedia.jsonMediaType, param.toString())
        ApiClient.getService().getOnlineStatus(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<OnLineResp>() {
                override fun onNext(response: OnLineResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        isOnlineChecked = true
                        // carBean is replaced by the server's car, or null when there is no online
                        // session.
                        carBean = response.online?.car
                        binding.gameTopBinding.carNameText.text = carBean?.name

                        if (response.online != null) {
                            requestReconnect(response.online.car._id, response.online.track, response.online.check)
                        } else {
                            cancelDriveTimer()
                            val msg = MessageBean()
                            msg.ts = driveElapsed
                            msg.drive_start = 0L
                            msg.drive_cost = driveCost
                            showWithdrawDialog(msg)
                        }
                    }
                }

                // Errors start the reconnect timer when none exists; a running one keeps polling.
                override fun onError(e: Throwable) {
                    if (reconnectTimer == null) {
                        startReconnectTimer()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Rebinds to the car after a drop. Here a free trial also needs drive_cost 0. The reconnect
     * timer stops, and the web page, video and music restart. The old socket is closed with code
     * 1000 before a new one opens.
     */
    private fun requestReconnect(carId: String?, trackId: String?, checkId: String?) {
        val field = arrayOf("token", "car_id", "track_id", "check_id")
        val value = arrayOf(UserPrefs.token, carId, trackId, checkId)
        val param = ApiParamUtil.buildJsonObject(field, value)
        val body: RequestBody = RequestBody.create(JsonMedia.jsonMediaType, param.toString())
        ApiClient.getService().reconnectCar(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<DeviceInfoResp>() {
                override fun onNext(response: DeviceInfoResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        isFreeTrial = response.res.check_type == 1 && response.res.drive_cost == 0
                        Toaster.showShortToast("重连成功")
                        cancelReconnectTimer()
                        binding.webViewNodePlayerView.reload()
                        deviceInfo = response.res
                        applyDeviceRanges(response)
                        if (response.res.pullurl.contains("webrtc")) {
                            startWebPlayer()
                        } else {
                            startNodePlayer()
                        }
                        releaseMediaPlayer()
                        startBackgroundMusic()
                        webSocket?.close(1000, "reconnect")
                        webSocket = null
                        openWebSocket()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Files a fault report. When it succeeds, the report also goes over the socket; a repair
     * report (isNeedWithdraw true) also ends the drive with "off".
     */
    private fun reportFault(
        reportType: Int,
        reportContent: String?,
        title: String?
    ) {
        val field = arrayOf("car_id", "report_type", "report_content", "token")
        val value = arrayOf<Any?>(carBean?._id, reportType, reportContent, UserPrefs.token)
        val param = ApiParamUtil.buildJsonObject(field, value)
        val body: RequestBody = RequestBody.create(JsonMedia.jsonMediaType, param.toString())
        ApiClient.getService().reportCar(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ReportResp>() {
                override fun onNext(response: ReportResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        Toaster.showShortToast(if (isNeedWithdraw) "反馈成功" else "已向现场工作人员求助，请稍等")
                        sendBrokenReport(response.report, title)
                        if (isNeedWithdraw) {
                            sendDriveOff()
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Creates an order for the chosen product. Only type 2 starts PayManager with the order
     * result, and this screen gets the result callback; other types just keep the trade.
     */
    private fun payInGame(type: Int, item: RechargeBean?) {
        val field = arrayOf("product_id", "trade_type", "token")
        val value = arrayOf(item?._id, "APP", UserPrefs.token)
        val param = ApiParamUtil.buildJsonObject(field, value)
        val body: RequestBody = RequestBody.create(JsonMedia.jsonMediaType, param.toString())
        ApiClient.getService().placeOrder(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<PurchaseOrderResp>() {
                override fun onNext(response: PurchaseOrderResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        tradeInfo = response.trade
                        if (type == 2) {
                            PayManager.getInstance().setPayResultListener(this@WebPlayerGameActivity)
                            PayManager.getInstance().pay(this@WebPlayerGameActivity, response.result)
                        }
                    }
                }
            })
    }

    /**
     * Status 3 is success: a toast, a "fresh" message and a user-info refresh. Status 2 is
     * failure. Any other status queries again while payRetryCount is below 5. Request errors are
     * retried by RetryHandler.
     */
    private fun payTradeOrder() {
        val field = arrayOf("trade_id", "trade_no", "token")
        val value = arrayOf(tradeInfo?._id, tradeInfo?.trade_no, UserPrefs.token)
        val param = ApiParamUtil.buildJsonObject(field, value)
        val body: RequestBody = RequestBody.create(JsonMedia.jsonMediaType, param.toString())
        ApiClient.getService().getPurchaseInfo(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryHandler())
            .subscribe(object : ResponseObserver<PurchaseOrderResp>() {
                override fun onNext(response: PurchaseOrderResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        if (response.trade?.status == 3) {
                            showToast("充值成功")
                            sendFresh()
                            UserPrefs.requestUserInfo(CompleteCallback(this@WebPlayerGameActivity))
                        } else if (response.trade?.status == 2) {
                            showToast("充值失败")
                        } else {
                            // 订单未出结果时重新查询
                            payRetryCount++
                            if (payRetryCount < maxPayRetry) {
                                payTradeOrder()
                            }
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }
    //endregion

    //region Callbacks / Receivers
    override fun onPayResult(code: Int) {
        // 9000 leads to the server query of the order, 6001 shows a cancel toast, and any other
        // code shows a failure toast.
        when (code) {
            6001 -> runOnUiThread { Toaster.showShortToast("支付取消") }
            9000 -> payTradeOrder()
            else -> runOnUiThread { Toaster.showShortToast("支付失败") }
        }
    }

    /**
     * A help request reports without ending the drive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeekHelp(event: CountTitle) {
        isNeedWithdraw = false
        reportFault(event.count, "", event.title)
    }

    /**
     * A repair report also ends the drive and asks for WithdrawEvent on exit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRepairReport(event: ReportInfo) {
        isNeedWithdraw = true
        reportFault(event.code, event.reportContent, event.title)
    }

    /**
     * The balance is checked against the car's cost, not the package's price; if it is too low,
     * the recharge dialog opens instead of sending "plus".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrivePackages(event: DrivePackageHolder) {
        val selectedPackage: DrivePackageBean? = event.drivePackage
        AppLog.logInfo("selectedPackage.id -> ${selectedPackage?._id}")
        if (!hasEnoughEnergy()) {
            Toaster.showShortToast("余额不足，请先充值")
            showRechargeDialog()
        } else {
            sendPlusMessage(selectedPackage?._id)
        }
    }

    /**
     * Diff lock is sent unless the device reports diff_lock 0. Joystick mode picks the hand layout
     * directly, while wheel mode with left-hand habit uses layoutRightJoystick, which puts the
     * wheel at the start edge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDriveSetting(event: DriveSettingEvent) {
        cssValue = event.cssValue
        val isJoystick = event.isJoystick
        val isLeftDriveHabit = event.isLeftDriveHabit
        val alpha = event.alpha
        AppLog.logInfo("cssValue -> $cssValue")
        if (deviceInfo == null || deviceInfo!!.diff_lock != 0) {
            sendDiffLock(cssValue)
        }
        if (isJoystick) {
            setControlVisibility(View.VISIBLE, View.GONE)
            if (isLeftDriveHabit) {
                layoutLeftHanded()
            } else {
                layoutRightHanded()
            }
        } else {
            setControlVisibility(View.GONE, View.VISIBLE)
            AppLog.logInfo("isLeftDriveHabit -> $isLeftDriveHabit")
            if (isLeftDriveHabit) {
                layoutRightJoystick()
            } else {
                layoutLeftJoystick()
            }
        }
        setControlAlpha(alpha)
    }

    /**
     * Confirming the withdraw dialog closes the screen, posting WithdrawEvent first after a repair
     * report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithdrawConfirm(eventBean: WithdrawConfirmEvent) {
        AppLog.logInfo("isNeedWithdraw -> $isNeedWithdraw")
        if (isNeedWithdraw) {
            EventBus.getDefault().post(WithdrawEvent())
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInGameBalanceNotEnough(eventBean: BalanceConfirmEvent) {
        showRechargeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayInGame(event: RechargeSlot) {
        payInGame(event.amount, event.rechargeBean)
    }

    /**
     * If the drive is already over, the screen closes now; otherwise "off" is sent and the
     * server's "off" reply shows the withdraw dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndDrive(eventBean: EndDriveEvent) {
        if (isDriveOver) {
            finish()
        } else {
            sendDriveOff()
        }
    }

    /**
     * Reuses an existing RepairDialog by tag and shows it only if it is not already added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRepair(event: RepairEvent) {
        var dialog = supportFragmentManager.findFragmentByTag("RepairDialog") as RepairDialog?
        if (dialog == null) {
            dialog = RepairDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "RepairDialog")
        }
    }

    /**
     * The test-drive-over dialog's event closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTestDriveOver(event: TestDriveOverEvent) {
        finish()
    }
    //endregion

    //region UI Dialogs
    private fun showToast(msg: String) {
        // Centered toast with a custom background and yellow text, used for recharge results.
        val toast = ToastUtils.make()
        toast.setBgResource(R.drawable.img_drive_modal_czcg)
        toast.setTextSize(14)
        toast.setTextColor(ContextCompat.getColor(this, R.color.color_fff100))
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show(msg)
    }

    /**
     * Each show helper below follows the same pattern: find the dialog by tag, create it if
     * missing, and show it only when it is not already added.
     */
    private fun showRechargeDialog() {
        var dialog =
            supportFragmentManager.findFragmentByTag("InGameRechargeDialog") as InGameRechargeDialog?
        if (dialog == null) {
            dialog = InGameRechargeDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.showDialog(supportFragmentManager, "InGameRechargeDialog")
        }
    }

    private fun showQuitDialog() {
        var dialog = supportFragmentManager.findFragmentByTag("QuitGameDialog") as QuitGameDialog?
        if (dialog == null) {
            dialog = QuitGameDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "QuitGameDialog")
        }
    }

    /**
     * The settings dialog needs the device's diff_lock when it is first created.
     */
    private fun showSettingsEvent() {
        var dialog = supportFragmentManager.findFragmentByTag("GameSettingDialog") as DriveSettingDialog?
        if (dialog == null) {
            // Needs device info: with deviceInfo still null, no dialog is shown.
            val diffLock = deviceInfo?.diff_lock ?: return
            dialog = DriveSettingDialog.newInstance(cssValue, diffLock)
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "GameSettingDialog")
        }
    }

    private fun showSeekHelpDialog() {
        var dialog = supportFragmentManager.findFragmentByTag("SeekHelpDialog") as SeekHelpDialog?
        if (dialog == null) {
            dialog = SeekHelpDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "SeekHelpDialog")
        }
    }

    private fun showDrivePackages() {
        var dialog = supportFragmentManager.findFragmentByTag("DrivePackagesDialog") as DrivePackageDialog?
        if (dialog == null) {
            dialog = DrivePackageDialog.newInstance(carBean?._id)
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "DrivePackagesDialog")
        }
    }

    /**
     * The seconds left are passed only when the dialog is first created; a dialog already in the
     * manager keeps its old value.
     */
    private fun showBalanceNotEnough(seconds: Long) {
        if (supportFragmentManager != null) {
            var notEnoughDialog = supportFragmentManager.findFragmentByTag("InGameBalanceNotEnoughDialog") as InGameBalanceNotEnoughDialog?
            if (notEnoughDialog == null) {
                notEnoughDialog = InGameBalanceNotEnoughDialog.newInstance(seconds)
            }
            if (!notEnoughDialog.isAdded) {
                notEnoughDialog.showDialog(supportFragmentManager, "InGameBalanceNotEnoughDialog")
            }
        }
    }

    /**
     * The exit timer starts only when the dialog is newly shown, so the screen closes 10 seconds
     * later even if nothing is tapped.
     */
    private fun showWithdrawDialog(bean: MessageBean) {
        var withdrawDialog = supportFragmentManager.findFragmentByTag("WithdrawDialog") as WithdrawDialog?
        if (withdrawDialog == null) {
            withdrawDialog = WithdrawDialog.newInstance(bean)
        }
        if (!withdrawDialog.isAdded) {
            withdrawDialog.showDialog(supportFragmentManager, "WithdrawDialog")
            startExitTimer()
        }
    }

    private fun showTestDriveOverDialog() {
        var dialog = supportFragmentManager.findFragmentByTag("TestDriveTimeOverDialog") as TimeOverDialog?
        if (dialog == null) {
            dialog = TimeOverDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.showDialog(supportFragmentManager, "TestDriveTimeOverDialog")
            startExitTimer()
        }
    }
    //endregion

    //region UI Helpers
    @SuppressLint("SetTextI18n")
    private fun showFreeTrialCountdown(leftSeconds: Long) {
        // Zero or fewer seconds left shows the message with 0 seconds.
        binding.tvTestDriveCountDown.visibility = View.VISIBLE
        if (leftSeconds <= 0) {
            binding.tvTestDriveCountDown.text = "免费试驾剩余0秒，到时自动按时计费，可点击左上角【结束驾驶】"
        } else {
            binding.tvTestDriveCountDown.text =
                "免费试驾剩余" + leftSeconds + "秒，到时自动按时计费，可点击左上角【结束驾驶】"
        }
    }

    private fun hideBalanceHint() {
        binding.tvTestDriveCountDown.visibility = View.GONE
    }
    //endregion

    //region Lifecycle
    override fun onDestroy() {
        // Web and NodePlayer video, music, the delay task, every timer and animator, and the
        // heartbeat stop first. releaseResources runs last to send "out" and close the socket.
        super.onDestroy()
        closePlayerWeb()
        nodePlayer.stop()
        nodePlayer.release()
        releaseMediaPlayer()
        detectDelayTask.cancel()
        cancelDriveTimer()
        cancelCountdownTimer()
        cancelExitTimer()
        cancelRemainTimer()
        cancelPingTimer()
        cancelReconnectTimer()
        cancelRotationAnimator()
        cancelTurnAnimator()
        cancelSpeedAnimator()
        cancelHeartbeatTask()
        releaseResources()
    }

    /**
     * Also called before restarting music on reconnect and after a lag restart.
     */
    private fun releaseMediaPlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Only the music pauses; the socket, timers and heartbeat keep running.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        AppLog.logInfo("onPause")
        mediaPlayer?.pause()
    }

    /**
     * Coming back checks the online status, which reconnects or shows the withdraw dialog.
     */
    override fun onRestart() {
        super.onRestart()
        requestOnlineStatus()
    }

    /**
     * Back opens the quit dialog instead of closing, and unlike the quit button it does not set
     * isQuitClicked.
     */
    override fun onBackPressed() {
        showQuitDialog()
    }

    /**
     * Shows the native view with a zero buffer time, hides the web view, and schedules delay
     * detection.
     */
    private fun startNodePlayer() {
        binding.webViewNodePlayerView.visibility = View.GONE
        binding.nodePlayerView.visibility = View.VISIBLE
        binding.nodePlayerView.setRenderType(NodePlayerView.RenderType.SURFACEVIEW)
        binding.nodePlayerView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFit)
        nodePlayer.setBufferTime(0)
        nodePlayer.setMaxBufferTime(66)
        nodePlayer.setHWEnable(true)
        nodePlayer.setSubscribe(false)
        nodePlayer.setPlayerView(binding.nodePlayerView)
        nodePlayer.setInputUrl(deviceInfo?.pullurl.toString())
        nodePlayer.start()
        startDelayDetect()
    }

    private fun closePlayerWeb() {
        // Calls the page's closePlayer function so the WebRTC page can stop its stream.
        binding.webViewNodePlayerView.loadUrl("javascript:closePlayer()")
    }

    /**
     * Enables JavaScript and autoplay for the WebRTC page, turns off file access, removes three
     * known bridge names and adds JsBridge as "android". The page URL is the player base URL, then
     * the pull URL, then "&align=center".
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun startWebPlayer() {
        binding.webViewNodePlayerView.visibility = View.VISIBLE
        binding.nodePlayerView.visibility = View.GONE
        val webSettings = binding.webViewNodePlayerView.settings
        webSettings.loadsImagesAutomatically = true
        webSettings.javaScriptEnabled = true //启用JS
        webSettings.blockNetworkImage = false //是否屏蔽网络图片
        webSettings.allowFileAccess = false //是否可以访问本地文件
        webSettings.allowFileAccessFromFileURLs = false //是否允许通过file url加载的Javascript读取其他的本地文件
        webSettings.allowUniversalAccessFromFileURLs = false //是否允许通过file url加载的Javascript读取全部资源
        webSettings.savePassword = false //设置WebView是否保存密码
        webSettings.domStorageEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW //设置混合模式：混合加载http与https
        webSettings.mediaPlaybackRequiresUserGesture = false //设置为false表示video可以自动播放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN) //单列显示
        binding.webViewNodePlayerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        binding.webViewNodePlayerView.removeJavascriptInterface("searchBoxJavaBridge_")
        binding.webViewNodePlayerView.removeJavascriptInterface("accessibility")
        binding.webViewNodePlayerView.removeJavascriptInterface("accessibilityTraversal")
        binding.webViewNodePlayerView.addJavascriptInterface(JsBridge(), "android")
        binding.webViewNodePlayerView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        AppLog.logInfo("userAgentString -> " + webSettings.userAgentString)
        val url: String = "${Urls.webrtcPlayerUrl}${deviceInfo?.pullurl}&align=center"
        AppLog.logInfo("url -> $url")
        binding.webViewNodePlayerView.loadUrl(url)
        startDelayDetect()
    }
    //endregion

    //region Nested Types
    class JsBridge

    /**
     * Its methods are called by the layout through data binding; only the quit button marks
     * isQuitClicked.
     */
    inner class ControlCallback {

        fun onQuitClick() {
            isQuitClicked = true
            showQuitDialog()
        }

        fun onPackagesClick() {
            showDrivePackages()
        }

        fun onHelpClick() {
            showSeekHelpDialog()
        }

        fun onSettingClick() {
            showSettingsEvent()
        }
    }
    //endregion

    class DeviceInfoTask(val activity: WebPlayerGameActivity) : ThreadPool.SimpleTask<Any>() {
        override fun doInBackground(): Any? {
            executeRequest()
            return Unit
        }

        fun executeRequest() {
            activity.openWebSocket()
        }
    }

    /**
     * After a user-info refresh, copies the refreshed balance into userEnergy; a failure leaves
     * the balance unchanged.
     */
    class CompleteCallback(val activity: WebPlayerGameActivity) : UserPrefs.LoginCallback {
        override fun onFailure() {}

        override fun onComplete() {
            activity.userEnergy = UserPrefs.energy
        }
    }

    // Retries up to maxRetries times, one second apart, then passes the error on
    class RetryHandler : Function<Observable<Throwable>, ObservableSource<*>> {
        private var retryCount = 0
        private var maxRetries = 5

        /**
         * Each failure flows through retryOrFail. A timer emission resubscribes the order query,
         * and an error ends it.
         */
        override fun apply(throwableObservable: Observable<Throwable>): ObservableSource<*> {
            return throwableObservable.flatMap { retryOrFail(it) }
        }

        private fun retryOrFail(t: Throwable): ObservableSource<*> {
            // The counter lives in this instance and is checked after increment, so errors 1 to 4
            // each wait one second before a retry, and the fifth error is passed on.
            return if (++retryCount < maxRetries) {
                Observable.timer(1000L, TimeUnit.MILLISECONDS)
            } else Observable.error<Any>(t)
        }
    }

    /**
     * Ticks are ignored; only the end of the period matters, and it also clears isQuitClicked.
     */
    class GameTimer(millisInFuture: Long, val activity: WebPlayerGameActivity) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            activity.isQuitClicked = false
            // In a free trial the balance hint is hidden and, with too little balance, the drive ends
            // ("off") and the test-drive-over dialog shows. Outside a trial, too little balance ends
            // the drive with "off". Otherwise "on" goes on with the paid drive.
            if (activity.isFreeTrial) {
                activity.hideBalanceHint()
                if (!activity.hasEnoughEnergy()) {
                    activity.cancelDriveTimer()
                    activity.sendDriveOff()
                    activity.showTestDriveOverDialog()
                    return
                }
            } else if (!activity.hasEnoughEnergy()) {
                activity.sendDriveOff()
                return
            }
            activity.sendDriveOn()
        }
    }

    /**
     * The flag is shared with the activity's startRemainTimer call, which passes a new one for
     * each period.
     */
    class RoundCountdown(
        private val flag: Ref.BooleanRef,
        private val activity: WebPlayerGameActivity,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, for example 61500 ms gives 61.
            val diffSec = millisUntilFinished / 1000
            // Shown once, when the last minute starts
            if (!flag.element && diffSec <= 60) {
                if (!activity.hasEnoughEnergy() && !activity.isFreeTrial) {
                    activity.showBalanceNotEnough(diffSec)
                }
                flag.element = true
            }
            val secCount = millisUntilFinished / 1000

            // The label turns red at 30 seconds or fewer, for example at 30 but not at 31.
            activity.binding.tvRemainTime.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (secCount <= 30) R.color.color_FF1600 else R.color.white
                )
            )
            activity.binding.tvRemainTime.text = TimeUtils.formatMinutesSecondsQuote(secCount)
        }

        /**
         * When the time runs out, the package panel is replaced by the idle tip.
         */
        override fun onFinish() {
            activity.binding.layoutPackageRemainTime.visibility = View.GONE
            activity.binding.gameTopBinding.idleTip.visibility = View.VISIBLE
        }
    }
}
