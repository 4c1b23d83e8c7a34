package com.drabenix.rccar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;
import org.robolectric.RobolectricTestRunner;

import com.drabenix.rccar.beans.CarBean;
import com.drabenix.rccar.beans.CheckBean;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.CarSocket;
import com.drabenix.rccar.stubs.DriveRoutes;
import com.drabenix.rccar.stubs.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class WebPlayerGameActivityTest {
    private final StandInServer server = StandInServer.get();
    private CarSocket car;

    @Before
    public void setUp() {
        System.setProperty("loto.websocket.key", "car-socket-key");
        AppRun.signIn();
        car = DriveRoutes.carSocket();
    }

    private WebPlayerGameActivity startDrive() {
        Gson gson = new Gson();
        CarBean carBean = gson.fromJson(gson.toJson(server.state.get("car")), CarBean.class);
        CheckBean check = gson.fromJson(gson.toJson(server.state.get("check")), CheckBean.class);
        // The car selection screen of the track, which starts the drive when the chosen car is free.
        SelectCarActivity select = AppRun.start(new Intent(ApplicationProvider.getApplicationContext(), SelectCarActivity.class)
                .putExtra("trackId", "track1").putExtra("check", check));
        WebPlayerGameActivity.Companion.start(select, carBean, "track1", check, false);
        return AppRun.follow(WebPlayerGameActivity.class);
    }

    private static void press(android.view.View view, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 5f, 5f, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void driveSessionSendsControlsAndShowsTheCarsAnswer() {
        WebPlayerGameActivity game = startDrive();
        assertEquals(1, server.count("car/register"));
        AppRun.waitUntil("the battery shown", () -> AppRun.visibleTexts(game).contains("80%"));
        press(game.findViewById(com.drabenix.rccar.R.id.ivThrottle), MotionEvent.ACTION_DOWN);
        AppRun.waitUntil("a control message that moves", () -> {
            JsonObject c = car.last("opt", "control");
            return c != null && c.get("move").getAsInt() != 0;
        });
        JsonObject control = car.last("opt", "control");
        assertEquals(new TreeSet<>(Arrays.asList("action", "event", "move", "turn", "isn", "time")), control.keySet());
        assertEquals(20, control.get("move").getAsInt()); // the low gear's speed from drive_speeds "20,80"
        assertTrue(control.get("isn").getAsInt() >= 1);
        // The car answers with its voltage, which the top bar shows.
        AppRun.waitUntil("the car's answer shown", () -> AppRun.visibleTexts(game).contains("79%"));
        assertEquals(0, car.badFrames);
        assertEquals(90, ((Number) ((java.util.Map<?, ?>) server.state.get("user")).get("energy")).intValue());
    }
}
