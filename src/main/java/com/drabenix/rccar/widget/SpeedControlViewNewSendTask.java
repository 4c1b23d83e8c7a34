/*
 * The periodic send step for SpeedControlViewNew. Each run compares the view's speed with
 * lastSpeed and reports a change, together with lastDirection, to the view's directionListener. It
 * reads and writes the view's fields directly, so it must stay in the view's package.
 */
package com.drabenix.rccar.widget;

import com.drabenix.rccar.utils.ThreadPool;
import com.drabenix.rccar.utils.AppLog;

class SpeedControlViewNewSendTask extends ThreadPool.SimpleTask<Object> {
    SpeedControlViewNew view;

    @Override
    public Object doInBackground() {
        // Sends only when a listener is set, no zero report is in progress, and speed differs from
        // the last value sent. lastSpeed then records it, both for this check and for
        // onTouchEvent's direction-change check.
        if (!(this.view.directionListener == null || this.view.suppressSend || this.view.lastSpeed == this.view.speed)) {
            this.view.directionListener.onSpeedChanged(this.view.lastDirection, this.view.speed);
            this.view.lastSpeed = this.view.speed;
            AppLog.logInfo("startSendMessage lastSpeed -> " + this.view.lastSpeed);
        }
        return null;
    }
}
