/*
 * Declares typed fields for one car queue list item: two images, the root ConstraintLayout and
 * seven text views for name, time, description, and car and queue counts. The subclass resolves
 * each view and passes it through the constructor, and the fields stay fixed afterwards. There are
 * no binding variables, so item contents are set by writing to these views directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CarQueueItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView tagIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView carAvailableText;
    @NonNull
    public final TextView carCountText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView queueCountText;
    @NonNull
    public final TextView queueDescText;
    @NonNull
    public final TextView timeText;

    /**
     * The argument order differs from the slot order used when the views are resolved. A subclass
     * must therefore match each argument to its view by type and name, not by position.
     */
    protected CarQueueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, ImageView tagIcon, ConstraintLayout rootLayout,
        TextView carAvailableText, TextView carCountText, TextView descText, TextView nameText,
        TextView queueCountText, TextView queueDescText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.tagIcon = tagIcon;
        this.rootLayout = rootLayout;
        this.carAvailableText = carAvailableText;
        this.carCountText = carCountText;
        this.descText = descText;
        this.nameText = nameText;
        this.queueCountText = queueCountText;
        this.queueDescText = queueDescText;
        this.timeText = timeText;
    }
}
