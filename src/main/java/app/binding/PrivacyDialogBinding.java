/*
 * Maps a four-slot layout. The id-mapped content view goes to SimpleDialogBaseBinding, while the
 * root and two text views are kept here. The constructor creates two ClickHandler listeners and
 * ends in invalidateAll(), which sets bit 2. executeBindings() attaches both listeners when it
 * sees that bit. Clicks reach onCallbackClick(), which reads mHandler at click time, so the
 * handler from setHandler() or setVariable(1, ...) can be set after the listeners are in place.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.PrivacyDialog;

/**
 * Binds the privacy dialog. The two text views in slots 1 and 2 send agree and decline to the
 * PrivacyActionHandler.
 */
public class PrivacyDialogBinding extends SimpleDialogBaseBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray views;
    /**
     * Bit 1 marks a changed handler and bit 2 a full rebind.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        views = sparseIntArray;
        // Only tv_privacy_content has an id entry. Its slot 3 becomes contentView in the base
        // class.
        sparseIntArray.put(R.id.tv_privacy_content, 3);
    }

    public PrivacyDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills 4 slots: the root at 0, the two text views at 1 and 2, and the
        // content view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, views));
    }

    private PrivacyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, and only slot 3 is passed to the base class.
        super(bindingComponent, root, 0, (TextView) bindings[3]);
        // -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() first runs.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the tags the layout used to mark these views for binding.
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView2 = textView2;
        textView2.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 2);
        // Field names and flags do not line up: mboundView1 uses mCallback2 (flag 1, onAgreeClick) and
        // mboundView2 uses mCallback1 (flag 2, onDisagreeClick).
        this.mCallback2 = new ClickHandler(this, 1);
        // Runs after both listeners exist, so the first pass attaches them.
        invalidateAll();
    }



    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags under the lock, so flags set during the pass are kept for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 2 is only set by invalidateAll(), so the listeners are attached on a full rebind
        if ((dirtyFlags & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback2);
            this.mboundView2.setOnClickListener(this.mCallback1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no nested binding, so the flags alone decide.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 alone, dropping any pending bit 1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding.SimpleDialogBaseBinding
    public void setHandler(PrivacyDialog.PrivacyActionHandler Handler) {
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
        // Any flag other than 1 or 2 returns without action.
        switch (sourceId) {
            case 1:
                PrivacyDialog.PrivacyActionHandler handler = this.mHandler;
                boolean handlerJavaLangObjectNull = handler != null;
                // With no handler set, the click is dropped.
                if (handlerJavaLangObjectNull) {
                    handler.onAgreeClick();
                    return;
                }
                return;
            case 2:
                PrivacyDialog.PrivacyActionHandler handler2 = this.mHandler;
                boolean handlerJavaLangObjectNull2 = handler2 != null;
                if (handlerJavaLangObjectNull2) {
                    handler2.onDisagreeClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 1, after storing the handler. Every other id returns false and
        // changes nothing.
        boolean variableSet = true;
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
        // No observed field change is handled, so this always returns false.
        return false;
    }
}
