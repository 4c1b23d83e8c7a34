/*
 * Declares the view handles of a control screen: a sound checkbox, status icons and texts, and
 * four image buttons. It also holds a ControlCallback listener that GamePlayerBindingImpl invokes
 * when those buttons are clicked.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.activity.WebPlayerGameActivity;

public abstract class GamePlayerBinding extends ViewDataBinding {
    /**
     * Arguments are stored unchanged in the final fields of the same name. Several share the
     * ImageView or TextView type, so a subclass passing them out of order would compile yet bind
     * the wrong views.
     */
    protected GamePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox soundCheckBox, ImageView batteryIcon, ImageView exitButton
        , ImageView refreshButton, ImageView networkIcon, ImageView mainButton
        , ImageView reportButton, TextView batteryText, TextView carNameText
        , TextView driveTimeText, TextView idleTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.soundCheckBox = soundCheckBox;
        this.batteryIcon = batteryIcon;
        this.exitButton = exitButton;
        this.refreshButton = refreshButton;
        this.networkIcon = networkIcon;
        this.mainButton = mainButton;
        this.reportButton = reportButton;
        this.batteryText = batteryText;
        this.carNameText = carNameText;
        this.driveTimeText = driveTimeText;
        this.idleTip = idleTip;
    }
    public final CheckBox soundCheckBox;
    public final ImageView batteryIcon;
    public final ImageView exitButton;
    public final ImageView refreshButton;
    public final ImageView networkIcon;
    public final ImageView mainButton;
    public final ImageView reportButton;
    public final TextView batteryText;
    public final TextView carNameText;
    public final TextView driveTimeText;
    public final TextView idleTip;
    /**
     * Null until setListener stores a callback. GamePlayerBindingImpl reads it on every click.
     */
    protected WebPlayerGameActivity.ControlCallback mListener;

    public abstract void setListener(@Nullable WebPlayerGameActivity.ControlCallback listener);
}
