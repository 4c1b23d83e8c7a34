/*
 * Concrete binding for the driver list item. It finds the ten id-tagged views under the root and
 * hands them to DriverItemBinding. No variables are declared and no fields are observed, so a
 * binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drabenix.rccar.R;

public class DriverItemBindingImpl extends DriverItemBinding {

    /**
     * Null because this layout embeds no other layouts.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
        // root, so the ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvMaxSpeed, 3);
        sViewsWithIds.put(R.id.tvRemainElectric, 4);
        sViewsWithIds.put(R.id.tvCanDriveTime, 5);
        sViewsWithIds.put(R.id.deliver, 6);
        sViewsWithIds.put(R.id.ivDriverPortrait, 7);
        sViewsWithIds.put(R.id.tvDriverName, 8);
        sViewsWithIds.put(R.id.tvDrivingTag, 9);
        sViewsWithIds.put(R.id.tvWatch, 10);
    }

    // views
    private final ConstraintLayout mRoot;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x1. It is read and written only while holding this lock.
     */
    private long mDirtyFlags = -1L;

    public DriverItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 11 slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DriverItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast into the parent's parameter order, not slot order. For example, slot
        // 6 (id deliver) becomes viewDeliver.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
        );
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
