/*
 * Binds the remind dialog's cancel and confirm texts to a RemindDialog.Proxy held in mListener.
 * Only tvContent is in the id map. Slots 1 and 2, handed over as tvCancel and tvConfirm, are
 * filled by mapBindings from the layout's binding tags, which the constructor then clears.
 * invalidateAll sets bit 0x2, and the first pass attaches one click forwarder to each text. A new
 * listener sets bit 0x1 only, since the forwarders read mListener when a tap arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.RemindDialog;

import app.callback.ClickListenerAdapter;

public class TitleDialogBinding extends TitleDialogBaseBinding implements ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public TitleDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, tvCancel at 1, tvConfirm at 2 and tvContent at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerAdapter(this, 1);
        mCallback2 = new ClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 1 is the only variable; any other id leaves the listener unchanged and returns false.
        if (1 == variableId) {
            setListener((RemindDialog.Proxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable RemindDialog.Proxy Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Only a full invalidation reattaches the forwarders; a listener change leaves them as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCancel.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Case 1 comes from the forwarder on tvCancel and calls confirmUnregister; case 2 comes
        // from tvConfirm and calls confirmLogout. With no listener set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                RemindDialog.Proxy listener = mListener;
                if (listener != null) {
                    listener.confirmUnregister();
                }
                break;
            }
            case 2: {
                RemindDialog.Proxy listener = mListener;
                if (listener != null) {
                    listener.confirmLogout();
                }
                break;
            }
        }
    }
}
