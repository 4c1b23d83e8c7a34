/*
 * Binds a control screen of eleven views and routes clicks on four of its image buttons to a
 * ControlCallback listener. The constructor maps the views into the GamePlayerBinding fields,
 * builds one ClickHandler per button with source ids 1 to 4, and marks a full rebind.
 * executeBindings attaches those handlers, and _internalCallbackOnClick turns the source id back
 * into a listener method. Because the listener is read when a click happens, setListener only
 * flags a change and never reattaches anything. The status views are only mapped here; nothing in
 * this class writes to them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.WebPlayerGameActivity;

import app.callback.ClickHandler;

public class GamePlayerBindingImpl extends GamePlayerBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    public GamePlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 to 4 are the buttons found by tag, and 5 to 11 are the
        // views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GamePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot index decides which view each field gets. The tag slots map as mainButton 1,
        // refreshButton 2, exitButton 3 and reportButton 4. For the id slots, cbSound's slot 10
        // becomes soundCheckBox and tvIdleTip's slot 11 becomes idleTip.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            );
        // Clears the lookup tags of the four buttons found by tag, freeing their plain tag for app
        // use.
        this.exitButton.setTag(null);
        this.refreshButton.setTag(null);
        this.mainButton.setTag(null);
        this.reportButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickHandler(this, 3);
        mCallback13 = new ClickHandler(this, 4);
        mCallback10 = new ClickHandler(this, 1);
        mCallback11 = new ClickHandler(this, 2);
        invalidateAll();
    }

    // bit 0x1: listener changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending 0x1. Only 0x2 is tested in executeBindings, so
            // nothing is lost.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the only accepted variable. Other ids return false, and a value of the wrong
            // type fails the cast.
            if (1 == variableId) {
                setListener((WebPlayerGameActivity.ControlCallback) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable WebPlayerGameActivity.ControlCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setListener alone the flags are 0x1, and 1 & 2 is 0. The handlers stay attached
        // and reach the new mListener on the next click.
        if ((dirtyFlags & 2) != 0) {
            this.exitButton.setOnClickListener(mCallback12);
            this.refreshButton.setOnClickListener(mCallback11);
            this.mainButton.setOnClickListener(mCallback10);
            this.reportButton.setOnClickListener(mCallback13);
        }
    }

        @Override
        public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // Exit sends 3 to onQuitClick, report sends 4 to onPackagesClick, main sends 1 to
            // onSettingClick and refresh sends 2 to onHelpClick. An unknown id matches no case.
            // Each case reads mListener once and skips a null listener.
            switch(sourceId) {
                case 3: {
            WebPlayerGameActivity.ControlCallback listener = mListener;
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onQuitClick();
            }
                    break;
                }
                case 4: {
            WebPlayerGameActivity.ControlCallback listener = mListener;
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onPackagesClick();
            }
                    break;
                }
                case 1: {
            WebPlayerGameActivity.ControlCallback listener = mListener;
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onSettingClick();
            }
                    break;
                }
                case 2: {
            WebPlayerGameActivity.ControlCallback listener = mListener;
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onHelpClick();
            }
                    break;
                }
            }
        }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each number is the slot mapBindings fills for that id, continuing after the four tag
        // slots.
        sViewsWithIds.put(R.id.tvDriveTime, 5);
        sViewsWithIds.put(R.id.tvCarName, 6);
        sViewsWithIds.put(R.id.ivCarBattery, 7);
        sViewsWithIds.put(R.id.tvCarBattery, 8);
        sViewsWithIds.put(R.id.ivNetworkStatus, 9);
        sViewsWithIds.put(R.id.cbSound, 10);
        sViewsWithIds.put(R.id.tvIdleTip, 11);
    }

    /**
     * Source ids are mCallback10 = 1, mCallback11 = 2, mCallback12 = 3 and mCallback13 = 4.
     * executeBindings attaches them to the main, refresh, exit and report buttons respectively.
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
}
