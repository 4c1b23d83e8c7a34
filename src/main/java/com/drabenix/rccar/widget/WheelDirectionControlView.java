/*
 * Inflates a steering-wheel image and maps horizontal drags to a turning angle. onLayout sets
 * maxDistance to the wheel's x plus a third of its width, and touch-down sets pixels per degree to
 * maxDistance / maxTurnAngle. Each move clamps the offset to ±maxDistance, computes angle =
 * ceil(offset / perAngleDistance), positive for RIGHT and negative for LEFT, and reports it,
 * animating the image's rotation when the angle differs from lastAngle. Touch-down schedules a
 * WheelDirectionControlViewSendTask. Release cancels it, reports NONE with the last angle, calls
 * onTouchEnd, and animates the wheel back to 0.
 */
package com.drabenix.rccar.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.drabenix.rccar.R;
import com.drabenix.rccar.utils.ThreadPool;

import java.util.concurrent.TimeUnit;

public class WheelDirectionControlView extends RelativeLayout {

    private int maxTurnAngle = 0, minTurnAngle = 0;
    private float maxDistance = 0;
    private float perAngleDistance = 0;
    private float touchDownX = 0;
    private float lastRawX = 0;
    private float spare = 0;
    DirectionListener directionListener = null;

    public interface DirectionListener {
        void onDirectionChanged(WheelDirection direction, int angle);

        void onTouchEnd();
    }

    public enum WheelDirection {
        NONE,
        LEFT,
        RIGHT,
    }

    private View wheelView;
    /**
     * Compared with currentAngle to decide whether to animate; set to 0 on release.
     */
    int lastAngle = 0;
    private ObjectAnimator rotationAnimator;
    private static final long SEND_PERIOD_MS = 30;
    private ThreadPool.SimpleTask<Object> pendingTask = null;
    WheelDirection direction = WheelDirection.NONE;
    int currentAngle = 0;
    /**
     * Last target angle given to rotateWheel, used as the start of the next animation, so each
     * animation begins where the previous one was aimed.
     */
    private float rotation = 0;
    private float distance;
    private float lastDistance;

    public WheelDirectionControlView(Context context) {
        this(context, null);
    }

    public WheelDirectionControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelDirectionControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        wheelView = LayoutInflater.from(context).inflate(R.layout.widget_wheel_direction_control,
                this, true).findViewById(R.id.ivWheel);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: wheel x 40px and width 300px give 40 + 100 = 140px of travel each way; width /
        // 3 is integer division.
        maxDistance = wheelView.getX() + wheelView.getWidth() / 3;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currentRawX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = lastRawX = event.getRawX();
                // Example: 140px over a maxTurnAngle of 35 gives 4px per degree. A maxTurnAngle of
                // 0 gives Infinity, or NaN when maxDistance is also 0.
                perAngleDistance = maxDistance / maxTurnAngle;
                // Sends the value every SEND_PERIOD_MS while the finger is down.
                if (pendingTask != null) pendingTask.cancel();
                WheelDirectionControlViewSendTask task = new WheelDirectionControlViewSendTask();
                task.view = this;
                pendingTask = task;
                ThreadPool.schedule(pendingTask, SEND_PERIOD_MS, TimeUnit.MILLISECONDS);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (pendingTask != null) pendingTask.cancel();
                direction = WheelDirection.NONE;
                if (directionListener != null) {
                    // Reports the angle from the last move before it is zeroed.
                    directionListener.onDirectionChanged(direction, currentAngle);
                }
                currentAngle = 0;
                lastAngle = 0;
                if (directionListener != null) {
                    directionListener.onTouchEnd();
                }
                // Animates from the last target angle back to 0 degrees.
                rotateWheel(currentAngle);
                break;
            case MotionEvent.ACTION_MOVE:
                currentRawX = event.getRawX();
                // Only distance is clamped; lastDistance keeps the raw offset and decides whether
                // to animate below.
                distance = lastDistance = currentRawX - touchDownX;
                if (lastDistance >= 0) {
                    if (lastDistance >= maxDistance) {
                        distance = maxDistance;
                    }
                } else if (lastDistance <= (-maxDistance)) {
                    distance = -maxDistance;
                }
                // Rounding differs by side. 10px at 4px per degree gives ceil(2.5) = 3 RIGHT,
                // while -10px gives ceil(-2.5) = -2 LEFT; an offset of 0 counts as RIGHT with
                // angle 0.
                currentAngle = (int) Math.ceil(distance / perAngleDistance);
                if (distance >= 0) {
                    direction = WheelDirection.RIGHT;
                    // Past the clamp the wheel is not animated further, though the clamped angle
                    // is still reported below.
                    if (lastDistance <= maxDistance) {
                        // Animates only when a listener is set and the angle differs from
                        // lastAngle, which only WheelDirectionControlViewSendTask and UP update.
                        if (directionListener != null && lastAngle != currentAngle) {
                            rotateWheel(currentAngle);
                        }
                    }
                } else {
                    direction = WheelDirection.LEFT;
                    if (lastDistance >= (-maxDistance)) {
                        if (directionListener != null && lastAngle != currentAngle) {
                            rotateWheel(currentAngle);
                        }
                    }
                }
                if (directionListener != null) {
                    directionListener.onDirectionChanged(direction, currentAngle);
                }
                lastRawX = currentRawX;
                break;
        }
        return true;
    }

    private void rotateWheel(int currentAngle) {
        // Animates the wheel image's rotation in degrees over 100ms, from the last target rather
        // than the view's current rotation.
        rotationAnimator = ObjectAnimator.ofFloat(wheelView, "rotation", rotation, currentAngle);
        if (rotationAnimator != null) {
            rotationAnimator.setDuration(100);
            rotationAnimator.start();
        }
        rotation = currentAngle;
    }

    /**
     * Sets the angle that full travel maps to; it is read at the next touch-down.
     */
    public void setMaxTurnAngel(int maxTurnAngel) {
        this.maxTurnAngle = maxTurnAngel;
    }

    public void setMinTurnAngel(int minTurnAngel) {
        this.minTurnAngle = minTurnAngel;
    }

    public void setOnDirectionListener(DirectionListener directionListener) {
        this.directionListener = directionListener;
    }
}
