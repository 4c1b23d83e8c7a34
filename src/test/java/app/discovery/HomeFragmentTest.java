/*
 * Robolectric tests of MainActivity's home tab. They cover the track list and banner from
 * StandInServer, pull to refresh, opening a track's yard, the random quick start and the login
 * gate. They also cover the daily sign-in dialog and the new-user gift that comes before it. Tests
 * change StandInServer.state or UserPrefs before opening the screen, and they wait with
 * HomeRun.settle instead of fixed delays, except where they assert that nothing happens.
 */
package app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.LoginActivity;
import com.drabenix.rccar.activity.MainActivity;
import com.drabenix.rccar.activity.YardActivity;
import com.drabenix.rccar.dialog.SevenDayDialog;
import com.drabenix.rccar.dialog.SignSuccessDialog;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.utils.UserPrefs;

import app.binding.RewardBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Seeds the server's track list, opens the main screen and waits for the Desert Run track. It
     * then drains started intents, so later checks see only new ones.
     */
    private static MainActivity home(boolean signedIn) {
        HomeRun.seedTracks();
        MainActivity main = HomeRun.mainScreen(signedIn);
        HomeRun.settle("the track list", () -> AppRun.textView(main, "Desert Run") != null);
        HomeRun.drainStarted();
        return main;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void tracksFromServerRefreshAndOpenTheYard() {
        StandInServer server = StandInServer.get();
        MainActivity main = home(true);
        assertTrue(AppRun.textView(main, "City Loop") != null);
        BGABanner banner = HomeRun.fragment(main, HomeFragment.class).requireView().findViewById(R.id.banner);
        // One banner before the refresh and two after b2 is added, which shows the banner reloads
        // along with the list.
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
        // the update check runs on resume
        assertTrue(server.count("app/info") >= 2);
        // pull to refresh brings the server's new list
        ((List<Map<String, Object>>) server.state.get("tracks")).add(0, HomeRun.track("t9", "Harbour Dash"));
        ((List<Object>) server.state.get("banners")).add(StandInServer.obj("_id", "b2", "status", 1, "title", "Night race",
                "link", "", "coverimg", "", "token", 0));
        // The feed count before the refresh, so the assert after the settle shows that a new
        // request was made.
        int asked = server.count("track/feed");
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = HomeRun.fragment(main, HomeFragment.class)
                .requireView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        HomeRun.settle("the refreshed list", () -> AppRun.textView(main, "Harbour Dash") != null
                && banner.getViewPager().getAdapter().getCount() == 2);
        assertTrue(server.count("track/feed") > asked);
        assertEquals(2, banner.getViewPager().getAdapter().getCount());
        // Drops any intents from the refresh, so nextStarted below returns the yard.
        HomeRun.drainStarted();
        // a track opens its yard
        HomeRun.tap(AppRun.textView(main, "City Loop"));
        Intent yard = AppRun.nextStarted();
        assertEquals(YardActivity.class.getName(), yard.getComponent().getClassName());
        // The yard receives the tapped track's id as the trackId extra.
        assertEquals("t2", yard.getStringExtra("trackId"));
        // quick start picks, at random, a track that is not under construction
        for (int i = 0; i < 10; i++) {
            // Ten taps give the random choice repeated chances to pick an id outside t1, t2 and
            // t9, which would fail the test.
            HomeRun.tap(main.findViewById(R.id.tvQuickStart));
            yard = AppRun.nextStarted();
            assertEquals(YardActivity.class.getName(), yard.getComponent().getClassName());
            assertTrue(List.of("t1", "t2", "t9").contains(yard.getStringExtra("trackId")));
        }
    }

    @Test
    public void signedOutTapAsksForLoginAndQuickStartIsHidden() {
        MainActivity main = home(false);
        // Signed out, quick start is hidden (GONE), not just disabled.
        assertEquals(View.GONE, main.findViewById(R.id.tvQuickStart).getVisibility());
        HomeRun.tap(AppRun.textView(main, "Desert Run"));
        assertEquals(LoginActivity.class.getName(), HomeRun.nextStartedName());
        // No sign-in info is fetched for a signed-out user.
        assertEquals(0, StandInServer.get().count("bonus/sign.info"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void emptyTrackListShowsNoTracksAndQuickStartOpensNothing() {
        StandInServer.get().state.put("tracks", new ArrayList<>());
        MainActivity main = HomeRun.mainScreen(true);
        // Waits for the feed request instead of for text, since an empty list shows none.
        // pass(500) then lets the empty reply reach the adapter.
        HomeRun.settle("the track list", () -> StandInServer.get().count("track/feed") >= 1);
        HomeRun.pass(500);
        RecyclerView list = HomeRun.fragment(main, HomeFragment.class).requireView().findViewById(R.id.recyclerView);
        // only the banner header is left
        assertEquals(1, list.getAdapter().getItemCount());
        HomeRun.drainStarted();
        HomeRun.tap(main.findViewById(R.id.tvQuickStart));
        // nextStarted returns null when no intent was started after the drain.
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void quickStartOpensNothingWhenEveryTrackIsUnderConstruction() {
        Map<String, Object> building = HomeRun.track("t3", "Building Site");
        // wip 1 marks the only track as under construction, which leaves quick start nothing to
        // choose.
        building.put("wip", 1);
        StandInServer.get().state.put("tracks", new ArrayList<>(List.of(building)));
        MainActivity main = HomeRun.mainScreen(true);
        HomeRun.settle("the track list", () -> AppRun.textView(main, "Building Site") != null);
        HomeRun.drainStarted();
        HomeRun.tap(main.findViewById(R.id.tvQuickStart));
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void dailySignInDialogSignsAndShowsTheReward() {
        StandInServer server = StandInServer.get();
        MainActivity main = home(true);
        HomeRun.settle("the 7-day dialog", () -> AppRun.dialog(main, "SevenDaySignDialog") != null);
        SevenDayDialog seven = (SevenDayDialog) AppRun.dialog(main, "SevenDaySignDialog");
        HomeRun.tap(seven.requireView().findViewById(R.id.ivCommitSign));
        HomeRun.settle("the reward dialog", () -> AppRun.dialog(main, "SignSuccessDialog") != null);
        // The server recorded today's sign-in, and the sign.check body has a single field.
        assertEquals(true, server.state.get("signedToday"));
        assertEquals(1, server.lastBody("bonus/sign.check").size());
        SignSuccessDialog reward = (SignSuccessDialog) AppRun.dialog(main, "SignSuccessDialog");
        // The reward dialog reads 恭喜你获得10积分！, a reward of 10 points.
        assertTrue(AppRun.textView(reward.requireView(), "恭喜你获得10积分！") != null);
        // Signing closes the 7-day dialog.
        assertNull(AppRun.dialog(main, "SevenDaySignDialog"));
    }

    @Test
    public void newUserGiftThenTheDailySignIn() {
        StandInServer server = StandInServer.get();
        AppRun.signIn();
        // firstLogin 1 with loginEnergy 30 makes the app show the new-user gift of 30 energy
        // first.
        UserPrefs.INSTANCE.setFirstLogin(1);
        UserPrefs.INSTANCE.setLoginEnergy(30);
        // Starts from the launcher intent and follows through to MainActivity, as a real launch
        // would.
        AppRun.start(AppRun.launcherIntent());
        MainActivity main = AppRun.follow(MainActivity.class);
        HomeRun.settle("the gift dialog", () -> AppRun.dialog(main, "SignSuccessDialog") != null);
        SignSuccessDialog gift = (SignSuccessDialog) AppRun.dialog(main, "SignSuccessDialog");
        assertNotNull(AppRun.textView(gift.requireView(), "恭喜您获得新人礼物30电能，快去驾驶试试吧～"));
        // No sign-in info is requested while the gift is open, so the daily dialog waits for the
        // gift to be confirmed.
        assertEquals(0, server.count("bonus/sign.info"));
        HomeRun.tap(AppRun.<RewardBinding>binding(gift).confirmImage);
        HomeRun.settle("the 7-day dialog", () -> AppRun.dialog(main, "SevenDaySignDialog") != null);
        // Confirming the gift triggers exactly one sign-info request and then the 7-day dialog.
        assertEquals(1, server.count("bonus/sign.info"));
    }
}
