/*
 * Declares the view handles of an address-manager layout, two of which are child bindings of
 * included layouts, plus a slot for the add-address listener. AddressManagerBindingImpl fills the
 * handles through this constructor and keeps the listener in mListener, which its click handler
 * reads.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.rccar.activity.AddressManagerActivity;

public abstract class AddressManagerBinding extends ViewDataBinding {
    protected AddressManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoDataBinding noDataLayout, TitleBarBinding titleLayout, RecyclerView recyclerView
        , TextView addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
    }
    public final NoDataBinding noDataLayout;
    public final TitleBarBinding titleLayout;
    public final RecyclerView recyclerView;
    public final TextView addButton;
    /**
     * Written by setListener and read when a click happens, so it is null until a listener is set.
     */
    protected AddressManagerActivity.AddAddressAction mListener;

    public abstract void setListener(@Nullable AddressManagerActivity.AddAddressAction listener);
}
