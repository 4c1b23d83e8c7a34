/*
 * The periodic send step for WheelDirectionControlView. Each run logs the listener and whether the
 * angle changed. It then reports direction and currentAngle to the view's directionListener when
 * currentAngle differs from lastAngle.
 */
package com.drabenix.rccar.widget;

import com.drabenix.rccar.utils.ThreadPool;
import com.drabenix.rccar.utils.AppLog;

class WheelDirectionControlViewSendTask extends ThreadPool.SimpleTask<Object> {
    WheelDirectionControlView view;

    @Override
    public Object doInBackground() {
        // Both log lines run every period, even when nothing is sent.
        AppLog.logInfo("startSendMessage listener " + String.valueOf(this.view.directionListener));
        AppLog.logInfo("startSendMessage lastAngel != currAngel  " + (this.view.lastAngle != this.view.currentAngle));
        // Sends only when a listener is set and the angle differs from lastAngle. Recording
        // lastAngle here is what lets onTouchEvent skip re-animating an unchanged angle.
        if (!(this.view.directionListener == null || this.view.lastAngle == this.view.currentAngle)) {
            this.view.directionListener.onDirectionChanged(this.view.direction, this.view.currentAngle);
            this.view.lastAngle = this.view.currentAngle;
        }
        return null;
    }
}
