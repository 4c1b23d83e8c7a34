/*
 * Holds the views of a sign-in screen made of six per-day rows and a separate set of day-seven
 * views. Each row is an included child binding. The day-seven set has icons, an integral count
 * label, a sign-days label, a background row and a commit image. The constructor only stores each
 * reference once and does no binding work. The concrete subclass resolves the views and registers
 * the six day rows as contained bindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSignInBinding extends ViewDataBinding {
    /**
     * Each dayNItem is a child binding for one included row layout, so callers reach that row's
     * views through the child binding rather than through this class.
     */
    @NonNull
    public final IconRowBinding day1Item;
    @NonNull
    public final IconRowBinding day2Item;
    @NonNull
    public final IconRowBinding day3Item;
    @NonNull
    public final IconRowBinding day4Item;
    @NonNull
    public final LinearLayoutCompat layoutBg;
    @NonNull
    public final ImageView ivCommitSign;
    @NonNull
    public final ImageView ivDay7AlreadySign;
    @NonNull
    public final ImageView ivDay7Icon;
    @NonNull
    public final ImageView ivDay7IntegralIcon;
    @NonNull
    public final ImageView ivDay7TargetFrame;
    @NonNull
    public final IconRowBinding day5Item;
    @NonNull
    public final IconRowBinding day6Item;
    @NonNull
    public final TextView tvDay7IntegralCount;
    @NonNull
    public final TextView tvSignDays;

    /**
     * The day items arrive as six consecutive IconRowBinding arguments after layoutBg; passing two
     * of them in swapped positions silently swaps which row each field refers to.
     */
    protected AbstractSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCommitSign, ImageView ivDay7AlreadySign
        , ImageView ivDay7Icon, ImageView ivDay7IntegralIcon, ImageView ivDay7TargetFrame
        , LinearLayoutCompat layoutBg
        , IconRowBinding day1Item, IconRowBinding day2Item
        , IconRowBinding day3Item, IconRowBinding day4Item
        , IconRowBinding day5Item, IconRowBinding day6Item
        , TextView tvDay7IntegralCount, TextView tvSignDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.day1Item = day1Item;
        this.day2Item = day2Item;
        this.day3Item = day3Item;
        this.day4Item = day4Item;
        this.layoutBg = layoutBg;
        this.ivCommitSign = ivCommitSign;
        this.ivDay7AlreadySign = ivDay7AlreadySign;
        this.ivDay7Icon = ivDay7Icon;
        this.ivDay7IntegralIcon = ivDay7IntegralIcon;
        this.ivDay7TargetFrame = ivDay7TargetFrame;
        this.day5Item = day5Item;
        this.day6Item = day6Item;
        this.tvDay7IntegralCount = tvDay7IntegralCount;
        this.tvSignDays = tvSignDays;
    }
}
