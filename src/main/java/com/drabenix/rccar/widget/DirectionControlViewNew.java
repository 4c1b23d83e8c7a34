/*
 * Inflates a layout holding a handle view that the user drags sideways to steer. The drag offset
 * from touch-down is clamped to plus or minus totalDistance, moves the handle by that amount, and
 * is divided by perDistance into a signed angle, negative for left. Every move calls
 * onDirectionChanged, and onAngleChanged fires when the angle differs from lastAngel. A
 * DirectionSendTask scheduled at touch-down forwards currentAngel and updates lastAngel through
 * package-private fields. setMaxTurnAngel and a layout pass must come before the first touch.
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

public class DirectionControlViewNew extends RelativeLayout {

    private View ivLeftRightOperate;

    private int maxTurnAngel = 0;
    private int minTurnAngel = 0;
    int currentAngel = 0;
    private float totalDistance = 0;  //代表总共拖动的距离
    private float perDistance = 0;  //代表每次拖动角度对应的距离
    DirectionListener listener = null;
    int lastAngel = 0;
    private static final long SEND_PERIOD_MS = 30;
    /**
     * Task for the gesture in progress; it is cancelled before a new one replaces it and again on
     * release.
     */
    private ThreadPool.SimpleTask<Object> sendTask = null;
    private float downRawX = 0;
    private float lastRawX = 0;

    private float lastDistance = 0;


    Direction direction = Direction.NONE;

    public DirectionControlViewNew(Context context) {
        this(context, null);
    }

    public DirectionControlViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectionControlViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_direction_control, this, true);
        ivLeftRightOperate = view.findViewById(R.id.ivLeftRightOperate);
    }


    public View getIvLeftRightOperate() {
        return ivLeftRightOperate;
    }

    /**
     * Clamped offset from the last move. It is not cleared on release, so getLastTurnDistance
     * keeps returning it.
     */
    private float turnDistance;

    public float getLastTurnDistance() {
        return turnDistance;
    }

    public float getPerDistance() {
        return perDistance;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The handle's x in this layout after each layout pass sets how far it may travel to
        // either side.
        totalDistance = ivLeftRightOperate.getX();
    }

    /**
     * Unclamped offset from the last move, used to tell whether the finger is still inside the
     * range.
     */
    private float rawDistance;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = downRawX = event.getRawX();

                // Pixels per angle step, e.g. 200 px over a maxTurnAngel of 20 gives 10, so
                // maxTurnAngel must be set to a positive value first.
                perDistance = totalDistance / maxTurnAngel;
                // Sends the value every SEND_PERIOD_MS while the finger is down.
                if (sendTask != null) sendTask.cancel();
                DirectionSendTask task = new DirectionSendTask();
                task.owner = this;
                sendTask = task;
                ThreadPool.schedule(sendTask, SEND_PERIOD_MS, TimeUnit.MILLISECONDS);

                if (listener != null) {
                    listener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getRawX();
                float delta = rawX - downRawX;
                turnDistance = delta;
                rawDistance = delta;

                if (turnDistance >= 0) {
                    if (turnDistance >= totalDistance) {
                        turnDistance = totalDistance;
                    }
                } else {
                    if (turnDistance <= -totalDistance) {
                        turnDistance = -totalDistance;
                    }
                }

                ivLeftRightOperate.setTranslationX(turnDistance);

                // Ceiling rounds toward positive infinity, so at 10 px per step a 35 px drag gives
                // 4 but a -35 px drag gives -3.
                int angle = (int) Math.ceil(turnDistance / perDistance);
                currentAngel = angle;

                if (turnDistance >= 0) {
                    direction = Direction.RIGHT;

                    // Past the end the angle is pinned at its limit, so onAngleChanged is sent
                    // only while the raw drag stays within range.
                    if (rawDistance <= totalDistance) {
                        if (listener != null && lastAngel != angle) {
                            listener.onAngleChanged(direction, angle);
                        }
                    }
                } else {
                    direction = Direction.LEFT;

                    if (rawDistance >= -totalDistance) {
                        if (listener != null && lastAngel != angle) {
                            listener.onAngleChanged(direction, angle);
                        }
                    }
                }

                if (listener != null) {
                    listener.onDirectionChanged(direction, currentAngel);
                }

                lastRawX = rawX;
                break;
            // ACTION_UP and ACTION_CANCEL are handled alike here; both reset direction and
            // angle. Nothing here moves the handle back.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stops the send task so no values go out after release.
                if (sendTask != null) sendTask.cancel();
                direction = Direction.NONE;

                // Reports NONE together with the last angle, before that angle is zeroed.
                if (listener != null) {
                    listener.onDirectionChanged(direction, currentAngel);
                }

                currentAngel = 0;
                // Clearing lastAngel makes the next gesture's first nonzero angle count as a
                // change.
                lastAngel = 0;

                if (listener != null) {
                    listener.onTouchUp();
                }
                break;
        }

        return true;
    }


    public void setMaxTurnAngel(int angel) {
        maxTurnAngel = angel;
    }

    public void setMinTurnAngel(int angel) {
        minTurnAngel = angel;
    }

    public void setOnDirectionListener(DirectionListener listener) {
        this.listener = listener;
    }

    public interface DirectionListener {

        void onTouchUp();

        void onTouchDown();

        void onDirectionChanged(Direction direction, int step);

        void onAngleChanged(Direction direction, int angel);
    }

    public enum Direction {
        NONE,
        LEFT,
        RIGHT
    }
}
