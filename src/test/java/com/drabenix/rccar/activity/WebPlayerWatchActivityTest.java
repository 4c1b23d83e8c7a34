package com.drabenix.rccar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import app.network.Urls;

import com.drabenix.rccar.R;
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
public class WebPlayerWatchActivityTest {

    private YardActivity yard;

    /**
     * Returns the watch screen for the named car after exactly one car/watch call. Both car ids
     * are set up whichever car is named, so either row offers a watch button.
     */
    private WebPlayerWatchActivity watch(String car) {
        // only a car somebody drives can be watched
        for (String id : new String[] {"c1", "c2"}) {
            // A copy of the signed-in user with another id and nickname, so the car reads as
            // driven by someone other than the viewer.
            java.util.Map<String, Object> driver = new java.util.LinkedHashMap<>(
                    StandInServer.get().user());
            driver.put("_id", "u2");
            driver.put("nickname", "Zed");
            TrackRoutes.findCar(StandInServer.get(), id).put("user", driver);
            TrackRoutes.findCar(StandInServer.get(), id).put("status", 1);
        }
        yard = TrackJobs.openTrack("Desert Yard");
        TrackJobs.row(AppRun.textView(yard.getWindow().getDecorView(), car)).findViewById(R.id.tvWatch).performClick();
        WebPlayerWatchActivity watch = AppRun.follow(WebPlayerWatchActivity.class);
        // Waits for the single watch request, then idles so its answer reaches the screen before
        // the test looks at it.
        HomeRun.settle("car/watch", () -> StandInServer.get().count("car/watch") == 1);
        AppRun.idle();
        return watch;
    }

    @Test
    public void aStreamPlaysInNodePlayerForSixtySeconds() {
        WebPlayerWatchActivity watch = watch("Red Rover");
        // Car c1's stream plays in the native player view while the web view stays hidden.
        HomeRun.settle("the player", () -> watch.findViewById(R.id.nodePlayerView).getVisibility() == View.VISIBLE
                && watch.findViewById(R.id.webViewNodePlayerView).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, watch.findViewById(R.id.webViewNodePlayerView).getVisibility());
        assertEquals("c1", StandInServer.get().lastBody("car/watch").get("car_id").getAsString());
        String texts = TrackJobs.texts(watch);
        // The countdown shows the seconds left followed by a quote mark. 59 is also accepted in
        // case a tick has passed before the texts are read.
        assertTrue(texts, texts.matches(".*\\b(60|59)\".*"));
        // Moving the clock past the 60 seconds must end the watch, and that ending is what brings
        // up the dialog on the yard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        HomeRun.settle("the end of the minute", watch::isFinishing);
        HomeRun.settle("the quit-watch dialog", () -> AppRun.dialog(yard, "QuitWatchDialog") != null);
    }

    @Test
    public void aWebRtcStreamPlaysInTheWebPageAndCloseEndsIt() {
        WebPlayerWatchActivity watch = watch("Blue Bull");
        WebView web = watch.findViewById(R.id.webViewNodePlayerView);
        HomeRun.settle("the web page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The second car's stream goes to the web page instead: the player URL with the stream
        // address and a centring parameter appended.
        assertEquals(Urls.webrtcPlayerUrl + "webrtc://live.stand-in/c2&align=center", shadowOf(web).getLastLoadedUrl());
        watch.findViewById(R.id.ivClose).performClick();
        HomeRun.settle("the quit-watch dialog", () -> AppRun.dialog(yard, "QuitWatchDialog") != null);
        assertTrue(watch.isFinishing());
    }

    @Test
    public void aRefusedStreamShowsTheMessageAndBackEndsIt() {
        // A car marked as maintained makes the watch request fail. The screen shows the refusal as
        // a toast and leaves the countdown empty.
        TrackRoutes.findCar(StandInServer.get(), "c1").put("maintained", 1);
        WebPlayerWatchActivity watch = watch("Red Rover");
        HomeRun.settle("the refusal", () -> "车辆维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((android.widget.TextView) watch.findViewById(R.id.tvWatcherCountdown)).getText().toString());
        watch.onBackPressed();
        HomeRun.settle("the quit-watch dialog", () -> AppRun.dialog(yard, "QuitWatchDialog") != null);
    }
}
