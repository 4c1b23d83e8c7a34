/*
 * Declares handles for an included title bar binding and a RecyclerView. TitleRecyclerBindingImpl
 * supplies them from slots 1 and 2 and drives the title bar's rebinds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
    protected TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBinding titleLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
    }
    public final TitleBarBinding titleLayout;
    public final RecyclerView recyclerView;
}
