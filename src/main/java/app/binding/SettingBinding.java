/*
 * Binds the settings layout. Six SettingItemView rows each send a click to a different
 * SettingActivity.ClickHandler method, and the common title layout is included as titleInclude.
 * The constructor creates six ClickHandler listeners with flags 1 to 6 and calls invalidateAll(),
 * which sets bit 4 here and invalidates the title binding. executeBindings() then attaches the
 * listeners and runs the title binding's pass on every call. mHandler is read inside
 * onCallbackClick(), so setHandler() or setVariable(1, ...) may come before or after the listeners
 * are attached.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.SettingActivity;
import com.drabenix.rccar.widget.SettingItemView;

public class SettingBinding extends SettingBaseBinding implements ClickHandler.ClickCallback {
    /**
     * Sized to 9 slots. Slot 0 includes layout_common_title, which is placed at slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Only layoutSettings has an id entry, at slot 8.
     */
    private static final SparseIntArray views;

    @Override
    public final void onCallbackClick(int flag, android.view.View callbackArg_0) {
        // Each flag calls one method: 1 openPrivacyPolicy, 2 openPersonalInfoList, 3
        // openShareList, 4 openAboutUs, 5 openUnregister, 6 logout. Any other flag does nothing.
        switch(flag) {
            case 1: {
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.drabenix.rccar.activity.SettingActivity.ClickHandler handler = mHandler;



                // Every case skips the call when no handler is set.
                mHandlerJavaLangObjectNull = (handler) != (null);
                if (mHandlerJavaLangObjectNull) {



                    handler.openPrivacyPolicy();
                }
                break;
            }
            case 2: {
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.drabenix.rccar.activity.SettingActivity.ClickHandler handler = mHandler;



                mHandlerJavaLangObjectNull = (handler) != (null);
                if (mHandlerJavaLangObjectNull) {



                    handler.openPersonalInfoList();
                }
                break;
            }
            case 3: {
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.drabenix.rccar.activity.SettingActivity.ClickHandler handler = mHandler;



                mHandlerJavaLangObjectNull = (handler) != (null);
                if (mHandlerJavaLangObjectNull) {



                    handler.openShareList();
                }
                break;
            }
            case 4: {
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.drabenix.rccar.activity.SettingActivity.ClickHandler handler = mHandler;



                mHandlerJavaLangObjectNull = (handler) != (null);
                if (mHandlerJavaLangObjectNull) {



                    handler.openAboutUs();
                }
                break;
            }
            case 5: {
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.drabenix.rccar.activity.SettingActivity.ClickHandler handler = mHandler;



                mHandlerJavaLangObjectNull = (handler) != (null);
                if (mHandlerJavaLangObjectNull) {



                    handler.openUnregister();
                }
                break;
            }
            case 6: {
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.drabenix.rccar.activity.SettingActivity.ClickHandler handler = mHandler;



                mHandlerJavaLangObjectNull = (handler) != (null);
                if (mHandlerJavaLangObjectNull) {



                    handler.logout();
                }
                break;
            }
        }
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Rows in slots 1 to 5. Slot 6 is the base class's itemView.
     */
    private final SettingItemView mboundView1;
    private final SettingItemView mboundView2;
    private final SettingItemView mboundView3;
    private final SettingItemView mboundView4;
    private final SettingItemView mboundView5;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Callback field numbers do not match their flags; the constructor pairs them. For example,
     * mCallback3 carries flag 6 and mCallback1 carries flag 2.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    static {
        ViewDataBinding.IncludedLayouts iVar = new ViewDataBinding.IncludedLayouts(9);
        includes = iVar;
        // The title binding lands in slot 7, which the constructor casts to TitleBarBinding and
        // registers as a contained binding.
        iVar.setIncludes(0, new String[]{"layout_common_title"}, new int[]{7}, new int[]{R.layout.layout_common_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        views = sparseIntArray;
        sparseIntArray.put(R.id.layoutSettings, 8);
    }

    public SettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills 9 slots: the root, six rows, the title binding and layoutSettings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, views));
    }

    private SettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1. Slot 8 becomes root, slot 7 titleInclude and slot 6 itemView in
        // the base class.
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[8], (TitleBarBinding) bindings[7], (SettingItemView) bindings[6]);
        this.mDirtyFlags = -1L;
        // Registers the included title binding with this one as its container.
        setContainedBinding(this.titleInclude);
        // Clears the tags the layout used to mark bound views, on itemView, the root and rows 1 to
        // 5.
        this.itemView.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        SettingItemView settingItemView = (SettingItemView) bindings[1];
        this.mboundView1 = settingItemView;
        settingItemView.setTag(null);
        SettingItemView settingItemView2 = (SettingItemView) bindings[2];
        this.mboundView2 = settingItemView2;
        settingItemView2.setTag(null);
        SettingItemView settingItemView3 = (SettingItemView) bindings[3];
        this.mboundView3 = settingItemView3;
        settingItemView3.setTag(null);
        SettingItemView settingItemView4 = (SettingItemView) bindings[4];
        this.mboundView4 = settingItemView4;
        settingItemView4.setTag(null);
        SettingItemView settingItemView5 = (SettingItemView) bindings[5];
        this.mboundView5 = settingItemView5;
        settingItemView5.setTag(null);
        setRootTag(root);
        this.mCallback3 = new ClickHandler(this, 6);
        this.mCallback6 = new ClickHandler(this, 4);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback1 = new ClickHandler(this, 2);
        this.mCallback4 = new ClickHandler(this, 3);
        this.mCallback2 = new ClickHandler(this, 1);
        // Runs after all six listeners exist, so the first pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock, then the title binding's.
        synchronized (this) {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
        }
        if (this.titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 4 alone, dropping any pending bit 2.
            this.mDirtyFlags = 4L;
        }
        // Invalidates the title binding too, so its pass has work when executeBindings() runs it.
        this.titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags under the lock, so flags set during the pass carry over to the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 4 is only set by invalidateAll(), so the listeners are attached on a full rebind
        if ((dirtyFlags & 4) != 0) {
            // Pairs with the switch in onCallbackClick(). itemView gets flag 6, and rows
            // mboundView1 to mboundView5 get flags 1 to 5 in order.
            this.itemView.setOnClickListener(this.mCallback3);
            this.mboundView1.setOnClickListener(this.mCallback2);
            this.mboundView2.setOnClickListener(this.mCallback1);
            this.mboundView3.setOnClickListener(this.mCallback4);
            this.mboundView4.setOnClickListener(this.mCallback6);
            this.mboundView5.setOnClickListener(this.mCallback5);
        }
        // Runs the nested title binding on every pass, whether or not bit 4 was set.
        ViewDataBinding.executeBindingsOn(this.titleInclude);
    }


    @Override // app.binding.SettingBaseBinding
    public void setHandler(SettingActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // 2 marks a changed handler. executeBindings() does not test it because the callbacks read mHandler
            // only when a click happens.
            this.mDirtyFlags |= 2;
        }
        // Property id 1 is the same id setVariable() maps to the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 1, after storing the handler. Other ids return false and change
        // nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((SettingActivity.ClickHandler) variable);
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
