/*
 * Base type for a layout binding that exposes a single LotoVideoView, stored from the constructor
 * for a generated subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.widget.LotoVideoView;

public abstract class VideoViewBinding extends ViewDataBinding {

    @NonNull
    public final LotoVideoView videoView;

    /**
     * Passes the bookkeeping arguments to ViewDataBinding and keeps the given view.
     */
    protected VideoViewBinding(Object bindingComponent, View root, int localFieldCount
        , LotoVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
    }

}
