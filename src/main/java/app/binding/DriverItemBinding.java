/*
 * Holds direct references to one driver list item's views: a divider view, two images and seven
 * text views. A subclass resolves each view from the inflated layout and passes it in, and callers
 * then use the public final fields without searching the tree. The root view and the count of
 * observed fields go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DriverItemBinding extends ViewDataBinding {
    public final View viewDeliver;

    public final ImageView ivDriverPortrait;

    public final ImageView ivIcon;

    public final TextView tvCanDriveTime;

    public final TextView tvDriverName;

    public final TextView tvDrivingTag;

    public final TextView tvMaxSpeed;

    public final TextView tvName;

    public final TextView tvRemainElectric;

    public final TextView tvWatch;

    /**
     * Arguments must arrive in exactly this order, and each is stored under the field of the same
     * name. Several share the TextView type, so passing them out of order compiles but swaps the
     * references.
     */
    protected DriverItemBinding(Object bindingComponent, View root, int localFieldCount
            , View viewDeliver
            , ImageView ivDriverPortrait
            , ImageView ivIcon
            , TextView tvCanDriveTime
            , TextView tvDriverName
            , TextView tvDrivingTag
            , TextView tvMaxSpeed
            , TextView tvName
            , TextView tvRemainElectric
            , TextView tvWatch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewDeliver = viewDeliver;
        this.ivDriverPortrait = ivDriverPortrait;
        this.ivIcon = ivIcon;
        this.tvCanDriveTime = tvCanDriveTime;
        this.tvDriverName = tvDriverName;
        this.tvDrivingTag = tvDrivingTag;
        this.tvMaxSpeed = tvMaxSpeed;
        this.tvName = tvName;
        this.tvRemainElectric = tvRemainElectric;
        this.tvWatch = tvWatch;
    }
}
