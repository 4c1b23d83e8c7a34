/*
 * Runs a Flutter screen for remote-driving a car, along with the live session behind it. On engine
 * setup it reads the car, check and track from the intent. It then either registers the car, or
 * after an unexpected disconnect polls the online status and re-registers. Both paths store device
 * info, push a start action with the pull URL to Flutter, and open a signed WebSocket. Incoming
 * socket messages are decoded with a key derived from the device nonce and dispatched by action to
 * handlers that start heartbeats, countdowns and dialogs. EventBus events from dialogs and Flutter
 * trigger quitting, repair reports, help requests and in-game recharge orders, and static fields
 * share drive state outside the activity.
 */
package com.drabenix.rccar.flutter;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.blankj.utilcode.util.ToastUtils;
import com.drabenix.rccar.R;
import com.drabenix.rccar.beans.CarBean;
import com.drabenix.rccar.beans.CheckBean;
import com.drabenix.rccar.beans.DeviceInfoBean;
import com.drabenix.rccar.beans.RechargeBean;
import com.drabenix.rccar.beans.ReportBean;
import com.drabenix.rccar.dialog.TimeOverDialog;
import com.drabenix.rccar.dialog.WithdrawDialog;
import com.drabenix.rccar.dialog.QuitGameDialog;
import com.drabenix.rccar.dialog.RepairDialog;
import com.drabenix.rccar.dialog.InGameBalanceNotEnoughDialog;
import com.drabenix.rccar.dialog.InGameRechargeDialog;
import com.drabenix.rccar.dialog.SeekHelpDialog;
import com.drabenix.rccar.dialog.LoadingDialog;
import com.drabenix.rccar.network.protocol.MessageBean;
import com.drabenix.rccar.network.response.DeviceInfoResp;
import com.drabenix.rccar.network.response.OnLineResp;
import com.drabenix.rccar.network.response.PurchaseOrderResp;
import com.drabenix.rccar.network.response.ReportResp;
import com.drabenix.rccar.utils.Loto;
import com.drabenix.rccar.utils.ThreadPool;
import com.drabenix.rccar.utils.WebSocketUtil;
import com.drabenix.rccar.utils.ReportInfo;
import com.drabenix.rccar.utils.CountTitle;
import com.drabenix.rccar.utils.TestDriveOverEvent;
import com.drabenix.rccar.utils.Toaster;
import com.drabenix.rccar.utils.ActivityStack;
import com.drabenix.rccar.utils.ApiParamUtil;
import com.drabenix.rccar.utils.EndDriveEvent;
import com.drabenix.rccar.utils.AppLog;
import com.drabenix.rccar.utils.Md5Util;
import com.drabenix.rccar.utils.SeekHelpClickEvent;
import com.drabenix.rccar.utils.RechargeSlot;
import com.drabenix.rccar.utils.QuitGameEvent;
import com.drabenix.rccar.utils.RepairEvent;
import com.drabenix.rccar.utils.UserPrefs;
import com.drabenix.rccar.utils.BalanceConfirmEvent;
import com.drabenix.rccar.utils.WithdrawConfirmEvent;
import com.drabenix.rccar.utils.PayManager;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.PluginRegistry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.text.Charsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.ThreadMode;

import app.network.ApiClient;
import app.network.JsonMedia;
import app.network.ResponseObserver;

/**
 * Implements PluginRegistry with empty lookups and receives PayManager results after an in-game
 * order is paid.
 */
public class AndroidFlutterActivity extends FlutterFragmentActivity implements PluginRegistry, PayManager.PayResultListener {

    /**
     * Taken from the intent extra "carBean", then replaced by the car in the online-status
     * response when one is present.
     */
    public static CarBean carBean;
    /**
     * Set by both the register and reconnect responses; notifyFlutter, connectWebSocket,
     * sendMessage and decodeMessage all read it, so they need it to be non-null.
     */
    public static DeviceInfoBean deviceInfo;
    public static long driveStart;
    /**
     * Both commands are reset to 0 each time an "in" message arrives.
     */
    public static int driveCommand;
    public static int steerCommand;
    /**
     * The four limits are filled by applySteerAndSpeed from "min,max" strings and keep their
     * previous values when a string has fewer than two parts.
     */
    public static int driveSpeedMax;
    public static int driveSpeedMin;
    public static int steerAngleMin;
    public static int steerAngleMax;
    public static int carVoltage;
    /**
     * Updated from on, in and off replies, and copied into the withdraw message built when the
     * online status reports no session.
     */
    public static int driveCost;
    private Timer heartbeatTimer;
    private TimerTask heartbeatTask;
    private CountDownTimer countdownTimer;
    /**
     * Set true when the user ends the drive and cleared when a countdown finishes; it lets an off
     * message show the withdraw dialog during a test drive.
     */
    public static boolean quitClicked;

    /**
     * Set when reconnection gives up or a reply carries a nonzero code; after that, ending the
     * drive closes the screen instead of sending off.
     */
    private boolean timedOut;
    /**
     * MD5 of the device nonce plus the Loto key, computed in connectWebSocket; it signs the URL
     * and keys every encode and decode.
     */
    public static String sessionKey = "";

    /**
     * Pushes {action, input: pull URL} through the shared event sink, so deviceInfo and the sink
     * must already be set.
     */
    public static void notifyFlutter(String actionType) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", actionType);
        map.put("input", deviceInfo.getPullurl());
        EventChannelHolder.eventSink.success(map);
    }

    private static void showPayFailed() {
        Toaster.showShortToast("支付失败");
    }

    private static void showPayCancelled() {
        Toaster.showShortToast("支付取消");
    }

    /**
     * Assigned in onOpen and cleared in closeSocket; while it is null, sendMessage encodes but
     * sends nothing.
     */
    public static WebSocket webSocketSession;
    /**
     * Registered in configureFlutterEngine; its handler's controller is used to stop, update and
     * release the car link.
     */
    private FlutterBridgePlugin bridgePlugin;
    /**
     * Stored by createOrder so checkPaymentStatus can send the trade id and number.
     */
    private PurchaseOrderResp.TradeInfo tradeInfo;
    private CountDownTimer reconnectTimer;
    /**
     * Intent flag choosing the reconnect path; reconnect also uses it to decide whether to notify
     * Flutter.
     */
    private boolean reconnecting;
    /**
     * Compared with the car cost in hasEnoughEnergy; updated from socket replies and after a
     * successful recharge.
     */
    private int userEnergy;
    /**
     * True after a successful online-status reply and reset to false by every received socket
     * message; the reconnect timer keeps polling while it is false.
     */
    private boolean online;
    private String trackId;
    private long startTimestamp;
    private CheckBean checkBean;
    private CountDownTimer finishTimer;
    /**
     * Distinguishes a repair report, which also ends the drive, from a help request in
     * submitReport.
     */
    private boolean reportingRepair;
    private boolean loadingShown = false;
    /**
     * Atomic because OkHttp calls onFailure on its own threads, not on the main thread.
     */
    private AtomicInteger failureCount = new AtomicInteger(0);
    /**
     * onFailure checks the count before incrementing, so counts 0 through 15 are handled: 16
     * failures in all.
     */
    private int maxFailures = 15;
    /**
     * True for a test drive: check_type 1, and on reconnect also a drive cost of 0. It switches
     * which countdown and off paths apply.
     */
    private boolean checkDrive = false;
    /**
     * Counts pending payment-status answers. Each pending answer increments it and re-queries only
     * while it stays below 5, so at most 4 re-queries follow the first.
     */
    private int retryCount = 0;
    private int maxRetryCount = 5;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // The plugin is added before any request starts, so bridgePlugin is set by the time
        // responses and socket messages use its controller.
        bridgePlugin = new FlutterBridgePlugin();
        flutterEngine.getPlugins().add(bridgePlugin);
        loadingShown = false;

        carBean = (CarBean) getIntent().getSerializableExtra("carBean");

        AppLog.logInfo("carBean -> " + JSON.toJSONString(carBean));

        checkBean = (CheckBean) getIntent().getSerializableExtra("check");
        trackId = getIntent().getStringExtra("trackId");
        reconnecting = getIntent().getBooleanExtra("isUnexpectedDisconnectReconnect", false);
        // Pushes this activity onto the app's activity stack.
        ActivityStack.push(this);
        // A reconnect launch skips registration and first asks the server whether a session is
        // still running.
        if (reconnecting) {
            loadOnlineStatus();
        } else {
            loadDeviceInfo();
        }
    }

    /**
     * 通过长连接发送 on 消息
     */
    private void sendOnMessage() {
        // The property filter serializes only action and count, so unset fields stay off the wire.
        MessageBean messageBean = new MessageBean();
        messageBean.setAction("on");
        messageBean.setCount(1);
        sendMessage(toJson(messageBean, "action", "count"));
    }

    /**
     * 通过长连接发送 out 消息
     */
    private void sendOutMessage() {
        MessageBean messageBean = new MessageBean();
        messageBean.setAction("out");
        sendMessage(toJson(messageBean, "action"));
    }

    /**
     * 保持长连接，类似于心跳
     */
    private void sendPing() {
        // The ping carries ts in whole seconds, for example 1700000000123 ms becomes 1700000000,
        // and is sent every 5 s by startHeartbeat.
        MessageBean messageBean = new MessageBean();
        messageBean.setAction("opt");
        messageBean.setEvent("ping");
        messageBean.setTs(System.currentTimeMillis() / 1000);
        sendMessage(toJson(messageBean, "action", "event", "ts"));
    }

    /**
     * 通过长连接发送报修信息
     */
    private void sendReport(ReportBean reportBean, String content) {
        // The type, content and id come from the report the server just created; title is the
        // title from the event, and the car id is the current car.
        MessageBean messageBean = new MessageBean();
        messageBean.setAction("rep");
        messageBean.setEvent("broken");
        messageBean.setType(reportBean.getType());
        messageBean.setContent(reportBean.getContent());
        messageBean.setReport_id(reportBean.get_id());
        messageBean.setCar_id(carBean.get_id());
        messageBean.setTitle(content);
        sendMessage(toJson(messageBean, "action", "event", "type", "content", "report_id", "car_id", "title"));
    }

    /**
     * Parses "min,max" strings, for example "-30,30" gives min -30 and max 30. Extra parts are
     * ignored, and non-numeric parts throw NumberFormatException.
     */
    private void applySteerAndSpeed(DeviceInfoResp resp) {
        String[] angles = resp.getRes().getSteer_angles().split(",");
        if (angles.length >= 2) {
            steerAngleMax = Integer.parseInt(angles[1]);
            steerAngleMin = Integer.parseInt(angles[0]);
        }
        String[] speeds = resp.getRes().getDrive_speeds().split(",");
        if (speeds.length >= 2) {
            driveSpeedMax = Integer.parseInt(speeds[1]);
            driveSpeedMin = Integer.parseInt(speeds[0]);
        }
    }

    /**
     * The dialog is reused by tag and shown only when not already added, so repeated warnings do
     * not stack; remaining only reaches a newly created instance.
     */
    private void showBalanceNotEnoughDialog(long remaining) {
        if (getSupportFragmentManager() != null) {
            InGameBalanceNotEnoughDialog dialog = (InGameBalanceNotEnoughDialog) getSupportFragmentManager().findFragmentByTag("InGameBalanceNotEnoughDialog");
            if (dialog == null) {
                dialog = InGameBalanceNotEnoughDialog.newInstance(remaining);
            }
            if (!dialog.isAdded()) {
                dialog.showDialog(getSupportFragmentManager(), "InGameBalanceNotEnoughDialog");
            }
        }
    }

    private void showToast(String message) {
        ToastUtils llToast = ToastUtils.make();
        llToast.setBgResource(R.drawable.img_drive_modal_czcg);
        llToast.setTextSize(14);
        llToast.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_fff100));
        // Gravity 17 is Android's center gravity, so the toast appears mid-screen.
        llToast.setGravity(17, 0, 0);
        llToast.show(message);
    }

    /**
     * Reached from the back button and from Flutter's quit event; the tag lookup keeps a single
     * instance.
     */
    private void showQuitDialog() {
        QuitGameDialog dialog = (QuitGameDialog) getSupportFragmentManager().findFragmentByTag("QuitGameDialog");
        if (dialog == null) {
            dialog = QuitGameDialog.newInstance();
        }
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "QuitGameDialog");
        }
    }

    private void showRechargeDialog() {
        InGameRechargeDialog dialog = (InGameRechargeDialog) getSupportFragmentManager().findFragmentByTag("InGameRechargeDialog");
        if (dialog == null) {
            dialog = InGameRechargeDialog.newInstance();
        }
        if (!dialog.isAdded()) {
            dialog.showDialog(getSupportFragmentManager(), "InGameRechargeDialog");
        }
    }

    private void showSeekHelpDialog() {
        SeekHelpDialog dialog = (SeekHelpDialog) getSupportFragmentManager().findFragmentByTag("SeekHelpDialog");
        if (dialog == null) {
            dialog = SeekHelpDialog.newInstance();
        }
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "SeekHelpDialog");
        }
    }

    /**
     * Besides the dialog, starts the 10 s finish timer so the screen closes even if the user does
     * nothing; both happen only when the dialog was not already showing.
     */
    private void showTestDriveTimeOverDialog() {
        TimeOverDialog dialog = (TimeOverDialog) getSupportFragmentManager().findFragmentByTag("TestDriveTimeOverDialog");
        if (dialog == null) {
            dialog = TimeOverDialog.newInstance();
        }
        if (!dialog.isAdded()) {
            dialog.showDialog(getSupportFragmentManager(), "TestDriveTimeOverDialog");
            startFinishTimer();
        }
    }

    /**
     * The message passes only to a newly created dialog; as with the time-over dialog, the 10 s
     * finish timer starts only when the dialog is newly shown.
     */
    private void showWithdrawDialog(MessageBean messageBean) {
        WithdrawDialog dialog = (WithdrawDialog) getSupportFragmentManager().findFragmentByTag("WithdrawDialog");
        if (dialog == null) {
            dialog = WithdrawDialog.newInstance(messageBean);
        }
        if (!dialog.isAdded()) {
            dialog.showDialog(getSupportFragmentManager(), "WithdrawDialog");
            startFinishTimer();
        }
    }

    /**
     * Cancels any earlier countdown first, so only one runs. At the end it renews the drive with
     * an "on" message when energy covers the cost, and otherwise sends off. A test drive that runs
     * short also stops the car and shows the time-over dialog.
     */
    private void startCountdown(long millisInFuture) {
        cancelCountdown();
        countdownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                quitClicked = false;
                // For a test drive the controller is told the countdown ended before energy is
                // checked.
                if (checkDrive) {
                    bridgePlugin.handler.controller.onCountdownFinish();
                    if (!hasEnoughEnergy()) {
                        bridgePlugin.handler.controller.stop();
                        sendOffAndCancel();
                        showTestDriveTimeOverDialog();
                        return;
                    }
                } else {
                    if (!hasEnoughEnergy()) {
                        sendOffAndCancel();
                        return;
                    }
                }
                sendOnMessage();
            }
        };
        countdownTimer.start();
    }

    /**
     * Pings start immediately and repeat every 5000 ms on the Timer's own thread; restarting first
     * cancels the previous timer.
     */
    private void startHeartbeat() {
        cancelHeartbeat();
        heartbeatTimer = new Timer();
        heartbeatTask = new TimerTask() {
            @Override
            public void run() {
                sendPing();
            }
        };
        heartbeatTimer.schedule(heartbeatTask, 0, 5000);
    }

    /**
     * Closes the activity 10 s after a closing dialog appears; calling it again restarts the 10 s.
     */
    private void startFinishTimer() {
        cancelFinishTimer();
        finishTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        finishTimer.start();
    }

    /**
     * Polls the online status about once a second for 15 s while offline. If still offline at the
     * end, it stops the car, dismisses loading and sets timedOut so ending the drive just
     * finishes.
     */
    private void startReconnectTimer() {
        cancelReconnectTimer();
        reconnectTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!online) {
                    loadOnlineStatus();
                }
            }

            @Override
            public void onFinish() {
                if (!online) {
                    bridgePlugin.handler.controller.stop();
                    Toaster.showShortToast("重连失败");
                    dismissLoading();
                    timedOut = true;
                }
            }
        };
        reconnectTimer.start();
    }

    /**
     * Each cancel helper nulls its field, so the start methods and onDestroy can call it whether
     * or not the timer exists.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    private void cancelHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            // purge drops the cancelled task from the Timer's queue before the reference is
            // released.
            heartbeatTimer.purge();
            heartbeatTimer = null;
        }
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
    }

    private void cancelFinishTimer() {
        if (finishTimer != null) {
            finishTimer.cancel();
            finishTimer = null;
        }
    }

    private void cancelReconnectTimer() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    /**
     * Posts the trade id, trade number and token. Network errors are retried by RetryFunction up
     * to 5 times, 1 s apart. Status 3 shows success and refreshes the user to update energy,
     * status 2 shows failure, and any other status re-queries.
     */
    private void checkPaymentStatus() {
        String[] keys = new String[]{"trade_id", "trade_no", "token"};
        String[] values = new String[]{tradeInfo.get_id(), tradeInfo.getTrade_no(), UserPrefs.getToken()};
        RequestBody body = RequestBody.create(JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(keys, values).toString());
        ApiClient.getService().getPurchaseInfo(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryFunction(this)).subscribe(new ResponseObserver<PurchaseOrderResp>() {
            @Override
            public void onNext(PurchaseOrderResp resp) {
                super.onNext(resp);
                if (resp.isOk()) {
                    if (resp.getTrade().getStatus() == 3) {
                        showToast("充值成功");
                        UserPrefs.requestUserInfo(new UserPrefs.LoginCallback() {
                            @Override
                            public void onFailure() {
                            }

                            @Override
                            public void onComplete() {
                                // The refreshed energy decides whether the next countdown renews
                                // the drive or ends it.
                                userEnergy = UserPrefs.getEnergy();
                            }
                        });
                    } else if (resp.getTrade().getStatus() == 2) {
                        showToast("充值失败");
                    } else {
                        retryCount++;
                        if (retryCount < maxRetryCount) {
                            checkPaymentStatus();
                        }
                    }
                }
            }
        });
    }

    /**
     * "out" is sent before closing, because sendMessage drops messages once webSocketSession is
     * null.
     */
    private void closeSocket() {
        sendOutMessage();
        if (webSocketSession != null) {
            webSocketSession.close(1000, "destroy");
            webSocketSession = null;
        }
    }

    /**
     * bytes is the session key captured when the socket was built. The wire data carries 4 bytes
     * more than the decoded payload, mirroring the 4 extra bytes sendMessage adds. A nonzero
     * result from decodeWS yields "". Base64 is decoded only on SDK level O and above.
     */
    private String decodeMessage(String string, byte[] bytes) {
        // Starts empty, so an unknown encoding, or base64 below SDK O, fails the length check and
        // yields "".
        byte[] payData = new byte[0];
        String encoding = deviceInfo.getOnline().getEncoding();
        if ("binary".equals(encoding)) {
            payData = string.getBytes(Charsets.ISO_8859_1);
        } else if ("utf8".equals(encoding)) {
            payData = string.getBytes(Charsets.UTF_8);
        } else if ("base64".equals(encoding)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                payData = Base64.getDecoder().decode(string);
            }
        }
        if (payData.length < 4) {
            return "";
        }
        // The output is 4 bytes shorter; for example, 20 wire bytes give a 16-byte buffer for
        // decodeWS.
        byte[] decodePayData = new byte[payData.length - 4];
        int ret = WebSocketUtil.decodeWS(payData, decodePayData, bytes);
        return (ret == 0) ? new String(decodePayData, Charsets.UTF_8) : "";
    }

    /**
     * Builds the signed URL: the five params are joined as "k=v&". One copy gets
     * "key=<sessionKey>" appended and is hashed, and the other gets "sign=<that hash>". For
     * example "id=u&...&encoding=utf8&key=K" is hashed, and the URL ends
     * "...&encoding=utf8&sign=<md5>", so the key itself never appears.
     */
    private void connectWebSocket() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();
        Request.Builder builder = new Request.Builder();
        String[] keys = new String[]{"id", "nonce", "ts", "type", "encoding"};
        String[] values = new String[]{UserPrefs.getUserId(), deviceInfo.getOnline().getNonce(), deviceInfo.getOnline().getTs(), String.valueOf(deviceInfo.getOnline().getType()), deviceInfo.getOnline().getEncoding()};
        // Stored statically before the socket opens, and captured as bytes for this listener's
        // decoding.
        sessionKey = Md5Util.md5(deviceInfo.getOnline().getNonce() + Loto.getWebSocketKey());
        byte[] bytes = sessionKey.getBytes(Charsets.UTF_8);
        StringBuilder paramBuilder1 = new StringBuilder();
        StringBuilder paramBuilder2 = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            paramBuilder1.append(keys[i]).append("=").append(values[i]).append("&");
            paramBuilder2.append(keys[i]).append("=").append(values[i]).append("&");
        }
        paramBuilder1.append("key=" + sessionKey);
        paramBuilder2.append("sign=" + Md5Util.md5(paramBuilder1.toString()));
        builder.url(deviceInfo.getWebsocket() + "?" + paramBuilder2);
        httpClient.newWebSocket(builder.build(), new WebSocketListener() {
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                AppLog.logInfo("onClosed");
                super.onClosed(webSocket, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Each failure within the budget shows loading, and if no online status has come
                // back it starts the reconnect timer on the UI thread.
                AppLog.logError("onFailure -> " + JSON.toJSONString(t));
                if (failureCount.get() <= maxFailures) {
                    if (!isDestroyed()) {
                        if (!loadingShown) {
                            showLoading("重连中...", false);
                        }
                        if (!online) {
                            runOnUiThread(this::retry);
                        }
                        failureCount.getAndIncrement();
                    }
                }
                super.onFailure(webSocket, t, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String s) {
                // Handling moves to the UI thread because the handlers show dialogs and create
                // CountDownTimers.
                runOnUiThread(() -> recv(s, bytes));
                super.onMessage(webSocket, s);
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                AppLog.logInfo("onOpen -> " + response);
                // Only after onOpen can sendMessage actually send.
                webSocketSession = webSocket;
                super.onOpen(webSocket, response);
            }

            private void retry() {
                startReconnectTimer();
            }

            // Clears online, decodes, then dispatches by action. "on" and "in" are handled only
            // with code 0, "off" and "opt" are handled regardless of code, and unknown actions are
            // ignored.
            private void recv(String s, byte[] bytes) {
                online = false;
                String text = decodeMessage(s, bytes);
                MessageBean messageBean = MessageBean.fromJson(text);
                AppLog.logInfo("receive message -> " + text);
                switch (messageBean.getAction()) {
                    case "on":
                        if (messageBean.getCode() == 0) {
                            handleOnReply(messageBean);
                            return;
                        }
                        break;
                    case "in":
                        if (messageBean.getCode() == 0) {
                            handleOnMessage(messageBean);
                            return;
                        }
                        break;
                    case "off":
                        handleOffMessage(messageBean);
                        return;
                    case "opt":
                        handleOptMessage(messageBean);
                        return;
                    default:
                        return;
                }
                // Reached only by "on" or "in" with a nonzero code: the session is ended,
                // heartbeats stop and timedOut makes the next end-drive request just finish.
                sendOffAndCancel();
                cancelHeartbeat();
                timedOut = true;
            }
        });
    }

    /**
     * For example, energy 5 against cost 10 gives false.
     */
    private boolean hasEnoughEnergy() {
        return userEnergy >= carBean.getCost();
    }

    /**
     * Handles the "in" message. Remaining seconds are drive_end minus ts; for example, end 1000
     * and ts 995 leave 5. That starts the heartbeat and, since 5 is at most 10, a 5000 ms
     * countdown. A drive already over is renewed with "on" when energy suffices and ended with off
     * otherwise.
     */
    private void handleOnMessage(MessageBean messageBean) {
        steerCommand = 0;
        driveCommand = 0;
        dismissLoading();
        carVoltage = messageBean.getCar_voltage();
        driveStart = messageBean.getDrive_start();
        userEnergy = messageBean.getUser_energy();
        // Paid drives warn about low energy with the remaining seconds; test drives do not.
        if (!hasEnoughEnergy() && !checkDrive) {
            showBalanceNotEnoughDialog(messageBean.getDrive_end() - messageBean.getTs());
        }
        if (messageBean.getDrive_end() > messageBean.getTs()) {
            startHeartbeat();
        }
        if (messageBean.getDrive_end() <= messageBean.getTs()) {
            if (hasEnoughEnergy()) {
                sendOnMessage();
            } else {
                sendOffAndCancel();
            }
        }
        if (messageBean.getDrive_end() - messageBean.getTs() <= 10) {
            startCountdown((messageBean.getDrive_end() - messageBean.getTs()) * 1000);
        }
        driveCost = messageBean.getDrive_cost();
    }

    private void handleOffMessage(MessageBean messageBean) {
        // The car stops on every off message, whether or not the dialog follows.
        bridgePlugin.handler.controller.stop();
        // The withdraw dialog is shown for paid drives, or for a test drive only after the user
        // asked to end it (quitClicked).
        if (quitClicked || !checkDrive) {
            showWithdrawDialog(messageBean);
            driveCost = messageBean.getDrive_cost();
        }
    }

    /**
     * A successful "on" reply switches to a paid drive, restarts heartbeats and refreshes energy;
     * the low-energy dialog gets 60 as its remaining value.
     */
    private void handleOnReply(MessageBean messageBean) {
        checkDrive = false;
        dismissLoading();
        startHeartbeat();
        userEnergy = messageBean.getUser_energy();
        if (!hasEnoughEnergy() && !checkDrive) {
            showBalanceNotEnoughDialog(60);
        }
        driveCost = messageBean.getDrive_cost();
    }

    private void handleOptMessage(MessageBean messageBean) {
        switch (messageBean.getEvent()) {
            case "countdown":
                // The countdown value is in seconds; for example 10 becomes 10000 ms.
                startCountdown(messageBean.getValue() * 1000L);
                break;
            case "voltage":
                // The voltage is forwarded only when the controller exists.
                CarController controller = bridgePlugin.handler.controller;
                if (controller != null) {
                    controller.updateVoltage(messageBean.getValue());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the car and all timers, unregisters from EventBus and releases the controller. The
        // socket is closed last, after its "out" message is sent.
        bridgePlugin.handler.controller.stop();
        cancelCountdown();
        cancelFinishTimer();
        cancelHeartbeat();
        cancelReconnectTimer();
        EventBus.getDefault().unregister(this);
        bridgePlugin.handler.controller.release();
        bridgePlugin.handler.controller.reset();
        bridgePlugin.handler.controller.dispose();
        closeSocket();
    }

    @Override
    public void onBackPressed() {
        // Back no longer finishes the screen directly; it opens the quit dialog.
        showQuitDialog();
    }

    @Override
    protected FlutterFragment createFlutterFragment() {
        return FlutterFragment.withNewEngine().build();
    }

    /**
     * The PluginRegistry methods are stubs: no plugin is found and no registrar or value is
     * returned.
     */
    @Override
    public boolean hasPlugin(String key) {
        return false;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        return null;
    }

    @Override
    public <T> T valuePublishedByPlugin(String pluginKey) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded so a recreated activity subscribes once; onDestroy unregisters
        // it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPayResult(int resultStatus) {
        // 9000 leads to a server-side status check, 6001 shows the cancelled toast and any other
        // code shows the failure toast.
        switch (resultStatus) {
            case 9000:
                checkPaymentStatus();
                break;
            case 6001:
                runOnUiThread(AndroidFlutterActivity::showPayCancelled);
                break;
            default:
                runOnUiThread(AndroidFlutterActivity::showPayFailed);
                break;
        }
    }

    /**
     * Reused by tag; message and cancelable reach only a newly created dialog.
     */
    public void showLoading(String message, boolean cancelable) {
        LoadingDialog dialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (dialog == null) {
            dialog = LoadingDialog.newInstance(message, cancelable);
        }
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "LoadingDialog");
        }
    }

    public void dismissLoading() {
        LoadingDialog dialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * payType comes from the event's getAmount. Every successful order stores tradeInfo, but only
     * payType 2 starts a PayManager payment, with this activity then set as its result listener.
     */
    private void createOrder(int payType, RechargeBean rechargeBean) {
        String[] keys = new String[]{"product_id", "trade_type", "token"};
        String[] values = new String[]{rechargeBean.get_id(), "APP", UserPrefs.getToken()};
        RequestBody body = RequestBody.create(JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(keys, values).toString());
        ApiClient.getService().placeOrder(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<PurchaseOrderResp>() {
            @Override
            public void onNext(PurchaseOrderResp resp) {
                super.onNext(resp);
                if (resp.isOk()) {
                    tradeInfo = resp.getTrade();
                    if (payType == 2) {
                        PayManager.getInstance().pay(AndroidFlutterActivity.this, resp.getResult());
                        PayManager.getInstance().setPayResultListener(AndroidFlutterActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Only the named properties are serialized, so each message carries just the fields its action
     * needs.
     */
    private String toJson(MessageBean messageBean, String... keys) {
        SimplePropertyPreFilter filter = new SimplePropertyPreFilter();
        for (int i = 0; i < keys.length; i++) {
            filter.getIncludes().add(keys[i]);
        }
        return JSON.toJSONString(messageBean, filter);
    }

    /**
     * Registers the car. When it is not under maintenance, this stores device info, applies
     * limits, tells Flutter to start and connects the socket on a pool thread. A nonzero
     * maintained flag does nothing, and a failed response shows the server message and closes the
     * screen.
     */
    private void loadDeviceInfo() {
        String[] keys = new String[]{"token", "car_id", "track_id", "check_id"};
        String[] values = new String[]{UserPrefs.getToken(), carBean.get_id(), trackId, checkBean.get_id()};
        RequestBody body = RequestBody.create(JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(keys, values).toString());
        ApiClient.getService().registerCar(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<DeviceInfoResp>() {
            @Override
            public void onNext(DeviceInfoResp resp) {
                super.onNext(resp);
                if (resp.isOk()) {
                    if (resp.getRes().getMaintained() == 0) {
                        // check_type 1 marks a test drive here; reconnect also requires a drive
                        // cost of 0.
                        checkDrive = resp.getRes().getCheck_type() == 1;
                        deviceInfo = resp.getRes();
                        applySteerAndSpeed(resp);
                        notifyFlutter("start");
                        ThreadPool.execute(new ThreadPool.SimpleTask<Object>() {
                            @Override
                            public Object doInBackground() {
                                connectWebSocket();
                                return null;
                            }
                        });
                    }
                } else {
                    Toaster.showShortToast(resp.getMsg());
                    finish();
                }
            }

            @Override
            public void onSubscribe(Disposable e) {
                super.onSubscribe(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void loadOnlineStatus() {
        String[] keys = new String[]{"token"};
        String[] values = new String[]{UserPrefs.getToken()};
        RequestBody body = RequestBody.create(JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(keys, values).toString());
        ApiClient.getService().getOnlineStatus(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<OnLineResp>() {
            @Override
            public void onNext(OnLineResp resp) {
                super.onNext(resp);
                if (resp.isOk()) {
                    online = true;
                    // A running session is resumed with its car, track and check ids. Without one,
                    // the drive is treated as over: the car stops and the withdraw dialog gets a
                    // message built from startTimestamp and driveCost.
                    if (resp.getOnline() != null) {
                        carBean = resp.getOnline().getCar();
                    }
                    if (resp.getOnline() != null) {
                        reconnect(resp.getOnline().getCar().get_id(), resp.getOnline().getTrack(), resp.getOnline().getCheck());
                    } else {
                        bridgePlugin.handler.controller.stop();
                        MessageBean messageBean = new MessageBean();
                        messageBean.setTs(startTimestamp);
                        messageBean.setDrive_start(0);
                        messageBean.setDrive_cost(driveCost);
                        showWithdrawDialog(messageBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors start the reconnect timer when none exists; a running one keeps polling.
                if (reconnectTimer == null) {
                    startReconnectTimer();
                }
            }
        });
    }

    /**
     * Re-registers the running session. On success it sets test-drive mode, stops polling, stores
     * device info and limits, and opens the socket directly from this callback. Flutter is
     * notified only when the activity was launched for reconnection.
     */
    private void reconnect(String carId, String trackId, String checkId) {
        String[] keys = new String[]{"token", "car_id", "track_id", "check_id"};
        String[] values = new String[]{UserPrefs.getToken(), carId, trackId, checkId};
        RequestBody body = RequestBody.create(JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(keys, values).toString());
        ApiClient.getService().reconnectCar(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<DeviceInfoResp>() {
            @Override
            public void onNext(DeviceInfoResp resp) {
                super.onNext(resp);
                if (!resp.isOk()) {
                    return;
                }
                // A reconnected drive counts as a test drive only when both check_type is 1 and no
                // cost has accrued.
                checkDrive = resp.getRes().getCheck_type() == 1 && resp.getRes().getDrive_cost() == 0;
                Toaster.showShortToast("重连成功");
                cancelReconnectTimer();
                deviceInfo = resp.getRes();
                applySteerAndSpeed(resp);
                if (reconnecting) {
                    notifyFlutter("start");
                }
                connectWebSocket();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepair(RepairEvent event) {
        RepairDialog dialog = (RepairDialog) getSupportFragmentManager().findFragmentByTag("RepairDialog");
        if (dialog == null) {
            dialog = RepairDialog.newInstance();
        }
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "RepairDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitFlutterGameClick(QuitGameEvent event) {
        showQuitDialog();
    }

    /**
     * The event's amount is passed as the pay type; createOrder pays only when it equals 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayInGame(RechargeSlot event) {
        createOrder(event.getAmount(), event.getRechargeBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInGameBalanceNotEnough(BalanceConfirmEvent event) {
        showRechargeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlutterSeekHelpClick(SeekHelpClickEvent event) {
        showSeekHelpDialog();
    }

    /**
     * Posts the report, then forwards the created report over the socket with the title. A repair
     * shows the feedback toast and ends the drive; a help request only shows the help toast.
     */
    private void submitReport(int typeId, String content, String title) {
        String[] keys = new String[]{"car_id", "report_type", "report_content", "token"};
        String[] values = new String[]{carBean.get_id(), String.valueOf(typeId), content, UserPrefs.getToken()};
        RequestBody body = RequestBody.create(JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(keys, values).toString());
        ApiClient.getService().reportCar(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ReportResp>() {
            @Override
            public void onNext(ReportResp resp) {
                super.onNext(resp);
                if (resp.isOk()) {
                    Toaster.showShortToast(reportingRepair ? "反馈成功" : "已向现场工作人员求助，请稍等");
                    sendReport(resp.getReport(), title);
                    if (reportingRepair) {
                        sendOffAndCancel();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepairReport(ReportInfo event) {
        // Set before the request, because the response callback reads it to choose the toast and
        // whether to end the drive.
        reportingRepair = true;
        submitReport(event.getCode(), event.getReportContent(), event.getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeekHelp(CountTitle event) {
        reportingRepair = false;
        // The event's count serves as the report type, and the content is empty.
        submitReport(event.getCount(), "", event.getTitle());
    }

    /**
     * The encoded payload is 4 bytes longer than the JSON. The message is dropped if encoding
     * fails or no socket is open. Binary, utf8 and base64 (SDK level O and above) encodings
     * produce text to send.
     */
    private void sendMessage(String content) {
        AppLog.logInfo("sendMessage ->" + content);
        String finalContent = "";
        byte[] contentBytes = content.getBytes(Charsets.UTF_8);
        // The buffer is 4 bytes longer than the JSON; for example, 15 bytes of JSON give a 19-byte
        // payload.
        byte[] payData = new byte[contentBytes.length + 4];
        // Uses the static sessionKey, so messages are keyed correctly only after connectWebSocket
        // has computed it.
        int ret = WebSocketUtil.encodeWS(contentBytes, payData, sessionKey.getBytes(Charsets.UTF_8));
        if (ret == 0) {
            String encoding = deviceInfo.getOnline().getEncoding();
            if ("binary".equals(encoding)) {
                finalContent = new String(payData, Charsets.ISO_8859_1);
            } else if ("utf8".equals(encoding)) {
                finalContent = new String(payData, Charsets.UTF_8);
            } else if ("base64".equals(encoding)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    finalContent = Base64.getEncoder().encodeToString(payData);
                }
            }
            if (webSocketSession != null) {
                AppLog.logInfo("sendMessage -> " + finalContent);
                webSocketSession.send(finalContent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndDrive(EndDriveEvent event) {
        // After a timeout there is no session to end, so the screen just closes. Otherwise
        // quitClicked lets the off reply show the withdraw dialog even for a test drive.
        if (timedOut) {
            finish();
        } else {
            quitClicked = true;
            sendOffAndCancel();
        }
    }

    /**
     * 停止心跳并通过长连接发送 off 消息
     */
    private void sendOffAndCancel() {
        // Heartbeats stop before off is sent, so no ping follows the end of the session.
        cancelHeartbeat();
        MessageBean messageBean = new MessageBean();
        messageBean.setAction("off");
        sendMessage(toJson(messageBean, "action"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestDriveOver(TestDriveOverEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawConfirm(WithdrawConfirmEvent confirm) {
        finish();
    }

    /**
     * Click callback type of this screen's layout binding (FlutterGameBinding.setListener).
     */
    public class ActivityCallback {
    }
}
