/*
 * Connects the drive-package dialog's two tappable images to a DrivePackageDialog.Proxy held in
 * mDialogListener. Construction maps five slots, clears the tags on the root and both click
 * images, builds one click forwarder per image, and calls invalidateAll, which sets bit 0x2. The
 * first executeBindings sees that bit and attaches the forwarders. setDialogListener only stores
 * the proxy and sets bit 0x1, because onCallbackClick reads the field at tap time, so a new
 * listener takes effect without reattaching anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.DrivePackageDialog;

import app.callback.ClickHandler;

/**
 * Binds the drive-package dialog. A tap on leftImage closes it and a tap on rightImage confirms the
 * purchase, both through the dialog listener.
 */
public class DriveBindingImpl extends PhotoDialogBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 the root, 1 and 2 the click images (tags binding_1/binding_2 or their
        // ids), 3 and 4 the views with ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftImage, 1);
        sViewsWithIds.put(R.id.rightImage, 2);
        sViewsWithIds.put(R.id.middleImage, 3);
        sViewsWithIds.put(R.id.itemList, 4);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new dialog listener and bit 0x2 a full invalidation; -1 keeps everything
     * pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DriveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DriveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 1, 3, 2, 4, which by the id map is leftImage, middleImage,
        // rightImage, itemList, so the superclass parameters must take them in that sequence.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the only one this layout accepts; any other id returns false so the
        // caller can tell it was ignored.
        if (1 == variableId) {
            setDialogListener((DrivePackageDialog.Proxy) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialogListener(@Nullable DrivePackageDialog.Proxy dialogListener) {
        this.mDialogListener = dialogListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then requests a rebind; that rebind changes no views,
        // because executeBindings ignores bit 0x1.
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
        // Only a full invalidation reattaches the forwarders; they do not depend on the listener,
        // so a listener change skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftImage.setOnClickListener(mCallback1);
            this.rightImage.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        DrivePackageDialog.Proxy dialogListener = mDialogListener;
        // A tap before any listener is set, or after it is set to null, does nothing.
        if (dialogListener == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                dialogListener.close();
                break;
            }
            case 2: {
                dialogListener.confirmPurchase();
                break;
            }
        }
    }
}
