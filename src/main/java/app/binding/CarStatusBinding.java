/*
 * Binds a car status layout that has no variables. It resolves the root and seven child views by
 * id and hands them to the typed base class. A binding pass then only clears the dirty flag, so
 * hasPendingBindings reports true from invalidateAll until executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class CarStatusBinding extends AbstractCarStatusBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the seven ids
     * take slots 1 to 7 and mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray viewIdMap;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivQuit, 1);
        viewIdMap.put(R.id.ivDriveHelp, 2);
        viewIdMap.put(R.id.tvDriveTime, 3);
        viewIdMap.put(R.id.tvCarName, 4);
        viewIdMap.put(R.id.ivCarBattery, 5);
        viewIdMap.put(R.id.tvCarBattery, 6);
        viewIdMap.put(R.id.ivNetworkStatus, 7);
    }


    public CarStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order; for example
     * ivCarBattery comes from slot 5 and tvDriveTime from slot 3.
     */
    private CarStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view, so the
        // binding can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
