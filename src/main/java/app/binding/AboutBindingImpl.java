/*
 * Binds the about screen layout. The static tables tell mapBindings where each view lands in its
 * array, and the private constructor hands those slots to AboutBinding. The dirty-flag methods
 * keep the nested title bar binding in step with this one. There are no variables, so a rebind
 * only clears the flag and runs the title bar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class AboutBindingImpl extends AboutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first
     * executeBindings. The constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: 0 is the root, 1 is the included title layout, and 2 to 6 are the id-mapped
        // views below. Registering the include under index 0 places it directly inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_common_title"},
            new int[] {1},
            new int[] {R.layout.layout_common_title});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot. For example, the view with R.id.ivLogo ends up in
        // bindings[2], which the private constructor casts to ImageView and passes as logoView.
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvAppName, 3);
        sViewsWithIds.put(R.id.tvAppVersion, 4);
        sViewsWithIds.put(R.id.checkUpdate, 5);
        sViewsWithIds.put(R.id.copyright, 6);
    }
    public AboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.drabenix.rccar.widget.SettingItemView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (app.binding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Registers titleLayout as a child of this binding, so it follows this binding's lifecycle
        // and rebinds with it.
        setContainedBinding(this.titleLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidate cascades into the title bar. Without this, its views would not be
        // refreshed alongside this binding.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(titleLayout);
    }
}
