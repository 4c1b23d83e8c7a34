/*
 * Concrete binding for the web-player game screen that forwards its listener to the included top
 * bar. setListener stores the callback, marks dirty bit 0x2 and requests a rebind, while
 * invalidateAll marks bit 0x4. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it passes mListener to gameTopBinding before flushing that child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.WebPlayerGameActivity;
import com.drabenix.rccar.widget.DirectionControlViewNew;
import com.drabenix.rccar.widget.LotoNodePlayerView;
import com.drabenix.rccar.widget.SpeedControlViewNew;
import com.drabenix.rccar.widget.WheelDirectionControlView;

public class WebGameBindingImpl extends WebGameBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots: the root in slot 0 includes layout_game_top at slot 1, and the fourteen
        // ids take slots 2 to 15.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_game_top"}, new int[]{1}, new int[]{R.layout.layout_game_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webViewNodePlayerView, 2);
        sViewsWithIds.put(R.id.nodePlayerView, 3);
        sViewsWithIds.put(R.id.ivSteerWheel, 4);
        sViewsWithIds.put(R.id.directionOperate, 5);
        sViewsWithIds.put(R.id.speedOperate, 6);
        sViewsWithIds.put(R.id.wheelDirectionOperate, 7);
        sViewsWithIds.put(R.id.wheelSpeedOperate, 8);
        sViewsWithIds.put(R.id.layoutGear, 9);
        sViewsWithIds.put(R.id.cbGear, 10);
        sViewsWithIds.put(R.id.ivThrottle, 11);
        sViewsWithIds.put(R.id.tvTestDriveCountDown, 12);
        sViewsWithIds.put(R.id.tvDelay, 13);
        sViewsWithIds.put(R.id.layoutPackageRemainTime, 14);
        sViewsWithIds.put(R.id.tvRemainTime, 15);
    }

    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public WebGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private WebGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is reserved in the base. Slot 1 arrives as a GamePlayerBinding
        // because it is the included layout.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[10]
                , (DirectionControlViewNew) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[11]
                , (GamePlayerBinding) bindings[1]
                , (FrameLayout) bindings[9]
                , (LinearLayoutCompat) bindings[14]
                , (LotoNodePlayerView) bindings[3]
                , (SpeedControlViewNew) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (WebView) bindings[2]
                , (WheelDirectionControlView) bindings[7]
                , (FrameLayout) bindings[8]
        );
        // Must run after super, which assigns gameTopBinding. Registration routes the child's
        // rebind requests through this parent.
        this.setContainedBinding(gameTopBinding);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListener(WebPlayerGameActivity.ControlCallback listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 0x2 records a listener change. OR-ing keeps any bits already pending, such as
            // 0x4 from invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 1, the same id that setVariable accepts for the
        // listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setListener that arrives during this
        // pass therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebPlayerGameActivity.ControlCallback listener = mListener;
        // The mask 0x6 covers both the listener bit and the invalidate-all bit. Right after
        // construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so mListener is passed on, still
        // null if never set. After a lone setListener the flags are 0x2, and 0x2 & 0x6 = 0x2, so
        // the new listener is passed.
        if ((dirtyFlags & 0x6L) != 0) {
            // read listener
            gameTopBinding.setListener(listener);
        }
        // Runs after the listener is forwarded, so the child's own pass applies the new value.
        executeBindingsOn(gameTopBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 and replaces any other bits. 0x4 alone satisfies the 0x6 mask, so the
            // next pass still forwards the listener.
            mDirtyFlags = 0x4L;
        }
        gameTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the control callback. For any other id variableSet stays false, telling the
        // caller the value was not handled.
        if (1 == variableId) {
            setListener((WebPlayerGameActivity.ControlCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
