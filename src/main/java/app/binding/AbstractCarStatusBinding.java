/*
 * Holds typed references to seven views of a car status layout: four images (battery, drive help,
 * network status, quit) and three labels (battery, car name, drive time). A subclass resolves the
 * views and passes them to the constructor, which forwards its first three arguments to the
 * binding base class and stores the rest.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCarStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCarBattery;
    @NonNull
    public final ImageView ivDriveHelp;
    @NonNull
    public final ImageView ivNetworkStatus;
    @NonNull
    public final ImageView ivQuit;
    @NonNull
    public final TextView tvCarBattery;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvDriveTime;

    /**
     * Subclasses must supply the views in this parameter order, which differs from the field
     * declaration order.
     */
    protected AbstractCarStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCarBattery, ImageView ivDriveHelp, ImageView ivNetworkStatus
        , ImageView ivQuit, TextView tvCarBattery, TextView tvCarName, TextView tvDriveTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCarBattery = ivCarBattery;
        this.ivDriveHelp = ivDriveHelp;
        this.ivNetworkStatus = ivNetworkStatus;
        this.ivQuit = ivQuit;
        this.tvCarBattery = tvCarBattery;
        this.tvCarName = tvCarName;
        this.tvDriveTime = tvDriveTime;
    }
}
