/*
 * Maps the track-info layout onto RecyclerTextBinding's list and empty-text views and binds
 * nothing itself. The constructor fills three slots, clears the root's tag, stores the binding on
 * the root and calls invalidateAll. That sets bit 0x1 and schedules a pass whose executeBindings
 * just clears the flags. setVariable and onFieldChange return false for any input, so the page
 * must drive both views directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.R;

/**
 * Binds the track-info page. It has no variables: the fragment fills the list and the action text.
 */
public class DriveListBinding extends RecyclerTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 the root, 1 and 2 the views with ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public DriveListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root at 0 plus the two mapped ids; the count has to exceed the
        // largest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DriveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
