/*
 * Drives the joystick and pedal views with synthetic touches and records every listener call as
 * text. Each view is given a handle travel and a maximum, so a drag distance maps to a step. The
 * tests check the reports for a drag, for repeats of the same step, and for limits and reversal.
 * They also check the last report on release. Some reports arrive later from a sender, so those
 * counts are awaited with a timeout instead of read at once.
 */
package com.drabenix.rccar.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.drabenix.rccar.widget.DirectionControlViewNew.Direction;
import com.drabenix.rccar.widget.SpeedControlViewNew.SpeedDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The drive controls turn touch positions into direction/angle and speed, and send only changes. */
@RunWith(RobolectricTestRunner.class)
public class ControlViewsTest {
    /**
     * Synchronized because listener calls may come from a sender thread while the test reads the
     * list.
     */
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    /**
     * Hands one event straight to the view's touch handler with fresh times, then recycles it.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private int count(String report) {
        synchronized (reports) {
            return Collections.frequency(reports, report);
        }
    }

    /**
     * Polls every 5 ms for up to five seconds, then asserts the exact count, so extra reports also
     * fail.
     */
    private void awaitCount(String report, int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (count(report) < n && System.currentTimeMillis() < end) Thread.sleep(5);
        assertEquals(report, n, count(report));
    }

    @Test
    public void theJoystickReportsDirectionAndAngleFromTheDragAndSendsEachAngleOnce() throws Exception {
        DirectionControlViewNew view = new DirectionControlViewNew(ApplicationProvider.getApplicationContext());
        view.getIvLeftRightOperate().setTranslationX(200);   // the handle may travel 200 px each way
        view.layout(0, 0, 600, 100);
        view.setMaxTurnAngel(10);                              // 20 px a step
        view.setOnDirectionListener(new DirectionControlViewNew.DirectionListener() {
            @Override public void onTouchUp() { reports.add("up"); }
            @Override public void onTouchDown() { reports.add("down"); }
            @Override public void onDirectionChanged(Direction direction, int step) { reports.add("dir " + direction + " " + step); }
            @Override public void onAngleChanged(Direction direction, int angel) { reports.add("angle " + direction + " " + angel); }
        });

        touch(view, MotionEvent.ACTION_DOWN, 300, 50);
        touch(view, MotionEvent.ACTION_MOVE, 345, 50);        // 45 px right: step 3
        // The angle report comes straight from the move, so it is counted at once; the direction
        // report is awaited.
        assertEquals(1, count("angle RIGHT 3"));
        awaitCount("dir RIGHT 3", 2);                          // the move's report, then the one send
        Thread.sleep(150);
        assertEquals(2, count("dir RIGHT 3"));                 // not sent again while unchanged
        touch(view, MotionEvent.ACTION_MOVE, 346, 50);        // same step: no new angle report
        assertEquals(1, count("angle RIGHT 3"));

        touch(view, MotionEvent.ACTION_MOVE, 255, 50);        // 45 px left: step -2 (rounded up)
        assertEquals(1, count("angle LEFT -2"));
        touch(view, MotionEvent.ACTION_MOVE, 900, 50);        // past the end: held at step 10, no angle report
        assertEquals(1, count("dir RIGHT 10"));
        assertEquals(0, count("angle RIGHT 10"));

        touch(view, MotionEvent.ACTION_UP, 900, 50);
        // Release reports direction NONE with the last step still attached, then the up call.
        assertEquals(1, count("dir NONE 10"));
        assertEquals("up", reports.get(reports.size() - 1));
    }

    @Test
    public void thePedalReportsSpeedFromTheDragStopsBeforeReversingAndSendsEachSpeedOnce() throws Exception {
        SpeedControlViewNew view = new SpeedControlViewNew(ApplicationProvider.getApplicationContext());
        view.getIvUpDownOperate().setTranslationY(100);       // the knob may travel 100 px each way
        view.layout(0, 0, 100, 300);
        view.setMaxSpeedValue(10);                             // 10 px a speed step
        view.setDirectionListener((direction, speed) -> reports.add(direction + " " + speed));

        // The press lands at y 500, below the view's 300 px height, so speeds are measured from
        // the press point rather than from the view.
        touch(view, MotionEvent.ACTION_DOWN, 50, 500);
        touch(view, MotionEvent.ACTION_MOVE, 50, 430);        // 70 px up: speed 7
        awaitCount("UP 7", 2);                                 // the move's report, then the one send
        Thread.sleep(150);
        assertEquals(2, count("UP 7"));

        touch(view, MotionEvent.ACTION_MOVE, 50, 520);        // 20 px down: stop first, then -2
        // The stop is reported as UP 0, and the reverse speed must follow it directly.
        int stop = reports.indexOf("UP 0");
        assertFalse(stop < 0);
        assertEquals("DOWN -2", reports.get(stop + 1));

        touch(view, MotionEvent.ACTION_UP, 50, 520);
        // Release reports NONE and keeps the last speed.
        assertEquals("NONE -2", reports.get(reports.size() - 1));
    }
}
