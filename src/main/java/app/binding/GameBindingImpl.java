/*
 * Concrete binding for a game screen built around a node player view, with direction and speed
 * controls, embedding a direction-pad layout and a game top-bar layout. Construction maps the
 * tree, registers both included bindings as children, and invalidates all. After that,
 * executeBindings, hasPendingBindings and invalidateAll each also act on both children. The click
 * proxy is stored in the inherited field and is not forwarded anywhere.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.GameActivity;
import com.drabenix.rccar.widget.DirectionControlViewNew;
import com.drabenix.rccar.widget.LotoNodePlayerView;
import com.drabenix.rccar.widget.SpeedControlViewNew;

public class GameBindingImpl extends GameActivityBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(9);
        // Slot 0 is the root. It includes layout_direction_operate at slot 1 and layout_game_top
        // at slot 2, and the six ids fill slots 3 to 8, giving nine slots.
        sIncludes.setIncludes(0, new String[]{"layout_direction_operate", "layout_game_top"}, new int[]{1, 2}, new int[]{R.layout.layout_direction_operate, R.layout.layout_game_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nodePlayerView, 3);
        sViewsWithIds.put(R.id.ivSteerWheel, 4);
        sViewsWithIds.put(R.id.directionOperate, 5);
        sViewsWithIds.put(R.id.speedOperate, 6);
        sViewsWithIds.put(R.id.tvTestDriveCountDown, 7);
        sViewsWithIds.put(R.id.tvDelay, 8);
    }

    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public GameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow GameActivityBaseBinding's constructor order. Slot 3 is cast to
        // LotoNodePlayerView, so the layout's nodePlayerView must be that type or construction
        // throws ClassCastException.
        super(bindingComponent, root, 2
                , (DirectionControlViewNew) bindings[5]
                , (ImageView) bindings[4]
                , (FourImageBinding) bindings[1]
                , (GamePlayerBinding) bindings[2]
                , (LotoNodePlayerView) bindings[3]
                , (SpeedControlViewNew) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        // Registered as children after super assigns them, so their rebind requests go through
        // this binding.
        this.setContainedBinding(directionOperateBinding);
        this.setContainedBinding(gameTopBinding);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListener(GameActivity.ClickProxy listener) {
        // Kept only in the inherited field. No dirty bit is set and no rebind is requested.
        this.listener = listener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Both children are flushed in the same pass, right after this binding's flag is cleared.
        executeBindingsOn(directionOperateBinding);
        executeBindingsOn(gameTopBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (directionOperateBinding.hasPendingBindings()) {
            return true;
        }
        if (gameTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The nonzero flag makes hasPendingBindings report true until the next pass. Both
            // children are reset before requestRebind schedules that pass.
            mDirtyFlags = 0x8L;
        }
        directionOperateBinding.invalidateAll();
        gameTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the click proxy. Any other id returns false, so the caller knows the value was
        // not consumed.
        if (1 == variableId) {
            setListener((GameActivity.ClickProxy) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
