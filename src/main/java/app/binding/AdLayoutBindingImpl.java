/*
 * Binds an ad layout made of a root and five views found by id, and hands them to the
 * AbstractMainBinding fields passed to super. It has no variables, listeners or observed fields.
 * Its dirty-flag cycle therefore only marks that a pass is pending, and executeBindings clears the
 * flag without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class AdLayoutBindingImpl extends AbstractMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public AdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array. Slot 0 is the root and slots 1 to 5 are the views
        // listed in sViewsWithIds, which the private constructor casts by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each stored number is that view's slot in the mapBindings array. For example,
        // tv_count_down lands in bindings[4] and reaches super as the TextView argument.
        sViewsWithIds.put(R.id.bg_ad, 1);
        sViewsWithIds.put(R.id.layout_ad, 2);
        sViewsWithIds.put(R.id.layout_close, 3);
        sViewsWithIds.put(R.id.tv_count_down, 4);
        sViewsWithIds.put(R.id.logo_wawa, 5);
    }
}
