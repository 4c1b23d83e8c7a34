/*
 * Checks the car choice screen, reached by opening "Desert Yard", booking and confirming the
 * price. A free car opens the drive screen with the car and the track. A taken car gives a
 * message, and no free car gives the empty state. An offline load offers a retry that reloads, a
 * free trial with no car left shows NoFreeCarDialog, and the choice deadline closes the screen.
 * Each test changes StandInServer's state or cars either before choose or after the list has
 * loaded, so the app meets the change on its next request.
 */
package com.drabenix.rccar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.drabenix.rccar.R;
import com.drabenix.rccar.beans.CarBean;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.stubs.TrackRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SelectCarActivityTest {

    /**
     * Kept from choose so the deadline test can look for its dialog on the track screen that stays
     * beneath.
     */
    private YardActivity yard;

    private SelectCarActivity choose() {
        yard = TrackJobs.openTrack("Desert Yard");
        TrackJobs.confirm(TrackJobs.book(yard));
        SelectCarActivity select = AppRun.follow(SelectCarActivity.class);
        // Read once before the wait. Offline runs never show rows, so they wait for the single car
        // request and its network toast instead.
        boolean offline = Boolean.TRUE.equals(StandInServer.get().state.get("offline"));
        HomeRun.settle("the free cars", () -> offline
                ? StandInServer.get().count("track/feed.available.car") == 1
                && "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast())
                : AppRun.textView(select.getWindow().getDecorView(), "Red Rover") != null);
        return select;
    }

    private static void tap(SelectCarActivity select, String car) {
        // Finds the row that holds the car's name and clicks that row's own start button.
        TrackJobs.row(AppRun.textView(select.getWindow().getDecorView(), car)).findViewById(R.id.tvStart).performClick();
    }

    @Test
    public void aCarStillFreeOpensTheDriveScreen() {
        SelectCarActivity select = choose();
        String texts = TrackJobs.texts(select);
        // The pattern needs a number from 50 to 60 followed by a double quote, with a word break
        // before it. For example, 58" matches, but 61" and 160" do not.
        assertTrue(texts, texts.contains("Blue Bull") && texts.matches(".*\\b(60|5[0-9])\".*"));
        // No 重试 means the list loaded, not the empty or error state.
        assertNull(AppRun.textView(select.getWindow().getDecorView(), "重试"));
        tap(select, "Red Rover");
        HomeRun.settle("the drive screen", select::isFinishing);
        // The intent the choice screen started: the drive screen, carrying the chosen car and the
        // track id.
        Intent drive = AppRun.nextStarted();
        assertEquals(WebPlayerGameActivity.class.getName(), drive.getComponent().getClassName());
        assertEquals("c1", ((CarBean) drive.getSerializableExtra("carBean")).get_id());
        assertEquals("t1", drive.getStringExtra("trackId"));
    }

    @Test
    public void aTakenCarShowsItsMessageAndNoneFreeShowsTheEmptyState() {
        SelectCarActivity select = choose();
        // Marked taken on the server after the list is shown, so the screen still offers the car
        // and only the tap's request meets the change.
        TrackRoutes.findCar(StandInServer.get(), "c1").put("status", 1);
        tap(select, "Red Rover");
        HomeRun.settle("the taken message", () -> "该车辆已被占用，请换一辆试试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(select.isFinishing());
        assertNull(AppRun.nextStarted());

        // With c2 taken as well, no car is free, and the tap ends in the empty state with its
        // retry.
        TrackRoutes.findCar(StandInServer.get(), "c2").put("status", 1);
        tap(select, "Blue Bull");
        HomeRun.settle("the empty state", () -> AppRun.textView(select.getWindow().getDecorView(), "重试") != null);
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void noNetworkShowsRetryWhichReloads() {
        // Set before choose so the first free-car request fails.
        StandInServer.get().state.put("offline", true);
        SelectCarActivity select = choose();
        assertNotNull(AppRun.textView(select.getWindow().getDecorView(), "当前网络波动，请刷新重试"));
        // Back online before the retry, so the reload succeeds and the retry view goes away.
        StandInServer.get().state.put("offline", false);
        AppRun.textView(select.getWindow().getDecorView(), "重试").performClick();
        HomeRun.settle("the reloaded cars", () -> AppRun.textView(select.getWindow().getDecorView(), "Red Rover") != null
                && AppRun.textView(select.getWindow().getDecorView(), "重试") == null);
    }

    @Test
    public void aFreeTrialWithNoCarLeftShowsNoFreeCar() {
        // Set before choose, so the booking is a free trial from the start.
        StandInServer.get().state.put("freeTrial", true);
        SelectCarActivity select = choose();
        TrackRoutes.findCar(StandInServer.get(), "c1").put("status", 1);
        TrackRoutes.findCar(StandInServer.get(), "c2").put("status", 1);
        tap(select, "Red Rover");
        HomeRun.settle("the no-free-car dialog", () -> AppRun.dialog(select, "NoFreeCarDialog") != null);
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void theDeadlinePassingClosesTheChoiceAndTheTrackTellsOfIt() {
        // A 3 s limit, and then the clock moves 4 s: one second past it.
        StandInServer.get().state.put("selectSeconds", 3L);
        SelectCarActivity select = choose();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        HomeRun.settle("the overtime", select::isFinishing);
        // Looked for on the track screen kept in yard, not on the closing choice screen.
        HomeRun.settle("the overtime dialog", () -> AppRun.dialog(yard, "SelectCarOvertimeDialog") != null);
    }
}
