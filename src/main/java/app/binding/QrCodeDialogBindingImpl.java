/*
 * Builds a QR code dialog binding, typed as CardItemBinding, from a five-slot array. The
 * ConstraintLayout root sits at 0 and, found by id, layoutBg at 1, tvServiceWeChat at 2, ivQrCode
 * at 3 and tvConfirm at 4. The base takes the image first, then the background, the confirm text
 * and the WeChat text, hence the order 3, 1, 4, 2. Nothing is bound by expression, so a pass only
 * clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

public class QrCodeDialogBindingImpl extends CardItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBg, 1);
        sViewsWithIds.put(R.id.tvServiceWeChat, 2);
        sViewsWithIds.put(R.id.ivQrCode, 3);
        sViewsWithIds.put(R.id.tvConfirm, 4);
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * All bits set, so a bind counts as pending until the first pass.
     */
    private long mDirtyFlags = -1;
    
    public QrCodeDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Five slots: the root plus the four id entries above.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private QrCodeDialogBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (android.widget.ImageView) objects[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) objects[1]
                , (android.widget.TextView) objects[4]
                , (android.widget.TextView) objects[2]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        // Clears the root's layout marker tag.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x1 is the only bit used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never triggers a rebind.
        return false;
    }
}
