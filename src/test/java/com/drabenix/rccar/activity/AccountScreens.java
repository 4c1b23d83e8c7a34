package com.drabenix.rccar.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.drabenix.rccar.base.BaseActivity;
import com.drabenix.rccar.stubs.AppRun;

import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

/** Reaches into the screens of issue 6's tests: their bindings, shown dialogs and views by text. */
public final class AccountScreens {
    private AccountScreens() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T binding(Activity activity) {
        try {
            Method getter = BaseActivity.class.getDeclaredMethod("getBinding");
            getter.setAccessible(true);
            return (T) getter.invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static View dialogView(FragmentActivity activity, String tag) {
        return dialog(activity, tag).getDialog().getWindow().getDecorView();
    }

    /** The shown text view with this text, or null. */
    public static TextView byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = byText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap, after the half second (of wall-clock time) that the screens' fast-click guards ask for. */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        AppRun.idle();
    }
}
