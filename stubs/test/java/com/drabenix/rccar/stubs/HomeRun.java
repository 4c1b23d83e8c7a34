/*
 * Test helper of the issue-7 jobs: starts the program signed in (launcher → Splash → MainActivity)
 * and lets the main looper and the clock run while the stand-in server answers.
 */
package com.drabenix.rccar.stubs;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.drabenix.rccar.activity.MainActivity;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class HomeRun {
    private HomeRun() {
    }

    /**
     * From the launcher to the main screen: signed in through Splash; signed out through Splash,
     * Login and its privacy dialog's "不同意", which opens the main screen as a guest.
     */
    public static MainActivity mainScreen(boolean signedIn) {
        if (signedIn) AppRun.signIn();
        AppRun.start(AppRun.launcherIntent());
        if (!signedIn) {
            com.drabenix.rccar.activity.LoginActivity login = AppRun.follow(com.drabenix.rccar.activity.LoginActivity.class);
            DialogFragment[] privacy = new DialogFragment[1];
            settle("the privacy dialog", () -> (privacy[0] = AppRun.dialog(login, "PrivacyDialog")) != null);
            tap(AppRun.textView(privacy[0].requireView(), "不同意"));
        }
        return AppRun.follow(MainActivity.class);
    }

    /** Lets the looper run and the clock move on in 100 ms steps until the condition holds (10 s at most). */
    public static void settle(String what, BooleanSupplier condition) {
        AppRun.waitUntil(what, () -> {
            if (condition.getAsBoolean()) return true;
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            return false;
        });
    }

    /** Lets the looper and the clock run for the given time. */
    public static void pass(long millis) {
        for (long t = 0; t < millis; t += 100) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            AppRun.idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the view or, if it has no click listener, its nearest ancestor that has one. */
    public static void tap(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap at " + view);
        v.performClick();
        AppRun.idle();
    }

    /** The fragment of the given type that the activity holds. */
    public static <F extends androidx.fragment.app.Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The class name of the next activity the app started, or null. */
    public static String nextStartedName() {
        android.content.Intent next = AppRun.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Forgets the activities started so far. */
    public static void drainStarted() {
        while (AppRun.nextStarted() != null) {
        }
    }

    /** Puts the Home jobs' tracks on the stand-in server: two open ones and one under construction. */
    public static void seedTracks() {
        StandInServer.get().state.put("tracks", new java.util.ArrayList<>(java.util.List.of(HomeRoutes.track("t1", "Desert Run", 0),
                HomeRoutes.track("t2", "City Loop", 0), HomeRoutes.track("t3", "Building Site", 1))));
    }

    /** A track as the stand-in server serves it. */
    public static java.util.Map<String, Object> track(String id, String name) {
        return HomeRoutes.track(id, name, 0);
    }
}
