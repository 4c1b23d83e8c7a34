/*
 * Binds a web view screen made of an included common title bar and a FixedContextWebview.
 * mapBindings fills three slots: the root at 0, the included title binding at 1 and the web view,
 * found by id, at 2. Invalidating or rebinding this binding also invalidates or rebinds the title,
 * and pending work in either one counts as pending here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.widget.FixedContextWebview;

public class WebViewBindingImpl extends WebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * All bits set, so a bind counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    
    static {
        // Three slots; the title include is declared on the root at slot 0, and its binding lands
        // at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_common_title"}, new int[]{1}, new int[]{R.layout.layout_common_title});
        
        sViewsWithIds = new SparseIntArray();
        // The web view has no binding expression and is found by id at slot 2.
        sViewsWithIds.put(R.id.webView, 2);
    }
    
    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 1 reserves one local field slot, and the title binding and web view are cast from
        // their slots.
        super(bindingComponent, root, 1, (TitleBarBinding) bindings[1],
                (FixedContextWebview) bindings[2]);
        // Links the title binding so its rebind requests go through this binding.
        this.setContainedBinding(titleLayout);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Pending work in the title also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation.
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the title so both rebind in the same pass.
        titleLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This layout binds nothing itself, so the pass only forwards to the title.
        executeBindingsOn(titleLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never triggers a rebind.
        return false;
    }
}
