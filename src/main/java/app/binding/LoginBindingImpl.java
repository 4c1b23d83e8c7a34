/*
 * Binds the login layout, sending clicks on six of its views to the LoginActivity.ClickHandler
 * held in loginHandler. mapBindings fills nine slots: the root and six tag-bound views at 0 to 6,
 * and two id-only views at 7 and 8. Setting the handler marks bit 0x1 and requests a rebind, while
 * a full invalidation, bit 0x2, makes executeBindings attach six ClickHandler listeners. Each
 * listener calls back into onClick with its index, and onClick forwards to the matching handler
 * method only while a handler is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

import app.click.ClickHandler;
import com.drabenix.rccar.activity.LoginActivity;

public class LoginBindingImpl extends LoginBinding implements ClickHandler.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the text view and tvDeliver are found by id; slots 1 to 6 are reached through
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(com.drabenix.rccar.R.id.tvDeliver, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mTextView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * 0x2 marks a full invalidation and 0x1 a new loginHandler; -1 sets every bit before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects){
        // Zero local fields; the base receives the checkbox (slot 4), a linear layout (3), four
        // text views (6, 5, 7, 8) and another linear layout (2) in its own parameter order.
        super(component, root, 0
                , (android.widget.CheckBox) objects[4]
                , (android.widget.LinearLayout) objects[3]
                , (android.widget.TextView) objects[6]
                , (android.widget.TextView) objects[5]
                , (android.widget.TextView) objects[7]
                , (android.widget.TextView) objects[8]
                , (android.widget.LinearLayout) objects[2]
        );
        // Tags are cleared only on the seven tag-bound views; the two views found by id are left
        // alone.
        this.agreeCheckBox.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mRoot.setTag(null);
        this.mTextView = (android.widget.TextView) objects[1];
        this.mTextView.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.registerText.setTag(null);
        this.buttonLayout.setTag(null);
        setRootTag(root);
// listeners
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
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
            // Overwrites the flags with just the full bit; the handler bit triggers no work of its
            // own in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLoginHandler(@Nullable LoginActivity.ClickHandler loginHandler) {
        this.loginHandler = loginHandler;
        synchronized(this) {
            // Only bit 0x1 is set, so listeners are not re-attached; they stay valid because
            // onClick reads loginHandler on each click. For example, flags 0 become 0x1, and 0x1 &
            // 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View source) {
        // Indices 1 and 3, from mTextView and contentLayout, both reach onMobileLoginClick; an
        // index outside 1 to 6 does nothing.
        switch(index) {
            case 1:
            {
                // loginHandler != null
                boolean loginHandlerJavaLangObjectNull = (loginHandler) != (null);
                // loginHandler != null
                if (loginHandlerJavaLangObjectNull) {
                    loginHandler.onMobileLoginClick();
                }
                break;
            }
            case 2:
            {
                // loginHandler != null
                boolean loginHandlerJavaLangObjectNull = (loginHandler) != (null);
                // loginHandler != null
                if (loginHandlerJavaLangObjectNull) {
                    loginHandler.onWechatLoginClick();
                }
                break;
            }
            case 3:
            {
                // loginHandler != null
                boolean loginHandlerJavaLangObjectNull = (loginHandler) != (null);
                // loginHandler != null
                if (loginHandlerJavaLangObjectNull) {
                    loginHandler.onMobileLoginClick();
                }
                break;
            }
            case 4:
            {
                // loginHandler != null
                boolean loginHandlerJavaLangObjectNull = (loginHandler) != (null);
                // loginHandler != null
                if (loginHandlerJavaLangObjectNull) {
                    loginHandler.onAgreementToggle();
                }
                break;
            }
            case 5:
            {
                // loginHandler != null
                boolean loginHandlerJavaLangObjectNull = (loginHandler) != (null);
                // loginHandler != null
                if (loginHandlerJavaLangObjectNull) {
                    loginHandler.onPrivacyProtocolClick();
                }
                break;
            }
            case 6:
            {
                // loginHandler != null
                boolean loginHandlerJavaLangObjectNull = (loginHandler) != (null);
                // loginHandler != null
                if (loginHandlerJavaLangObjectNull) {
                    loginHandler.onPrivacyPolicyClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so bits set during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binding View Listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            // On a CheckBox the click listener runs after the box has toggled its own checked
            // state.
            this.agreeCheckBox.setOnClickListener(this.mCallback4);
            this.mTextView.setOnClickListener(this.mCallback1);
            this.contentLayout.setOnClickListener(this.mCallback3);
            this.titleText.setOnClickListener(this.mCallback6);
            this.registerText.setOnClickListener(this.mCallback5);
            this.buttonLayout.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the handler; a value of another type throws ClassCastException, and other ids
        // return false.
        if (1 == variableId) {
            setLoginHandler((LoginActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never triggers a rebind.
        return false;
    }
}
