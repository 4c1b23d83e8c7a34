/*
 * Abstract binding for the home screen. It holds a BGABanner with its IndicatorView, a title text
 * and a drive-time text, three icon-and-label rows for diff lock, turn and speed, and an included
 * title bar binding. All of these are final public fields set once in the constructor; the class
 * has no handler or variable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.drabenix.rccar.widget.IndicatorView;

public abstract class HomeBinding extends ViewDataBinding {
    public final BGABanner banner;
    public final IndicatorView indicator;
    public final ImageView ivDiffLock;
    public final ImageView ivSpeed;
    public final ImageView ivTurn;
    public final LinearLayoutCompat layoutDiffLock;
    public final LinearLayoutCompat layoutSpeed;
    /**
     * Child binding for the included common title layout; HomeBindingImpl registers it as
     * contained and forwards invalidation and execution to it.
     */
    public final TitleBarBinding layoutCommonTitle;
    public final LinearLayoutCompat layoutTurn;
    public final TextView tvDiffLock;
    public final TextView tvDriveTime;
    public final TextView tvSpeed;
    public final TextView tvTitle;
    public final TextView tvTurn;

    /**
     * The parameter order does not follow the slot numbers in HomeBindingImpl, so each cast there
     * must match by type and name; for example, ivSpeed is slot 13 but is the fourth view
     * parameter.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BGABanner banner
        , IndicatorView indicator
        , ImageView ivDiffLock
        , ImageView ivSpeed
        , ImageView ivTurn
        , LinearLayoutCompat layoutDiffLock
        , LinearLayoutCompat layoutSpeed
        , TitleBarBinding layoutCommonTitle
        , LinearLayoutCompat layoutTurn
        , TextView tvDiffLock
        , TextView tvDriveTime
        , TextView tvSpeed
        , TextView tvTitle
        , TextView tvTurn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.indicator = indicator;
        this.ivDiffLock = ivDiffLock;
        this.ivSpeed = ivSpeed;
        this.ivTurn = ivTurn;
        this.layoutDiffLock = layoutDiffLock;
        this.layoutSpeed = layoutSpeed;
        this.layoutCommonTitle = layoutCommonTitle;
        this.layoutTurn = layoutTurn;
        this.tvDiffLock = tvDiffLock;
        this.tvDriveTime = tvDriveTime;
        this.tvSpeed = tvSpeed;
        this.tvTitle = tvTitle;
        this.tvTurn = tvTurn;
    }
}
