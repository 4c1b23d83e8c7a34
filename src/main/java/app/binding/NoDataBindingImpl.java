/*
 * Concrete binding for the empty-state layout. mapBindings fills a four-slot array whose root, a
 * LinearLayoutCompat, becomes contentLayout, and the image and two texts are passed to
 * NoDataBinding. It binds no variables, so the dirty flag only tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class NoDataBindingImpl extends NoDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivNoData, 1);
        viewIds.put(R.id.tvNoData, 2);
        viewIds.put(R.id.tvRetry, 3);
    }

    public NoDataBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private NoDataBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root and is also passed as contentLayout, which is why the root tag is
        // cleared through that field.
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (LinearLayoutCompat) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.contentLayout.setTag(null);
        this.setRootTag(view);
        // Sets the flag to 1, so hasPendingBindings reports true until the first executeBindings
        // clears it.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, execution only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
