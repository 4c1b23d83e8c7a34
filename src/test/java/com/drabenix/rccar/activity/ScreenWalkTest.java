/*
 * Walks the app by finger taps on a 360 by 740 dp screen: from the launcher through login, the
 * daily sign dialogs, a track and its cars, and on to the account tabs and the about screen. Setup
 * first adds four tracks and three cars to StandInServer's state, so both lists have extra rows to
 * scroll through. Every step goes through touch, which asserts the control is shown, has a size,
 * fits inside its window and really receives the touch, then idles the app. dialogView and
 * scrollToEnd wait for dialogs and list rows before touch measures them.
 */
package com.drabenix.rccar.activity;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.R;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.stubs.TrackRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** The way in from the start by touch, on a phone of 360 by 740 dp: each control touched has room, lies on the screen and takes the touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @SuppressWarnings("unchecked")
    @Test
    public void fromTheLoginToTheTracksTheirCarsAndTheAccountByTouch() {
        // The list is changed in place, so the additions land in StandInServer's own state and not
        // in a copy.
        List<Object> tracks = (List<Object>) StandInServer.get().state.get("tracks");
        // Inserting h4, then h3, h2 and h1 at index 0 leaves them in the order h1, h2, h3, h4,
        // ahead of the tracks already there.
        for (int i = 4; i > 0; i--) tracks.add(0, HomeRun.track("h" + i, "Track " + i));
        // After the four inserts, index 4 is the track that was first before them. Its car list
        // gains Car 3 to Car 5, which the yard steps below wait for and scroll to.
        List<Object> cars = (List<Object>) ((Map<String, Object>) tracks.get(4)).get("cars");
        for (int i = 3; i <= 5; i++) cars.add(TrackRoutes.car("c" + i, "Car " + i, 0, ""));

        AppRun.start(AppRun.launcherIntent());
        LoginActivity login = AppRun.follow(LoginActivity.class);
        touch(dialogText(login, "PrivacyDialog", "同意"));
        touch(login.findViewById(R.id.cbAgree));
        touch(login.findViewById(R.id.layoutMobileLogin));
        MobileLoginActivity phone = AppRun.follow(MobileLoginActivity.class);
        ((TextView) phone.findViewById(R.id.phone_num)).setText("13800138000");
        touch(phone.findViewById(R.id.tvSendCode));
        // The code appears in the server state, keyed by the phone number, only once the send-code
        // request has reached StandInServer, so it is read only after this wait.
        HomeRun.settle("the code", () -> StandInServer.get().state.get("vericode:13800138000") != null);
        ((TextView) phone.findViewById(R.id.code)).setText((String) StandInServer.get().state.get("vericode:13800138000"));
        touch(AppRun.textView(phone, "登录"));
        MainActivity main = AppRun.follow(MainActivity.class);

        // SignSuccessDialog is looked for only after the sign is committed, because dialogView
        // waits until the dialog with that tag is showing.
        touch(dialogView(main, "SevenDaySignDialog", R.id.ivCommitSign));
        touch(dialogView(main, "SignSuccessDialog", R.id.ivConfirm));
        // Brings the last home row into view. A row scrolled off the screen would fail touch's
        // checks.
        scrollToEnd(main.findViewById(R.id.recyclerView));
        touch(AppRun.textView(main, "Desert Yard"));
        YardActivity yard = AppRun.follow(YardActivity.class);
        // The car list fills after the screen opens. Car 3 being findable means the rows exist
        // before the scroll.
        HomeRun.settle("the cars", () -> AppRun.textView(yard, "Car 3") != null);
        // The list is the first RecyclerView found under the ViewPager, not one elsewhere on the
        // screen.
        scrollToEnd(yard.findViewById(R.id.viewPager).findViewById(R.id.recyclerView));
        touch(AppRun.textView(yard, "Car 5"));
        touch(yard.findViewById(R.id.ivClose));
        // Closing finishes the yard, and the main screen beneath takes the next touches.
        assertTrue(yard.isFinishing());

        touch(AppRun.textView(main, "发现"));
        touch(AppRun.textView(main, "我的"));
        touch(AppRun.textView(main, "设置"));
        SettingActivity settings = AppRun.follow(SettingActivity.class);
        touch(AppRun.textView(settings, "关于我们"));
        AppRun.follow(AboutUsActivity.class);
    }

    /** Scrolls the list to its last row, as a finger's fling does. */
    private static void scrollToEnd(RecyclerView list) {
        // The adapter can still be null before the list is bound, so it is checked first. Needing
        // more than one row gives the scroll somewhere to go: with 6 rows it scrolls to position
        // 5.
        HomeRun.settle("the list's rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idled so the scroll's pending work runs before the next lookup or touch measures the
        // rows.
        AppRun.idle();
    }

    private static View dialogView(FragmentActivity activity, String tag, int id) {
        // A one-slot array lets the lambda hand back the fragment it found. Each check of the
        // condition overwrites it.
        DialogFragment[] shown = new DialogFragment[1];
        HomeRun.settle(tag, () -> (shown[0] = AppRun.dialog(activity, tag)) != null
                && shown[0].getDialog() != null && shown[0].getDialog().isShowing());
        // A dialog's views live in its own window, so the id is searched from the dialog window's
        // decor view, not the activity's.
        return shown[0].requireDialog().getWindow().getDecorView().findViewById(id);
    }

    private static View dialogText(FragmentActivity activity, String tag, String text) {
        // android.R.id.content is the dialog window's content frame, so the text is looked for
        // only among the dialog's own views.
        return AppRun.textView(dialogView(activity, tag, android.R.id.content), text);
    }

    /** A finger's tap in the middle of the view, once it has room and lies on its window; it fails when another view takes the touch. */
    private static void touch(View view) {
        assertTrue("not shown: " + view, view != null && view.isShown());
        String name = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : view.toString();
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        // getLocationInWindow is relative to the window, so the root view's size is the bound the
        // view must fit inside.
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a 100 by 48 px view at (20, 700) in a root 740 px high fails, since 700 +
        // 48 > 740.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        boolean[] reached = {false};
        // The listener only records that ACTION_DOWN reached this view. Returning false lets the
        // view's own touch handling still run, so the tap still clicks.
        view.setOnTouchListener((v, e) -> {
            reached[0] |= e.getAction() == MotionEvent.ACTION_DOWN;
            return false;
        });
        // Centre in window coordinates: a view at (20, 100) that is 80 by 40 gives (60, 120).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // The events are sent to the root and not to the view, so normal dispatch decides who gets
        // them. An overlapping view that claims the touch keeps it from reaching this one, and
        // reached stays false.
        AppRun.touch(window, MotionEvent.ACTION_DOWN, x, y);
        AppRun.touch(window, MotionEvent.ACTION_UP, x, y);
        // Removed right after the up event, so no test listener stays on the view.
        view.setOnTouchListener(null);
        assertTrue(name + " is covered: the touch went to another view", reached[0]);
        AppRun.idle();
    }
}
