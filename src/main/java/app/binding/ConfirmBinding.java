/*
 * Declares the two view handles of a confirm layout, a container and a confirm text, which
 * ConfirmBindingImpl supplies from its mapped slots 1 and 2.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmBinding extends ViewDataBinding {
    protected ConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat contentLayout, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.confirmText = confirmText;
    }
    public final LinearLayoutCompat contentLayout;
    public final TextView confirmText;
}
