/*
 * Builds the load-more binding from a three-slot array: the LinearLayout root at 0, the spinner
 * with id load_more at 1 and the text with id tv_content at 2. Nothing is bound by expression, so
 * a rebind only resets the dirty flag and no variable is accepted.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class LoadMoreBindingImpl extends LoadMoreBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_more, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    
    @NonNull
    private final android.widget.LinearLayout mRoot;
    /**
     * All bits set at start, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;
    
    public LoadMoreBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // The count 3 must equal the root plus the two id entries above.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private LoadMoreBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (com.github.ybq.android.spinkit.SpinKitView) objects[1]
                , (android.widget.TextView) objects[2]
        );
        this.mRoot = (android.widget.LinearLayout) objects[0];
        // Clears the root's layout marker tag.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
