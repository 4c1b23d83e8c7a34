/*
 * Holds the three views of the node player layout, a background image, a LotoNodePlayerView and a
 * countdown text, as non-null public fields. The constructor sets them once from the subclass's
 * mapped slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.widget.LotoNodePlayerView;

public abstract class NodePlayerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final LotoNodePlayerView nodePlayerView;
    @NonNull
    public final TextView tvCountdown;

    /**
     * Parameters are taken in the order ivBg, nodePlayerView, tvCountdown.
     */
    protected NodePlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBg, LotoNodePlayerView nodePlayerView, TextView tvCountdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.nodePlayerView = nodePlayerView;
        this.tvCountdown = tvCountdown;
    }
}
