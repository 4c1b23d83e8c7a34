/*
 * Binds the feedback screen and the title bar layout it includes, and routes a tap on tvTitle to
 * the CommitClickListener in mListener. Construction maps six slots, with slot 2 filled by the
 * included title bar's binding, makes that binding a child of this one, and calls invalidateAll,
 * which marks both for rebinding. Each pass reads and clears the flags under the lock and attaches
 * the click forwarder when bit 0x4 is set. It then runs the title bar's pending bindings, so
 * parent and child update together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.FeedBackActivity;

import app.callback.ClickHandler;

/**
 * Binds the feedback screen. A tap on tvTitle calls the listener's commit, and the included title
 * bar rebinds with this binding.
 */
public class FeedBackBinding extends FeedBackBaseBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 the root, 1 the commit text (tag binding_1 or its id), 2 the title include,
        // 3 to 5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_common_title"},
            new int[] {2},
            new int[] {R.layout.layout_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.etContent, 3);
        sViewsWithIds.put(R.id.tvInputCount, 4);
        sViewsWithIds.put(R.id.tvAlreadyCommit, 5);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x2 marks a new listener and bit 0x4 a full invalidation; only 0x4 is checked in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FeedBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FeedBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 1 gives ViewDataBinding one local field slot; onFieldChange still
        // returns false for every change.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (TitleBarBinding) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Makes the title bar's rebind requests go through this binding, so its updates run inside
        // this binding's executeBindings.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the title bar as well keeps hasPendingBindings true until executeBindingsOn
        // has bound it.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setListener((FeedBackActivity.CommitClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable FeedBackActivity.CommitClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // The listener is not reattached to any view: the forwarder already on tvTitle reads
        // mListener at tap time.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvTitle.setOnClickListener(mCallback1);
        }
        executeBindingsOn(layoutTitle);
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // Copies the field once, so the null check and the call see the same listener; a tap with
        // no listener does nothing.
        FeedBackActivity.CommitClickListener listener = mListener;
        if (listener != null) {
            listener.commit();
        }
    }
}
