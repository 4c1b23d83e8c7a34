/*
 * Declares typed views for a small dialog layout with an icon, a title and two buttons, plus a
 * dialogListener of ReportDialog.ReportListener. DialogItemBindingImpl wires both buttons to that
 * listener, so callers must call setDialogListener for clicks to have any effect.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.ReportDialog;

public abstract class DialogItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayoutCompat leftButton;
    @NonNull
    public final TextView rightButton;
    @NonNull
    public final TextView titleText;
    /**
     * Null until setDialogListener stores a value. DialogItemBindingImpl ignores button clicks
     * while it is null.
     */
    protected ReportDialog.ReportListener dialogListener;

    protected DialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, LinearLayoutCompat leftButton, TextView rightButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
    }

    public abstract void setDialogListener(@Nullable ReportDialog.ReportListener dialogListener);
}
