/*
 * Binds a video player layout: 21 views found by resource id, covering the surface, poster, top
 * and bottom bars, seek bar, time and battery text, loading and start and retry controls, are
 * passed to the PlayerControlBinding base. The tagged root RelativeLayout is kept here. No
 * variables, values or listeners are handled, so control of the views happens elsewhere, and a
 * binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class VideoPlayerBindingImpl extends PlayerControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 21 come from these ids; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_container, 1);
        sViewsWithIds.put(R.id.poster, 2);
        sViewsWithIds.put(R.id.layout_bottom, 3);
        sViewsWithIds.put(R.id.current, 4);
        sViewsWithIds.put(R.id.bottom_seek_progress, 5);
        sViewsWithIds.put(R.id.total, 6);
        sViewsWithIds.put(R.id.clarity, 7);
        sViewsWithIds.put(R.id.fullscreen, 8);
        sViewsWithIds.put(R.id.back_tiny, 9);
        sViewsWithIds.put(R.id.layout_top, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.battery_time_layout, 13);
        sViewsWithIds.put(R.id.battery_level, 14);
        sViewsWithIds.put(R.id.video_current_time, 15);
        sViewsWithIds.put(R.id.loading, 16);
        sViewsWithIds.put(R.id.start_layout, 17);
        sViewsWithIds.put(R.id.start, 18);
        sViewsWithIds.put(R.id.replay_text, 19);
        sViewsWithIds.put(R.id.retry_layout, 20);
        sViewsWithIds.put(R.id.retry_btn, 21);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A 22-element array: one root slot plus the 21 id-listed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects in its parameter order. For
        // example, slot 5 from R.id.bottom_seek_progress must be a SeekBar, and slot 1 from
        // R.id.surface_container a FrameLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (SeekBar) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[10]
            , (ProgressBar) bindings[16]
            , (ImageView) bindings[2]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[20]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[17]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            );
        // The root is the only tagged view; clearing its tag after lookup frees it for other use.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value so hasPendingBindings reports true until the
                // scheduled pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass just resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
