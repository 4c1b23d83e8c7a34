/*
 * Binds the player layout, which has no includes and no variables. mapBindings fills five slots,
 * and the private constructor casts slots 1 to 4 into the parent's fields while keeping slot 0 as
 * a private root. The dirty-flag methods only track whether a bind is pending, since
 * executeBindings has no view values to set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenix.rccar.R;

public class NodePlayerBindingImpl extends NodePlayerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows these puts, not the constructor's parameter order. The WebView is
        // slot 1 but the last argument, and ivClose is slot 3 but the first.
        sViewsWithIds.put(R.id.webViewNodePlayerView, 1);
        sViewsWithIds.put(R.id.nodePlayerView, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvWatcherCountdown, 4);
    }

    public NodePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NodePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.drabenix.rccar.widget.LotoNodePlayerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[1]
            );
        // The root is kept in a private field because NodePlayerBinding declares no field for it.
        // Its tag is cleared once mapBindings has read it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
