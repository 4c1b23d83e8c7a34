/*
 * Drives the track booking flow on the yard screen against StandInServer and checks where each
 * outcome leads. TrackJobs opens the track, books it and confirms the bill. AppRun and HomeRun
 * read the started intents, dialogs and toasts, and HomeRun.settle polls a condition until the
 * app's asynchronous replies arrive. Server state chooses which branch each test takes: the user's
 * energy, the preorder count and the checks per track.
 */
package app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.drabenix.rccar.activity.RechargeActivity;
import com.drabenix.rccar.activity.SelectCarActivity;
import com.drabenix.rccar.activity.TrackJobs;
import com.drabenix.rccar.activity.YardActivity;
import com.drabenix.rccar.beans.CheckBean;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.stubs.TrackRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackInfoFragmentTest {

    @Test
    public void bookingATrackWithFreeCarsOpensTheCarChoice() {
        YardActivity yard = TrackJobs.openTrack("Desert Yard");
        DialogFragment bill = TrackJobs.book(yard);
        View root = bill.requireDialog().getWindow().getDecorView();
        // The bill dialog must show the price line and the figure 100 before it is confirmed, and
        // AppRun.textView finds the view holding that exact text.
        assertNotNull(AppRun.textView(root, "每分钟3电能起，起步价15电能"));
        assertNotNull(AppRun.textView(root, "100"));
        TrackJobs.confirm(bill);

        Intent started = AppRun.awaitStarted();
        assertEquals(SelectCarActivity.class.getName(), started.getComponent().getClassName());
        CheckBean check = (CheckBean) started.getSerializableExtra("check");
        // The check handed to the car choice must be the one the server stored for track t1,
        // matched by its _id.
        assertEquals(TrackRoutes.checks(StandInServer.get()).get("t1").get("_id"), check.get_id());
        assertEquals("t1", started.getStringExtra("trackId"));
        // Waiting 1.5 s of wall-clock time gives a repeated poll or reply the chance to start the
        // car choice a second time, and the null from nextStarted rules that out.
        long until = System.currentTimeMillis() + 1500;
        HomeRun.settle("a second and a half", () -> System.currentTimeMillis() > until);
        assertNull(AppRun.nextStarted()); // opened once
    }

    @Test
    public void tooLittleEnergyOffersARecharge() {
        // Energy is lowered before the track opens, and the zero preorder count below shows that
        // no booking request reached the server before the recharge was offered.
        StandInServer.get().user().put("energy", 10);
        YardActivity yard = TrackJobs.openTrack("Desert Yard");
        TrackJobs.confirm(TrackJobs.book(yard));
        DialogFragment[] low = new DialogFragment[1];
        // The one-element array lets the lambda hand back the dialog it found.
        HomeRun.settle("the balance dialog", () -> (low[0] = AppRun.dialog(yard, "BalanceNotEnoughDialog")) != null);
        TrackJobs.dialogView(low[0], "去充值").performClick();

        Intent started = AppRun.awaitStarted();
        assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, StandInServer.get().count("track/preorder"));
    }

    @Test
    public void aRefusedBookingShowsTheServersMessage() {
        YardActivity yard = TrackJobs.openTrack("Desert Yard");
        StandInServer.get().user().put("energy", 5); // spent elsewhere since this device last heard
        TrackJobs.confirm(TrackJobs.book(yard));
        // The track was opened with the old balance, so the screen still allows booking and the
        // refusal has to come from the server: one preorder call, its message as a toast, no
        // screen started and no check stored for t1.
        HomeRun.settle("the refusal", () -> StandInServer.get().count("track/preorder") == 1
                && "电能不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppRun.nextStarted());
        assertNull(TrackRoutes.checks(StandInServer.get()).get("t1"));
    }
}
