/*
 * Opens WatchActivity for car c1 and follows its one-minute countdown by moving the clock. The
 * car/watch request must carry the car id and the user's token. The shown seconds must fall as the
 * clock moves, and after 61 s the screen finishes with exactly one QuitWatchEvent posted. The test
 * object subscribes on EventBus itself and collects those events in quits.
 */
package com.drabenix.rccar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.drabenix.rccar.beans.CarBean;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.stubs.TrackRoutes;
import com.drabenix.rccar.utils.QuitWatchEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatchActivityTest {
    /**
     * Filled by onQuitWatch for every QuitWatchEvent posted after the test registers.
     */
    private final List<QuitWatchEvent> quits = new ArrayList<>();

    @Subscribe
    public void onQuitWatch(QuitWatchEvent event) {
        quits.add(event);
    }

    @Test
    public void watchesTheCarForOneMinute() {
        StandInServer server = StandInServer.get();
        AppRun.signIn();
        EventBus.getDefault().register(this);
        // Gson writes the server's car map to JSON and reads it back as a CarBean, the type passed
        // in the carBean extra.
        CarBean car = new Gson().fromJson(new Gson().toJson(TrackRoutes.findCar(server, "c1")), CarBean.class);
        WatchActivity watch = AppRun.start(new Intent(ApplicationProvider.getApplicationContext(), WatchActivity.class)
                .putExtra("carBean", car));
        // Either 60 or 59 passes, since a second may tick before the check.
        AppRun.waitUntil("the countdown", () -> AppRun.visibleTexts(watch).contains("60\"")
                || AppRun.visibleTexts(watch).contains("59\""));
        assertEquals("c1", server.lastBody("car/watch").get("car_id").getAsString());
        assertEquals("stand-in-token", server.lastBody("car/watch").get("token").getAsString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        AppRun.idle();
        // 30 s on, the countdown reads 30 or 29 for the same reason.
        assertTrue(AppRun.visibleTexts(watch).contains("30\"") || AppRun.visibleTexts(watch).contains("29\""));
        // 30 plus 31 is 61 s, just past the minute.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        AppRun.idle();
        assertTrue(watch.isFinishing());
        assertEquals(1, quits.size());
    }
}
