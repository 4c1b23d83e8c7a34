/*
 * Declares typed views for a screen with a title bar, a SmartRefreshLayout holding a RecyclerView,
 * and a no-data placeholder. The title bar and the placeholder are nested bindings of their own. A
 * subclass passes all four in once through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final NoDataBinding noDataLayout;
    @NonNull
    public final TitleBarBinding titleLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NoDataBinding noDataLayout, TitleBarBinding titleLayout, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
