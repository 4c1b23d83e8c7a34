/*
 * Abstract binding for a media player control layout. It holds play, previous and next icons; a
 * seek row with current and total times; cover, loading and progress views; title and subtitle
 * texts; more and fullscreen icons; bottom and control rows; a frame container; and speed, quality
 * and time labels. Each of the 21 views is a final public field assigned once, and the class has
 * no handler, variable or binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlBinding extends ViewDataBinding {
    public final ImageView ivPlay;
    public final ImageView ivNext;
    public final ImageView ivPrev;
    public final LinearLayout layoutSeek;
    public final SeekBar seekBar;
    public final TextView tvCurrent;
    public final TextView tvTotal;
    public final ImageView ivCover;
    public final LinearLayout layoutLoading;
    /**
     * layoutRoot is stored as its own field, in addition to the _root view passed to
     * ViewDataBinding.
     */
    public final RelativeLayout layoutRoot;
    public final ProgressBar progressBar;
    public final ImageView ivMore;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final LinearLayout layoutControls;
    public final ImageView ivFullscreen;
    public final LinearLayout layoutBottom;
    public final FrameLayout frameContainer;
    public final TextView tvSpeed;
    public final TextView tvQuality;
    public final TextView tvTime;

    /**
     * All 21 views are positional and many share a type (seven TextViews, six ImageViews, four
     * LinearLayouts). A subclass that passes two same-typed views in the wrong order still
     * compiles but binds the wrong view, so keep its arguments aligned with this list.
     */
    protected PlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPlay
        , ImageView ivNext
        , ImageView ivPrev
        , LinearLayout layoutSeek
        , SeekBar seekBar
        , TextView tvCurrent
        , TextView tvTotal
        , ImageView ivCover
        , LinearLayout layoutLoading
        , RelativeLayout layoutRoot
        , ProgressBar progressBar
        , ImageView ivMore
        , TextView tvTitle
        , TextView tvSubtitle
        , LinearLayout layoutControls
        , ImageView ivFullscreen
        , LinearLayout layoutBottom
        , FrameLayout frameContainer
        , TextView tvSpeed
        , TextView tvQuality
        , TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.layoutSeek = layoutSeek;
        this.seekBar = seekBar;
        this.tvCurrent = tvCurrent;
        this.tvTotal = tvTotal;
        this.ivCover = ivCover;
        this.layoutLoading = layoutLoading;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.ivMore = ivMore;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.layoutControls = layoutControls;
        this.ivFullscreen = ivFullscreen;
        this.layoutBottom = layoutBottom;
        this.frameContainer = frameContainer;
        this.tvSpeed = tvSpeed;
        this.tvQuality = tvQuality;
        this.tvTime = tvTime;
    }
}
