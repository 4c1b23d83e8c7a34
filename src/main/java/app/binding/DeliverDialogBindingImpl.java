/*
 * Concrete binding for the deliver dialog. mapBindings fills a five-slot array, and the
 * constructor passes its views up and makes two ClickHandler listeners with ids 1 and 2.
 * invalidateAll sets bit 0x2 so that executeBindings attaches those listeners to the confirm and
 * cancel texts. A click reaches onCallbackClick, which calls onConfirm or onCancel on whatever
 * dialogHandler holds at that moment, so the handler can be set or swapped at any time after
 * construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.CancelAppointDialog;

import app.callback.ClickHandler;

public class DeliverDialogBindingImpl extends DeliverDialogBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout layoutRoot;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener cancelClickListener;
    /**
     * Bit 0x1 marks a handler change and bit 0x2 a full invalidation; the constructor's
     * invalidateAll replaces the all-ones start value with 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Slots 1 and 2, the two clickable texts, are not listed; they are found by binding tags,
        // which the constructor clears.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvContent, 3);
        viewIds.put(R.id.deliver, 4);
    }

    public DeliverDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    private DeliverDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.setRootTag(view);
        // In onCallbackClick, id 2 leads to onCancel and id 1 leads to onConfirm.
        this.confirmClickListener = new ClickHandler(this, 2);
        this.cancelClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setDialogHandler(CancelAppointDialog.CancelAppointActions handler) {
        this.dialogHandler = handler;
        synchronized (this) {
            // Only records the change; the listeners read dialogHandler when clicked, so
            // executeBindings does nothing for bit 0x1.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // sourceId tells which of the click listeners created in the constructor fired
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        boolean listenerNotNull = false;
        switch(sourceId) {
            case 1: {
                // With no handler set the click is a no-op.
                CancelAppointDialog.CancelAppointActions handler = dialogHandler;
                listenerNotNull = (handler) != (null);
                if (listenerNotNull) {
                    handler.onConfirm();
                }
                break;
            }
            case 2: {
                CancelAppointDialog.CancelAppointActions handler = dialogHandler;
                listenerNotNull = (handler) != (null);
                if (listenerNotNull) {
                    handler.onCancel();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means bits set by a concurrent setter wait for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // confirmText gets the id 1 listener, so clicking it calls onConfirm; cancelText gets
            // id 2 and calls onCancel.
            this.confirmText.setOnClickListener(cancelClickListener);
            this.cancelText.setOnClickListener(confirmClickListener);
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
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted, and it carries the CancelAppointActions handler; other ids return
        // false.
        if (1 == variableId) {
            setDialogHandler((CancelAppointDialog.CancelAppointActions) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
