/*
 * Concrete RefreshListBinding for the countdown selection screen. Two layouts are included, the
 * common title bar in slot 1 and the no-data view in slot 2, while the countdown row, its text,
 * the refresh layout and the RecyclerView are found by id in slots 3 to 6. The binding has no
 * variables. invalidateAll, hasPendingBindings and executeBindings each handle this binding's flag
 * and then both nested bindings, so the screen rebinds as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectCountdownBinding extends RefreshListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout layoutRoot;
    private long dirtyFlags = -1L;

    static {
        // Seven slots: the root at 0, the two includes at 1 and 2, and four id-mapped views at 3
        // to 6.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"layout_common_title", "layout_no_data"}, new int[]{1, 2}, new int[]{R.layout.layout_common_title, R.layout.layout_no_data});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutSelectCountdown, 3);
        viewIds.put(R.id.tvSelectCountdown, 4);
        viewIds.put(R.id.refreshLayout, 5);
        viewIds.put(R.id.recyclerView, 6);
    }

    public SelectCountdownBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    private SelectCountdownBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: 2, 3, 1, 6, 5, 4.
        super(bindingComponent, view, 2
                , (NoDataBinding) bindings[2]
                , (LinearLayoutCompat) bindings[3]
                , (TitleBarBinding) bindings[1]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[5]
                , (TextView) bindings[4]
        );
        // Both nested bindings are registered as children of this one.
        this.setContainedBinding(this.noDataLayout);
        this.setContainedBinding(this.commonTitle);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The title bar is executed before the no-data view.
        ViewDataBinding.executeBindingsOn(commonTitle);
        ViewDataBinding.executeBindingsOn(noDataLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Either nested binding with pending work makes the whole screen report pending.
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; both nested bindings are invalidated too
            // before one rebind is requested.
            this.dirtyFlags = 4L;
        }
        commonTitle.invalidateAll();
        noDataLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
