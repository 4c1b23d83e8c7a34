/*
 * Holds the remind dialog's cancel, confirm and content texts and the RemindDialog.Proxy that taps
 * are sent to. A subclass stores the proxy through setListener; getListener returns it, or null
 * before one is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.RemindDialog;

public abstract class TitleDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;

    protected RemindDialog.Proxy mListener;

    /**
     * Parameters arrive as tvCancel, tvConfirm, tvContent, matching slots 1, 2 and 3 in the
     * subclass.
     */
    protected TitleDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel, TextView tvConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    public abstract void setListener(@Nullable RemindDialog.Proxy listener);

    @Nullable
    public RemindDialog.Proxy getListener() {
        return mListener;
    }
}
