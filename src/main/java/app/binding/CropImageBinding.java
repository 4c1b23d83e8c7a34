/*
 * Concrete binding for a crop screen layout. It finds the crop view and two text views by ID,
 * passes them to CropBaseBinding and keeps its root LinearLayout privately. It has no variables,
 * so its rebind cycle only sets and clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropImageBinding extends CropBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, but the constructor's call to invalidateAll overwrites it
     * with 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.crop_image, 1);
        viewsWithIds.put(R.id.reset, 2);
        viewsWithIds.put(R.id.finish, 3);
    }

    private final LinearLayout rootLayout;

    public CropImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root, and crop_image, reset and finish take indexes 1, 2 and
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CropImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (finish) is passed before slot 2 (reset). Both are TextViews, so swapping them
        // would still compile but would wire the wrong views.
        super(bindingComponent, root, 0, (CropImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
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
            dirtyFlags = 1L;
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
