/*
 * Turns horizontal finger drags into discrete steering steps reported to a DirectionListener. On
 * each move, the finger's position relative to touch-down picks the side. Left of it, the left
 * count steps from 0 down toward minTurnAngel; at or right of it, the right count steps from 0 up
 * toward maxTurnAngel. Moving back toward the start walks the count back toward 0. Release or
 * cancel reports NONE with the last step and clears every counter.
 */
package com.drabenix.rccar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drabenix.rccar.utils.BitmapUtil;

import java.util.ArrayList;

public class DirectionControlView extends View {

    /**
     * Finger x at the last accepted step. It advances only when the threshold is passed, so slow
     * moves add up until they exceed it.
     */
    private float lastX;
    private float downX;

    public enum Direction {
        NONE,
        LEFT,
        RIGHT
    }

    public interface DirectionListener {
        void onTouchUp();
        void onTouchDown();
        void onDirectionChanged(Direction direction, int step);
    }

    private DirectionListener listener = null;

    private long downTime = 0;
    private Direction direction = Direction.NONE;
    private int leftTurnCount = 0;
    private int rightTurnCount = 0;
    private int currentAngle = 0;
    private int maxTurnAngel = 0;
    private int minTurnAngel = 0;

    private ArrayList<Float> angleHistory = new ArrayList<>();

    public DirectionControlView(Context context) {
        this(context, null);
    }

    public DirectionControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectionControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;

                if (listener != null) {
                    listener.onTouchDown();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float xDiff = x - lastX;

                // Each move past the BitmapUtil.dpToPx(3.0) threshold changes the count by at most
                // one, however far the finger went.
                if (Math.abs(xDiff) > BitmapUtil.dpToPx(getContext(), 3.0F)) {
                    if (x - downX < 0) { // 向左滑

                        // Crossing from the right side to the left restarts the left count at 0.
                        if (direction != Direction.LEFT) {
                            leftTurnCount = 0;
                        }

                        if (xDiff < 0) {
                            // minTurnAngel is the floor of the left count, so it must be negative
                            // for left steps to happen. With -3, a steady left drag reports -1,
                            // -2, -3 and then stays at -3.
                            if (leftTurnCount > minTurnAngel) {
                                leftTurnCount--;
                                if (listener != null) {
                                    listener.onDirectionChanged(Direction.LEFT,
                                            leftTurnCount);
                                    // currentAngle is updated only when a listener is set; without
                                    // one, the release report carries 0.
                                    currentAngle = leftTurnCount;
                                }
                            }

                        } else {
                            // Moving right while still left of the start undoes one left step,
                            // never above 0.
                            if (leftTurnCount < 0) {
                                leftTurnCount++;
                                if (listener != null) {
                                    listener.onDirectionChanged(Direction.LEFT,
                                            leftTurnCount);
                                    currentAngle = leftTurnCount;
                                }
                            }
                        }

                        direction = Direction.LEFT;
                    } else {
                        if (direction != Direction.RIGHT) {
                            rightTurnCount = 0;
                        }

                        if (xDiff < 0) {
                            if (rightTurnCount > 0) {
                                rightTurnCount--;

                                if (listener != null) {
                                    listener.onDirectionChanged(Direction.RIGHT,
                                            rightTurnCount);
                                    currentAngle = rightTurnCount;
                                }
                            }
                        } else {
                            // maxTurnAngel caps the right count; at its default of 0, no right
                            // steps occur.
                            if (rightTurnCount < maxTurnAngel) {
                                rightTurnCount++;

                                if (listener != null) {
                                    listener.onDirectionChanged(Direction.RIGHT,
                                            rightTurnCount);
                                    currentAngle = rightTurnCount;
                                }
                            }
                        }

                        direction = Direction.RIGHT;
                    }

                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the final step before the counters are cleared, then signals touch up.
                if (listener != null) {
                    listener.onDirectionChanged(Direction.NONE, currentAngle);
                }
                leftTurnCount = 0;
                rightTurnCount = 0;
                currentAngle = 0;
                lastX = 0;
                direction = Direction.NONE;

                if (listener != null) {
                    listener.onTouchUp();
                }
                break;
        }
        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true;
    }

    public void setDirectionListener(DirectionListener listener) {
        this.listener = listener;
    }

    public void setMaxTurnAngel(int angel) {
        maxTurnAngel = angel;
    }

    public void setMinTurnAngel(int angel) {
        minTurnAngel = angel;
    }
}
