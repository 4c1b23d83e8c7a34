/*
 * Inflates a layout whose handle, ivUpDownOperate, follows vertical drags; the drag distance is
 * mapped to a signed speed. onLayout takes the handle's y as maxDistance, and touch-down sets
 * perDistance to maxDistance / maxSpeed. Each move clamps the offset to ±maxDistance, moves the
 * handle, and reports speed = -ceil(offset / perDistance), so dragging up gives positive values.
 * Touch-down also schedules a SpeedControlViewNewSendTask. Release reports NONE and zeroes speed
 * and lastSpeed.
 */
package com.drabenix.rccar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.drabenix.rccar.R;
import com.drabenix.rccar.utils.ThreadPool;

import java.util.concurrent.TimeUnit;

public class SpeedControlViewNew extends RelativeLayout {

    SpeedListener directionListener = null;

    public interface SpeedListener {
        void onSpeedChanged(SpeedDirection direction, int speed);
    }

    public enum SpeedDirection {
        NONE,
        UP,
        DOWN,
    }

    ;

    private static final long SEND_PERIOD_MS = 30;
    private ThreadPool.SimpleTask<Object> pendingTask = null;

    SpeedDirection lastDirection = SpeedDirection.NONE;
    int speed = 0;
    private float touchDownRawY;
    private View ivUpDownOperate;
    private int maxSpeed = 0, minSpeed = 0;
    /**
     * Travel allowed in each direction, taken from the handle's y position in this layout.
     */
    private float maxDistance = 0;
    private float perDistance = 0;
    private float distance;
    private float lastDistance;
    int lastSpeed = 0;
    boolean suppressSend = false;

    public SpeedControlViewNew(Context context) {
        this(context, null);
    }

    public SpeedControlViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedControlViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ivUpDownOperate = LayoutInflater.from(context).inflate(R.layout.widget_speed_control, this,
                true).findViewById(R.id.ivUpDownOperate);
    }

    public View getIvUpDownOperate() {
        return ivUpDownOperate;
    }

    /**
     * Returns the handle offset from the last move, clamped to ±maxDistance.
     */
    public float getLastSpeedDistance() {
        return lastDistance;
    }

    public float getPerDistance() {
        return perDistance;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // getY includes the handle's translationY, so a layout pass during a drag gives a
        // different maxDistance.
        maxDistance = ivUpDownOperate.getY();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float movedY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownRawY = event.getRawY();
                // Example: maxDistance 300px and maxSpeed 10 give 30px per speed unit. With
                // maxSpeed 0, float division gives Infinity, or NaN when maxDistance is also 0.
                perDistance = maxDistance / maxSpeed;
                // Sends the value every SEND_PERIOD_MS while the finger is down.
                if (pendingTask != null) pendingTask.cancel();
                SpeedControlViewNewSendTask task = new SpeedControlViewNewSendTask();
                task.view = this;
                pendingTask = task;
                ThreadPool.schedule(pendingTask, SEND_PERIOD_MS, TimeUnit.MILLISECONDS);
                break;
            case MotionEvent.ACTION_MOVE:
                movedY = event.getRawY();
                // Measured in screen coordinates from the touch-down point, so moving the handle
                // does not shift the reference.
                distance = lastDistance = movedY - touchDownRawY;
                // Zero or positive means the finger is at or below the start, which counts as
                // DOWN.
                if (distance >= 0) {
                    if (lastDirection == SpeedDirection.UP) {
                        // suppressSend is raised while the zero speed for UP is reported, so
                        // SpeedControlViewNewSendTask skips its send. It is cleared only when a listener
                        // is set.
                        suppressSend = true;
                        if (directionListener != null) {
                            // lastSpeed is updated only by SpeedControlViewNewSendTask and cleared on
                            // UP. This zero is therefore sent only if that task already sent a
                            // non-zero speed.
                            if (lastSpeed != 0)
                                directionListener.onSpeedChanged(lastDirection, 0);
                            suppressSend = false;
                        }
                    }
                    lastDirection = SpeedDirection.DOWN;
                    // Only lastDistance is clamped; distance keeps the raw offset.
                    if (lastDistance >= maxDistance) {
                        lastDistance = maxDistance;
                    }
                } else if (distance < 0) {
                    lastDirection = SpeedDirection.UP;
                    if (distance <= -maxDistance) {
                        lastDistance = -maxDistance;
                    }
                }
                ivUpDownOperate.setTranslationY(lastDistance);
                // Rounding differs by side. An offset of -95 with perDistance 30 gives
                // -ceil(-3.17) = 3 UP, while +95 gives -ceil(3.17) = -4 DOWN; 0 gives 0.
                speed = -(int) Math.ceil(lastDistance / perDistance);
                // Unlike the other listener calls, this one has no null check, so a listener must
                // be set before dragging.
                directionListener.onSpeedChanged(lastDirection, speed);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (pendingTask != null) pendingTask.cancel();
                lastDirection = SpeedDirection.NONE;
                if (directionListener != null) {
                    // Reports NONE with the speed from the last move before it is zeroed.
                    directionListener.onSpeedChanged(lastDirection, speed);
                }
                speed = 0;
                lastSpeed = 0;
                break;
        }
        return true;
    }

    public void setDirectionListener(SpeedListener listener) {
        this.directionListener = listener;
    }

    public void setMaxSpeedValue(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMinSpeedValue(int minSpeed) {
        this.minSpeed = minSpeed;
    }
}
