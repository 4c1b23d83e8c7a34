/*
 * Drives WebPlayerGameActivity from start to finish against StandInServer over HTTP and against a
 * CarSocket that records the frames the app sends and can send frames back or drop. Each test
 * reaches the drive as a user would, through startDrive, or through driving, which also waits for
 * the car's first voltage (90%) to show. Tests tap the top bar's buttons, post EventBus events in
 * place of list choices, or send and drop socket frames. They then check the car's frames, the
 * server's request counts and bodies, the user's energy and dialogs found by tag, with awaitDialog
 * as the shared wait for a dialog fragment whose view exists.
 */
package com.drabenix.rccar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.drabenix.rccar.stubs.AppRun.binding;

import android.view.MotionEvent;

import org.robolectric.RobolectricTestRunner;

import com.drabenix.rccar.dialog.DriveSettingDialog;
import com.drabenix.rccar.dialog.QuitGameDialog;
import com.drabenix.rccar.dialog.RepairDialog;
import com.drabenix.rccar.dialog.SeekHelpDialog;
import com.drabenix.rccar.dialog.WithdrawDialog;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.CarSocket;
import com.drabenix.rccar.stubs.DriveRoutes;
import com.drabenix.rccar.stubs.HomeRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.stubs.TrackRoutes;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class WebPlayerGameActivityTest {
    /**
     * One server for the whole test. Energy and state reads go through it.
     */
    private final StandInServer server = StandInServer.get();
    private CarSocket car;

    @Before
    public void setUp() {
        // Set first, before sign-in and the car socket, so code that reads this property during
        // the test finds it.
        System.setProperty("loto.websocket.key", "car-socket-key");
        AppRun.signIn();
        // Made after sign-in. It records the frames the drive sends and counts opens, bad frames
        // and refusals.
        car = DriveRoutes.carSocket();
    }

    /** As a user does: the track, 我要驾驶, the booking confirmed, then its first car chosen ("Red Rover", c1). */
    private WebPlayerGameActivity startDrive() {
        YardActivity yard = TrackJobs.openTrack("Desert Yard");
        TrackJobs.confirm(TrackJobs.book(yard));
        SelectCarActivity select = AppRun.follow(SelectCarActivity.class);
        HomeRun.settle("the free cars", () -> AppRun.textView(select, "Red Rover") != null);
        TrackJobs.row(AppRun.textView(select, "Red Rover")).findViewById(com.drabenix.rccar.R.id.tvStart).performClick();
        return AppRun.follow(WebPlayerGameActivity.class);
    }

    @Test
    public void driveSessionSendsControlsAndShowsTheCarsAnswer() {
        WebPlayerGameActivity game = startDrive();
        AppRun.waitUntil("the battery shown", () -> AppRun.visibleTexts(game).contains("90%"));
        // Exactly one register request on the way into the drive.
        assertEquals(1, server.count("car/register"));
        app.binding.WebGameBinding gb = binding(game);
        // An rtmp stream plays in the NodeMediaClient player, not in the WebRTC page.
        assertEquals(android.view.View.VISIBLE, gb.nodePlayerView.getVisibility());
        assertEquals(android.view.View.GONE, gb.webViewNodePlayerView.getVisibility());
        // Only ACTION_DOWN is sent, at (5, 5) inside the throttle, so the throttle stays held
        // while control frames go out.
        AppRun.touch(game.findViewById(com.drabenix.rccar.R.id.ivThrottle), MotionEvent.ACTION_DOWN, 5f, 5f);
        // Waits past any control frame sent before the throttle was pressed, whose move would be
        // 0.
        AppRun.waitUntil("a control message that moves", () -> {
            JsonObject c = car.last("opt", "control");
            return c != null && c.get("move").getAsInt() != 0;
        });
        JsonObject control = car.last("opt", "control");
        // Compared as sets: a frame with one key more or fewer fails, whatever the key order.
        assertEquals(new TreeSet<>(Arrays.asList("action", "event", "move", "turn", "isn", "time")), control.keySet());
        assertEquals(20, control.get("move").getAsInt()); // the low gear's speed from drive_speeds "20,80"
        assertTrue(control.get("isn").getAsInt() >= 1);
        // The car answers with its voltage, which the top bar shows.
        AppRun.waitUntil("the car's answer shown", () -> AppRun.visibleTexts(game).contains("89%"));
        // badFrames stays 0 over the whole session.
        assertEquals(0, car.badFrames);
        // For example, 00'58" and 01'00" pass, but 02'00" does not.
        assertTrue(gb.tvRemainTime.getText().toString().matches("0[01]'[0-5][0-9]\"")); // about the paid minute left
        assertEquals(82, energy()); // 100, less the booking's hold (15) and the first minute (3)
    }

    @SuppressWarnings("unchecked")
    static <D extends androidx.fragment.app.Fragment> D awaitDialog(androidx.fragment.app.FragmentActivity a, String tag) {
        // Waits until the fragment with the tag is added and has a view, so its binding can be
        // read at once.
        AppRun.waitUntil(tag + " shown", () -> {
            androidx.fragment.app.Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isAdded() && f.getView() != null;
        });
        // An unchecked cast to the caller's type. A fragment of another class under the tag throws
        // ClassCastException where the result is assigned.
        return (D) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private WebPlayerGameActivity driving() {
        WebPlayerGameActivity game = startDrive();
        AppRun.waitUntil("the drive to start", () -> AppRun.visibleTexts(game).contains("90%"));
        return game;
    }

    private int energy() {
        // Read through Number, so an Integer or a Long in the user map both work.
        return ((Number) server.user().get("energy")).intValue();
    }

    @Test
    public void quitEndsTheDriveAndItsSummaryClosesTheScreen() {
        WebPlayerGameActivity game = driving();
        ((app.binding.WebGameBinding) binding(game)).gameTopBinding.exitButton.performClick();
        QuitGameDialog quit = awaitDialog(game, "QuitGameDialog");
        ((app.binding.ChoiceDialogBinding2) binding(quit)).btnFirst.performClick();
        AppRun.waitUntil("off sent to the car", () -> car.last("off", null) != null);
        WithdrawDialog summary = awaitDialog(game, "WithdrawDialog");
        app.binding.ActionDialogBinding stats = binding(summary);
        assertEquals("3", stats.firstText.getText().toString()); // the drive's cost from the car's "off"
        // Tapping titleText closes the summary, and the screen finishes after it.
        stats.titleText.performClick();
        AppRun.waitUntil("the screen to close", game::isFinishing);
    }

    @Test
    public void repairReportsTheFaultToServerAndCarAndEndsTheDrive() {
        WebPlayerGameActivity game = driving();
        ((app.binding.WebGameBinding) binding(game)).gameTopBinding.exitButton.performClick();
        QuitGameDialog quit = awaitDialog(game, "QuitGameDialog");
        ((app.binding.ChoiceDialogBinding2) binding(quit)).btnSecond.performClick();
        RepairDialog repair = awaitDialog(game, "RepairDialog");
        app.binding.ReportDialogBinding rb = binding(repair);
        rb.tvVideoStuck.performClick();
        rb.tvConfirm.performClick();
        // The car's broken frame carries the server's report id. Once that frame arrives,
        // car/report has been answered, and its body can be read.
        AppRun.waitUntil("the report sent to the car", () -> car.last("rep", "broken") != null);
        JsonObject report = server.lastBody("car/report");
        assertEquals("c1", report.get("car_id").getAsString());
        assertEquals(20, report.get("report_type").getAsInt()); // the first fault type's code
        JsonObject broken = car.last("rep", "broken");
        assertEquals("r1", broken.get("report_id").getAsString()); // the server's report id
        assertEquals(rb.tvVideoStuck.getText().toString(), broken.get("title").getAsString());
        // A repair report also ends the drive with off.
        AppRun.waitUntil("the drive ended", () -> car.last("off", null) != null);
    }

    @Test
    public void seekHelpReportsAndTheDriveGoesOn() {
        WebPlayerGameActivity game = driving();
        ((app.binding.WebGameBinding) binding(game)).gameTopBinding.refreshButton.performClick();
        SeekHelpDialog help = awaitDialog(game, "SeekHelpDialog");
        app.binding.PopupBinding pb = binding(help);
        pb.cancelText.performClick(); // the second option
        pb.messageText.performClick(); // submit
        AppRun.waitUntil("the help request sent to the car", () -> car.last("rep", "broken") != null);
        // The same type 2 goes to the server and to the car. No off frame means the drive goes on.
        assertEquals(2, server.lastBody("car/report").get("report_type").getAsInt());
        assertEquals(2, car.last("rep", "broken").get("type").getAsInt());
        assertEquals(null, car.last("off", null));
        assertEquals("已向现场工作人员求助，请稍等", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void driveSettingsChangeDiffLockLayoutAndAlpha() {
        WebPlayerGameActivity game = driving();
        app.binding.WebGameBinding gb = binding(game);
        gb.gameTopBinding.mainButton.performClick();
        DriveSettingDialog settings = awaitDialog(game, "GameSettingDialog");
        app.binding.DriveSettingBaseBinding sb = binding(settings);
        sb.cbFrontCss.setChecked(true);
        sb.cbRightDirectionHabit.setChecked(true); // the wheel and pedal
        // A clarity of 40 shows as alpha 0.4 on the speed control.
        sb.sbClarity.setProgress(40);
        sb.ivDriveHabitDesc.performClick();
        // Checking cbFrontCss is what sends the diff lock on, with value 1.
        AppRun.waitUntil("the diff lock sent to the car", () -> car.last("opt", "diff_lock") != null);
        assertEquals(1, car.last("opt", "diff_lock").get("value").getAsInt());
        assertEquals(android.view.View.VISIBLE, gb.wheelDirectionOperate.getVisibility());
        assertEquals(android.view.View.GONE, gb.directionOperate.getVisibility());
        assertEquals(0.4f, gb.wheelSpeedOperate.getAlpha(), 0.001f);
    }

    @Test
    public void settingsOnACarUnderMaintenanceOpenNothing() {
        // Set before the drive starts, so the car is under maintenance from its first answer.
        TrackRoutes.findCar(server, "c1").put("maintained", 1);
        WebPlayerGameActivity game = startDrive();
        AppRun.waitUntil("the car's answer", () -> server.count("car/register") == 1);
        // Idled so the car's answer is handled before the settings button is tapped.
        AppRun.idle();
        ((app.binding.WebGameBinding) binding(game)).gameTopBinding.mainButton.performClick();
        assertNull(game.getSupportFragmentManager().findFragmentByTag("GameSettingDialog"));
    }

    @Test
    public void aDrivePackageIsBoughtOverTheSocket() {
        WebPlayerGameActivity game = driving();
        app.binding.WebGameBinding gb = binding(game);
        gb.gameTopBinding.reportButton.performClick();
        com.drabenix.rccar.dialog.DrivePackageDialog dialog = awaitDialog(game, "DrivePackagesDialog");
        // Opening the dialog lists packages through one car/feed.plus request for this car.
        AppRun.waitUntil("the packages listed", () -> server.count("car/feed.plus") == 1);
        assertEquals("c1", server.lastBody("car/feed.plus").get("car_id").getAsString());
        // Posting DrivePackageHolder takes the place of tapping a package row. Its 40 is what the
        // energy drops by: a started drive leaves 82 (100 − 15 − 3), and 82 less 40 is the 42
        // checked below.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.drabenix.rccar.utils.DrivePackageHolder(
                new com.drabenix.rccar.beans.DrivePackageBean("plus5", 40, 300, true)));
        AppRun.waitUntil("the plus sent to the car", () -> car.last("plus", null) != null);
        assertEquals("plus5", car.last("plus", null).get("plus_id").getAsString());
        assertEquals(42, energy());
        // The car's "plus" answer restarts the remaining time: about 6 minutes now.
        AppRun.waitUntil("the new remaining time", () -> gb.tvRemainTime.getText().toString().startsWith("05'")
                || gb.tvRemainTime.getText().toString().startsWith("06'"));
    }

    @Test
    public void tooLittleBalanceForAPackageOpensTheRechargeAndItsOrderStaysUnpaid() {
        // 20 less the booking's hold of 15 and the first minute's 3 leaves 2.
        server.user().put("energy", 20);
        WebPlayerGameActivity game = startDrive();
        AppRun.waitUntil("the drive to start", () -> AppRun.visibleTexts(game).contains("90%")); // 2 left: below one car cost
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.drabenix.rccar.utils.DrivePackageHolder(
                new com.drabenix.rccar.beans.DrivePackageBean("plus5", 40, 300, true)));
        // A package at 40 costs more than the 2 left, so it is refused with this toast and never
        // reaches the car.
        assertEquals("余额不足，请先充值", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Under a minute left and less than one car cost: the low-balance prompt.
        awaitDialog(game, "InGameBalanceNotEnoughDialog");
        awaitDialog(game, "InGameRechargeDialog");
        assertEquals(null, car.last("plus", null));
        // The _id of the first product in the server's products list.
        String product = (String) ((java.util.Map<?, ?>) ((java.util.List<?>) server.state.get("products")).get(0)).get("_id");
        // RechargeSlot posted on EventBus takes the place of picking that product in the recharge
        // dialog.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.drabenix.rccar.utils.RechargeSlot(2,
                new com.drabenix.rccar.beans.RechargeBean(product, 1, "100", "", "", 1000, 100, true)));
        AppRun.waitUntil("the order placed", () -> server.count("purchase/place.order") == 1);
        assertEquals(product, server.lastBody("purchase/place.order").get("product_id").getAsString());
        AppRun.waitUntil("the unpaid answer", () -> "支付失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                || "支付取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // No purchase/info request and no energy change: the order is left unpaid.
        assertEquals(0, server.count("purchase/info"));
        assertEquals(2, energy());
    }

    @Test
    public void aDroppedSocketReconnectsThroughOnlineStatus() {
        WebPlayerGameActivity game = driving();
        // The app answers the drop with user/my.online and one car/reconnect carrying the same
        // car, track and check ids.
        car.drop();
        AppRun.waitUntil("the reconnect", () -> server.count("car/reconnect") == 1);
        assertTrue(server.count("user/my.online") >= 1);
        JsonObject body = server.lastBody("car/reconnect");
        assertEquals("c1", body.get("car_id").getAsString());
        assertEquals("t1", body.get("track_id").getAsString());
        assertEquals(TrackRoutes.checks(server).get("t1").get("_id"), body.get("check_id").getAsString());
        // opened reaches 2: the first socket plus the one opened after the reconnect.
        AppRun.waitUntil("the socket reopened", () -> car.opened == 2);
        assertEquals("重连成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The same touch as in the first test. A move of 20 shows controls going out on the new
        // socket.
        AppRun.touch(game.findViewById(com.drabenix.rccar.R.id.ivThrottle), MotionEvent.ACTION_DOWN, 5f, 5f);
        AppRun.waitUntil("controls on the new socket", () -> {
            JsonObject c = car.last("opt", "control");
            return c != null && c.get("move").getAsInt() == 20;
        });
        // No connection was refused along the way.
        assertEquals(0, car.refused);
    }

    @Test
    public void aSocketFailureAfterTheServerEndedTheDriveShowsTheSummary() {
        WebPlayerGameActivity game = driving();
        // Removing the drive from the server state before the drop is the only difference from the
        // reconnect test. It leads to the summary, with no car/reconnect.
        server.state.remove("drive");
        car.drop();
        WithdrawDialog summary = awaitDialog(game, "WithdrawDialog");
        assertEquals("3", ((app.binding.ActionDialogBinding) binding(summary)).firstText.getText().toString());
        assertEquals(0, server.count("car/reconnect"));
    }

    @Test
    public void aFrameThatFailsItsChecksumIsDropped() {
        WebPlayerGameActivity game = driving();
        // Sent first, so by the time the good frame's 55% shows, the corrupt frame with 30 has
        // been received and must not have shown.
        car.sendCorrupt(StandInServer.obj("action", "opt", "event", "voltage", "value", 30));
        car.send(StandInServer.obj("action", "opt", "event", "voltage", "value", 55));
        AppRun.waitUntil("the good frame shown", () -> AppRun.visibleTexts(game).contains("55%"));
        assertTrue(!AppRun.visibleTexts(game).contains("30%"));
    }

    @Test
    public void tooLittleBalanceEndsAPaidDriveAtOnce() {
        // 17 less the booking's hold of 15 leaves 2, below one car cost, so the drive is ended
        // with off and never turned on.
        server.user().put("energy", 17);
        WebPlayerGameActivity game = startDrive();
        AppRun.waitUntil("off sent to the car", () -> car.last("off", null) != null);
        assertEquals(null, car.last("on", null));
        awaitDialog(game, "WithdrawDialog");
        assertEquals(2, energy()); // after the booking's hold: below one car cost
    }

    @Test
    public void aFreeTrialCountsDownAndEndsInTimeOverWhenTheBalanceIsShort() {
        server.state.put("freeTrial", true);
        server.user().put("energy", 17); // 2 after the booking's hold: below one car cost
        WebPlayerGameActivity game = startDrive();
        AppRun.waitUntil("the drive to start", () -> AppRun.visibleTexts(game).contains("90%"));
        // In seconds, to match the frame's ts and drive_ fields.
        long now = System.currentTimeMillis() / 1000;
        // 95 s into the 2-minute trial: the countdown hint shows the seconds left.
        car.send(StandInServer.obj("action", "in", "code", 0, "ts", now, "drive_start", now - 95, "drive_end", now + 25,
                "user_energy", 2, "car_voltage", 90, "drive_cost", 0));
        // The hint begins with the prefix and the 2 of 25, or of 24 and lower as seconds pass, and
        // it contains 秒.
        AppRun.waitUntil("the trial countdown", () -> AppRun.visibleTexts(game).stream()
                .anyMatch(t -> t.startsWith("免费试驾剩余2") && t.contains("秒")));
        // The countdown event with value 1 is what the wait below expects to lead to
        // TestDriveTimeOverDialog.
        car.send(StandInServer.obj("action", "opt", "event", "countdown", "value", 1));
        // Each check moves the clock 200 ms, so the wait itself drives the countdown forward until
        // the dialog is found.
        AppRun.waitUntil("the countdown started", () -> {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(200));
            return game.getSupportFragmentManager().findFragmentByTag("TestDriveTimeOverDialog") != null;
        });
        awaitDialog(game, "TestDriveTimeOverDialog");
        AppRun.waitUntil("off sent to the car", () -> car.last("off", null) != null);
        // No on frame: with 2 energy, the trial ends without a paid drive starting.
        assertEquals(null, car.last("on", null));
    }
}
