/*
 * Runs on the ThreadPool for DirectionControlViewNew. It passes the view's direction and angle to
 * the listener only when the angle differs from the last one sent, then records that angle as
 * sent.
 */
package com.drabenix.rccar.widget;

import com.drabenix.rccar.utils.AppLog;
import com.drabenix.rccar.utils.ThreadPool;

class DirectionSendTask extends ThreadPool.SimpleTask<Object> {

    /**
     * Must be set before scheduling, since doInBackground dereferences it without a check.
     */
    DirectionControlViewNew owner;

    @Override
    public Object doInBackground() {
        AppLog.logInfo("startSendMessage listener " + owner.listener);
        AppLog.logInfo("startSendMessage lastAngel != currAngel  " + (owner.lastAngel != owner.currentAngel));
        if (owner.listener != null && owner.lastAngel != owner.currentAngel) {
            owner.listener.onDirectionChanged(owner.direction, owner.currentAngel);

            owner.lastAngel = owner.currentAngel;
        }

        return null;
    }
}
