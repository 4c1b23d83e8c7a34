/*
 * Binds the mobile login layout and routes its send-code and login text views to a
 * MobileLoginActivity.ClickHandler. The constructor resolves the views, registers the included
 * title binding and creates one listener per button, with source ids 1 and 2. invalidateAll then
 * sets flag 4, so the first executeBindings attaches those listeners. setHandler, or setVariable
 * with id 1, stores the handler and requests a rebind. onClick reads the stored handler on each
 * click, so a handler set after the listeners are attached still receives clicks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.MobileLoginActivity;
import com.drabenix.rccar.widget.MzFixedTextInputEditText;

public class MobileLoginBinding extends AbstractMobileLoginBinding
    implements callback.BindingClickListener.ClickCallback {
    /**
     * Ten slots: root 0, the send-code and login views 1 and 2 found by tag, the included title 3,
     * and the six id-mapped views 4 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private final View.OnClickListener loginListener;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener sendCodeListener;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(10);
        includes = layouts;
        layouts.setIncludes( 0
            , new String[] {"layout_common_title"}
            , new int[] {3}
            , new int[] {R.layout.layout_common_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.tvDesc, 5);
        viewIdMap.put(R.id.layout_phone_num, 6);
        viewIdMap.put(R.id.phone_num, 7);
        viewIdMap.put(R.id.layoutCode, 8);
        viewIdMap.put(R.id.code, 9);
    }


    public MobileLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private MobileLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MzFixedTextInputEditText) bindings[9]
            , (TextView) bindings[1]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[6]
            , (TitleBarBinding) bindings[3]
            , (MzFixedTextInputEditText) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Slots 1 and 2 are not in viewIdMap, so mapBindings found them through their binding
        // tags; clearing those tags leaves the views untagged once their references are held.
        this.sendCodeView.setTag(null);
        setContainedBinding(this.includedTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginView.setTag(null);
        setRootTag(root);
        // Each listener calls onClick with its own source id, 1 for send code and 2 for login, and
        // these ids must match the branches in onClick.
        this.sendCodeListener = new callback.BindingClickListener(this, 1);
        this.loginListener = new callback.BindingClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public void setHandler(@Nullable MobileLoginActivity.ClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // Sets bit value 2, which executeBindings does not test, so a handler change alone
            // never reattaches listeners: flags 2 give 2 & 4 = 0.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Copies the handler into a local once per click. A null handler turns the click into a no-op,
     * and a source id other than 1 or 2 ends the method without effect.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasHandler = false;
        if(sourceId == 1) {
            MobileLoginActivity.ClickHandler currentHandler = this.handler;
            hasHandler = currentHandler != null;
            if(hasHandler) {
                currentHandler.onSendCodeClick();
            }
            return;
        }
        else if(sourceId == 2) {
            MobileLoginActivity.ClickHandler currentHandler = this.handler;
            hasHandler = currentHandler != null;
            if(hasHandler) {
                currentHandler.onLoginClick();
            }
            return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // the click listeners are attached only after invalidateAll
        if((dirtyFlags & 4) != 0) {
            // With the flags at 4, 4 & 4 is nonzero and both listeners are set; later passes
            // triggered only by setHandler skip this block.
            this.sendCodeView.setOnClickListener(this.sendCodeListener);
            this.loginView.setOnClickListener(this.loginListener);
        }
        ViewDataBinding.executeBindingsOn(this.includedTitle);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        if(this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 4;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Id 1 routes to setHandler and returns true, and a value that is not a ClickHandler fails the
     * cast with ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((MobileLoginActivity.ClickHandler) variable);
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
