/*
 * Abstract binding for a refreshable list screen. It holds the included empty-state and title bar
 * bindings, a countdown row and its text, a RecyclerView and a SmartRefreshLayout, all set once in
 * the constructor. SelectCountdownBinding supplies these from its inflated layout and drives both
 * nested bindings.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view; in SelectCountdownBinding it is invalidated and
     * executed together with the parent.
     */
    public final NoDataBinding noDataLayout;
    public final LinearLayoutCompat countdownLayout;
    public final TitleBarBinding commonTitle;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView countdownText;

    protected RefreshListBinding(Object bindingComponent, View root, int localFieldCount
            , NoDataBinding noDataLayout
            , LinearLayoutCompat countdownLayout
            , TitleBarBinding commonTitle
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , TextView countdownText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noDataLayout = noDataLayout;
        this.countdownLayout = countdownLayout;
        this.commonTitle = commonTitle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.countdownText = countdownText;
    }

}
