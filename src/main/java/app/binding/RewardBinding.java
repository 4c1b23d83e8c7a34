/*
 * Declares handles for two images, a LinearLayoutCompat container and a text. RewardBindingImpl
 * supplies them from its mapped slots, for example slot 4 as confirmImage and slot 2 as
 * rewardIcon.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class RewardBinding extends ViewDataBinding {
    protected RewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView confirmImage, ImageView rewardIcon, LinearLayoutCompat contentLayout
        , TextView rewardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmImage = confirmImage;
        this.rewardIcon = rewardIcon;
        this.contentLayout = contentLayout;
        this.rewardText = rewardText;
    }
    public final ImageView confirmImage;
    public final ImageView rewardIcon;
    public final LinearLayoutCompat contentLayout;
    public final TextView rewardText;
}
