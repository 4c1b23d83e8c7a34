/*
 * Binds a control-pad layout whose four image views (ivLeftRightBg, ivLeftRightOperate,
 * ivUpDownBg, ivUpDownOperate) are passed to the FourImageBinding base class. There are no
 * variables, so executeBindings only clears the dirty flag that invalidateAll sets at the end of
 * construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class ControlPadBinding extends FourImageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns slots 1 to 4 to the image ids; with the root in slot 0, mapBindings is asked for 5
     * slots.
     */
    private static final SparseIntArray viewIdMap;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivLeftRightBg, 1);
        viewIdMap.put(R.id.ivLeftRightOperate, 2);
        viewIdMap.put(R.id.ivUpDownBg, 3);
        viewIdMap.put(R.id.ivUpDownOperate, 4);
    }


    public ControlPadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private ControlPadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in ascending order, so the four image arguments receive the views in
        // the order their ids were added to viewIdMap.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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

    /**
     * Returns false for every id because this binding declares no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
