/*
 * Holds the drive-setting dialog's eleven views as public final fields, so the code that inflates
 * the layout reads each view straight from the binding. The constructor only passes
 * bindingComponent, root and localFieldCount to ViewDataBinding and then stores each view. The
 * subclass supplies the views from its mapped slots in the same parameter order. No variables or
 * listener are declared, so the dialog that owns the views has to attach every check, seek and
 * click handler.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the drive-setting dialog: the control-method and drive-habit check boxes, the
 * front/back css boxes and their rows, the clarity bar and its text, and the save image.
 */
public abstract class DriveSettingBaseBinding extends ViewDataBinding {
    public final CheckBox cbBackCss;
    public final CheckBox cbFrontCss;
    public final CheckBox cbJoystickMethod;
    public final CheckBox cbLeftDirectionHabit;
    public final CheckBox cbRightDirectionHabit;
    public final CheckBox cbWheelMethod;
    public final ImageView ivDriveHabitDesc;
    /**
     * layoutCss and layoutDriveHabit are typed as plain View, so any container class in the layout
     * is accepted.
     */
    public final View layoutCss;
    public final View layoutDriveHabit;
    public final SeekBar sbClarity;
    public final TextView tvClarity;

    protected DriveSettingBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox cbBackCss
            , CheckBox cbFrontCss
            , CheckBox cbJoystickMethod
            , CheckBox cbLeftDirectionHabit
            , CheckBox cbRightDirectionHabit
            , CheckBox cbWheelMethod
            , ImageView ivDriveHabitDesc
            , View layoutCss
            , View layoutDriveHabit
            , SeekBar sbClarity
            , TextView tvClarity
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cbBackCss = cbBackCss;
        this.cbFrontCss = cbFrontCss;
        this.cbJoystickMethod = cbJoystickMethod;
        this.cbLeftDirectionHabit = cbLeftDirectionHabit;
        this.cbRightDirectionHabit = cbRightDirectionHabit;
        this.cbWheelMethod = cbWheelMethod;
        this.ivDriveHabitDesc = ivDriveHabitDesc;
        this.layoutCss = layoutCss;
        this.layoutDriveHabit = layoutDriveHabit;
        this.sbClarity = sbClarity;
        this.tvClarity = tvClarity;
    }
}
