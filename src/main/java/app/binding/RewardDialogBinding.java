/*
 * Concrete binding for the reward dialog, extending ImageListBinding. mapBindings fills a
 * five-slot array with every non-root slot found by view id, and the constructor passes the icon,
 * background layout and two texts up in the superclass's parameter order. It binds no variables,
 * so dirtyFlags only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class RewardDialogBinding extends ImageListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout layoutRoot;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutBg, 1);
        viewIds.put(R.id.ivRewardIcon, 2);
        viewIds.put(R.id.tvReward, 3);
        viewIds.put(R.id.tvConfirm, 4);
    }

    public RewardDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    private RewardDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed by position: slot 2 is the reward icon, slot 1 the background layout, slot 4 the
        // confirm text and slot 3 the reward text, as mapped in viewIds.
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (LinearLayoutCompat) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.setRootTag(view);
        // Sets the flag to 1 so the binding reports pending work until the first execution.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
