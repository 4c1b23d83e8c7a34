/*
 * Abstract binding for a user info layout. It exposes avatar, arrow and background images, the
 * root ConstraintLayout, an items row, and name, phone, address, edit, logout and version texts as
 * final public fields. It holds a MineFragment.MineClickHandler that only a subclass can set,
 * through the abstract setHandler.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.discovery.MineFragment;

public abstract class UserInfoBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass stores a handler; unlike the address and privacy bindings, this
     * class has no getter for it.
     */
    protected MineFragment.MineClickHandler handler;
    public final ImageView ivAvatar;
    public final ImageView ivArrow;
    public final ImageView ivBg;
    /**
     * The root ConstraintLayout is a public field here, unlike the Impl classes, which keep theirs
     * private.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat layoutItems;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvAddress;
    public final TextView tvEdit;
    public final TextView tvLogout;
    public final TextView tvVersion;

    protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , ImageView ivArrow
        , ImageView ivBg
        , ConstraintLayout rootLayout
        , LinearLayoutCompat layoutItems
        , TextView tvName
        , TextView tvPhone
        , TextView tvAddress
        , TextView tvEdit
        , TextView tvLogout
        , TextView tvVersion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivArrow = ivArrow;
        this.ivBg = ivBg;
        this.rootLayout = rootLayout;
        this.layoutItems = layoutItems;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvAddress = tvAddress;
        this.tvEdit = tvEdit;
        this.tvLogout = tvLogout;
        this.tvVersion = tvVersion;
    }

    public abstract void setHandler(MineFragment.MineClickHandler handler);
}
