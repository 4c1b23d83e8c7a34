/*
 * Concrete binding for the game screen that also owns two included layouts: a direction pad and a
 * top bar. Construction maps the view tree, registers both included bindings as children, and
 * invalidates everything. After that, executeBindings, hasPendingBindings and invalidateAll each
 * forward to both children. The listener is only stored and is never pushed to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drabenix.rccar.R;
import com.drabenix.rccar.flutter.AndroidFlutterActivity;
import com.drabenix.rccar.widget.DirectionControlViewNew;
import com.drabenix.rccar.widget.SpeedControlViewNew;

public class FlutterGameBindingImpl extends FlutterGameBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all. The root in slot 0 includes layout_direction_operate at slot 1 and
        // layout_flutter_game_top at slot 2, leaving slots 3 to 8 for the id-tagged views.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_direction_operate", "layout_flutter_game_top"}, new int[]{1, 2}, new int[]{R.layout.layout_direction_operate, R.layout.layout_flutter_game_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.ivSteerWheel, 4);
        sViewsWithIds.put(R.id.directionOperate, 5);
        sViewsWithIds.put(R.id.speedOperate, 6);
        sViewsWithIds.put(R.id.tvTestDriveCountDown, 7);
        sViewsWithIds.put(R.id.tvDelay, 8);
    }

    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public FlutterGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FlutterGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base reserves 2 observed fields. Slots 1 and 2 are cast to binding types because
        // mapBindings returns included layouts as their bindings, not as views.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[3]
                , (DirectionControlViewNew) bindings[5]
                , (ImageView) bindings[4]
                , (FourImageBinding) bindings[1]
                , (AbstractCarStatusBinding) bindings[2]
                , (SpeedControlViewNew) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        // Must run after super, which assigns these fields. Registration routes each child's
        // rebind requests through this parent.
        this.setContainedBinding(directionOperateBinding);
        this.setContainedBinding(flutterGameTopBinding);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListener(AndroidFlutterActivity.ActivityCallback listener) {
        // Only stores the callback. No dirty bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.mListener = listener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The children are flushed right after this binding's own flag is cleared, so one pass
        // covers all three.
        executeBindingsOn(directionOperateBinding);
        executeBindingsOn(flutterGameTopBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if it or either child still has unapplied changes.
        if (directionOperateBinding.hasPendingBindings()) {
            return true;
        }
        if (flutterGameTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting a nonzero bit keeps hasPendingBindings true until the next executeBindings.
            // Both children are reset before the rebind is scheduled.
            mDirtyFlags = 0x8L;
        }
        directionOperateBinding.invalidateAll();
        flutterGameTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 carries the activity callback, and any other id returns false. A value of the wrong
        // type for id 1 fails at the cast with ClassCastException.
        if (1 == variableId) {
            setListener((AndroidFlutterActivity.ActivityCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
