/*
 * Binds a list page whose root includes two other layouts, layout_common_title and layout_no_data,
 * next to a refresh layout and a RecyclerView. Both included bindings are registered as children.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's own flag and
 * then pass through to the two children. The page has no variables or observed fields of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ListPageBinding extends ListFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // Five slots: root 0, the two included layouts 1 and 2 placed under root index 0, then the
        // refresh and list views 3 and 4.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(5);
        includes = layouts;
        layouts.setIncludes( 0
            , new String[] {"layout_common_title", "layout_no_data"}
            , new int[] {1, 2}
            , new int[] {R.layout.layout_common_title
                , R.layout.layout_no_data});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.refreshLayout, 3);
        viewIdMap.put(R.id.recyclerView, 4);
    }


    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as local field count matches the two included bindings.
        super(bindingComponent, root, 2
            , (NoDataBinding) bindings[2]
            , (TitleBarBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            );
        // Registering the included bindings makes this binding their container, so rebinds they
        // request are routed through this one.
        setContainedBinding(this.titleBar);
        setContainedBinding(this.commonTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.commonTitle);
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the whole page, even when
        // this binding's own flag is 0.
        if(this.commonTitle.hasPendingBindings()) {
            return true;
        }
        if(this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is bit 2, above the two low bits; executeBindings clears the whole value
                // without testing any bit.
                this.mDirtyFlags = 4;
        }
        this.commonTitle.invalidateAll();
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
