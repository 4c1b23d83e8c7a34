/*
 * Applies the window flags, then the cutout mode on Android 9 and up, then the decor view's system
 * UI flags, all in one call that holds no state.
 */
package com.drabenix.rccar.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Puts an activity's window into immersive full screen: status and navigation bars hidden, the
 * content laid out under them and, on notched screens, into the cutout area.
 */
public final class FullscreenHelper {

    private FullscreenHelper() {
    }

    public static void applyFullscreen(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The cutout mode field exists only from API 28, so older releases skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        // IMMERSIVE_STICKY lets a swipe show the bars briefly and then hides them again without an
        // app callback. LAYOUT_STABLE keeps the layout from jumping when the bars appear.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
