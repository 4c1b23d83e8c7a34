/*
 * Test steps shared by the track jobs: from the program's start to a track, finding and
 * tapping shown views.
 */
package com.drabenix.rccar.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;

/**
 * Holds only static helpers. The private constructor keeps it from being created.
 */
public final class TrackJobs {
    private TrackJobs() {
    }

    /** Logged in, launcher → Splash → MainActivity → Home's track row → the track. */
    public static YardActivity openTrack(String trackName) {
        MainActivity main = HomeRun.mainScreen(true);
        HomeRun.settle("Home's tracks", () -> AppRun.textView(main.getWindow().getDecorView(), trackName) != null);
        // Clicks the list row that holds the name, not the text view itself.
        row(AppRun.textView(main.getWindow().getDecorView(), trackName)).performClick();
        YardActivity yard = AppRun.follow(YardActivity.class);
        // "Red Rover" being findable means the track's car tabs have loaded. Callers rely on this.
        HomeRun.settle("the track's tabs", () -> AppRun.textView(yard.getWindow().getDecorView(), "Red Rover") != null);
        return yard;
    }

    /** Taps the track's drive button and confirms the price dialog (its confirm is the dialog's image). */
    public static DialogFragment book(YardActivity yard) {
        HomeRun.settle("the drive button", () -> AppRun.textView(yard.getWindow().getDecorView(), "我要驾驶") != null);
        AppRun.textView(yard.getWindow().getDecorView(), "我要驾驶").performClick();
        // A one-slot array lets the wait's lambda hand back the dialog it found.
        DialogFragment[] bill = new DialogFragment[1];
        HomeRun.settle("the price dialog", () -> (bill[0] = AppRun.dialog(yard, "ChooseBillMethodDialog")) != null);
        return bill[0];
    }

    public static void confirm(DialogFragment bill) {
        // The first visible ImageView in the dialog's window is clicked as the confirm, then the
        // app is idled so the confirm's work runs.
        first(bill.requireDialog().getWindow().getDecorView(), android.widget.ImageView.class).performClick();
        AppRun.idle();
    }

    /** The first shown view of the type. */
    public static <V extends View> V first(View view, Class<V> type) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Depth first with the parent before its children, so an outer match wins over a nested
        // one.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The walk stops at the RecyclerView's direct child, the row. For a view not inside any
        // RecyclerView, the walk reaches a parent that is not a View, and the cast throws.
        return view;
    }

    public static View dialogView(DialogFragment dialog, String text) {
        return AppRun.textView(dialog.requireDialog().getWindow().getDecorView(), text);
    }

    public static String texts(Activity activity) {
        // The list's toString gives one string of all visible texts, used in assert messages and
        // pattern checks.
        return AppRun.visibleTexts(activity).toString();
    }
}
