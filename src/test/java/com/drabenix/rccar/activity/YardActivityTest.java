package com.drabenix.rccar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drabenix.rccar.beans.CheckBean;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.stubs.TrackRoutes;
import com.drabenix.rccar.utils.LinkServiceEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YardActivityTest {

    @Test
    public void aTrackShowsItsDetailsBothTabsAndThePolledBooking() {
        TrackRoutes.findCar(StandInServer.get(), "c2").put("status", 1); // busy: one car of two is free
        YardActivity yard = TrackJobs.openTrack("Desert Yard");
        // A poll of user/my.check plus the drive button together show that the screen has taken in
        // the server's booking state.
        HomeRun.settle("the polled state", () -> StandInServer.get().count("user/my.check") > 0
                && AppRun.textView(yard.getWindow().getDecorView(), "我要驾驶") != null);
        String texts = TrackJobs.texts(yard);
        assertTrue(texts, texts.contains("Desert Yard"));
        assertTrue(texts, texts.contains("09:00-21:00"));
        // The texts are joined in screen order, so each figure must follow its label: two cars,
        // one free, three queued, then the car names.
        assertTrue(texts, texts.contains("车辆总数, 2, 空闲车辆, 1, 排队人数, 3, Red Rover") && texts.contains("Blue Bull"));

        ((android.view.View) AppRun.textView(yard.getWindow().getDecorView(), "场地介绍").getParent()).performClick();
        HomeRun.settle("the introduction", () -> AppRun.textView(yard.getWindow().getDecorView(), "Great jumps!") != null);
        assertNotNull(AppRun.textView(yard.getWindow().getDecorView(), "Sand dunes and a mud pit."));
    }

    @Test
    public void aBookingHeldOnTheServerIsPolledAndItsButtonOpensIt() {
        // A booking for track t1 with status 2 and a selection deadline sixty seconds ahead, in
        // epoch seconds, makes the screen offer the start-selecting button.
        Map<String, Object> check = new HashMap<>();
        check.put("_id", "k9");
        check.put("ticket", "A009");
        check.put("status", 2);
        check.put("select_overtime", System.currentTimeMillis() / 1000 + 60);
        TrackRoutes.checks(StandInServer.get()).put("t1", check);
        YardActivity yard = TrackJobs.openTrack("Desert Yard");
        HomeRun.settle("the polled state", () -> AppRun.textView(yard.getWindow().getDecorView(), "开始选车") != null);
        AppRun.textView(yard.getWindow().getDecorView(), "开始选车").performClick();
        Intent started = AppRun.awaitStarted();
        assertEquals(SelectCarActivity.class.getName(), started.getComponent().getClassName());
        // The car selection screen receives the booking itself as a serializable extra, so its id
        // matches the seeded k9.
        assertEquals("k9", ((CheckBean) started.getSerializableExtra("check")).get_id());
    }

    @Test
    public void theLinkServiceEventShowsTheLinkServiceDialog() {
        YardActivity yard = TrackJobs.openTrack("Desert Yard");
        // No server state is involved here; the dialog can only appear if the open yard receives
        // this event from the default bus.
        EventBus.getDefault().post(new LinkServiceEvent());
        HomeRun.settle("the link-service dialog", () -> AppRun.dialog(yard, "LinkServiceDialog") != null);
    }
}
