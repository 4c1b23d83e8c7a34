/*
 * Binds a sign-in layout with six LinearLayoutCompat containers, each holding one included
 * layout_sign_common row, plus the day-seven views, labels, a background row and a commit image.
 * The constructor registers all six row bindings as children. invalidateAll, hasPendingBindings
 * and executeBindings visit the rows after handling this binding's own flag. There are no
 * variables or observed fields of its own.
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

public class SignInBinding extends AbstractSignInBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 so the binding reads as pending until invalidateAll in the constructor replaces
     * it with 64.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final LinearLayoutCompat day1Layout;
    private final LinearLayoutCompat day2Layout;
    private final LinearLayoutCompat day3Layout;
    private final LinearLayoutCompat day4Layout;
    private final LinearLayoutCompat day5Layout;
    private final LinearLayoutCompat day6Layout;

    static {
        // 21 slots: root 0, the six row containers 1 to 6, their included rows 7 to 12, and eight
        // id-mapped views 13 to 20.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(21);
        includes = layouts;
        // Each setIncludes call places one include inside container slot N at slot N + 6; for
        // example container 3 holds the include at slot 9.
        layouts.setIncludes( 1
            , new String[] {"layout_sign_common"}
            , new int[] {7}
            , new int[] {R.layout.layout_sign_common});
        layouts.setIncludes( 2
            , new String[] {"layout_sign_common"}
            , new int[] {8}
            , new int[] {R.layout.layout_sign_common});
        layouts.setIncludes( 3
            , new String[] {"layout_sign_common"}
            , new int[] {9}
            , new int[] {R.layout.layout_sign_common});
        layouts.setIncludes( 4
            , new String[] {"layout_sign_common"}
            , new int[] {10}
            , new int[] {R.layout.layout_sign_common});
        layouts.setIncludes( 5
            , new String[] {"layout_sign_common"}
            , new int[] {11}
            , new int[] {R.layout.layout_sign_common});
        layouts.setIncludes( 6
            , new String[] {"layout_sign_common"}
            , new int[] {12}
            , new int[] {R.layout.layout_sign_common});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutBg, 13);
        viewIdMap.put(R.id.tvSignDays, 14);
        viewIdMap.put(R.id.ivDay7Icon, 15);
        viewIdMap.put(R.id.ivDay7IntegralIcon, 16);
        viewIdMap.put(R.id.tvDay7IntegralCount, 17);
        viewIdMap.put(R.id.ivDay7AlreadySign, 18);
        viewIdMap.put(R.id.ivDay7TargetFrame, 19);
        viewIdMap.put(R.id.ivCommitSign, 20);
    }


    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIdMap));
    }
    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed as local field count matches the six included row bindings, and the casts
        // follow the base constructor's parameter order rather than slot order.
        super(bindingComponent, root, 6
            , (ImageView) bindings[20]
            , (ImageView) bindings[18]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (LinearLayoutCompat) bindings[13]
            , (IconRowBinding) bindings[11]
            , (IconRowBinding) bindings[10]
            , (IconRowBinding) bindings[7]
            , (IconRowBinding) bindings[12]
            , (IconRowBinding) bindings[9]
            , (IconRowBinding) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            );
        // Registering each row makes this binding its container, so a rebind the row requests is
        // routed through this binding.
        setContainedBinding(this.day1Item);
        setContainedBinding(this.day2Item);
        setContainedBinding(this.day3Item);
        setContainedBinding(this.day4Item);
        setContainedBinding(this.day5Item);
        setContainedBinding(this.day6Item);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root and the six containers were found through their binding tags rather than by id,
        // so those tags are cleared once the references are held.
        this.rootLayout.setTag(null);
        this.day1Layout = (LinearLayoutCompat) bindings[1];
        this.day1Layout.setTag(null);
        this.day2Layout = (LinearLayoutCompat) bindings[2];
        this.day2Layout.setTag(null);
        this.day3Layout = (LinearLayoutCompat) bindings[3];
        this.day3Layout.setTag(null);
        this.day4Layout = (LinearLayoutCompat) bindings[4];
        this.day4Layout.setTag(null);
        this.day5Layout = (LinearLayoutCompat) bindings[5];
        this.day5Layout.setTag(null);
        this.day6Layout = (LinearLayoutCompat) bindings[6];
        this.day6Layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // Runs each row's pending bindings after clearing this binding's own flag, visiting the
        // rows in the order 3, 6, 5, 2, 1, 4, the same order hasPendingBindings and invalidateAll
        // use.
        ViewDataBinding.executeBindingsOn(this.day3Item);
        ViewDataBinding.executeBindingsOn(this.day6Item);
        ViewDataBinding.executeBindingsOn(this.day5Item);
        ViewDataBinding.executeBindingsOn(this.day2Item);
        ViewDataBinding.executeBindingsOn(this.day1Item);
        ViewDataBinding.executeBindingsOn(this.day4Item);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Any row with pending work makes the whole screen report pending, even when its own flag
        // is 0.
        if(this.day3Item.hasPendingBindings()) {
            return true;
        }
        if(this.day6Item.hasPendingBindings()) {
            return true;
        }
        if(this.day5Item.hasPendingBindings()) {
            return true;
        }
        if(this.day2Item.hasPendingBindings()) {
            return true;
        }
        if(this.day1Item.hasPendingBindings()) {
            return true;
        }
        if(this.day4Item.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 64 is bit 6, above six lower bits; executeBindings clears the value without
                // testing any bit.
                this.mDirtyFlags = 64;
        }
        this.day3Item.invalidateAll();
        this.day6Item.invalidateAll();
        this.day5Item.invalidateAll();
        this.day2Item.invalidateAll();
        this.day1Item.invalidateAll();
        this.day4Item.invalidateAll();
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
