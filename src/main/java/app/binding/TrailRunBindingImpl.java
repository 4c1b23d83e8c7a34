/*
 * Concrete TrailRun binding that maps the background image and three texts by ID, passes them to
 * TrailRunBinding and keeps the root ConstraintLayout. With no variables, invalidateAll sets
 * dirtyFlags to 2 and requests a rebind, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class TrailRunBindingImpl extends TrailRunBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * The starting value of -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // Countdown is slot 2, fault is slot 3 and start is slot 4; slot 0 is the root.
        viewsWithIds.put(R.id.ivTrailRunBg, 1);
        viewsWithIds.put(R.id.tvTrialRunCountdown, 2);
        viewsWithIds.put(R.id.tvTrailRunFault, 3);
        viewsWithIds.put(R.id.tvTrailRunStart, 4);
    }

    private final ConstraintLayout rootLayout;

    public TrailRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private TrailRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass order fault, start, countdown, which is slots 3, 4 and
        // 2. A swap among these TextViews would compile but bind the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 2L;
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
