/*
 * Binds the change-info layout. It places the mapped views in the base class fields, nests the
 * common title layout as a TitleBarBinding, and sends two clicks to
 * ChangeInfoActivity.ClickHandler. The constructor builds two ClickHandler listeners with flags 1
 * and 2, then ends in invalidateAll(), which sets bit 0x4 and invalidates the title binding. The
 * next executeBindings() sees 0x4, attaches mCallback3 to mboundView1 and mCallback2 to
 * fourthLabel, and then runs the title binding's own pass. The handler from setInfoHandler() or
 * setVariable(1, ...) is read only inside onCallbackClick(), so it can be set or replaced after
 * the listeners are attached.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import com.drabenix.rccar.R;

public class ChangeInfoBinding2 extends ChangeInfoBinding implements ClickHandler.ClickCallback {
    /**
     * Sized to the 11 slots passed to mapBindings(). The static block records that slot 0 includes
     * layout_common_title at slot 3, which the constructor casts to TitleBarBinding.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps each view id to its slot, 4 through 10, in the array mapBindings() returns. The
     * constructor reads those slots back by index.
     */
    private static final SparseIntArray views;

    @Override
    public final void onCallbackClick(int flag, android.view.View callbackArg_0) {
        // The flag matches the number each ClickHandler was built with in the constructor: 1 comes
        // from mCallback3 on mboundView1 and calls onAvatarClick(), and 2 comes from mCallback2 on
        // fourthLabel and calls onSaveClick(). Any other value does nothing.
        switch(flag) {
            case 1: {
                // infoHandler != null
                boolean infoHandlerJavaLangObjectNull = false;
                // infoHandler
                com.drabenix.rccar.activity.ChangeInfoActivity.ClickHandler infoHandler = this.infoHandler;



                // With no handler set, the click is dropped without error.
                infoHandlerJavaLangObjectNull = (infoHandler) != (null);
                if (infoHandlerJavaLangObjectNull) {



                    infoHandler.onAvatarClick();
                }
                break;
            }
            case 2: {
                // infoHandler != null
                boolean infoHandlerJavaLangObjectNull = false;
                // infoHandler
                com.drabenix.rccar.activity.ChangeInfoActivity.ClickHandler infoHandler = this.infoHandler;



                infoHandlerJavaLangObjectNull = (infoHandler) != (null);
                if (infoHandlerJavaLangObjectNull) {



                    infoHandler.onSaveClick();
                }
                break;
            }
        }
    }

    static {
        includes.setIncludes(0, new String[]{"layout_common_title"}, new int[]{3}, new int[]{R.layout.layout_common_title});
        views = new android.util.SparseIntArray();
        views.put(R.id.layoutInfo, 4);
        views.put(R.id.tvPortraitDesc, 5);
        views.put(R.id.ivPortrait, 6);
        views.put(R.id.ivArrow, 7);
        views.put(R.id.tvNameDesc, 8);
        views.put(R.id.etName, 9);
        views.put(R.id.tvCount, 10);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work from construction until the
     * first executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings() walks the root view and returns an 11-slot array of views plus the included
     * binding. The private constructor then hands out the slots.
     */
    public ChangeInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, views));
    }

    private ChangeInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount is 1. Slots 0 and 1 are kept here as mboundView0 and mboundView1, and
        // every other slot goes to the base class.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (TitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the included title binding with this one as its container.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to mark bound views. The root, mboundView1 and
        // fourthLabel are each cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.fourthLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 1);
        // Runs last, after both listeners exist, so the first pass has bit 0x4 set and attaches
        // them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then asks the nested title
        // binding, so pending work in either one counts.
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit 0x4 rather than ORing it in.
            mDirtyFlags = 0x4L;
        }
        // The title binding is invalidated too, so its own pass has work when executeBindings()
        // runs it.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setInfoHandler(com.drabenix.rccar.activity.ChangeInfoActivity.ClickHandler InfoHandler) {
        this.infoHandler = InfoHandler;
        synchronized(this) {
            // 0x2 marks a changed handler. executeBindings() does not test it because the callbacks read
            // infoHandler only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same variable id that setVariable() maps to the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter that runs during the pass
            // marks work for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                // 0x4 is only set by invalidateAll(), so the listeners are attached on a full rebind
                if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
            this.fourthLabel.setOnClickListener(mCallback2);
        }
        // Runs the nested title binding on every pass, whether or not 0x4 was set.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is known. Any other id changes nothing and returns false.
        if (1 == variableId) {
            setInfoHandler((com.drabenix.rccar.activity.ChangeInfoActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change is handled, so a notification never triggers a rebind.
        return false;
    }
}
