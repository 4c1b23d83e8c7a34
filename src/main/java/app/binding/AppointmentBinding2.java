/*
 * Concrete binding for the appointment screen's layout. mapBindings collects the views into a
 * 14-slot array, and the private constructor casts those slots into the superclass, registers the
 * included title bar and creates three ClickHandler listeners with ids 1 to 3. setListener stores
 * an AppointmentActivity.ClickHandler and schedules a rebind. executeBindings attaches the three
 * listeners to views when bit 0x4 is set, and each click comes back through onCallbackClick, which
 * picks the handler method by id. A long of dirty bits, read and written while synchronized on the
 * binding, records what still needs rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.AppointmentActivity;

import app.callback.ClickHandler;

public class AppointmentBinding2 extends AppointmentBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps layout view ids to their slots in the bindings array; slots 1 to 3 are not listed
     * because those views are found by their binding tags, which the constructor then clears.
     */
    private static final SparseIntArray viewIds;
    private final ConstraintLayout layoutRoot;
    private final android.view.View.OnClickListener primaryClickListener;
    private final android.view.View.OnClickListener secondaryClickListener;
    private final android.view.View.OnClickListener tertiaryClickListener;
    /**
     * Bit 0x2 marks a new listener and bit 0x4 marks a full invalidation; the all-ones start value
     * is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(14);
        // The included layout_common_title sits under root slot 0 and its binding is stored in
        // slot 4.
        includes.setIncludes(0, new String[]{"layout_common_title"}, new int[]{4}, new int[]{R.layout.layout_common_title});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivIcon, 5);
        viewIds.put(R.id.tvAppointmentDesc, 6);
        viewIds.put(R.id.tvAppointmentId, 7);
        viewIds.put(R.id.layoutAppointInfo, 8);
        viewIds.put(R.id.tvTrackName, 9);
        viewIds.put(R.id.tvBillMethod, 10);
        viewIds.put(R.id.tvAppointmentTime, 11);
        viewIds.put(R.id.tvWaitTime, 12);
        viewIds.put(R.id.tvTips, 13);
    }

    public AppointmentBinding2(DataBindingComponent bindingComponent, View view) {
        // Delegates to the private constructor with the filled 14-slot array, slot 0 being the
        // root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewIds));
    }

    private AppointmentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (ImageView) bindings[5]
                , (LinearLayoutCompat) bindings[8]
                , (TitleBarBinding) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
        );
        // Registers the included title bar as a child binding so its rebinding is driven by this
        // one.
        this.setContainedBinding(this.titleLayout);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.phoneText.setTag(null);
        this.remarkText.setTag(null);
        this.priceText.setTag(null);
        this.setRootTag(view);
        // Each ClickHandler carries an id that onCallbackClick switches on: 1 calls cancelAppoint,
        // 2 calls goBack and 3 calls bindPhone.
        this.primaryClickListener = new ClickHandler(this, 1);
        this.secondaryClickListener = new ClickHandler(this, 2);
        this.tertiaryClickListener = new ClickHandler(this, 3);
        // Sets the bits to 0x4 so the first executeBindings attaches the click listeners.
        this.invalidateAll();
    }

    @Override
    public void setListener(AppointmentActivity.ClickHandler handler) {
        this.mListener = handler;
        // Same lock that executeBindings takes when it reads and clears the bits.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The listeners read mListener at click time, so a new handler needs no rewiring;
        // executeBindings only acts on bit 0x4.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // sourceId tells which of the click listeners created in the constructor fired
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        boolean listenerNotNull = false;
        switch(sourceId) {
            case 1: {
                // Read into a local so the null check and the call use one reference; with no
                // handler set the click does nothing.
                AppointmentActivity.ClickHandler handler = mListener;
                listenerNotNull = (handler) != (null);
                if (listenerNotNull) {
                    handler.cancelAppoint();
                }
                break;
            }
            case 2: {
                AppointmentActivity.ClickHandler handler = mListener;
                listenerNotNull = (handler) != (null);
                if (listenerNotNull) {
                    handler.goBack();
                }
                break;
            }
            case 3: {
                AppointmentActivity.ClickHandler handler = mListener;
                listenerNotNull = (handler) != (null);
                if (listenerNotNull) {
                    handler.bindPhone();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a setter after this point wait for
            // the next pass instead of being lost. For example, after invalidateAll and then
            // setListener the bits are 0x6; this pass sees 0x4 and attaches the listeners, and bit
            // 0x2 causes no other work.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // phoneText gets the id 2 listener (goBack), remarkText the id 1 listener
            // (cancelAppoint) and priceText the id 3 listener (bindPhone).
            this.phoneText.setOnClickListener(secondaryClickListener);
            this.remarkText.setOnClickListener(primaryClickListener);
            this.priceText.setOnClickListener(tertiaryClickListener);
        }
        // Runs the included title bar's pending bindings after this binding's own.
        ViewDataBinding.executeBindingsOn(titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work left in the included title bar also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The title bar is invalidated as well so both rebind in the same pass.
        titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the listener; any other id returns false, meaning the variable was not
        // taken.
        if (1 == variableId) {
            setListener((AppointmentActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never request a rebind.
        return false;
    }
}
