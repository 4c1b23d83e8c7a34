/*
 * Test helper that runs the app as its host does under Robolectric: starts activities from intents,
 * follows the activities they start, lets the main looper run while background answers arrive, and
 * reads the texts a screen shows. The activities it started are destroyed when the test ends.
 */
package com.drabenix.rccar.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.drabenix.rccar.activity.SplashActivity;
import com.drabenix.rccar.beans.UserBean;
import com.drabenix.rccar.utils.UserPrefs;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class AppRun {
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private AppRun() {
    }

    /** The launcher intent, as the home screen sends it. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(ApplicationProvider.getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume at once, and Robolectric
            // acts on none of the intent's task flags.
            ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the activities started since the last call, the latest first, as the system does at the test's end. */
    static void destroyStarted() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            if (!STARTED.get(i).get().isDestroyed()) STARTED.get(i).close();
        }
        STARTED.clear();
        idle();
    }

    /** Dispatches one touch event (down, move, up...) at (x, y) in the view, as a finger does. */
    public static void touch(View view, int action, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // Down time equals event time for every event, unlike a real gesture, whose move and up
        // events keep the time of the first down.
        android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Runs the main looper until nothing is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run (and time pass in small steps) until the condition holds, 10 s at most. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity intent that the app started, or null. */
    public static Intent nextStarted() {
        // Robolectric only records the intents the app starts and creates no activity for them, so
        // a test must start each one itself, as follow does.
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent awaitStarted() {
        Intent[] found = new Intent[1];
        waitUntil("an activity to start", () -> (found[0] = nextStarted()) != null);
        return found[0];
    }

    /** The next activity intent of the given type that the app started (skipping others), or null. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent next;
        while ((next = nextStarted()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** Waits for the app to start the given activity (skipping others) and starts it. */
    public static <A extends Activity> A follow(Class<A> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", () -> (found[0] = nextStarted(type)) != null);
        return start(found[0]);
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only the visibility flags count, not size, position, alpha or overlap, so a view no user
        // could see may still be listed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The first shown view under root whose text is the given one, or null. */
    public static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView textView(Activity activity, String text) {
        return textView(activity.getWindow().getDecorView(), text);
    }

    /** The shown dialog fragment with the tag, in the activity or its fragments, or null. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        Object found = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (found == null) {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.isAdded() && (found = f.getChildFragmentManager().findFragmentByTag(tag)) != null) break;
            }
        }
        return found instanceof DialogFragment && ((DialogFragment) found).isAdded() ? (DialogFragment) found : null;
    }

    /** The data binding of a screen, fragment or dialog built on the app's base classes (they keep it protected). */
    @SuppressWarnings("unchecked")
    public static <T> T binding(Object screen) {
        for (Class<?> type = screen.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Method getter = type.getDeclaredMethod("getBinding");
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

    /** Signs in the stand-in server's user as the login answer does (token, user, first login, bonus). */
    public static UserBean signIn() {
        UserBean user = new Gson().fromJson(new Gson().toJson(StandInServer.get().user()), UserBean.class);
        // No login route runs, so the state's "cancelled" mark, which login.mobile and
        // login.wechat clear, stays set.
        UserPrefs.saveLogin((String) StandInServer.get().state.get("token"), user, 0, 0);
        return user;
    }
}
