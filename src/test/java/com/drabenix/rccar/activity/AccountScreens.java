/*
 * Helpers for the account screen tests. They reach private views of generated bindings by
 * reflection, look up dialog fragments by tag, and tap in a way that satisfies the fast-click
 * guards and then runs the main looper. tapMineItem combines them to reach a row of the mine page
 * from the launcher.
 */
package com.drabenix.rccar.activity;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;

import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

/** Reaches into the screens of the account tests: their bindings' private views, shown dialogs and paced taps. */
public final class AccountScreens {
    private AccountScreens() {
    }

    /** A view field of a generated binding class (the Impl classes keep some views private). */
    public static View bindingView(Object binding, String field) {
        try {
            // getDeclaredField sees only fields declared on the binding's own runtime class, not
            // inherited ones, and a missing field fails the test as an AssertionError.
            java.lang.reflect.Field f = binding.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (View) f.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher with the stand-in user signed in: the main screen's "mine" page item of the given binding field. */
    public static void tapMineItem(String field) {
        MainActivity main = HomeRun.mainScreen(true);
        // The mine fragment's view must exist before its binding can be read.
        AppRun.waitUntil("the mine page", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.discovery.MineFragment && f.getView() != null));
        tap(bindingView(AppRun.binding(HomeRun.fragment(main, app.discovery.MineFragment.class)), field));
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Returns null when no fragment carries the tag, and a fragment of another type fails the
        // cast.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static View dialogView(FragmentActivity activity, String tag) {
        return dialog(activity, tag).getDialog().getWindow().getDecorView();
    }

    /** A tap, after the half second (of wall-clock time) that the screens' fast-click guards ask for. */
    public static void tap(View view) {
        // Both clocks move past the half second: Robolectric's system clock by 600 ms and
        // wall-clock time by a 510 ms sleep. A guard reading either clock then sees more than 500
        // ms since the last tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Idling runs the work the click posted before the caller checks the result.
        AppRun.idle();
    }
}
