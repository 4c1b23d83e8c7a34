/*
 * Concrete privacy dialog binding that turns clicks on its disagree and agree texts into calls on
 * the stored handler. The constructor wraps both texts in ClickListenerAdapters tagged 1 and 2 and
 * then invalidates. The first executeBindings attaches those listeners, and onClick later routes
 * each click by its tag to onDisagreeClick or onAgreeClick. setHandler, reached directly or
 * through setVariable with id 1, stores the handler and schedules a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.PrivacyDialog;

import app.callback.ClickListenerAdapter;

public class PrivacyDialogBindingImpl extends PrivacyDialogBinding2 implements ClickListenerAdapter.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        // Only the content text is found by ID. Slots 1 and 2 are not listed here, so mapBindings
        // fills them from the binding tags on those views in the layout.
        viewsWithIds.put(R.id.tv_privacy_content, 3);
    }

    private final LinearLayout rootLayout;
    private final TextView tvDisagree;
    private final TextView tvAgree;
    private final View.OnClickListener onDisagreeListener;
    private final View.OnClickListener onAgreeListener;

    public PrivacyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private PrivacyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDisagree = (TextView) bindings[1];
        this.tvDisagree.setTag(null);
        this.tvAgree = (TextView) bindings[2];
        this.tvAgree.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the values onClick switches on, so they must stay in step with its
        // cases.
        this.onDisagreeListener = new ClickListenerAdapter(this, 1);
        this.onAgreeListener = new ClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void setHandler(PrivacyDialog.PrivacyActionHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Sets bit 0x1, which executeBindings does not test. The listeners need no reattaching
            // because onClick reads this.handler at the time of the click.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers that property id 1, the same id setVariable accepts for the handler,
        // has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // The handler is copied to a local once, so the null test and the call see the
                // same reference even if setHandler runs between them; with no handler, the click
                // does nothing.
                PrivacyDialog.PrivacyActionHandler handler = this.handler;

                if ((handler) != (null)) {
                    handlerJavaLangObjectNull = true;
                }
                if (handlerJavaLangObjectNull) {
                    handler.onDisagreeClick();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                PrivacyDialog.PrivacyActionHandler handler = this.handler;

                if ((handler) != (null)) {
                    handlerJavaLangObjectNull = true;
                }
                if (handlerJavaLangObjectNull) {
                    handler.onAgreeClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset together under the lock, so bits set by setHandler or
        // invalidateAll after the reset are kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // flag 0x2 is set by invalidateAll(), so the listeners are attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvDisagree.setOnClickListener(this.onDisagreeListener);
            this.tvAgree.setOnClickListener(this.onAgreeListener);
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
            // Assigns rather than ORs, so 2 replaces any pending bits; for example, a pending 0x1
            // from setHandler becomes 0x2, which still reattaches the listeners.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setHandler((PrivacyDialog.PrivacyActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
