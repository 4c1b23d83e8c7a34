/*
 * Declares handles for an included title bar binding and a RecyclerView. A subclass passes both to
 * the constructor, which keeps them in final fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerWithTitleBinding extends ViewDataBinding {
    protected RecyclerWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBinding titleLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
    }
    public final TitleBarBinding titleLayout;
    public final RecyclerView recyclerView;
}
