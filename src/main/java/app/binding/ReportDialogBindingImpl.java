/*
 * Concrete binding for the report dialog. mapBindings collects the root and eleven id-tagged views
 * into a twelve-slot array, the constructor casts and forwards them, and the root is then tagged
 * with this binding. No variables or observed fields exist, so executeBindings only resets the
 * flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.drabenix.rccar.R;

public class ReportDialogBindingImpl extends ReportDialogBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 11. Slot 0 is the root, which gives the 12 slots requested by the
        // public constructor.
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.layoutRepairReason, 2);
        sViewsWithIds.put(R.id.tvVideoStuck, 3);
        sViewsWithIds.put(R.id.tvVideoUnusual, 4);
        sViewsWithIds.put(R.id.tvCarOutOfControl, 5);
        sViewsWithIds.put(R.id.tvOther, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvRemainInput, 8);
        sViewsWithIds.put(R.id.etContent, 9);
        sViewsWithIds.put(R.id.tvCancel, 10);
        sViewsWithIds.put(R.id.tvConfirm, 11);
    }

    // views
    private final ConstraintLayout mRoot;
    /**
     * Begins at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ReportDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ReportDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: etContent is slot 9, ivBg is
        // slot 1, and so on. A view of the wrong type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (EditText) bindings[9]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that hasPendingBindings and invalidateAll use keeps the
        // three methods consistent about the flag.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
