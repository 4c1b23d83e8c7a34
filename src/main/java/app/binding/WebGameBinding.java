/*
 * Holds the views of a web-player game screen. Video comes from a WebView and a node player view.
 * There are two sets of driving controls: direction and speed widgets, and a wheel direction
 * widget with its speed frame. The screen also has a gear checkbox, throttle and steering images,
 * delay, countdown and remaining-time text, and the binding of an included top bar. A subclass
 * locates these and passes them to the constructor, which stores each in a public final field. The
 * control callback is a bound variable set through the abstract setListener and kept in mListener.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.activity.WebPlayerGameActivity;
import com.drabenix.rccar.widget.DirectionControlViewNew;
import com.drabenix.rccar.widget.LotoNodePlayerView;
import com.drabenix.rccar.widget.SpeedControlViewNew;
import com.drabenix.rccar.widget.WheelDirectionControlView;

public abstract class WebGameBinding extends ViewDataBinding {
    public final CheckBox cbGear;
    public final DirectionControlViewNew directionOperate;
    public final ImageView ivSteerWheel;
    public final ImageView ivThrottle;
    /**
     * This is the binding of an included layout rather than a view. The subclass registers it as a
     * child and forwards the listener to it.
     */
    public final GamePlayerBinding gameTopBinding;
    public final FrameLayout layoutGear;

    public final LinearLayoutCompat layoutPackageRemainTime;

    public final LotoNodePlayerView nodePlayerView;
    public final SpeedControlViewNew speedOperate;
    public final TextView tvDelay;

    public final TextView tvRemainTime;

    public final TextView tvTestDriveCountDown;

    public final WebView webViewNodePlayerView;

    public final WheelDirectionControlView wheelDirectionOperate;

    public final FrameLayout wheelSpeedOperate;

    /**
     * Written by the subclass's setListener and read during its binding pass.
     */
    protected WebPlayerGameActivity.ControlCallback mListener;

    /**
     * Fifteen views arrive in fixed order. Several share a type (three TextViews, two ImageViews,
     * two FrameLayouts), so a misordered call compiles but swaps references.
     */
    protected WebGameBinding(Object bindingComponent, View root, int localFieldCount,
                             CheckBox cbGear,
                             DirectionControlViewNew directionOperate,
                             ImageView ivSteerWheel,
                             ImageView ivThrottle,
                             GamePlayerBinding gameTopBinding,
                             FrameLayout layoutGear,
                             LinearLayoutCompat layoutPackageRemainTime,
                             LotoNodePlayerView nodePlayerView,
                             SpeedControlViewNew speedOperate, TextView tvDelay,
                             TextView tvRemainTime,
                             TextView tvTestDriveCountDown,
                             WebView webViewNodePlayerView,
                             WheelDirectionControlView wheelDirectionOperate,
                             FrameLayout wheelSpeedOperate) {
        super(bindingComponent, root, localFieldCount);
        this.cbGear = cbGear;
        this.directionOperate = directionOperate;
        this.ivSteerWheel = ivSteerWheel;
        this.ivThrottle = ivThrottle;
        this.gameTopBinding = gameTopBinding;
        this.layoutGear = layoutGear;
        this.layoutPackageRemainTime = layoutPackageRemainTime;
        this.nodePlayerView = nodePlayerView;
        this.speedOperate = speedOperate;
        this.tvDelay = tvDelay;
        this.tvRemainTime = tvRemainTime;
        this.tvTestDriveCountDown = tvTestDriveCountDown;
        this.webViewNodePlayerView = webViewNodePlayerView;
        this.wheelDirectionOperate = wheelDirectionOperate;
        this.wheelSpeedOperate = wheelSpeedOperate;
    }

    public abstract void setListener(WebPlayerGameActivity.ControlCallback listener);
}
