/*
 * Abstract binding for the TrailRun layout, with a background image and fault, start and countdown
 * texts, each in a final public field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrailRunBinding extends ViewDataBinding {
    public final ImageView ivTrailRunBg;
    public final TextView tvTrailRunFault;
    public final TextView tvTrailRunStart;
    public final TextView tvTrialRunCountdown;

    /**
     * The three TextViews share a type, so TrailRunBindingImpl must pass fault, start and
     * countdown in exactly this order.
     */
    protected TrailRunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTrailRunBg
        , TextView tvTrailRunFault
        , TextView tvTrailRunStart
        , TextView tvTrialRunCountdown
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTrailRunBg = ivTrailRunBg;
        this.tvTrailRunFault = tvTrailRunFault;
        this.tvTrailRunStart = tvTrailRunStart;
        this.tvTrialRunCountdown = tvTrialRunCountdown;
    }
}
