/*
 * Declares typed views for a payment-options panel: a close button, a background layout, a
 * RecyclerView, and two option layouts named alipayLayout and wechatLayout. With no binding
 * variables, callers attach listeners and adapters to these fields themselves. A subclass passes
 * each view in once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PayOptionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayoutCompat alipayLayout;
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final LinearLayoutCompat wechatLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * backgroundLayout is a view inside the layout, not its root. PayOptionsBindingImpl keeps the
     * root in a separate private field.
     */
    protected PayOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeButton, LinearLayoutCompat alipayLayout,
        ConstraintLayout backgroundLayout, LinearLayoutCompat wechatLayout,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.alipayLayout = alipayLayout;
        this.backgroundLayout = backgroundLayout;
        this.wechatLayout = wechatLayout;
        this.recyclerView = recyclerView;
    }
}
