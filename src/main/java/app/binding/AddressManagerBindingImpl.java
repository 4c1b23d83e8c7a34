/*
 * Wires a layout that holds a root, an add button, two included child bindings and a recycler
 * view, and routes add-button clicks to the AddAddressAction listener. Construction marks a full
 * rebind. executeBindings then attaches one ClickHandler to the button and drives both child
 * bindings in the same pass. The handler reads mListener at click time, so changing the listener
 * only needs a dirty flag, not a new click listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.AddressManagerActivity;

import app.callback.ClickHandler;

public class AddressManagerBindingImpl extends AddressManagerBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    public AddressManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is the add button found by tag, and 4 is the recycler view
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddressManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (NoDataBinding) bindings[3]
            , (TitleBarBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            );
        // Marks both included bindings as contained, so a rebind either of them requests is
        // handled through this parent's pass.
        setContainedBinding(this.noDataLayout);
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    // bit 0x4: listener changed, bit 0x8: full rebind
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        // The children are invalidated as well, so one full rebind refreshes every included view.
        titleLayout.invalidateAll();
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the only variable. A value of another type fails the cast with
            // ClassCastException, and any other id returns false without storing anything.
            if (1 == variableId) {
                setListener((AddressManagerActivity.AddAddressAction) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable AddressManagerActivity.AddAddressAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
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
        // Only a full rebind attaches the click listener. After setListener alone the flags are
        // 0x4, and 4 & 8 is 0, so the existing handler stays and picks up the new mListener on the
        // next click.
        if ((dirtyFlags & 8) != 0) {
            this.addButton.setOnClickListener(mCallback1);
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(noDataLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the field once, so the null check and the call use the same listener. A click with
        // no listener does nothing.
        AddressManagerActivity.AddAddressAction listener = mListener;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.openAddAddress();
        }
    }

    static {
        // title bar and empty view are included layouts at binding indexes 2 and 3
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_common_title", "layout_no_data"},
            new int[] {2, 3},
            new int[] {R.layout.layout_common_title, R.layout.layout_no_data});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * Carries source id 1. It is created in the constructor and attached to the add button on a
     * full rebind.
     */
    private final View.OnClickListener mCallback1;
}
