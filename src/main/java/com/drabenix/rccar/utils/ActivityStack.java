/*
 * Keeps process-wide lists of activities and dialog fragments in the order they were last pushed.
 * Other code uses them to finish one activity, the newest activity of a class, or all of them.
 * Pushing an entry that is already present moves it to the end instead of adding a duplicate.
 */
package com.drabenix.rccar.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.drabenix.rccar.app.MainApplication;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

    private static List<Activity> activityStack = new LinkedList<>();

    public static ArrayList<DialogFragment> fragmentStack = new ArrayList<>();

    public static void push(Activity activity) {
        if (activity != null) {
            if (activityStack.contains(activity)) {
                activityStack.remove(activity);
            }

            activityStack.add(activity);
        }
    }

    public static void pushFragment(DialogFragment fragment) {
        if (fragmentStack.contains(fragment)) {
            fragmentStack.remove(fragment);
        }

        fragmentStack.add(fragment);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null && activityStack.contains(activity)) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Scans the whole list and keeps the last match, so the most recently pushed instance of
     * exactly this class is finished; subclasses don't match. With no match, finishActivity gets
     * null and does nothing.
     */
    public static void finishActivityOfClass(Class<?> clazz) {
        Activity activity = null;
        for (Activity act : activityStack) {
            if (act.getClass().equals(clazz)) {
                activity = act;
            }
        }

        finishActivity(activity);
    }

    /**
     * Only calls finish(), so entries stay in the list until removeActivity or finishActivity
     * takes them out.
     */
    public static void finishAll() {
        for (Activity activity : getActivities()) {
            activity.finish();
        }
    }

    /**
     * Sets devMode before anything else, so it acts only once while devMode stays true. Starting
     * from the application context needs FLAG_ACTIVITY_NEW_TASK. Every tracked activity is then
     * finished but left in the list.
     */
    public static void startActivityClearTask(Class<?> clazz) {
        if (!MainApplication.getInstance().devMode) {
            MainApplication.getInstance().setDevMode(true);

            Intent intent = new Intent(MainApplication.getInstance(), clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent
                    .FLAG_ACTIVITY_NEW_TASK);
            MainApplication.getInstance().startActivity(intent);

            for (Activity activity : activityStack) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers change the stack itself.
     */
    public static List<Activity> getActivities() {
        return activityStack;
    }

    public static void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public static void removeFragment(DialogFragment fragment) {
        fragmentStack.remove(fragment);
    }

}
