/*
 * Declares typed views for a popup with an icon, a title, a message and three text actions, plus a
 * popupListener of SeekHelpDialog.SeekHelpActions. A subclass stores the listener through
 * setPopupListener. getPopupListener reads the same field back and returns null until a listener
 * has been set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.SeekHelpDialog;

public abstract class PopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView extraText;
    /**
     * Shared by the abstract setter, implemented in a subclass, and the getter below.
     */
    protected SeekHelpDialog.SeekHelpActions popupListener;

    protected PopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView titleText, TextView messageText, TextView cancelText,
        TextView confirmText, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.extraText = extraText;
    }

    public abstract void setPopupListener(@Nullable SeekHelpDialog.SeekHelpActions popupListener);

    public SeekHelpDialog.SeekHelpActions getPopupListener() {
        return popupListener;
    }
}
