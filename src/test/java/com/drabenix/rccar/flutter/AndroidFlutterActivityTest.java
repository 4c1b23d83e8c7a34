/*
 * Starts the Flutter drive screen with a car, a booking and a track id in its intent. It then
 * watches the events the Flutter side receives on the bridge's event channel. The test checks that
 * the stream starts with the car's RTMP address and that the car is registered for the track. It
 * also checks that the car socket opens, that a voltage event from the car is forwarded to
 * Flutter, and that pings are sent to the car.
 */
package com.drabenix.rccar.flutter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.drabenix.rccar.beans.CarBean;
import com.drabenix.rccar.beans.CheckBean;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.CarSocket;
import com.drabenix.rccar.stubs.DriveRoutes;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.stubs.TrackRoutes;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AndroidFlutterActivityTest {
    private ActivityController<AndroidFlutterActivity> controller;

    @After
    public void close() {
        // Tears the screen down after each test and idles, so nothing it scheduled runs into the
        // next test.
        if (controller != null) controller.pause().stop().destroy();
        AppRun.idle();
    }

    /**
     * Finds an event map with the given action whose input, or whose value when there is no input
     * key, equals the value. A null value matches on the action alone. The list's lock is held
     * while scanning because events keep arriving.
     */
    private static boolean hasEvent(List<Object> events, String action, Object value) {
        synchronized (events) {
            for (Object e : events) {
                Map<?, ?> m = (Map<?, ?>) e;
                if (action.equals(m.get("action")) && (value == null || value.equals(m.get(m.containsKey("input") ? "input" : "value")))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What the Flutter side has received on the bridge's event channel so far. */
    private List<Object> flutterEvents() {
        return controller.get().getFlutterEngine().getDartExecutor().getReceivedEvents(FlutterBridgePlugin.EVENT_CHANNEL);
    }

    @Test
    public void theFlutterDriveScreenStartsTheStreamAndPassesTheCarsEvents() {
        StandInServer server = StandInServer.get();
        // The car socket key comes from a system property, so it is set before the screen opens.
        System.setProperty("loto.websocket.key", "car-socket-key");
        AppRun.signIn();
        CarSocket car = DriveRoutes.carSocket();
        Gson gson = new Gson();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AndroidFlutterActivity.class)
                .putExtra("carBean", gson.fromJson(gson.toJson(TrackRoutes.findCar(server, "c1")), CarBean.class))
                .putExtra("check", gson.fromJson(gson.toJson(TrackRoutes.book(server, "t1")), CheckBean.class))
                .putExtra("trackId", "t1");
        controller = Robolectric.buildActivity(AndroidFlutterActivity.class, intent).setup();
        AppRun.waitUntil("the stream handed to Flutter", () -> hasEvent(flutterEvents(), "start", "rtmp://live.stand-in/c1"));
        assertEquals("t1", server.lastBody("car/register").get("track_id").getAsString());
        AppRun.waitUntil("the car's socket open", () -> car.opened == 1);
        // No connection attempt may have been refused.
        assertEquals(0, car.refused);
        car.send(StandInServer.obj("action", "opt", "event", "voltage", "value", 64));
        // 64 is matched as an Integer via equals, so the forwarded value must keep that type; a
        // Long 64 would not match.
        AppRun.waitUntil("the voltage handed to Flutter", () -> hasEvent(flutterEvents(), "voltage", 64));
        AppRun.waitUntil("a ping", () -> car.last("opt", "ping") != null);
    }
}
