/*
 * Holds a game screen's views: a container, direction and speed control widgets, a steering-wheel
 * image and two text views. It also holds the bindings of two included layouts rather than their
 * views. A subclass resolves all of these and passes them to the constructor. The activity
 * callback is a bound variable, set through the abstract setListener and kept in mListener.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.flutter.AndroidFlutterActivity;
import com.drabenix.rccar.widget.DirectionControlViewNew;
import com.drabenix.rccar.widget.SpeedControlViewNew;

public abstract class FlutterGameBinding extends ViewDataBinding {
    protected AndroidFlutterActivity.ActivityCallback mListener;
    public final FrameLayout container;
    public final DirectionControlViewNew directionOperate;
    public final ImageView ivSteerWheel;
    /**
     * These two are nested bindings for included layouts. The subclass registers them as child
     * bindings so they rebind together with this one.
     */
    public final FourImageBinding directionOperateBinding;
    public final AbstractCarStatusBinding flutterGameTopBinding;
    public final SpeedControlViewNew speedOperate;
    public final TextView tvDelay;
    public final TextView tvTestDriveCountDown;

    protected FlutterGameBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout container
            , DirectionControlViewNew directionOperate
            , ImageView ivSteerWheel
            , FourImageBinding directionOperateBinding
            , AbstractCarStatusBinding flutterGameTopBinding
            , SpeedControlViewNew speedOperate
            , TextView tvDelay
            , TextView tvTestDriveCountDown
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.directionOperate = directionOperate;
        this.ivSteerWheel = ivSteerWheel;
        this.directionOperateBinding = directionOperateBinding;
        this.flutterGameTopBinding = flutterGameTopBinding;
        this.speedOperate = speedOperate;
        this.tvDelay = tvDelay;
        this.tvTestDriveCountDown = tvTestDriveCountDown;
    }


    /**
     * The subclass reaches this through setVariable when variable id 1 is bound.
     */
    public abstract void setListener(AndroidFlutterActivity.ActivityCallback listener);
}
