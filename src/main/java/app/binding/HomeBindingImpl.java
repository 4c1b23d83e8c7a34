/*
 * Concrete home-screen binding that wraps an included title layout as a child binding. The
 * constructor maps 15 slots, passes the views to HomeBinding, links the child and then invalidates
 * both. executeBindings clears its own flag and runs the child's pending bindings, and
 * hasPendingBindings returns true if either side has work. The home layout itself binds no
 * variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.drabenix.rccar.R;
import com.drabenix.rccar.widget.IndicatorView;

public class HomeBindingImpl extends HomeBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Describes the includes for 15 slots: the view in slot 0 (the root) contains one include,
        // layout_common_title, and that layout's binding goes into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[] {"layout_common_title"}, new int[] {1}, new int[] {R.layout.layout_common_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.banner, 2);
        viewsWithIds.put(R.id.indicator, 3);
        viewsWithIds.put(R.id.tvTitle, 4);
        viewsWithIds.put(R.id.tvDriveTime, 5);
        viewsWithIds.put(R.id.layoutDiffLock, 6);
        viewsWithIds.put(R.id.ivDiffLock, 7);
        viewsWithIds.put(R.id.tvDiffLock, 8);
        viewsWithIds.put(R.id.layoutTurn, 9);
        viewsWithIds.put(R.id.ivTurn, 10);
        viewsWithIds.put(R.id.tvTurn, 11);
        viewsWithIds.put(R.id.layoutSpeed, 12);
        viewsWithIds.put(R.id.ivSpeed, 13);
        viewsWithIds.put(R.id.tvSpeed, 14);
    }

    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 is the included title binding and slots 2 to 14 are the views
        // with IDs, 15 in all.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BGABanner) bindings[2]
            , (IndicatorView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[12]
            , (TitleBarBinding) bindings[1]
            , (LinearLayoutCompat) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            );
        // Registers the title binding as a child of this one before invalidateAll runs, because
        // invalidateAll calls into it.
        setContainedBinding(layoutCommonTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The child's pending bindings run inside this pass, so one rebind of the home screen also
        // refreshes the title.
        ViewDataBinding.executeBindingsOn(layoutCommonTitle);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, it still reports pending work while the
        // title has some.
        if (layoutCommonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        // Invalidating the parent also invalidates the title, so a full rebind covers both.
        layoutCommonTitle.invalidateAll();
        requestRebind();
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    private final ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
