/*
 * Wires click handling for a profile and settings screen: it maps 24 view slots, keeps the ones it
 * needs, and sends taps on 17 views through numbered ClickHandler listeners into handleClick.
 * handleClick forwards each tap to the MineFragment.MineClickHandler last given to setHandler. The
 * constructor maps the views, clears their binding tags, creates the listeners and calls
 * invalidateAll. The rebind that follows runs executeBindings, which attaches every listener once
 * the full-invalidation bit 0x2 is set. The handler field and the dirty-flag word are shared by
 * setHandler, executeBindings and handleClick, and the flags are touched only under the instance
 * lock. Apart from click wiring, no view content is set here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.ClickHandler;
import app.discovery.MineFragment;
import com.drabenix.rccar.R;
import com.drabenix.rccar.widget.SettingItemView;

public class CarSettingsBindingImpl extends UserInfoBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings gets null and no nested binding is created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag. They fill slots 18 to 23, after the
     * tagged slots 0 to 17; for example R.id.layoutElectric lands in bindings[19] and reaches the
     * base as its ConstraintLayout argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 18);
        sViewsWithIds.put(R.id.layoutElectric, 19);
        sViewsWithIds.put(R.id.tvElectricDesc, 20);
        sViewsWithIds.put(R.id.ivElectricIcon, 21);
        sViewsWithIds.put(R.id.tvElectricEnergy, 22);
        sViewsWithIds.put(R.id.layoutSettingGroup1, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout3;
    /**
     * settingItem7 through settingItem17 sit in binding slots 7 to 17 and get listeners with the
     * same numbers, so for each of them the slot, the listener and the handleClick case agree.
     */
    @NonNull
    private final SettingItemView settingItem10;
    @NonNull
    private final SettingItemView settingItem11;
    @NonNull
    private final SettingItemView settingItem12;
    @NonNull
    private final SettingItemView settingItem13;
    @NonNull
    private final SettingItemView settingItem14;
    @NonNull
    private final SettingItemView settingItem15;
    @NonNull
    private final SettingItemView settingItem16;
    @NonNull
    private final SettingItemView settingItem17;
    @NonNull
    private final TextView tvUnregister;
    @NonNull
    private final SettingItemView settingItem7;
    @NonNull
    private final SettingItemView settingItem8;
    @NonNull
    private final SettingItemView settingItem9;
    // listeners
    private final View.OnClickListener clickListener12;
    /**
     * Each listener is named after the handleClick case it leads to. For the other views the
     * pairing in executeBindings is less direct: clickListener4 goes to ivAvatar, clickListener6
     * to tvUnregister and clickListener5 to tvEdit.
     */
    private final View.OnClickListener clickListener10;
    private final View.OnClickListener clickListener8;
    private final View.OnClickListener clickListener16;
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener15;
    private final View.OnClickListener clickListener13;
    private final View.OnClickListener clickListener11;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener9;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener17;
    private final View.OnClickListener clickListener14;
    private final View.OnClickListener clickListener4;

    public CarSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 24-element array, putting tagged views
        // at their tag index and id-listed views at the slots from sViewsWithIds. The private
        // constructor then casts each slot, so a change to a view's type or slot in the layout
        // needs the matching cast here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CarSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[21]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[19]
            , (LinearLayoutCompat) bindings[23]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            );
        // Clears the binding tags mapBindings used to locate these views, which frees the tag for
        // other use. The id-listed views in slots 18 to 23 carry no such tag and are not touched.
        this.ivAvatar.setTag(null);
        this.ivBg.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.settingItem10 = (SettingItemView) bindings[10];
        this.settingItem10.setTag(null);
        this.settingItem11 = (SettingItemView) bindings[11];
        this.settingItem11.setTag(null);
        this.settingItem12 = (SettingItemView) bindings[12];
        this.settingItem12.setTag(null);
        this.settingItem13 = (SettingItemView) bindings[13];
        this.settingItem13.setTag(null);
        this.settingItem14 = (SettingItemView) bindings[14];
        this.settingItem14.setTag(null);
        this.settingItem15 = (SettingItemView) bindings[15];
        this.settingItem15.setTag(null);
        this.settingItem16 = (SettingItemView) bindings[16];
        this.settingItem16.setTag(null);
        this.settingItem17 = (SettingItemView) bindings[17];
        this.settingItem17.setTag(null);
        this.tvUnregister = (TextView) bindings[6];
        this.tvUnregister.setTag(null);
        this.settingItem7 = (SettingItemView) bindings[7];
        this.settingItem7.setTag(null);
        this.settingItem8 = (SettingItemView) bindings[8];
        this.settingItem8.setTag(null);
        this.settingItem9 = (SettingItemView) bindings[9];
        this.settingItem9.setTag(null);
        this.tvAddress.setTag(null);
        this.tvEdit.setTag(null);
        this.tvVersion.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        clickListener12 = new ClickHandler(this, 12);
        // Each ClickHandler is built with this binding as its callback and the number of the
        // handleClick case it should reach.
        clickListener10 = new ClickHandler(this, 10);
        clickListener8 = new ClickHandler(this, 8);
        clickListener16 = new ClickHandler(this, 16);
        clickListener6 = new ClickHandler(this, 6);
        clickListener2 = new ClickHandler(this, 2);
        clickListener3 = new ClickHandler(this, 3);
        clickListener15 = new ClickHandler(this, 15);
        clickListener13 = new ClickHandler(this, 13);
        clickListener11 = new ClickHandler(this, 11);
        clickListener1 = new ClickHandler(this, 1);
        clickListener9 = new ClickHandler(this, 9);
        clickListener7 = new ClickHandler(this, 7);
        clickListener5 = new ClickHandler(this, 5);
        clickListener17 = new ClickHandler(this, 17);
        clickListener14 = new ClickHandler(this, 14);
        clickListener4 = new ClickHandler(this, 4);
        // Comes last because the first executeBindings attaches the listener fields above, and
        // those must already be assigned.
        invalidateAll();
    }

    /**
     * Replaces whatever bits are pending, including setHandler's 0x1, with 0x2, the bit
     * executeBindings tests. The field starts with all bits set, and this call in the constructor
     * overwrites that value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, even 0x1 alone, which executeBindings clears without doing other
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and resets them in one locked step. A bit set by another thread after
        // this point survives for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x2, so all 17 listeners are attached. A later
        // setHandler leaves only 0x1, so this test fails and nothing is re-attached. Clicks still
        // reach the new handler, because handleClick reads the field each time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAvatar.setOnClickListener(clickListener4);
            this.ivBg.setOnClickListener(clickListener1);
            this.settingItem10.setOnClickListener(clickListener10);
            this.settingItem11.setOnClickListener(clickListener11);
            this.settingItem12.setOnClickListener(clickListener12);
            this.settingItem13.setOnClickListener(clickListener13);
            this.settingItem14.setOnClickListener(clickListener14);
            this.settingItem15.setOnClickListener(clickListener15);
            this.settingItem16.setOnClickListener(clickListener16);
            this.settingItem17.setOnClickListener(clickListener17);
            this.tvUnregister.setOnClickListener(clickListener6);
            this.settingItem7.setOnClickListener(clickListener7);
            this.settingItem8.setOnClickListener(clickListener8);
            this.settingItem9.setOnClickListener(clickListener9);
            this.tvAddress.setOnClickListener(clickListener2);
            this.tvEdit.setOnClickListener(clickListener5);
            this.tvVersion.setOnClickListener(clickListener3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Stores the handler, marks bit 0x1, notifies property callbacks for id 1 (the id setVariable
     * maps here) and asks for a rebind. A null handler is allowed; taps are then ignored.
     */
    @Override
    public void setHandler(@Nullable MineFragment.MineClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Copies the handler field to a local once per tap, so the null test and the call use the same
     * object. An id with no case, or a null handler, does nothing. For example, tapping
     * settingItem12 fires clickListener12, which reaches case 12 and calls onExchange.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        switch(viewId) { //handler 
          // Cases 1, 2 and 3 come from ivBg, tvAddress and tvVersion, and all three call
          // onChangeInfo.
          case 1: {
            // localize variables for thread safety
            // handler.onChangeInfo()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onChangeInfo();
            }
            break;
        }
          case 2: {
            // localize variables for thread safety
            // handler.onChangeInfo()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onChangeInfo();
            }
            break;
        }
          case 3: {
            // localize variables for thread safety
            // handler.onChangeInfo()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onChangeInfo();
            }
            break;
        }
          // Reached from ivAvatar's listener.
          case 4: {
            // localize variables for thread safety
            // handler.onPlaceholder()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onPlaceholder();
            }
            break;
        }
          // Reached from tvEdit's listener.
          case 5: {
            // localize variables for thread safety
            // handler.onRefreshUser()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onRefreshUser();
            }
            break;
        }
          // Reached from tvUnregister's listener.
          case 6: {
            // localize variables for thread safety
            // handler.onRecharge()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onRecharge();
            }
            break;
        }
          // Cases 7 to 17 come from settingItem7 through settingItem17, in that order.
          case 7: {
            // localize variables for thread safety
            // handler.onMyOrders()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onMyOrders();
            }
            break;
        }
          case 8: {
            // localize variables for thread safety
            // handler.onAddressManager()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onAddressManager();
            }
            break;
        }
          case 9: {
            // localize variables for thread safety
            // handler.onAccountRecord()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onAccountRecord();
            }
            break;
        }
          case 10: {
            // localize variables for thread safety
            // handler.onGameRecord()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onGameRecord();
            }
            break;
        }
          case 11: {
            // localize variables for thread safety
            // handler.onBindAccount()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onBindAccount();
            }
            break;
        }
          case 12: {
            // localize variables for thread safety
            // handler.onExchange()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onExchange();
            }
            break;
        }
          case 13: {
            // localize variables for thread safety
            // handler.onProblems()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onProblems();
            }
            break;
        }
          case 14: {
            // localize variables for thread safety
            // handler.onFeedback()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onFeedback();
            }
            break;
        }
          case 15: {
            // localize variables for thread safety
            // handler.onSettings()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onSettings();
            }
            break;
        }
          case 16: {
            // localize variables for thread safety
            // handler.onTitledWeb()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onTitledWeb();
            }
            break;
        }
          case 17: {
            // localize variables for thread safety
            // handler.onUntitledWeb()
            MineFragment.MineClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.onUntitledWeb();
            }
            break;
        }
        }
    }

    /**
     * Accepts only id 1 and casts the value without checking. An object of another type under id 1
     * throws ClassCastException, while null goes through. Any other id returns false so the caller
     * knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setHandler((MineFragment.MineClickHandler) variable);
            return true;
        }
        return false;
    }

    /**
     * No observable fields are registered, so there is never a change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
