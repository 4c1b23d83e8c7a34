/*
 * Concrete binding for a screen with the common title bar above a RecyclerView. mapBindings fills
 * a three-slot array: slot 0 is the root, slot 1 the included title binding and slot 2 the
 * RecyclerView found by id. It binds no variables of its own, so its work is keeping the included
 * title bar's invalidation, pending check and execution in step with its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.R;

public class RecyclerTitleBinding extends RecyclerWithTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout layoutRoot;
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // layout_common_title is included under the root, stored in slot 1 and inflated from
        // R.layout.layout_common_title.
        includes.setIncludes(0, new String[]{"layout_common_title"}, new int[]{1}, new int[]{R.layout.layout_common_title});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 2);
    }

    public RecyclerTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    private RecyclerTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (TitleBarBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // Makes the title bar a child binding of this one.
        this.setContainedBinding(this.titleLayout);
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
        // Only the nested title bar has bindings to execute.
        ViewDataBinding.executeBindingsOn(titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; the title bar is invalidated alongside before
            // one rebind is requested.
            this.dirtyFlags = 2L;
        }
        titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
