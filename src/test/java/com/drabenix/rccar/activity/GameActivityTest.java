/*
 * Drives GameActivity over the car socket from DriveRoutes. A signed-in user, a car and a booked
 * track from TrackRoutes go in the Intent. The screen then registers the car with the server,
 * shows the voltage from socket messages, sends pings, and turns knob drags into move and turn
 * messages. The controller field keeps the built activity so the After method can pause, stop and
 * destroy it and then let the looper run, even when a test stops partway.
 */
package com.drabenix.rccar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.drabenix.rccar.R;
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

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private ActivityController<GameActivity> controller;

    @After
    public void close() {
        // Stays null when a test fails before building the activity, so only a built one is taken
        // down.
        if (controller != null) controller.pause().stop().destroy();
        AppRun.idle();
    }

    @Test
    public void theOlderDriveScreenDrivesOverTheSignedSocket() {
        StandInServer server = StandInServer.get();
        // Set before sign-in and before the screen starts, so the key is in place when the socket
        // is opened; refused being 0 below shows the connection was accepted.
        System.setProperty("loto.websocket.key", "car-socket-key");
        AppRun.signIn();
        CarSocket car = DriveRoutes.carSocket();
        Gson gson = new Gson();
        // The server's car and booking go through Gson both ways, so the extras are real CarBean
        // and CheckBean objects built from the server's JSON.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GameActivity.class)
                .putExtra("carBean", gson.fromJson(gson.toJson(TrackRoutes.findCar(server, "c1")), CarBean.class))
                .putExtra("check", gson.fromJson(gson.toJson(TrackRoutes.book(server, "t1")), CheckBean.class))
                .putExtra("trackId", "t1");
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        GameActivity game = controller.get();
        // Waiting for the first battery text makes sure the screen has bound the car before any
        // message is sent to it.
        AppRun.waitUntil("the car's in shown", () -> AppRun.visibleTexts(game).contains("90%"));
        assertEquals("c1", server.lastBody("car/register").get("car_id").getAsString());
        assertEquals(0, car.refused);
        car.send(StandInServer.obj("action", "opt", "event", "voltage", "value", 42));
        AppRun.waitUntil("the car's voltage shown", () -> AppRun.visibleTexts(game).contains("42%"));
        AppRun.waitUntil("a ping", () -> car.last("opt", "ping") != null);
        // The knobs have room to travel, so a drag up and a drag right send non-zero steps.
        drag(game.findViewById(R.id.speedOperate), 0, -40);
        drag(game.findViewById(R.id.directionOperate), 30, 0);
        AppRun.waitUntil("a move and a turn", () -> car.last("opt", "move") != null && car.last("opt", "turn") != null);
        assertTrue(car.last("opt", "move").get("value").getAsInt() > 0);
        assertTrue(car.last("opt", "turn").get("value").getAsInt() > 0);
    }

    /** Puts a finger down in the middle of the view and moves it by (dx, dy), keeping it down. */
    private static void drag(View view, float dx, float dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        AppRun.touch(view, MotionEvent.ACTION_DOWN, x, y);
        AppRun.touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
    }
}
