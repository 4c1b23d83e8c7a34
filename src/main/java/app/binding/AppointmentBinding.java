/*
 * Declares typed handles for a layout with a close icon, a LinearLayoutCompat container, an
 * included title bar binding and a set of text views. It also holds a slot for an
 * AppointmentActivity.ClickHandler listener, which subclasses fill through setListener and callers
 * read back through getListener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.activity.AppointmentActivity;

public abstract class AppointmentBinding extends ViewDataBinding {
    /**
     * Each argument is stored unchanged in the final field of the same name. Many arguments share
     * the TextView type, so a subclass that passes its mapped views out of this order would
     * compile yet bind the wrong views.
     */
    protected AppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIcon, LinearLayoutCompat contentLayout, TitleBarBinding titleLayout
        , TextView dateText, TextView timeText, TextView nameText
        , TextView phoneText, TextView addressText, TextView remarkText
        , TextView priceText, TextView statusText, TextView cancelText
        , TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }
    public final ImageView closeIcon;
    public final LinearLayoutCompat contentLayout;
    public final TitleBarBinding titleLayout;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView addressText;
    public final TextView remarkText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView cancelText;
    public final TextView confirmText;
    /**
     * Holds whatever a subclass's setListener stores, and is null before that.
     */
    protected AppointmentActivity.ClickHandler mListener;

    public abstract void setListener(@Nullable AppointmentActivity.ClickHandler listener);

    /**
     * Returns the stored listener as is, which may be null.
     */
    public AppointmentActivity.ClickHandler getListener() {
        return mListener;
    }
}
