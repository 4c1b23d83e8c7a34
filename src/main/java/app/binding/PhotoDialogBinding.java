/*
 * Base type for a dialog layout binding that exposes three ImageViews, a RecyclerView and a
 * nullable DrivePackageDialog.Proxy variable. A generated subclass passes in the views, which are
 * stored in public final fields. The subclass also implements setDialogListener to fill
 * mDialogListener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.dialog.DrivePackageDialog;

public abstract class PhotoDialogBinding extends ViewDataBinding {
    /**
     * Null until a subclass stores a value given through setDialogListener.
     */
    @Nullable
    protected DrivePackageDialog.Proxy mDialogListener;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView middleImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final RecyclerView itemList;

    /**
     * Passes the binding component, root and observable-field count on to ViewDataBinding, then
     * stores the four views as given.
     */
    protected PhotoDialogBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView leftImage, ImageView middleImage, ImageView rightImage, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.middleImage = middleImage;
        this.rightImage = rightImage;
        this.itemList = itemList;
    }
    /**
     * Abstract; the subclass decides how the listener is stored and bound.
     */
    public abstract void setDialogListener(@Nullable DrivePackageDialog.Proxy dialogListener);
}
