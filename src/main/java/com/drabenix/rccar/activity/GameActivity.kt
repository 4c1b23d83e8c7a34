/*
 * Runs a live remote-car driving session: it shows the car's video stream and sends steering and
 * speed commands over a signed, encoded WebSocket. initViews either registers the car
 * (reqDeviceInfo) or, after an unexpected disconnect, asks the server for the current session
 * (requestOnlineStatus then requestReconnect). Either path stores deviceInfo, applies its limits,
 * starts NodePlayer and opens the socket, which must come last because the player and the socket
 * read deviceInfo. Incoming actions ("in", "on", "off", "opt") drive the ping, elapsed, countdown,
 * exit and reconnect timers, all held in fields and cancelled before each restart. EventBus
 * handlers react to dialog choices, repair reports and in-game recharges, whose payment result
 * leads to trade-status polling.
 */
package com.drabenix.rccar.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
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
import com.drabenix.rccar.beans.RechargeBean
import com.drabenix.rccar.beans.ReportBean
import com.drabenix.rccar.dialog.WithdrawDialog
import com.drabenix.rccar.dialog.QuitGameDialog
import com.drabenix.rccar.dialog.InGameBalanceNotEnoughDialog
import com.drabenix.rccar.dialog.RepairDialog
import com.drabenix.rccar.dialog.InGameRechargeDialog
import com.drabenix.rccar.dialog.TimeOverDialog
import com.drabenix.rccar.network.protocol.MessageBean
import com.drabenix.rccar.network.response.DeviceInfoResp
import com.drabenix.rccar.network.response.OnLineResp
import com.drabenix.rccar.network.response.PurchaseOrderResp
import com.drabenix.rccar.network.response.ReportResp
import com.drabenix.rccar.utils.Loto
import com.drabenix.rccar.utils.ThreadPool
import com.drabenix.rccar.utils.WebSocketUtil
import com.drabenix.rccar.utils.PayManager
import com.drabenix.rccar.utils.CountTitle
import com.drabenix.rccar.utils.TimeUtils
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.AppLog
import com.drabenix.rccar.utils.Md5Util
import com.drabenix.rccar.utils.FullscreenHelper
import com.drabenix.rccar.utils.ReportInfo
import com.drabenix.rccar.utils.RechargeSlot
import com.drabenix.rccar.utils.RepairEvent
import com.drabenix.rccar.utils.TestDriveOverEvent
import com.drabenix.rccar.utils.WithdrawConfirmEvent
import com.drabenix.rccar.utils.EndDriveEvent
import com.drabenix.rccar.utils.BalanceConfirmEvent
import com.drabenix.rccar.widget.DirectionControlViewNew
import com.drabenix.rccar.widget.DirectionControlViewNew.Direction
import com.drabenix.rccar.widget.SpeedControlViewNew
import com.drabenix.rccar.widget.SpeedControlViewNew.SpeedDirection
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Base64
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.Response
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.binding.GameActivityBaseBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver

/**
 * The activity is also PayManager's result listener; requestPurchase registers it after starting a
 * payment, and results arrive in onPayResult.
 */
class GameActivity : BaseActivity<GameActivityBaseBinding>(), PayManager.PayResultListener {

    /**
     * Balance taken from "in" and "on" messages and reloaded from UserPrefs.energy after a
     * successful recharge; hasEnoughEnergy compares it with the car's cost.
     */
    private var userEnergy = 0
    /**
     * Set in onPause and cleared in initViews; while set, a socket failure still counts a
     * reconnect attempt but shows no loading dialog.
     */
    private var paused = false

    /**
     * Inclusive comparison: energy 30 against a cost of 30 counts as enough. The `!!` throws if no
     * car has been set yet.
     */
    private fun hasEnoughEnergy(): Boolean {
        return userEnergy >= car?.cost!!
    }

    /**
     * Touch-down fades the wheel image in and cancels any steering return, so finger input is not
     * overwritten by SteerStepTask. LEFT and RIGHT send the step straight to the car. Any other
     * direction is treated as release: a timer steps the steering back to zero and the knob slides
     * back to the centre.
     */
    private fun setupControls() {
        binding.directionControl.setOnDirectionListener(object : DirectionControlViewNew.DirectionListener {
            override fun onTouchDown() {
                cancelAlphaAnimator()
                animateAlpha(0f, 1f)
                cancelSteerTimer()
            }

            override fun onTouchUp() {
                animateAlpha(1f, 0f)
            }

            override fun onDirectionChanged(direction: Direction?, step: Int) {
                if (direction == Direction.LEFT || direction == Direction.RIGHT) {
                    sendTurnCommand(step)
                } else {
                    startSteerTimer(step)
                    animateTurn(step)
                }
            }

            // Angle updates only rotate the wheel image; the car gets its steering value from
            // onDirectionChanged.
            override fun onAngleChanged(direction: Direction?, angle: Int) {
                animateRotation(angle)
            }
        })
        binding.speedControl.setDirectionListener { ab, i -> onSpeedChanged(ab, i) }
    }

    /**
     * UP and DOWN cancel a running return-to-zero task first, so the two cannot interleave move
     * commands, then send the step. Any other direction means release: the knob's current offset
     * becomes the start of the first animateSpeed, and SpeedStepTask steps the speed down from the
     * released value.
     */
    private fun onSpeedChanged(
        direction: SpeedDirection?,
        step: Int
    ) {
        if (direction == SpeedDirection.UP || direction == SpeedDirection.DOWN) {
            cancelSpeedTimer()
            sendMoveCommand(step)
        } else {
            lastSpeedY = binding.speedControl.getLastSpeedDistance()
            startSpeedTimer(step)
        }
    }

    /**
     * Configures the player with hardware decoding and the buffer settings below, binds it to the
     * view and starts pulling the stream URL from deviceInfo. Because toString is called on a
     * nullable value, a missing URL becomes the text "null". Called from reqDeviceInfo, or from
     * requestReconnect when the activity was opened in reconnect mode.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun setupPlayer() {
        binding.playerView.setRenderType(NodePlayerView.RenderType.SURFACEVIEW)
        binding.playerView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFit)
        nodePlayer.setBufferTime(0)
        nodePlayer.setMaxBufferTime(66)
        nodePlayer.setHWEnable(true)
        nodePlayer.setSubscribe(false)
        nodePlayer.setPlayerView(binding.playerView)
        nodePlayer.setInputUrl(deviceInfo?.pullurl.toString())
        nodePlayer.start()
        scheduleDelayDetection()
    }

    /**
     * Queues one run of detectDelayTask one second later. It is called here and from the
     * long-press toggle on the network icon.
     */
    private fun scheduleDelayDetection() {
        ThreadPool.schedule(detectDelayTask, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Builds the query string id=…&nonce=…&ts=…&type=…&encoding=…& from the user id and
     * deviceInfo.online, then appends sign, the MD5 of that same text followed by key=signKey. For
     * example, id=7&nonce=ab&ts=100&type=t&encoding=utf8& has its sign computed over
     * "id=7&nonce=ab&ts=100&type=t&encoding=utf8&key=" plus signKey. Runs on a ThreadPool worker
     * when reached from reqDeviceInfo.
     */
    private fun connectWebSocket() {
        val unit = TimeUnit.SECONDS
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(3, unit)
            .writeTimeout(3, unit)
            .connectTimeout(3, unit)
            .build()
        val request = Request.Builder()
        val paramNames = arrayOf<String?>("id", "nonce", "ts", "type", "encoding")
        val paramValues =
            arrayOf<Any?>(
                UserPrefs.userId,
                deviceInfo?.online?.nonce,
                deviceInfo?.online?.ts,
                deviceInfo?.online?.type,
                deviceInfo?.online?.encoding
            )
        // signKey is derived from the session nonce and is also the byte key that
        // sendWebSocketText uses to encode. It must therefore be set before any command is sent.
        signKey = Md5Util.md5(deviceInfo?.online?.nonce.toString() + Loto.getWebSocketKey())
        // The decode key is captured once per connection, so incoming messages are decoded with
        // the key of the socket that received them.
        val keyBytes = signKey.toByteArray(Charsets.UTF_8)
        val req = StringBuilder()
        val signBuilder = StringBuilder()
        for (i in paramNames.indices) {
            req.append(paramNames[i]).append("=").append(paramValues[i]).append("&")
            signBuilder.append(paramNames[i]).append("=").append(paramValues[i]).append("&")
        }
        // The query carries the same parameters plus an MD5 signature keyed with the session key
        req.append("sign=" + Md5Util.md5(signBuilder.append("key=$signKey").toString()))
        request.url("${deviceInfo?.websocket}?$req")
        okHttpClient.newWebSocket(request.build(), object : WebSocketListener() {
            // Failures only start a reconnect while reconnectCount is at most 15, so counts 0
            // through 15 allow 16 handled failures. The countdown starts only when no reconnect is
            // already under way; reconnecting is set by a successful online check and cleared by
            // the next received message.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                AppLog.logError("onFailure -> " + JSON.toJSONString(t))
                if (reconnectCount.get() <= maxReconnectAttempts && !isDestroyed) {
                    if (!paused) {
                        showLoadingDialog("重连中...", false)
                    }
                    if (!reconnecting) {
                        runOnUiThread { startReconnectCountdown() }
                    }
                    reconnectCount.getAndIncrement()
                }
                super.onFailure(webSocket, t, response)
            }

            // OkHttp calls listeners on its own thread, so decoding and every UI or timer change
            // in receiveMessage is moved to the main thread.
            override fun onMessage(webSocket: WebSocket, text: String) {
                runOnUiThread { receiveMessage(text, keyBytes) }
                super.onMessage(webSocket, text)
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                AppLog.logInfo("onOpen -> $response")
                // Commands sent before the socket opens are dropped silently, because
                // sendWebSocketText uses a null-safe send.
                this@GameActivity.webSocket = webSocket
                super.onOpen(webSocket, response)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                AppLog.logInfo("onClosed")
                super.onClosed(webSocket, code, reason)
            }
        })
    }

    /**
     * Any incoming message clears reconnecting, which marks the reconnect as finished. A non-zero
     * code on "on" or "in" ends the drive locally: it sends off, stops the pings and sets
     * driveEnded, so the next EndDriveEvent closes the activity instead of sending off again.
     */
    private fun receiveMessage(
        text: String,
        keyBytes: ByteArray
    ) {
        reconnecting = false
        val json = decodeMessage(text, keyBytes)
        val message = MessageBean.fromJson(json)
        AppLog.logInfo("receive message -> $json")
        when (message.action) {
            "opt" -> {
                handleEventMessage(message)
            }

            "on" -> {
                if (message.code == 0) {
                    handleOnMessage(message)
                } else {
                    sendOffCommand()
                    cancelPingTimer()
                    driveEnded = true
                }
            }

            "off" -> {
                handleOffMessage(message)
            }

            "in" -> {
                if (message.code == 0) {
                    handleInMessage(message)
                } else {
                    sendOffCommand()
                    cancelPingTimer()
                    driveEnded = true
                }
            }
        }
    }

    /**
     * Converts the text frame to bytes according to the session's encoding. "binary" uses
     * ISO-8859-1, which maps each character to one byte, and "base64" needs API 26 for
     * java.util.Base64. An unknown encoding, or base64 on an older device, leaves the array empty.
     * Frames shorter than 4 bytes, or a non-zero result from decodeWS, give "". The payload is the
     * frame minus 4 bytes, for example 20 bytes in and 16 bytes of JSON out.
     */
    private fun decodeMessage(
        text: String,
        keyBytes: ByteArray
    ): String {
        var messageBytes = ByteArray(0)
        if (deviceInfo?.online?.encoding == "binary") {
            messageBytes = text.toByteArray(Charsets.ISO_8859_1)
        } else if (deviceInfo?.online?.encoding == "utf8") {
            messageBytes = text.toByteArray(Charsets.UTF_8)
        } else if (deviceInfo?.online?.encoding == "base64" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            messageBytes = Base64.getDecoder().decode(text)
        }
        if (messageBytes.size < 4) return ""
        val data = ByteArray(messageBytes.size - 4)
        var json = ""
        val res = WebSocketUtil.decodeWS(messageBytes, data, keyBytes)
        if (res == 0) {
            json = String(data, Charsets.UTF_8)
        }
        return json
    }

    /**
     * Mirrors decodeMessage: the encoded frame is 4 bytes longer than the UTF-8 JSON and is turned
     * back into text with the same encoding rule. If encodeWS returns non-zero, nothing is sent.
     */
    private fun sendWebSocketText(text: String) {
        AppLog.logInfo("sendMessage -> $text")
        val bytes = text.toByteArray(Charsets.UTF_8)
        val output = ByteArray(bytes.size + 4)
        if (WebSocketUtil.encodeWS(bytes, output, signKey.toByteArray(Charsets.UTF_8)) == 0) {
            var msgObject = ""
            if (deviceInfo?.online?.encoding == "binary") {
                msgObject = String(output, Charsets.ISO_8859_1)
            } else if (deviceInfo?.online?.encoding == "utf8") {
                msgObject = String(output, Charsets.UTF_8)
            } else if (deviceInfo?.online?.encoding == "base64" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                msgObject = Base64.getEncoder().encodeToString(output)
            }
            AppLog.logInfo("sendMessage -> $msgObject")
            webSocket?.send(msgObject)
        }
    }

    /**
     * moveIsn counts move commands and is sent as isn; handleInMessage resets it to 0 when a drive
     * is entered.
     */
    private fun sendMoveCommand(step: Int) {
        moveIsn++
        val move = MessageBean()
        move.action = "opt"
        move.event = "move"
        move.value = step
        move.isn = moveIsn
        // Only the listed properties are serialised, so other MessageBean fields never appear in
        // the command.
        val json = toFilteredJson(arrayOf<String?>("action", "event", "value", "isn"), move)
        sendWebSocketText(json)
    }

    /**
     * The ping timer is cancelled before off is sent, so no ping goes out after the off request.
     */
    private fun sendOffCommand() {
        cancelPingTimer()
        val off = MessageBean()
        off.action = "off"
        val json = toFilteredJson(arrayOf<String?>("action"), off)
        sendWebSocketText(json)
    }

    private fun sendOnCommand() {
        val on = MessageBean()
        on.action = "on"
        on.count = 1
        val json =
            toFilteredJson(arrayOf<String?>("action", "count"), on)
        sendWebSocketText(json)
    }

    /**
     * Sent by closeWebSocket just before the socket closes.
     */
    private fun sendOutCommand() {
        val out = MessageBean()
        out.action = "out"
        val json = toFilteredJson(arrayOf<String?>("action"), out)
        sendWebSocketText(json)
    }

    /**
     * ts is whole seconds since the epoch. startPingTimer calls this every 5 seconds on its Timer
     * thread.
     */
    private fun sendPing() {
        val ping = MessageBean()
        ping.action = "opt"
        ping.event = "ping"
        ping.ts = System.currentTimeMillis() / 1000
        val json =
            toFilteredJson(arrayOf<String?>("action", "event", "ts"), ping)
        sendWebSocketText(json)
    }

    /**
     * Sent only after the HTTP report succeeds, so report_id is the server's id for that report.
     * car_id becomes the text "null" when no car is set, because of toString.
     */
    private fun sendBrokenReport(report: ReportBean, simpleContent: String) {
        val rep = MessageBean()
        rep.action = "rep"
        rep.event = "broken"
        rep.type = report.type
        rep.content = report.content
        rep.report_id = report._id
        rep.car_id = car?._id.toString()
        rep.title = simpleContent
        val json = toFilteredJson(
            arrayOf<String?>(
                "action",
                "event",
                "type",
                "content",
                "report_id",
                "car_id",
                "title"
            ),
            rep
        )
        sendWebSocketText(json)
    }

    /**
     * Same shape as sendMoveCommand, with its own turnIsn sequence.
     */
    private fun sendTurnCommand(step: Int) {
        turnIsn++
        val turn = MessageBean()
        turn.action = "opt"
        turn.event = "turn"
        turn.value = step
        turn.isn = turnIsn
        val json = toFilteredJson(arrayOf<String?>("action", "event", "value", "isn"), turn)
        sendWebSocketText(json)
    }

    /**
     * fastjson's SimplePropertyPreFilter keeps only the included property names. For example,
     * ["action"] applied to an off bean gives {"action":"off"}.
     */
    private fun toFilteredJson(fields: Array<String?>, bean: MessageBean): String {
        val filter = SimplePropertyPreFilter()
        for (field in fields) {
            filter.getIncludes().add(field)
        }
        return JSON.toJSONString(bean, filter)
    }

    /**
     * Registers the car with its track and check ids. On success with maintained == 0, it stores
     * deviceInfo, marks a trial drive when check_type is 1, applies limits, starts the player and
     * opens the socket on a worker thread. A success with any other maintained value does nothing
     * further. A failed response shows its message and closes the activity.
     */
    private fun reqDeviceInfo() {
        val paramNames = arrayOf<String?>("token", "car_id", "track_id", "check_id")
        val paramValues = arrayOf<String?>(UserPrefs.token, car?._id, trackId, check?._id)
        val json = ApiParamUtil.buildJsonObject(paramNames, paramValues).toString()
        ApiClient.getService()
            .registerCar(RequestBody.create(JsonMedia.jsonMediaType, json))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<DeviceInfoResp>() {
                public override fun onNext(response: DeviceInfoResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        if (response.res.maintained == 0) {
                            checkPending = response.res.check_type == 1
                            deviceInfo = response.res
                            applyDeviceLimits(response)
                            setupPlayer()
                            ThreadPool.execute(object : ThreadPool.SimpleTask<Unit>() {
                                override fun doInBackground() {
                                    connectWebSocket()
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
     * Runs at start-up in reconnect mode and on each reconnect-countdown tick. If the server still
     * has a session, the reconnect goes ahead with its car, track and check ids. If it has none,
     * the drive is treated as over: a local message holding the elapsed seconds and the last known
     * cost is shown in the withdraw dialog.
     */
    private fun requestOnlineStatus() {
        val paramNames = arrayOf<String?>("token")
        val paramValues = arrayOf<String?>(UserPrefs.token)
        val json = ApiParamUtil.buildJsonObject(paramNames, paramValues).toString()
        ApiClient.getService()
            .getOnlineStatus(RequestBody.create(JsonMedia.jsonMediaType, json))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<OnLineResp>() {
                // Errors start the reconnect countdown when none exists; a running one keeps
                // polling on its next tick.
                override fun onError(e: Throwable) {
                    if (reconnectTimer == null) {
                        startReconnectCountdown()
                    }
                }

                public override fun onNext(response: OnLineResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        // Set on any successful response, which stops later ticks from polling and
                        // stops the countdown's onFinish from reporting failure.
                        reconnecting = true
                        car = response.online?.car
                        binding.gameTopBinding.carNameText.setText(car?.name)
                        if (response.online != null) {
                            requestReconnect(
                                response.online.car._id,
                                response.online.track,
                                response.online.check
                            )
                        } else {
                            cancelElapsedTimer()
                            val message = MessageBean()
                            message.ts = elapsedSeconds
                            message.drive_start = 0
                            message.drive_cost = this@GameActivity.driveCost
                            showWithdrawDialog(message)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Reconnects to an existing session. A trial only counts as pending while check_type is 1 and
     * no cost has accrued. The player is started only in reconnect mode, because otherwise
     * reqDeviceInfo already started it. The socket is reopened in both cases.
     */
    private fun requestReconnect(carId: String?, trackId: String?, checkId: String?) {
        val paramNames = arrayOf<String?>("token", "car_id", "track_id", "check_id")
        val paramValues = arrayOf<String?>(UserPrefs.token, carId, trackId, checkId)
        val json = ApiParamUtil.buildJsonObject(paramNames, paramValues).toString()
        ApiClient.getService()
            .reconnectCar(RequestBody.create(JsonMedia.jsonMediaType, json))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<DeviceInfoResp>() {
                public override fun onNext(response: DeviceInfoResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        checkPending =
                            response.res.check_type == 1 && response.res.drive_cost == 0
                        Toaster.showShortToast("重连成功")
                        cancelReconnectCountdown()
                        deviceInfo = response.res
                        applyDeviceLimits(response)
                        if (isUnexpectedReconnect) {
                            setupPlayer()
                        }
                        connectWebSocket()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Posts the report over HTTP, then forwards the server's report record over the socket.
     * repairFeedbackMode, set by onRepairReport (true) or onSeekHelp (false), chooses the toast
     * text and whether the drive is ended with off.
     */
    private fun sendReport(type: Int, content: String, title: String) {
        val paramNames = arrayOf<String?>("car_id", "report_type", "report_content", "token")
        val paramValues = arrayOf<Any?>(car?._id, type, content, UserPrefs.token)
        val json = ApiParamUtil.buildJsonObject(paramNames, paramValues).toString()
        ApiClient.getService()
            .reportCar(RequestBody.create(JsonMedia.jsonMediaType, json))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ReportResp>() {
                public override fun onNext(response: ReportResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        Toaster.showShortToast(if (repairFeedbackMode) "反馈成功" else "已向现场工作人员求助，请稍等")
                        sendBrokenReport(response.report, title)
                        if (repairFeedbackMode) {
                            sendOffCommand()
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Both settings arrive as "min,max" text. For example, steer_angles "10,45" gives min 10 and
     * max 45, and extra entries are ignored. With fewer than two parts the previous limits stay. A
     * non-numeric part makes toInt throw NumberFormatException.
     */
    private fun applyDeviceLimits(response: DeviceInfoResp) {
        val steerAngles =
            response.res.steer_angles.split(",")
        if (steerAngles.size >= 2) {
            maxTurnAngle = steerAngles[1].toInt()
            minTurnAngle = steerAngles[0].toInt()
            binding.directionControl.setMaxTurnAngel(maxTurnAngle)
            binding.directionControl.setMinTurnAngel(minTurnAngle)
        }
        val speeds =
            response.res.drive_speeds.split(",")
        if (speeds.size >= 2) {
            maxSpeed = speeds[1].toInt()
            minSpeed = speeds[0].toInt()
            binding.speedControl.setMaxSpeedValue(maxSpeed)
            binding.speedControl.setMinSpeedValue(minSpeed)
        }
    }

    /**
     * Centred, styled toast used for recharge success and failure.
     */
    private fun showToast(text: String) {
        val utils = ToastUtils.make()
        utils.setBgResource(R.drawable.img_drive_modal_czcg)
        utils.setTextSize(14)
        utils.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_fff100
            )
        )
        utils.setGravity(Gravity.CENTER, 0, 0)
        utils.show(text)
    }

    /**
     * Looks up the dialog by tag and shows it only if it is not already added, so repeated
     * triggers never stack duplicates. The other dialog helpers follow the same pattern.
     */
    private fun showQuitDialog() {
        var dialog = supportFragmentManager
            .findFragmentByTag("QuitGameDialog") as QuitGameDialog?
        if (dialog == null) {
            dialog = QuitGameDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.show(
                supportFragmentManager,
                "QuitGameDialog"
            )
        }
    }

    private fun showRechargeDialog() {
        var dialog = supportFragmentManager
            .findFragmentByTag("InGameRechargeDialog") as InGameRechargeDialog?
        if (dialog == null) {
            dialog = InGameRechargeDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.showDialog(
                supportFragmentManager,
                "InGameRechargeDialog"
            )
        }
    }

    /**
     * Showing this dialog also starts the 10-second exit countdown; if the dialog is already
     * added, no new countdown starts.
     */
    private fun showTestDriveOverDialog() {
        var dialog = supportFragmentManager
            .findFragmentByTag("TestDriveTimeOverDialog") as TimeOverDialog?
        if (dialog == null) {
            dialog = TimeOverDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.showDialog(
                supportFragmentManager,
                "TestDriveTimeOverDialog"
            )
            startExitCountdown()
        }
    }

    /**
     * newInstance runs only when no fragment with this tag exists, so a dialog that is already
     * attached keeps its earlier message. The exit countdown starts only when the dialog is
     * actually shown.
     */
    private fun showWithdrawDialog(message: MessageBean) {
        var dialog = supportFragmentManager
            .findFragmentByTag("WithdrawDialog") as WithdrawDialog?
        if (dialog == null) {
            dialog = WithdrawDialog.newInstance(message)
        }
        if (!dialog.isAdded) {
            dialog.showDialog(
                supportFragmentManager,
                "WithdrawDialog"
            )
            startExitCountdown()
        }
    }

    /**
     * handleInMessage passes the seconds left (drive_end - ts) and handleOnMessage passes 60.
     */
    private fun showBalanceNotEnoughDialog(freePrice: Long) {
        if (supportFragmentManager != null) {
            var dialog = supportFragmentManager
                .findFragmentByTag("InGameBalanceNotEnoughDialog") as InGameBalanceNotEnoughDialog?
            if (dialog == null) {
                dialog = InGameBalanceNotEnoughDialog.newInstance(freePrice)
            }
            if (!dialog.isAdded) {
                dialog.showDialog(
                    supportFragmentManager,
                    "InGameBalanceNotEnoughDialog"
                )
            }
        }
    }

    /**
     * Called from the elapsed timer with 120 - elapsed, which is between 30 and 1 while elapsed is
     * from 90 to 119; anything not positive shows 0.
     */
    private fun updateTrialText(remaining: Long) {
        binding.tvTrialTip.visibility = View.VISIBLE
        if (remaining <= 0) {
            binding.tvTrialTip.text = "免费试驾剩余0秒，到时自动按时计费"
        } else {
            binding.tvTrialTip.text = "免费试驾剩余" + remaining + "秒，到时自动按时计费"
        }
    }

    private fun hideCountdownText() {
        binding.tvTrialTip.visibility = View.GONE
    }

    /**
     * Handles entering a drive. It resets both command sequences, starts the elapsed clock from
     * the server's drive_start and checks the balance, skipping the check during a trial. If time
     * is left it keeps pinging; if the period has already ended it renews with on or ends with
     * off. With 10 seconds or less left, it counts down to the end, for example drive_end 1000 and
     * ts 994 gives 6000 ms.
     */
    private fun handleInMessage(message: MessageBean) {
        turnIsn = 0
        moveIsn = 0
        dismissLoadingDialog()
        updateBattery(message.car_voltage)
        startElapsedTimer(message.drive_start)
        userEnergy = message.user_energy
        if (!hasEnoughEnergy() && !checkPending) {
            showBalanceNotEnoughDialog(message.drive_end - message.ts)
        }
        if (message.drive_end > message.ts) {
            startPingTimer()
        }
        if (message.drive_end <= message.ts) {
            if (hasEnoughEnergy()) {
                sendOnCommand()
            } else {
                sendOffCommand()
            }
        }
        if (message.drive_end - message.ts <= 10L) {
            startCountdown((message.drive_end - message.ts) * 1000L)
        }
        driveCost = message.drive_cost
    }

    /**
     * Confirms a renewed period. checkPending is cleared first, so from here on the balance check
     * always runs and a short balance shows the dialog with 60.
     */
    private fun handleOnMessage(message: MessageBean) {
        checkPending = false
        dismissLoadingDialog()
        startPingTimer()
        userEnergy = message.user_energy
        if (!hasEnoughEnergy() && !checkPending) {
            showBalanceNotEnoughDialog(60L)
        }
        driveCost = message.drive_cost
    }

    /**
     * During an unfinished trial that the user did not quit, no dialog is shown, because the
     * countdown's trial-over path handles that case.
     */
    private fun handleOffMessage(message: MessageBean) {
        cancelElapsedTimer()
        if (isQuitClicked || !checkPending) {
            showWithdrawDialog(message)
            driveCost = message.drive_cost
        }
    }

    /**
     * A countdown value is in seconds and restarts startCountdown; a voltage value updates the
     * battery display. Other events are ignored.
     */
    private fun handleEventMessage(message: MessageBean) {
        val event = message.event
        if (event == "countdown") {
            val remainTime = message.value
            startCountdown(remainTime * 1000L)
        } else if (event == "voltage") {
            val voltage = message.value
            updateBattery(voltage)
        }
    }

    /**
     * Four bands, each with an inclusive lower bound: 80 shows level 4, 60 level 3, 30 level 2 and
     * 10 level 1.
     */
    private fun updateBattery(voltage: Int) {
        binding.gameTopBinding.batteryText.text = "$voltage%"
        val resourceId: Int
        if (voltage >= 75) {
            resourceId = R.drawable.icon_drive_battery4
        } else if (voltage >= 50) {
            resourceId = R.drawable.icon_drive_battery3
        } else if (voltage >= 25) {
            resourceId = R.drawable.icon_drive_battery2
        } else {
            resourceId = R.drawable.icon_drive_battery1
        }
        binding.gameTopBinding.batteryIcon.setImageResource(resourceId)
    }

    /**
     * Called from detectDelayTask on a worker thread, so the icon change is posted to the UI
     * thread. Levels other than 0, 1 and 2 leave the icon unchanged.
     */
    private fun updateSignalIcon(level: Int) {
        if (isDestroyed) {
            return
        }
        runOnUiThread {
            val imageView = binding.gameTopBinding.networkIcon
            val resourceId: Int
            if (level == 0) {
                resourceId = R.drawable.icon_drive_wifi1
            } else if (level == 1) {
                resourceId = R.drawable.icon_drive_wifi2
            } else if (level == 2) {
                resourceId = R.drawable.icon_drive_wifi3
            } else {
                return@runOnUiThread
            }
            imageView.setImageResource(resourceId)
        }
    }

    /**
     * Checks the order saved by requestPurchase. Status 3 reloads user info and takes the new
     * energy, status 2 reports failure, and any other status queries again while payRetryCount
     * stays below 5. Network errors are resubscribed by RetryDelayHandler before onNext is
     * reached.
     */
    private fun queryTradeStatus() {
        val paramNames = arrayOf<String?>("trade_id", "trade_no", "token")
        val paramValues = arrayOf<String?>(
            tradeInfo?.get_id(),
            tradeInfo?.trade_no,
            UserPrefs.token
        )
        val json = ApiParamUtil.buildJsonObject(paramNames, paramValues).toString()
        ApiClient.getService()
            .getPurchaseInfo(RequestBody.create(JsonMedia.jsonMediaType, json))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryDelayHandler())
            .subscribe(object : ResponseObserver<PurchaseOrderResp>() {
                public override fun onNext(response: PurchaseOrderResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        if (response.trade != null && response.trade!!.status == 3) {
                            showToast("充值成功")
                            UserPrefs.requestUserInfo(object : UserPrefs.LoginCallback {
                                override fun onFailure() {
                                }

                                override fun onComplete() {
                                    userEnergy = UserPrefs.energy
                                }
                            })
                        } else if (response.trade != null && response.trade!!.status == 2) {
                            showToast("充值失败")
                        } else {
                            payRetryCount++
                            if (payRetryCount < maxPayRetries) {
                                queryTradeStatus()
                            }
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * A cancelled java.util.Timer or TimerTask cannot be scheduled again, so both are cancelled
     * and nulled. The start methods then always create fresh ones. The other Timer cancel helpers
     * follow the same rule.
     */
    private fun cancelSpeedTimer() {
        if (speedTimer != null) {
            speedTimer!!.cancel()
            speedTimer!!.purge()
            speedTimer = null
        }
        if (speedTask != null) {
            speedTask!!.cancel()
            speedTask = null
        }
    }

    private fun cancelElapsedTimer() {
        if (elapsedTimer != null) {
            elapsedTimer!!.cancel()
            elapsedTimer!!.purge()
            elapsedTimer = null
        }
        if (elapsedTask != null) {
            elapsedTask!!.cancel()
            elapsedTask = null
        }
    }

    private fun cancelPingTimer() {
        if (pingTimer != null) {
            pingTimer!!.cancel()
            pingTimer!!.purge()
            pingTimer = null
        }
        if (pingTask != null) {
            pingTask!!.cancel()
            pingTask = null
        }
    }

    private fun cancelSteerTimer() {
        if (steerTimer != null) {
            steerTimer!!.cancel()
            steerTimer!!.purge()
            steerTimer = null
        }
        if (steerTask != null) {
            steerTask!!.cancel()
            steerTask = null
        }
    }

    private fun cancelAlphaAnimator() {
        if (alphaAnimator != null) {
            alphaAnimator!!.cancel()
            alphaAnimator = null
        }
    }

    private fun cancelRotationAnimator() {
        if (rotationAnimator != null) {
            rotationAnimator!!.cancel()
            rotationAnimator = null
        }
    }

    private fun cancelSpeedAnimator() {
        if (speedAnimator != null) {
            speedAnimator!!.cancel()
            speedAnimator = null
        }
    }

    private fun cancelTurnAnimator() {
        if (turnAnimator != null) {
            turnAnimator!!.cancel()
            turnAnimator = null
        }
    }

    private fun cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
            countdownTimer = null
        }
    }

    private fun cancelExitCountdown() {
        if (exitTimer != null) {
            exitTimer!!.cancel()
            exitTimer = null
        }
    }

    private fun cancelReconnectCountdown() {
        if (reconnectTimer != null) {
            reconnectTimer!!.cancel()
            reconnectTimer = null
        }
    }

    /**
     * Sends out before closing with normal-closure code 1000, then drops the reference so later
     * sends are ignored.
     */
    private fun closeWebSocket() {
        sendOutCommand()
        webSocket?.close(1000, "destroy")
        webSocket = null
    }

    /**
     * Decides what happens at the end of a period. A trial with too little energy stops the clock,
     * sends off and shows the trial-over dialog. A paid drive with too little energy only sends
     * off. Otherwise on is sent to renew. isQuitClicked is cleared, so the off reply shows the
     * withdraw dialog only when no trial is pending.
     */
    private fun startCountdown(millisInFuture: Long) {
        cancelCountdown()
        countdownTimer = object : CountDownTimer(millisInFuture, 1000) {
            public override fun onFinish() {
                isQuitClicked = false
                if (checkPending) {
                    hideCountdownText()
                    if (!hasEnoughEnergy()) {
                        cancelElapsedTimer()
                        sendOffCommand()
                        showTestDriveOverDialog()
                        return
                    }
                } else if (!hasEnoughEnergy()) {
                    sendOffCommand()
                    return
                }
                sendOnCommand()
            }

            public override fun onTick(millisUntilFinished: Long) {
            }
        }
        countdownTimer!!.start()
    }

    /**
     * The first ping goes out immediately, then one every 5 seconds, on the Timer's own thread.
     */
    private fun startPingTimer() {
        cancelPingTimer()
        pingTimer = Timer()
        pingTask = object : TimerTask() {
            public override fun run() {
                sendPing()
            }
        }
        pingTimer!!.schedule(pingTask, 0, 5000L)
    }

    /**
     * Seeds elapsedSeconds from the server start time; for example, a start at 1000 s with the
     * clock at 1030 s gives 30. The immediate first tick makes it 31. The counter changes on the
     * Timer thread, while the text and trial tip are updated on the UI thread.
     */
    private fun startElapsedTimer(driveStartTime: Long) {
        cancelElapsedTimer()
        elapsedSeconds = System.currentTimeMillis() / 1000 - driveStartTime
        elapsedTask = object : TimerTask() {
            public override fun run() {
                elapsedSeconds += 1
                runOnUiThread {
                    binding.gameTopBinding.driveTimeText
                        .setText(TimeUtils.formatMinutesSeconds(elapsedSeconds))
                    if (checkPending) {
                        if (elapsedSeconds >= 90 && elapsedSeconds < 120) {
                            updateTrialText(120 - elapsedSeconds)
                        }
                    }
                }
            }
        }
        elapsedTimer = Timer()
        elapsedTimer!!.schedule(elapsedTask, 0, 1000L)
    }

    /**
     * Closes the activity 10 seconds after a closing dialog appears, unless another start restarts
     * the countdown.
     */
    private fun startExitCountdown() {
        cancelExitCountdown()
        exitTimer = object : CountDownTimer(10000L, 1000L) {
            public override fun onFinish() {
                finish()
            }

            public override fun onTick(millisUntilFinished: Long) {
            }
        }
        exitTimer!!.start()
    }

    /**
     * Polls online status on each tick for 15 seconds until a response sets reconnecting. If it is
     * still unset at the end, the drive is marked ended and the clock stops.
     */
    private fun startReconnectCountdown() {
        cancelReconnectCountdown()
        reconnectTimer = object : CountDownTimer(15000L, 1000L) {
            public override fun onFinish() {
                if (!reconnecting) {
                    cancelElapsedTimer()
                    Toaster.showShortToast("重连失败")
                    dismissLoadingDialog()
                    driveEnded = true
                }
            }

            public override fun onTick(millisUntilFinished: Long) {
                if (!reconnecting) {
                    requestOnlineStatus()
                }
            }
        }
        reconnectTimer!!.start()
    }

    /**
     * Releasing the speed knob steps the speed down every 150 ms; the steering version below steps
     * every 200 ms.
     */
    private fun startSpeedTimer(startStep: Int) {
        cancelSpeedTimer()
        speedTimer = Timer()
        speedTask = SpeedStepTask(startStep, this@GameActivity)
        speedTimer!!.schedule(speedTask, 0, 150L)
    }

    private fun startSteerTimer(startStep: Int) {
        cancelSteerTimer()
        steerTimer = Timer()
        steerTask = SteerStepTask(startStep, this@GameActivity)
        steerTimer!!.schedule(steerTask, 0, 200L)
    }

    /**
     * Positive steps move the knob up, because the translation is negative. The previous target is
     * the start of each animation, so consecutive steps slide smoothly.
     */
    private fun animateSpeed(step: Int) {
        speedY = -binding.speedControl.getPerDistance() * step
        speedAnimator = ObjectAnimator.ofFloat(
            binding.speedControl
                .getIvUpDownOperate(), "translationY", lastSpeedY, speedY
        )
        speedAnimator!!.setDuration(200L)
        speedAnimator!!.start()
        lastSpeedY = speedY
    }

    /**
     * Slides the steering knob from its last offset back to the centre in 100 ms.
     */
    private fun animateTurn(step: Int) {
        lastTurnDistance = binding.directionControl.getLastTurnDistance()
        turnAnimator = ObjectAnimator.ofFloat(
            binding.directionControl
                .getIvLeftRightOperate(), "translationX", lastTurnDistance, 0f
        )
        turnAnimator!!.setDuration(100L)
        turnAnimator!!.start()
    }

    /**
     * Fades in quickly (200 ms) on touch and out slowly (500 ms) on release.
     */
    private fun animateAlpha(from: Float, to: Float) {
        alphaAnimator = ObjectAnimator.ofFloat(
            binding.ivWheel,
            "alpha",
            from,
            to
        )

        if (from < to) {
            alphaAnimator!!.setDuration(200L)
        } else {
            alphaAnimator!!.setDuration(500L)
        }
        alphaAnimator!!.start()
    }

    /**
     * Starts from the last angle and records the new one, so each rotation continues from the
     * previous one.
     */
    private fun animateRotation(angle: Int) {
        rotationAnimator = ObjectAnimator.ofFloat(
            binding.ivWheel,
            "rotation",
            lastRotation,
            angle.toFloat()
        )
        rotationAnimator!!.setDuration(100L)
        rotationAnimator!!.start()
        lastRotation = angle.toFloat()
    }

    /**
     * Created on first use, in setupPlayer or in onDestroy.
     */
    private val nodePlayer: NodePlayer by lazy {
        NodePlayer(this)
    }
    private var car: CarBean? = null
    private var check: CheckBean? = null
    private var trackId = ""
    private var deviceInfo: DeviceInfoBean? = null
    private var webSocket: WebSocket? = null
    /**
     * True while a free trial is running; it changes the balance checks, the countdown outcome and
     * the trial tip.
     */
    private var checkPending = false
    private var turnIsn = 0
    private var moveIsn = 0
    private var payRetryCount = 0
    /**
     * Atomic because it is changed on OkHttp's callback thread.
     */
    private val reconnectCount = AtomicInteger(0)
    private val maxReconnectAttempts = 15
    private val maxPayRetries = 5
    private var repairFeedbackMode = false
    private var lastRotation = 0f
    private var lastTurnDistance = 0f
    private var speedY = 0f
    private var lastSpeedY = 0f
    private var speedAnimator: ObjectAnimator? = null
    private var alphaAnimator: ObjectAnimator? = null
    private var rotationAnimator: ObjectAnimator? = null
    private var turnAnimator: ObjectAnimator? = null
    private var maxTurnAngle = 0
    private var minTurnAngle = 0
    private var maxSpeed = 0
    private var minSpeed = 0
    private var driveCost = 0
    private var elapsedSeconds: Long = 0
    private var countdownTimer: CountDownTimer? = null
    private var exitTimer: CountDownTimer? = null
    private var isQuitClicked = false
    private var reconnecting = false
    /**
     * Set when the server rejects on or in, or when the reconnect fails; it makes EndDriveEvent
     * close the activity directly.
     */
    private var driveEnded = false
    private var reconnectTimer: CountDownTimer? = null
    /**
     * Read from the intent; it selects the start-up path and whether requestReconnect starts the
     * player.
     */
    private var isUnexpectedReconnect = false
    private var tradeInfo: PurchaseOrderResp.TradeInfo? = null
    private var signKey = ""
    private var pingTask: TimerTask? = null
    private var elapsedTimer: Timer? = null
    private var elapsedTask: TimerTask? = null
    private var steerTimer: Timer? = null
    private var steerTask: TimerTask? = null
    private var speedTimer: Timer? = null
    private var speedTask: TimerTask? = null
    private var pingTimer: Timer? = null


    /**
     * Stream lag is taken as bufferPosition minus currentPosition, in the player's units. The last
     * five samples fill a ring buffer, with unfilled slots still 0, and the sum drives two
     * actions. Above 1000 the stream restarts, at most once every 30 seconds. The signal level is
     * 1 above 2500 and 2 above 10000. For example, five samples of 600 sum to 3000, which gives
     * level 1 and a restart if allowed.
     */
    private val detectDelayTask = object : ThreadPool.SimpleTask<Unit>() {
        var index: Int = 0
        val buffer = LongArray(5)
        var lastReset: Long = System.currentTimeMillis()

        override fun doInBackground() {
            binding.tvDelay.post {
                binding.tvDelay.text =
                    "Delay:" + (nodePlayer.bufferPosition - nodePlayer.currentPosition)
            }

            buffer[index % buffer.size] = nodePlayer.bufferPosition - nodePlayer.currentPosition
            index++

            val avg = buffer.sum()
            // 大于1秒进行重置
            if (avg > buffer.size * 200 && System.currentTimeMillis() - lastReset > 30000) {
                lastReset = System.currentTimeMillis()
                if (nodePlayer.isPlaying) {
                    nodePlayer.stop()
                    nodePlayer.start()
                }
            }

            val part = when {
                avg > buffer.size * 500 -> {
                    if (avg > buffer.size * 2000) 2 else 1
                }

                else -> 0
            }
            updateSignalIcon(part)
        }
    }

    /**
     * Reads car, check and track from the intent. A missing trackId becomes the text "null"
     * through toString. Reconnect mode starts from the online-status check, otherwise from car
     * registration. Long-pressing the network icon toggles the delay readout and schedules another
     * delay check.
     */
    override fun initViews() {
        paused = false
        binding.setListener(ClickProxy())
        car = intent.getSerializableExtra("carBean") as CarBean?
        check = intent.getSerializableExtra("check") as CheckBean?
        trackId = intent.getStringExtra("trackId").toString()
        isUnexpectedReconnect = intent.getBooleanExtra("isUnexpectedDisconnectReconnect", false)
        FullscreenHelper.applyFullscreen(this)
        hideSystemUi()
        if (isUnexpectedReconnect) {
            requestOnlineStatus()
        } else {
            reqDeviceInfo()
        }
        setupControls()
        binding.gameTopBinding.carNameText
            .setText(car?.name)
        binding.gameTopBinding.networkIcon
            .setOnLongClickListener {
                binding.tvDelay.visibility =
                    if (binding.tvDelay.visibility == View.GONE) View.VISIBLE else View.GONE
                scheduleDelayDetection()
                true
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game
    }

    /**
     * Back opens the quit dialog instead of closing the screen.
     */
    override fun onBackPressed() {
        showQuitDialog()
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Stops and releases the player, cancels the timers and animators listed here, and sends out
     * before closing the socket.
     */
    override fun onDestroy() {
        super.onDestroy()
        nodePlayer.stop()
        nodePlayer.release()
        detectDelayTask.cancel()
        cancelElapsedTimer()
        cancelCountdown()
        cancelExitCountdown()
        cancelPingTimer()
        cancelReconnectCountdown()
        cancelRotationAnimator()
        cancelTurnAnimator()
        cancelSpeedAnimator()
        closeWebSocket()
    }

    /**
     * When the drive is still running, quitting sends off and sets isQuitClicked, so the server's
     * off reply shows the withdraw dialog through handleOffMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndDrive(event: EndDriveEvent) {
        if (driveEnded) {
            finish()
        } else {
            isQuitClicked = true
            sendOffCommand()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInGameBalanceNotEnough(event: BalanceConfirmEvent) {
        showRechargeDialog()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * The slot's amount is passed on as the payment type; only type 2 starts PayManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayInGame(item: RechargeSlot) {
        requestPurchase(item.amount, item.rechargeBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRepair(event: RepairEvent) {
        var dialog = supportFragmentManager
            .findFragmentByTag("RepairDialog") as RepairDialog?
        if (dialog == null) {
            dialog = RepairDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.show(
                supportFragmentManager,
                "RepairDialog"
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRepairReport(report: ReportInfo) {
        repairFeedbackMode = true
        sendReport(report.code, report.reportContent, report.title)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeekHelp(s: CountTitle) {
        repairFeedbackMode = false
        sendReport(s.count, "", s.title)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTestDriveOver(event: TestDriveOverEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithdrawConfirm(event: WithdrawConfirmEvent) {
        finish()
    }

    /**
     * Places an order and keeps its trade record for queryTradeStatus. Only payType 2 starts a
     * payment with the returned result, and the activity registers itself for the outcome.
     */
    private fun requestPurchase(payType: Int, product: RechargeBean?) {
        val paramNames = arrayOf<String?>("product_id", "trade_type", "token")
        val paramValues = arrayOf<String?>(product?._id, "APP", UserPrefs.token)
        val json = ApiParamUtil.buildJsonObject(paramNames, paramValues).toString()
        ApiClient.getService()
            .placeOrder(
                RequestBody.create(JsonMedia.jsonMediaType, json)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<PurchaseOrderResp>() {
                public override fun onNext(response: PurchaseOrderResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        this@GameActivity.tradeInfo = response.trade
                        if (payType == 2) {
                            PayManager.getInstance().pay(this@GameActivity, response.result)
                            PayManager.getInstance().setPayResultListener(this@GameActivity)
                        }
                    }
                }
            })
    }

    /**
     * Code 9000 leads to a trade-status query; 6001 and every other code only show a toast on the
     * UI thread.
     */
    override fun onPayResult(code: Int) {
        if (code == 9000) {
            queryTradeStatus()
            return
        }
        if (code == 6001) {
            runOnUiThread(Runnable { this.showCancelledToast() })
        } else {
            runOnUiThread(Runnable { this.showPayFailedToast() })
        }
    }

    private fun showCancelledToast() {
        Toaster.showShortToast("支付取消")
    }

    private fun showPayFailedToast() {
        Toaster.showShortToast("支付失败")
    }

    inner class ClickProxy

    companion object

    /**
     * Releasing the speed knob steps the speed back by 2 or by 4. For a positive start, the step
     * is 4 when it starts below 4 or at 9 and above, so 12 goes 8, 4, 0 and 6 goes 4, 2, 0. For a
     * negative start, -12 goes -8, -4, 0, while -6 goes -4, -2 and is then clamped to 0. The final
     * 0 is sent before the timer is cancelled, and each tick also animates the knob.
     */
    private inner class SpeedStepTask constructor(private val startStep: Int, activity: GameActivity) :
        TimerTask() {
        private var currentSpeed = startStep
        private val activity: GameActivity

        init {
            this.activity = activity
        }

        // Steps the speed back towards zero, sending each step to the car
        override fun run() {
            if (startStep < 0) {
                if (currentSpeed >= -16 && startStep < -8 ||
                    currentSpeed < -8 ||
                    currentSpeed >= -2
                ) {
                    currentSpeed += 4
                } else {
                    currentSpeed += 2
                }
                if (currentSpeed >= 0) {
                    currentSpeed = 0
                    sendMoveCommand(0)
                    cancelSpeedTimer()
                } else {
                    sendMoveCommand(currentSpeed)
                }
            } else {
                if (startStep >= 9 && startStep < 17 ||
                    startStep < 4 ||
                    startStep >= 9
                ) {
                    currentSpeed -= 4
                } else {
                    currentSpeed -= 2
                }
                if (currentSpeed <= 0) {
                    currentSpeed = 0
                    sendMoveCommand(0)
                    cancelSpeedTimer()
                } else {
                    sendMoveCommand(currentSpeed)
                }
            }
            activity.runOnUiThread(Runnable { animateSpeed(currentSpeed) })
        }
    }

    /**
     * Steps the steering by 5 toward zero every 200 ms, so 12 sends 7, 2, then 0. Each value is
     * sent, including the clamped 0 after the timer is cancelled, and the wheel image is rotated
     * to match.
     */
    private inner class SteerStepTask constructor(
        private val startStep: Int,
        activity: GameActivity
    ) : TimerTask() {
        private var currentSteer = startStep
        private val activity: GameActivity

        init {
            this.activity = activity
        }

        // Steps the steering back towards zero, sending each step to the car
        override fun run() {
            if (startStep < 0) {
                currentSteer += 5
                if (currentSteer >= 0) {
                    currentSteer = 0
                    cancelSteerTimer()
                }
            } else {
                currentSteer -= 5
                if (currentSteer <= 0) {
                    currentSteer = 0
                    cancelSteerTimer()
                }
            }
            sendTurnCommand(currentSteer)
            activity.runOnUiThread(Runnable { animateRotation(currentSteer) })
        }
    }

    // Retries up to five times with a one second delay between attempts
    private class RetryDelayHandler : Function<Observable<Throwable>, ObservableSource<*>> {
        /**
         * A new handler is created for each queryTradeStatus call, so the count covers only one
         * request chain.
         */
        private var retryCount = 0
        private val maxRetries = 5

        @Throws(Exception::class)
        override fun apply(throwableObservable: Observable<Throwable>): ObservableSource<*> {
            // The count is incremented before the comparison: the first four errors each
            // resubscribe after one second, and the fifth is passed to the observer.
            return throwableObservable.flatMap { throwable: Throwable ->
                if (++retryCount < maxRetries) {
                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                } else {
                    Observable.error<Any>(throwable)
                }
            }
        }
    }
}
