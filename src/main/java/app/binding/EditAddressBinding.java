package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.activity.EditAddressActivity;

/**
 * Holds the address edit form. It has name, phone and detail inputs, clear buttons for name and
 * phone, region and tag rows, a default checkbox and save.
 */
public abstract class EditAddressBinding extends ViewDataBinding {
    /**
     * Null until setHandler runs.
     */
    protected EditAddressActivity.ClickHandler handler;
    public final CheckBox cbDefault;
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etDetail;
    public final ImageView ivClearName;
    public final ImageView ivClearPhone;
    public final LinearLayoutCompat layoutRegion;
    public final LinearLayoutCompat layoutTag;
    public final RelativeLayout rootLayout;
    /**
     * This is a nested binding. The subclass must register it with setContainedBinding and pass on
     * execution, pending checks and invalidation, as HomeBindingImpl does.
     */
    public final TitleBarBinding includeTitle;
    public final TextView tvSave;
    public final TextView tvRegion;
    public final TextView tvTag;

    /**
     * The three EditTexts share a type, as do the three TextViews. So argument order alone decides
     * which field gets which view.
     */
    protected EditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbDefault
        , EditText etName
        , EditText etPhone
        , EditText etDetail
        , ImageView ivClearName
        , ImageView ivClearPhone
        , LinearLayoutCompat layoutRegion
        , LinearLayoutCompat layoutTag
        , RelativeLayout rootLayout
        , TitleBarBinding includeTitle
        , TextView tvSave
        , TextView tvRegion
        , TextView tvTag
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbDefault = cbDefault;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etDetail = etDetail;
        this.ivClearName = ivClearName;
        this.ivClearPhone = ivClearPhone;
        this.layoutRegion = layoutRegion;
        this.layoutTag = layoutTag;
        this.rootLayout = rootLayout;
        this.includeTitle = includeTitle;
        this.tvSave = tvSave;
        this.tvRegion = tvRegion;
        this.tvTag = tvTag;
    }

    public abstract void setHandler(EditAddressActivity.ClickHandler handler);

    public EditAddressActivity.ClickHandler getHandler() {
        return handler;
    }
}
