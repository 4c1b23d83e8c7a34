package com.drabenix.rccar.activity;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.drabenix.rccar.stubs.AppRun;

import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

/** Reaches into the screens of issue 6's tests: their bindings, shown dialogs and views by text. */
public final class AccountScreens {
    private AccountScreens() {
    }

    /** The data binding of a screen, fragment or dialog built on the app's base classes. */
    @SuppressWarnings("unchecked")
    public static <T> T binding(Object screen) {
        for (Class<?> type = screen.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method getter = type.getDeclaredMethod("getBinding");
                getter.setAccessible(true);
                return (T) getter.invoke(screen);
            } catch (NoSuchMethodException e) {
                // look in the base class
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no binding in " + screen);
    }

    /** A view field of a generated binding class (the Impl classes keep some views private). */
    public static View bindingView(Object binding, String field) {
        try {
            java.lang.reflect.Field f = binding.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (View) f.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher with the stand-in user signed in: the main screen's "mine" page item of the given binding field. */
    public static void tapMineItem(String field) {
        AppRun.signIn();
        AppRun.start(AppRun.launcherIntent());
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.waitUntil("the mine page", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.discovery.MineFragment && f.getView() != null));
        Object mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.discovery.MineFragment).findFirst().get();
        tap(bindingView(binding(mine), field));
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static View dialogView(FragmentActivity activity, String tag) {
        return dialog(activity, tag).getDialog().getWindow().getDecorView();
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
