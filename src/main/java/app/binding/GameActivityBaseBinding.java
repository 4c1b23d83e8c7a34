/*
 * Declares the game screen's views, its two included-layout bindings and the
 * GameActivity.ClickProxy that a subclass stores through setListener. Views arrive in constructor
 * parameter order and are kept as public final fields. directionOperateBinding and gameTopBinding
 * are bindings, not views, so their own views are reached through them. getListener returns
 * whatever was last stored, or null before any setListener call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.activity.GameActivity;
import com.drabenix.rccar.widget.DirectionControlViewNew;
import com.drabenix.rccar.widget.LotoNodePlayerView;
import com.drabenix.rccar.widget.SpeedControlViewNew;

/**
 * Holds the game screen's views and its two included-layout bindings. The subclass implements
 * setListener.
 */
public abstract class GameActivityBaseBinding extends ViewDataBinding {
    /**
     * Protected so the subclass's setListener can assign it; nothing in this class writes it.
     */
    protected GameActivity.ClickProxy listener;
    public final DirectionControlViewNew directionControl;
    public final ImageView ivWheel;
    public final FourImageBinding directionOperateBinding;
    public final GamePlayerBinding gameTopBinding;
    public final LotoNodePlayerView playerView;
    public final SpeedControlViewNew speedControl;
    public final TextView tvDelay;
    public final TextView tvTrialTip;

    /**
     * The parameters follow a fixed order that the subclass's casts of its mapped slots must
     * match.
     */
    protected GameActivityBaseBinding(Object bindingComponent, View root, int localFieldCount
            , DirectionControlViewNew directionControl
            , ImageView ivWheel
            , FourImageBinding directionOperateBinding
            , GamePlayerBinding gameTopBinding
            , LotoNodePlayerView playerView
            , SpeedControlViewNew speedControl
            , TextView tvDelay
            , TextView tvTrialTip
    ) {
        super(bindingComponent, root, localFieldCount);
        this.directionControl = directionControl;
        this.ivWheel = ivWheel;
        this.directionOperateBinding = directionOperateBinding;
        this.gameTopBinding = gameTopBinding;
        this.playerView = playerView;
        this.speedControl = speedControl;
        this.tvDelay = tvDelay;
        this.tvTrialTip = tvTrialTip;
    }

    public abstract void setListener(GameActivity.ClickProxy listener);

    public GameActivity.ClickProxy getListener() {
        return listener;
    }
}
