/*
 * Turns vertical drags into one-step speed changes reported to a SpeedListener. A finger above its
 * touch-down point counts as UP, with a step from 0 up to maxSpeed; a finger below counts as DOWN,
 * with a step from 0 down to minSpeed. Every 10dp of travel moves the step by one. Touch-down also
 * schedules a SpeedControlViewSendTask on ThreadPool. Release or cancel stops that task, reports
 * NONE with the last speed, and resets the state.
 */
package com.drabenix.rccar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drabenix.rccar.utils.ThreadPool;

import java.util.concurrent.TimeUnit;
import com.drabenix.rccar.utils.BitmapUtil;

public class SpeedControlView extends View {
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
    /**
     * UP step, kept within 0..maxSpeed; downStep is kept within minSpeed..0, so minSpeed must be
     * negative for DOWN to do anything.
     */
    int upStep = 0;
    private int downStep = 0;
    private int lastSpeed = 0;
    private float touchDownY;
    private float lastTouchY;
    /**
     * Both default to 0. Until the setters run, moves change no step and the listener is never
     * called.
     */
    private int maxSpeed = 0, minSpeed = 0;

    public SpeedControlView(Context context) {
        this(context, null);
    }

    public SpeedControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SpeedDirection getLastDirection() {
        return lastDirection;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float movedY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = lastTouchY = event.getY();
                // Sends the value every SEND_PERIOD_MS while the finger is down.
                if (pendingTask != null) pendingTask.cancel();
                SpeedControlViewSendTask task = new SpeedControlViewSendTask();
                task.view = this;
                pendingTask = task;
                ThreadPool.schedule(pendingTask, SEND_PERIOD_MS, TimeUnit.MILLISECONDS);
                break;
            case MotionEvent.ACTION_MOVE:
                movedY = event.getY();
                float diffY = movedY - lastTouchY;
                // lastTouchY moves only when this threshold is passed, so slow drags add up. At
                // 30px (10dp at 3x density), three 12px moves step once on the third event (36 >
                // 30).
                if (Math.abs(diffY) > BitmapUtil.dpToPx(getContext(), 10)) {
                    SpeedDirection current;
                    // Side is chosen by the finger's position against the touch-down point, not by
                    // the move's direction. Moving down while still above the start lowers the UP
                    // step.
                    if (movedY - touchDownY < 0) {
                        current = SpeedDirection.UP;
                        // Crossing to the other side restarts that side's step at 0.
                        if (lastDirection != current) {
                            upStep = 0;
                        }
                        if (diffY < 0) {
                            if (upStep < maxSpeed) {
                                upStep = upStep + 1;
                                if (directionListener != null) {
                                    directionListener.onSpeedChanged(current, upStep);
                                    // lastSpeed changes only when a listener is set, since it is
                                    // assigned inside the null check.
                                    lastSpeed = upStep;
                                }
                            }
                        } else if (upStep > 0) {
                            upStep = upStep - 1;
                            if (directionListener != null) {
                                directionListener.onSpeedChanged(current, upStep);
                                lastSpeed = upStep;
                            }
                        }
                    } else {
                        current = SpeedDirection.DOWN;
                        if (lastDirection != current) {
                            downStep = 0;
                        }
                        if (diffY < 0) {
                            // Below the start, moving up brings the negative downStep back toward
                            // 0.
                            if (downStep < 0) {
                                downStep = downStep + 1;
                                if (directionListener != null) {
                                    directionListener.onSpeedChanged(current, downStep);
                                    lastSpeed = downStep;
                                }
                            }
                        } else if (downStep > minSpeed) {
                            downStep = downStep - 1;
                            if (directionListener != null) {
                                directionListener.onSpeedChanged(current, downStep);
                                lastSpeed = downStep;
                            }
                        }
                    }
                    lastDirection = current;
                    lastTouchY = movedY;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (pendingTask != null) pendingTask.cancel();
                if (directionListener != null) {
                    // Reports NONE with the last step sent during the drag, not with 0; the fields
                    // are zeroed afterwards.
                    directionListener.onSpeedChanged(SpeedDirection.NONE, lastSpeed);
                }
                upStep = 0;
                downStep = 0;
                lastSpeed = 0;
                lastTouchY = 0;
                lastDirection = SpeedDirection.NONE;
                break;
        }
        // Always consumes the event, so this view keeps receiving the MOVE and UP events of the
        // gesture.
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
