/*
 * The periodic send step for SpeedControlView. It reports upStep on every run with no change
 * check, so the same value is sent again each period.
 */
package com.drabenix.rccar.widget;

import com.drabenix.rccar.utils.ThreadPool;

class SpeedControlViewSendTask extends ThreadPool.SimpleTask<Object> {
    SpeedControlView view;

    @Override
    public Object doInBackground() {
        // Reports upStep with lastDirection. directionListener must be non-null here because it is
        // not checked.
        this.view.directionListener.onSpeedChanged(this.view.lastDirection, this.view.upStep);
        return null;
    }
}
