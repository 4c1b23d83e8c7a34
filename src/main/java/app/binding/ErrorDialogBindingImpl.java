/*
 * Binds a popup layout whose two tag-bound text views forward clicks to the listener held in
 * popupListener. mapBindings fills seven slots: the root at 0, the two bound text views at 1 and
 * 2, and four id-only views at 3 to 6. Setting the listener marks bit 0x1 and schedules a rebind,
 * while a full invalidation, bit 0x2, makes executeBindings attach click handlers to titleText and
 * messageText. Clicks return through onClick by index and reach onCancel or onSubmit only while a
 * listener is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.SeekHelpDialog;

import app.click.ClickHandler;

public class ErrorDialogBindingImpl extends PopupBinding implements ClickHandler.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found only by id go to the slot given here, for example tvTurnOver to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.tvTurnOver, 4);
        sViewsWithIds.put(R.id.tvStuck, 5);
        sViewsWithIds.put(R.id.tvWrongLocation, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x2 marks a full invalidation and 0x1 a new listener; -1 sets both before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ErrorDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ErrorDialogBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects){
        // Zero local fields; views go to the base in its parameter order, so slot 5 is passed
        // before slot 4.
        super(component, root, 0
                , (android.widget.ImageView) objects[3]
                , (android.widget.TextView) objects[1]
                , (android.widget.TextView) objects[2]
                , (android.widget.TextView) objects[5]
                , (android.widget.TextView) objects[4]
                , (android.widget.TextView) objects[6]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mRoot.setTag(null);
        // Besides the root, the two views that later get click listeners are the ones whose layout
        // tags are cleared.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
// listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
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
            // A full invalidation sets just 0x2, which is enough for executeBindings to attach
            // both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPopupListener(@Nullable SeekHelpDialog.SeekHelpActions popupListener) {
        this.popupListener = popupListener;
        synchronized(this) {
            // Marks only the listener bit, so listeners are not re-attached; onClick reads
            // popupListener when each click happens. For example, flags 0 become 0x1, and 0x1 &
            // 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property id 1 that the listener changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View source) {
        // Any index other than 1 or 2 matches no case and does nothing.
        switch(index) {
            case 1:
            {
                // popupListener != null
                boolean popupListenerJavaLangObjectNull = (popupListener) != (null);
                // popupListener != null
                if (popupListenerJavaLangObjectNull) {
                    popupListener.onCancel();
                }
                break;
            }
            case 2:
            {
                // popupListener != null
                boolean popupListenerJavaLangObjectNull = (popupListener) != (null);
                // popupListener != null
                if (popupListenerJavaLangObjectNull) {
                    popupListener.onSubmit();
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
            this.titleText.setOnClickListener(this.mCallback1);
            this.messageText.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the listener; a value of another type throws ClassCastException, and other ids
        // return false.
        if (1 == variableId) {
            setPopupListener((SeekHelpDialog.SeekHelpActions) variable);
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
