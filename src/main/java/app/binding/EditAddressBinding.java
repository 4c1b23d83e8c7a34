/*
 * Abstract binding for the address edit screen that exposes its inputs, rows, arrows and labels as
 * final public fields. It holds an EditAddressActivity.ClickHandler that only a subclass can set,
 * through the abstract setHandler, and getHandler returns the stored value, which is null until
 * then.
 */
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
 * Holds the address edit form. It has name, phone and detail inputs, the area and street arrows,
 * the form and default rows, the street row, a default checkbox and save.
 */
public abstract class EditAddressBinding extends ViewDataBinding {
    /**
     * Protected so that the implementing subclass can write it in setHandler; nothing in this
     * class assigns it.
     */
    protected EditAddressActivity.ClickHandler handler;
    public final CheckBox cbDefault;
    public final EditText etAddress;
    public final EditText etName;
    public final EditText etPhoneNum;
    public final ImageView ivAreaMore;
    public final ImageView ivStreetMore;
    public final LinearLayoutCompat layoutDefault;
    public final LinearLayoutCompat layoutSettingGroup1;
    public final RelativeLayout layoutStreet;
    /**
     * This is the binding of an included title layout rather than a plain view, so that layout's
     * own views are reached through it.
     */
    public final TitleBarBinding includeTitle;
    public final TextView tvSave;
    public final TextView tvRegion;
    public final TextView tvStreet;

    /**
     * The thirteen views arrive by position, and several share a type (three EditTexts, two
     * ImageViews, two LinearLayoutCompats, three TextViews). A caller that passes two same-typed
     * views out of order still compiles but wires the wrong views.
     */
    protected EditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbDefault
        , EditText etAddress
        , EditText etName
        , EditText etPhoneNum
        , ImageView ivAreaMore
        , ImageView ivStreetMore
        , LinearLayoutCompat layoutDefault
        , LinearLayoutCompat layoutSettingGroup1
        , RelativeLayout layoutStreet
        , TitleBarBinding includeTitle
        , TextView tvSave
        , TextView tvRegion
        , TextView tvStreet
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbDefault = cbDefault;
        this.etAddress = etAddress;
        this.etName = etName;
        this.etPhoneNum = etPhoneNum;
        this.ivAreaMore = ivAreaMore;
        this.ivStreetMore = ivStreetMore;
        this.layoutDefault = layoutDefault;
        this.layoutSettingGroup1 = layoutSettingGroup1;
        this.layoutStreet = layoutStreet;
        this.includeTitle = includeTitle;
        this.tvSave = tvSave;
        this.tvRegion = tvRegion;
        this.tvStreet = tvStreet;
    }

    public abstract void setHandler(EditAddressActivity.ClickHandler handler);

    public EditAddressActivity.ClickHandler getHandler() {
        return handler;
    }
}
