/*
 * Declares typed views for a web page screen: a nested title bar binding above a
 * FixedContextWebview. With no variables, callers set the title and load content through these
 * fields, and a subclass passes both in through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.widget.FixedContextWebview;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarBinding titleLayout;
    @NonNull
    public final FixedContextWebview webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBarBinding titleLayout, FixedContextWebview webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.webView = webView;
    }
}
