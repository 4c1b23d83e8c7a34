/*
 * Installs an outline provider and turns on outline clipping, so drawing is cut to the rounded
 * shape.
 */
package com.drabenix.rccar.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Clips a view (an ImageView in a banner, say) to a rounded rectangle. */
public final class RoundCornerUtil {

    private RoundCornerUtil() {
    }

    /** radius is in pixels. */
    public static void setRoundCorner(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The size is read each time the outline is requested, so the corners follow later
                // resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
