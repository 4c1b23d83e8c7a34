/*
 * Base type for a layout binding that holds a RecyclerView and a TextView; it stores the two views
 * a generated subclass passes in and declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;

    /**
     * localFieldCount goes on to ViewDataBinding, which uses it to size its tracking of observable
     * fields.
     */
    protected RecyclerTextBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView itemList, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}
