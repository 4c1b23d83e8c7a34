/*
 * Keeps one status-bar colour pair for the whole app and paints it onto activities as they are
 * created. StatusBarBuilder collects a background and a foreground colour. apply() copies them
 * into static fields that every builder shares, and on its first call only it registers a
 * lifecycle callback with the application. From then on, each activity that is created runs
 * applyTo, which reads the static fields, so the pair from the latest apply() is used.
 */
package com.drabenix.rccar.utils;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.drabenix.rccar.app.MainApplication;

/**
 * App-wide theme settings.
 */
public class ThemeBuilder {

    /**
     * Status-bar colours for every activity: apply() keeps them and sets them on each activity
     * created afterwards. A dark foreground colour asks for dark status-bar icons.
     */
    public static class StatusBarBuilder {
        /**
         * Shared by all builders and read at each activity creation. A later apply() replaces them
         * for activities created after that call and leaves already open ones as they were.
         */
        private static int appliedBackgroundColor;
        private static int appliedForegroundColor;
        /**
         * Stops the lifecycle callback from being registered twice. Without it, every apply()
         * would add another callback, and each new activity would be painted once per call.
         */
        private static boolean registered;

        private int backgroundColor;
        private int foregroundColor;

        public static StatusBarBuilder create() {
            return new StatusBarBuilder();
        }

        public StatusBarBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public StatusBarBuilder setForegroundColor(int color) {
            this.foregroundColor = color;
            return this;
        }

        public void apply() {
            appliedBackgroundColor = backgroundColor;
            appliedForegroundColor = foregroundColor;
            if (!registered) {
                registered = true;
                MainApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        applyTo(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
            }
        }

        private static void applyTo(Activity activity) {
            Window window = activity.getWindow();
            window.setStatusBarColor(appliedBackgroundColor);
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Weighted brightness of the foreground colour, from 0 to 1. Example: 0xFF333333 has
            // 51 in each channel, so luminance is 51/255 = 0.2 and the light-status-bar flag is
            // set. White gives 1.0 and clears the flag.
            double luminance = (0.299 * Color.red(appliedForegroundColor) + 0.587 * Color.green(appliedForegroundColor)
                    + 0.114 * Color.blue(appliedForegroundColor)) / 255;
            if (luminance < 0.5) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // The flags are read, changed and written back, so any other system UI flags already
            // set on the decor view are kept.
            decor.setSystemUiVisibility(flags);
        }
    }
}
