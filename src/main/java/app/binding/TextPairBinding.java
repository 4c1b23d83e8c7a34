/*
 * Base type for a layout binding with a LinearLayoutCompat container and two TextViews; it stores
 * the views a generated subclass passes in and declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Passes the bookkeeping arguments to ViewDataBinding and stores the three views in the order
     * given.
     */
    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayoutCompat container, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
