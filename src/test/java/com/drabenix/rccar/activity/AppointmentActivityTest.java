/*
 * Books a track while no car is free and checks the appointment screen that follows. It covers the
 * screen's demand for a phone before leaving and the cancel flow. Both cars are set to status 1 on
 * the server, so the booking leads to AppointmentActivity rather than the car choice. That screen
 * is then launched by hand from the captured intent.
 */
package com.drabenix.rccar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.stubs.TrackRoutes;
import com.drabenix.rccar.utils.UserPrefs;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppointmentActivityTest {

    @Test
    public void aBookingWithNoFreeCarIsShownAndCancelledOnTheServer() {
        // Both cars of the track get status 1, which leaves none free.
        TrackRoutes.findCar(StandInServer.get(), "c1").put("status", 1);
        TrackRoutes.findCar(StandInServer.get(), "c2").put("status", 1);
        YardActivity yard = TrackJobs.openTrack("Desert Yard");
        TrackJobs.confirm(TrackJobs.book(yard));
        // The clock runs too: a stale "no check" reply can stop the polling until the countdown's next tick.
        android.content.Intent[] booked = new android.content.Intent[1];
        HomeRun.settle("the booking screen", () -> (booked[0] = AppRun.nextStarted(AppointmentActivity.class)) != null);
        // AppRun.start launches the activity from the intent the app asked to start.
        AppointmentActivity appointment = AppRun.start(booked[0]);
        String texts = TrackJobs.texts(appointment);
        // The screen's text must contain A001 and the track name.
        assertTrue(texts, texts.contains("A001") && texts.contains("Desert Yard"));
        assertTrue(texts, texts.contains("预约成功后如果超时未选择车辆驾驶，将会扣除30电能管理费"));

        // leaving without a phone asks for one
        appointment.onBackPressed();
        // With no phone on the account, pressing back opens the phone binding dialog and the
        // screen stays open.
        HomeRun.settle("the phone dialog", () -> AppRun.dialog(appointment, "PhoneBindingDialog") != null);
        assertFalse(appointment.isFinishing());
        AppRun.dialog(appointment, "PhoneBindingDialog").dismiss();

        Map<String, Object> user = StandInServer.get().user();
        user.put("energy", 50); // the server's balance moved meanwhile; the cancel answer carries it
        AppRun.textView(appointment.getWindow().getDecorView(), "取消预约").performClick();
        DialogFragment[] cancel = new DialogFragment[1];
        HomeRun.settle("the cancel dialog", () -> (cancel[0] = AppRun.dialog(appointment, "CancelAppointDialog")) != null);
        TrackJobs.dialogView(cancel[0], "确认取消").performClick();
        HomeRun.settle("the cancelled booking", appointment::isFinishing);
        // Cancelling removes the server's check for track t1.
        assertNull(TrackRoutes.checks(StandInServer.get()).get("t1"));
        // The local energy is read only after the screen finishes, so it reflects the cancel
        // answer: 65 against the 50 set on the server user above.
        assertEquals(65, UserPrefs.getEnergy());
    }
}
