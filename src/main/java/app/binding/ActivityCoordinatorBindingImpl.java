/*
 * Concrete binding for the coordinator layout screen. mapBindings fills a two-slot array with the
 * root coordinator at slot 0 and the view with id text at slot 1, and both go to the abstract
 * base. No variable or expression is bound, so each rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.drabenix.rccar.R;

public class ActivityCoordinatorBindingImpl extends ActivityCoordinatorBinding {

  /**
   * No included layouts.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // 2 slots: the root and this text view.
    sViewsWithIds.put(R.id.text, 1);
  }
  /**
   * Starts with every bit set so a bind counts as pending before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ActivityCoordinatorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

  }

  private ActivityCoordinatorBindingImpl(DataBindingComponent component, View root, Object[] objects){
    // Zero local fields, because nothing in this layout is observed.
    super(component, root, 0
        , (CoordinatorLayout) objects[0]
        , (TextView) objects[1]
    );
    // Clears the root's marker tag left for mapBindings.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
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
      // 1 is the only flag used.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
