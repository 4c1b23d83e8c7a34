/*
 * Binds a dialog with a background image and buttons. It maps 6 view slots and gives the
 * background view and two buttons numbered ClickHandler listeners. handleClick forwards each tap
 * to the QuitGameDialog.Proxy set through setHandler. The views found by R.id.ivBg and
 * R.id.btnReplace are passed to the base without listeners. invalidateAll sets bit 0x2, which
 * executeBindings tests before attaching, and setHandler sets 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.ClickHandler;
import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.QuitGameDialog;

public class ReplaceDialogBindingImpl extends ChoiceDialogBinding2 implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 come from resource ids; slots 0 to 3 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.btnReplace, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backgroundView;
    // listeners
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener3;

    public ReplaceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReplaceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 3 as btnFirst and slot 2 as btnSecond, as the tag clearing below
        // shows, plus the id-found button and image.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[5]
            , (ImageView) bindings[4]
            );
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // A tagged image kept only in this class, so it can get the close listener; it is separate
        // from the ivBg view in slot 4.
        this.backgroundView = (ImageView) bindings[1];
        this.backgroundView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new ClickHandler(this, 2);
        // Numbered to match handleClick: 1 is the background, 2 is btnSecond, 3 is btnFirst.
        clickListener1 = new ClickHandler(this, 1);
        clickListener3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any pending 0x1 with the bit executeBindings acts on.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a bit set during this pass is kept for
        // the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation. They read handler when clicked, so a
        // later setHandler needs no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnFirst.setOnClickListener(clickListener3);
            this.btnSecond.setOnClickListener(clickListener2);
            this.backgroundView.setOnClickListener(clickListener1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setHandler(@Nullable QuitGameDialog.Proxy handler) {
        // A null handler is accepted; all three taps then do nothing.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Reads the handler once per tap. Tapping btnFirst fires clickListener3, which reaches case 3
     * and calls confirmUnregister; btnSecond leads to confirmLogout and the background image to
     * close.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        switch(viewId) { //handler 
          case 1: {
            // localize variables for thread safety
            // handler.close()
            QuitGameDialog.Proxy handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.close();
            }
            break;
        }
          case 2: {
            // localize variables for thread safety
            // handler.confirmLogout()
            QuitGameDialog.Proxy handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.confirmLogout();
            }
            break;
        }
          case 3: {
            // localize variables for thread safety
            // handler.confirmUnregister()
            QuitGameDialog.Proxy handler = this.handler;
            boolean handlerCastClassNotNull = false;
            handlerCastClassNotNull = (handler != null);
            if (handlerCastClassNotNull) {
                handler.confirmUnregister();
            }
            break;
        }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts as true and is cleared for any id other than 1. The cast for id 1 is unchecked,
        // so a wrong type throws.
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((QuitGameDialog.Proxy) variable);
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
