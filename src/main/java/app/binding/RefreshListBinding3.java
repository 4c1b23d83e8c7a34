/*
 * Abstract binding for a list screen that holds a SmartRefreshLayout, a RecyclerView and a
 * quick-start text, each in a final public field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvQuickStart;

    /**
     * RefreshListBindingImpl passes slot 2 as recyclerView and slot 1 as refreshLayout, so this
     * parameter order must stay as it is.
     */
    protected RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView tvQuickStart
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvQuickStart = tvQuickStart;
    }
}
