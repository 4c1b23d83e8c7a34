/*
 * Stand-in for the old support-library interpolator that the served SmartRefreshLayout material
 * header (2.0.5, built before AndroidX) creates: the same curve as the framework's
 * fast-out-slow-in path interpolator.
 */
package android.support.v4.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator extends PathInterpolator {
    public FastOutSlowInInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
