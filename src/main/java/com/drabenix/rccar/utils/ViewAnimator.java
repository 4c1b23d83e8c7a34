/*
 * Plays short scale animations from XML resources on a view, both forced to 100 ms.
 */
package com.drabenix.rccar.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drabenix.rccar.R;

public class ViewAnimator {

    @SuppressWarnings("SameParameterValue")
    public static synchronized void zoomIn(final View view) {
        final Animation in = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_zoom_in);
        in.setDuration(100);
        // Keeps the final scale while the animation is attached.
        in.setFillAfter(true);
        in.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the kept transform, so after zooming in the view
                // returns to its normal size.
                view.clearAnimation();
            }
        });
        view.startAnimation(in);
    }

    @SuppressWarnings("SameParameterValue")
    public static synchronized void zoomOut(final View view) {
        final Animation out = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_zoom_out);
        out.setDuration(100);
        out.setFillAfter(true);
        // No listener here, so the zoomed-out scale stays until another animation or a clear
        // replaces it.
        view.startAnimation(out);
    }
}
