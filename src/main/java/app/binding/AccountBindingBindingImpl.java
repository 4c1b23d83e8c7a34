/*
 * Binds the account screen's layout to its views and sends two of its clicks to the handler held
 * in bindingHandler. The constructor maps the inflated tree into an 11-slot array, hands the typed
 * views to the base class and attaches an included title binding. Setting a handler marks a dirty
 * bit and schedules a rebind. executeBindings attaches the two click listeners only on a full
 * invalidation, then runs the title's own bindings. Clicks return through onClick by index and are
 * forwarded only while a handler is set, with mDirtyFlags as the shared state guarded by
 * synchronizing on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.AccountBindingActivity;

import app.click.ClickHandler;

public class AccountBindingBindingImpl extends BindAccountBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots cover the root (0), the two tag-bound text views (1 and 2), the included
        // title (3) and the seven id-only views (4 to 10); this count must match the size given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root at slot 0 declares one include of the common title layout, and mapBindings
        // places that include's binding at slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_common_title"},
                new int[]{3}, new int[]{R.layout.layout_common_title});
        // Views with no binding expression are found by resource id and stored at the slot given
        // here, for example ivBindingMobile at slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBindingMobile, 4);
        sViewsWithIds.put(R.id.ivBindingMobile, 5);
        sViewsWithIds.put(R.id.tvBindingMobileDesc, 6);
        sViewsWithIds.put(R.id.tvPhoneNum, 7);
        sViewsWithIds.put(R.id.ivBindingWechat, 8);
        sViewsWithIds.put(R.id.tvBindingWechatDesc, 9);
        sViewsWithIds.put(R.id.tvWechatName, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x4 marks a full invalidation and bit 0x2 a new bindingHandler; starting at -1 sets
     * every bit, so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AccountBindingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
            // mapBindings walks root once and returns the views and the included binding by slot,
            // which the private constructor casts and distributes.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AccountBindingBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects){
        // The 1 reserves one local field slot; each cast assumes the layout puts that view type at
        // that slot, and a mismatch throws ClassCastException here.
        super(component, root, 1
                , (android.widget.ImageView) objects[5]
                , (android.widget.ImageView) objects[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[4]
                , (TitleBarBinding) objects[3]
                , (android.widget.TextView) objects[1]
                , (android.widget.TextView) objects[6]
                , (android.widget.TextView) objects[2]
                , (android.widget.TextView) objects[9]
                , (android.widget.TextView) objects[7]
                , (android.widget.TextView) objects[10]
        );
        // Links the included title binding to this one so its rebind requests go through this
        // binding.
        this.setContainedBinding(titleLayout);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        // Clearing the tags on the root and the two bound text views removes the markers
        // mapBindings used to find them.
        this.mRoot.setTag(null);
        this.accountText.setTag(null);
        this.wechatText.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
// listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Sets the full-invalidation bit so the first executeBindings attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any local dirty bit is set; otherwise it defers to the included title, so
        // pending title work also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full bit alone; the handler bit needs no separate work
            // because executeBindings acts only on 0x4.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included title too, so both layouts rebind in the next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setBindingHandler(@Nullable AccountBindingActivity.BindingActions bindingHandler) {
        this.bindingHandler = bindingHandler;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass does not re-attach listeners. They need no
            // re-attaching because onClick reads bindingHandler at click time. For example, flags
            // 0 become 0x2, and 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Schedules a pass that ends in executeBindings instead of binding at once.
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View source) {
        // The index comes from the ClickHandler that fired: 1 from mCallback1 and 2 from
        // mCallback2; any other index does nothing.
        switch(index) {
            case 1:
            {
                // bindingHandler != null
                boolean bindingHandlerJavaLangObjectNull = (bindingHandler) != (null);
                // bindingHandler != null
                if (bindingHandlerJavaLangObjectNull) {
                    bindingHandler.onPhoneBindingClick();
                }
                break;
            }
            case 2:
            {
                // bindingHandler != null
                boolean bindingHandlerJavaLangObjectNull = (bindingHandler) != (null);
                // bindingHandler != null
                if (bindingHandlerJavaLangObjectNull) {
                    bindingHandler.onWechatBindingClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change made during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binding View Listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.accountText.setOnClickListener(this.mCallback1);
            this.wechatText.setOnClickListener(this.mCallback2);
        }
        // Runs the included title's pending bindings after this layout's own.
        executeBindingsOn(titleLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the handler, the same id passed to notifyPropertyChanged; a value of
        // another type throws ClassCastException, and any other id returns false so the caller
        // knows it was not taken.
        if (1 == variableId) {
            setBindingHandler((AccountBindingActivity.BindingActions) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }
}
