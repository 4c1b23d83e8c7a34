/*
 * Test steps shared by the track jobs (issue 8): from the program's start to a track, finding and
 * tapping shown views, letting time pass.
 */
package com.drabenix.rccar.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.stubs.AppRun;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class TrackJobs {
    private TrackJobs() {
    }

    /** Logged in, launcher → Splash → MainActivity → Home's track row → the track. */
    public static YardActivity openTrack(String trackName) {
        AppRun.signIn();
        AppRun.start(AppRun.launcherIntent());
        MainActivity main = AppRun.follow(MainActivity.class);
        pass("Home's tracks", () -> find(main.getWindow().getDecorView(), trackName) != null);
        row(find(main.getWindow().getDecorView(), trackName)).performClick();
        YardActivity yard = AppRun.follow(YardActivity.class);
        pass("the track's tabs", () -> find(yard.getWindow().getDecorView(), "Red Rover") != null);
        return yard;
    }

    /** Taps the track's drive button and confirms the price dialog (its confirm is the dialog's image). */
    public static DialogFragment book(YardActivity yard) {
        pass("the drive button", () -> find(yard.getWindow().getDecorView(), "我要驾驶") != null);
        find(yard.getWindow().getDecorView(), "我要驾驶").performClick();
        DialogFragment[] bill = new DialogFragment[1];
        pass("the price dialog", () -> (bill[0] = dialog(yard, "ChooseBillMethodDialog")) != null);
        return bill[0];
    }

    public static void confirm(DialogFragment bill) {
        first(bill.requireDialog().getWindow().getDecorView(), android.widget.ImageView.class).performClick();
        AppRun.idle();
    }

    /** The first shown view of the type. */
    public static <V extends View> V first(View view, Class<V> type) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the main looper run with time passing in 100 ms steps until the condition holds. */
    public static void pass(String what, BooleanSupplier condition) {
        AppRun.waitUntil(what, () -> {
            if (condition.getAsBoolean()) return true;
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            return false;
        });
    }

    /** The shown text view with this text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The dialog shown under this tag in the activity or any of its fragments, or null. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment found = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (found == null) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.isAdded() && (found = f.getChildFragmentManager().findFragmentByTag(tag)) != null) break;
            }
        }
        return found instanceof DialogFragment && found.isAdded() ? (DialogFragment) found : null;
    }

    public static View dialogView(DialogFragment dialog, String text) {
        return find(dialog.requireDialog().getWindow().getDecorView(), text);
    }

    public static String texts(Activity activity) {
        return AppRun.visibleTexts(activity).toString();
    }
}
