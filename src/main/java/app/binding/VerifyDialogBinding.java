/*
 * Binds the phone-verification dialog layout and routes clicks on its get-code, cancel and confirm
 * views to a MobileBindingDialog.MobileBindingActions handler. The constructor resolves the views
 * and creates three listeners with source ids 1, 2 and 3. invalidateAll then sets flag 2, and the
 * next executeBindings attaches the listeners. setHandler, directly or through setVariable with id
 * 1, stores the handler. onClick looks it up on every click, so clicks before any handler is set
 * are ignored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.MobileBindingDialog;

public class VerifyDialogBinding extends AbstractVerifyDialogBinding
    implements callback.BindingClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 4 to 8; slots 1 to 3 are the three clickable text views found by binding
     * tag and slot 0 is the root, giving 9 slots.
     */
    private static final SparseIntArray viewIdMap;
    private final View.OnClickListener cancelListener;
    private final View.OnClickListener confirmListener;
    private final View.OnClickListener getCodeListener;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivBg, 4);
        viewIdMap.put(R.id.tvTips, 5);
        viewIdMap.put(R.id.etPhoneNum, 6);
        viewIdMap.put(R.id.etCode, 7);
        viewIdMap.put(R.id.deliver, 8);
    }


    public VerifyDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    private VerifyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // These views were located by tag rather than by id, so their tags are cleared after the
        // references are stored.
        this.getCodeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelView.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // Source ids are 1 for get code, 2 for cancel and 3 for confirm, and onClick branches on
        // these same values.
        this.cancelListener = new callback.BindingClickListener(this, 2);
        this.confirmListener = new callback.BindingClickListener(this, 3);
        this.getCodeListener = new callback.BindingClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void setHandler(@Nullable MobileBindingDialog.MobileBindingActions handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit value 1 marks a handler change; executeBindings tests only bit value 2, so with
            // flags 1 the test 1 & 2 = 0 leaves the listeners untouched.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasHandler = false;
        // Ids 2 and 3 are dispatched first and ids outside 1 to 3 return at once, so only id 1
        // reaches onSendCode at the end. A null handler makes every case a no-op.
        if(sourceId != 1) {
            if(sourceId == 2) {
                MobileBindingDialog.MobileBindingActions currentHandler = this.handler;
                hasHandler = currentHandler != null;
                if(hasHandler) {
                    currentHandler.onCancel();
                }
                return;
            }
            else if(sourceId == 3) {
                MobileBindingDialog.MobileBindingActions currentHandler = this.handler;
                hasHandler = currentHandler != null;
                if(hasHandler) {
                    currentHandler.onSubmit();
                }
                return;
            }
            else {
                return;
            }
        }
        MobileBindingDialog.MobileBindingActions currentHandler = this.handler;
        hasHandler = currentHandler != null;
        if(hasHandler) {
            currentHandler.onSendCode();
        }
        return;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // the click listeners are attached only after invalidateAll
        if((dirtyFlags & 2) != 0) {
            // For the flags 2 set by invalidateAll, 2 & 2 is nonzero, so all three listeners are
            // attached in that pass.
            this.getCodeView.setOnClickListener(this.getCodeListener);
            this.cancelView.setOnClickListener(this.cancelListener);
            this.confirmView.setOnClickListener(this.confirmListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted, and any other id reports false. A null value passes the cast and
        // clears the handler, while an object of another type throws ClassCastException.
        if (1 == variableId) {
            setHandler((MobileBindingDialog.MobileBindingActions) variable);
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
