/*
 * Binds the bill-method dialog layout and routes three clicks to
 * ChooseBillMethodDialog.BillMethodClickHandler. The constructor casts the mapped slots into the
 * base class fields, clears tags, creates three ClickHandler listeners with flags 1 to 3, and
 * calls invalidateAll(), which sets bit 2. The next executeBindings() attaches the listeners to
 * titleView, iconView and extraView1. onCallbackClick() then chooses the handler method by flag
 * and reads mHandler at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.ChooseBillMethodDialog;

public class ElectricDialogBinding extends ElectricBaseBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray views;
    /**
     * Bit 1 marks a changed handler and bit 2 a full rebind. The constructor starts it at -1, so
     * everything counts as pending until the first pass.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    static {
        includes = null;
        // Ids map to slots 4 to 7. Slots 1 to 3 have no id entry.
        SparseIntArray sparseIntArray = new SparseIntArray();
        views = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 4);
        views.put(R.id.tvElectricEnergy, 5);
        views.put(R.id.tvDesc, 6);
        views.put(R.id.tvTips, 7);
    }

    public ElectricDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills 8 slots: the root at 0, three views without id entries at 1 to 3,
        // and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, views));
    }

    private ElectricDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow the id names. titleView gets slot 3, while slot 4, mapped from
        // R.id.tvTitle, lands in extraView2. Slot 1 becomes iconView and slot 2 becomes
        // extraView1.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Clears the tags on the views that have no id entry, slots 0 to 3.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.extraView1.setTag(null);
        setRootTag(root);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        // The listeners are attached in executeBindings(): iconView→1 onConfirmClick, extraView1→2 onCloseClick,
        // titleView→3 onToggleSelectClick.
        this.mCallback1 = new ClickHandler(this, 1);
        // Runs after all three listeners exist, so the first pass attaches them.
        invalidateAll();
    }



    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags under the lock, so flags set during the pass carry over to the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 2 is only set by invalidateAll(), so the listeners are attached on a full rebind
        if ((dirtyFlags & 2) != 0) {
            this.titleView.setOnClickListener(this.mCallback3);
            this.iconView.setOnClickListener(this.mCallback1);
            this.extraView1.setOnClickListener(this.mCallback2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the setters' lock. There is no nested binding to check.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 alone rather than ORing it in.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding.ElectricBaseBinding
    public void setHandler(ChooseBillMethodDialog.BillMethodClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // 1 marks a changed handler. executeBindings() does not test it because the callbacks read mHandler
            // only when a click happens.
            this.mDirtyFlags |= 1;
        }
        // Property id 1 is the same id setVariable() maps to the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // app.callback.ClickHandler.ClickCallback
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // sourceId 1, 2 or 3 picks the handler method. Any other value returns without action.
        switch (sourceId) {
            case 1:
                ChooseBillMethodDialog.BillMethodClickHandler handler = this.mHandler;
                boolean handlerJavaLangObjectNull = handler != null;
                // Each case returns without calling anything when no handler is set.
                if (handlerJavaLangObjectNull) {
                    handler.onConfirmClick();
                    return;
                }
                return;
            case 2:
                ChooseBillMethodDialog.BillMethodClickHandler handler2 = this.mHandler;
                boolean handlerJavaLangObjectNull2 = handler2 != null;
                if (handlerJavaLangObjectNull2) {
                    handler2.onCloseClick();
                    return;
                }
                return;
            case 3:
                ChooseBillMethodDialog.BillMethodClickHandler handler3 = this.mHandler;
                boolean handlerJavaLangObjectNull3 = handler3 != null;
                if (handlerJavaLangObjectNull3) {
                    handler3.onToggleSelectClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted. Other ids return false and change nothing.
        if (1 == variableId) {
            setHandler((ChooseBillMethodDialog.BillMethodClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change is handled, so this always returns false.
        return false;
    }
}
