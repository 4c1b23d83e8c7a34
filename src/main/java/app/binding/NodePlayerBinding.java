/*
 * Declares typed views for a player screen: a close button, a LotoNodePlayerView, a countdown text
 * and a WebView. There are no binding variables, so callers drive these views directly. A subclass
 * resolves them once and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.widget.LotoNodePlayerView;

public abstract class NodePlayerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LotoNodePlayerView nodePlayerView;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final WebView webView;

    protected NodePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeButton, LotoNodePlayerView nodePlayerView, TextView countdownText,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.nodePlayerView = nodePlayerView;
        this.countdownText = countdownText;
        this.webView = webView;
    }
}
