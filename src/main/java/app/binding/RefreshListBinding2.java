package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A binding with no variables and no listeners. executeBindings() only clears the flags, so this class just
 * holds the three mapped views.
 */
public class RefreshListBinding2 extends RefreshListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray views;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        views = sparseIntArray;
        // All three views come from ids in slots 1 to 3. The root is slot 0, so mapBindings is
        // given a size of 4.
        sparseIntArray.put(R.id.tvTitle, 1);
        views.put(R.id.refreshLayout, 2);
        views.put(R.id.recyclerView, 3);
    }

    public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, views));
    }

    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2], (TextView) bindings[1]);
        // -1 marks every bit dirty until the first executeBindings().
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It exists so that hasPendingBindings() reports a pending pass after a full
            // rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
