/*
 * Maps the drive-setting layout's eleven ids to slots 1 to 11 and passes them to
 * DriveSettingBaseBinding in the base constructor's parameter order, which here is also ascending
 * slot order. The binding keeps no variables. invalidateAll sets bit 0x1 and requests a rebind,
 * and executeBindings just clears the flags, so after the first scheduled pass hasPendingBindings
 * stays false until invalidateAll is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.R;

/**
 * Binds the drive-setting dialog. It has no variables: the dialog wires every view itself.
 */
public class DriveSettingBinding extends DriveSettingBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: 0 the root, 1 to 11 the views with ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbBackCss, 1);
        sViewsWithIds.put(R.id.cbFrontCss, 2);
        sViewsWithIds.put(R.id.cbJoystickMethod, 3);
        sViewsWithIds.put(R.id.cbLeftDirectionHabit, 4);
        sViewsWithIds.put(R.id.cbRightDirectionHabit, 5);
        sViewsWithIds.put(R.id.cbWheelMethod, 6);
        sViewsWithIds.put(R.id.ivDriveHabitDesc, 7);
        sViewsWithIds.put(R.id.layoutCss, 8);
        sViewsWithIds.put(R.id.layoutDriveHabit, 9);
        sViewsWithIds.put(R.id.sbClarity, 10);
        sViewsWithIds.put(R.id.tvClarity, 11);
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public DriveSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is one more than the highest index in the id map; a view added with slot 12 would
        // need the count raised to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DriveSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[6]
            , (ImageView) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (SeekBar) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's plain tag once mapBindings has used it, before setRootTag attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
