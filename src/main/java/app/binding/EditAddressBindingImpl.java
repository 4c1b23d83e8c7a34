/*
 * Binds an address-editing form. It maps 14 view slots, including the common title include, and
 * sends taps on three text views to an EditAddressActivity.ClickHandler through numbered listeners
 * and handleClick. The name, phone and address fields, the checkbox and the layouts are only
 * looked up and passed to the base. invalidateAll sets bit 0x4, which executeBindings tests before
 * attaching the listeners, and also invalidates the include. setHandler sets 0x2 and requests a
 * rebind, which clears that bit without re-attaching anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.ClickHandler;
import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.EditAddressActivity;

public class EditAddressBindingImpl extends EditAddressBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 14 slots. Slot 0 holds one include of layout_common_title, placed in slot 4
        // as a nested binding.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"layout_common_title"},
                new int[] {4}, new int[] {R.layout.layout_common_title});
        // Slots 5 to 13 come from resource ids; slots 1 to 3 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSettingGroup1, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.etPhoneNum, 7);
        sViewsWithIds.put(R.id.ivAreaMore, 8);
        sViewsWithIds.put(R.id.layoutStreet, 9);
        sViewsWithIds.put(R.id.ivStreetMore, 10);
        sViewsWithIds.put(R.id.etAddress, 11);
        sViewsWithIds.put(R.id.layoutDefault, 12);
        sViewsWithIds.put(R.id.cbDefaultAddress, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout4;
    // listeners
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;

    public EditAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14-element array that the private constructor casts slot by slot
        // into the base's fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EditAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CheckBox) bindings[13]
            , (EditText) bindings[11]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayoutCompat) bindings[12]
            , (LinearLayoutCompat) bindings[5]
            , (RelativeLayout) bindings[9]
            , (TitleBarBinding) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Registers the title include as a child binding, so it is rebound under this one.
        setContainedBinding(this.includeTitle);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        // Clears the binding tags on the three views that receive listeners, so their tags are
        // free again.
        this.tvSave.setTag(null);
        this.tvRegion.setTag(null);
        this.tvStreet.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new ClickHandler(this, 3);
        // Numbered to match handleClick cases; executeBindings gives clickListener1 to tvRegion, 2
        // to tvStreet and 3 to tvSave.
        clickListener1 = new ClickHandler(this, 1);
        clickListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the one executeBindings checks. Assigning rather than OR-ing drops a
                // pending 0x2 from setHandler.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the include as pending here.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setHandler on another thread either
        // lands in this snapshot or in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners read handler only when clicked, so setting a handler later needs no
        // re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvSave.setOnClickListener(clickListener3);
            this.tvRegion.setOnClickListener(clickListener1);
            this.tvStreet.setOnClickListener(clickListener2);
        }
        // The include is executed on every pass, whether or not bit 0x4 was set.
        ViewDataBinding.executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setHandler(@Nullable EditAddressActivity.ClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Takes one local copy of the handler per tap. Tapping tvSave fires clickListener3, which
     * reaches case 3 and calls submit. Unknown ids and a null handler are ignored.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        switch(viewId) { //handler 
          case 1: {
            // localize variables for thread safety
            // handler.dismissCityPicker()
            EditAddressActivity.ClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.dismissCityPicker();
            }
            break;
        }
          case 2: {
            // localize variables for thread safety
            // handler.dismissStreetPicker()
            EditAddressActivity.ClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.dismissStreetPicker();
            }
            break;
        }
          case 3: {
            // localize variables for thread safety
            // handler.submit()
            EditAddressActivity.ClickHandler handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.submit();
            }
            break;
        }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable. The cast is unchecked, so a wrong type under this id throws,
        // while null is passed on.
        if (1 == variableId) {
            setHandler((EditAddressActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
