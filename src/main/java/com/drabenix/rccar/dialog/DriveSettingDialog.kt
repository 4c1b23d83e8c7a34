/*
 * Shows a non-cancelable drive-settings dialog for the two CSS toggles, two mutually exclusive
 * checkbox pairs and a clarity slider. Settings come from two sources: the caller's `cssValue` and
 * `diffLock` arguments, and the joystick, habit and clarity values stored in AppPrefs. `diffLock`
 * decides which CSS toggles are visible and where the habit block sits. Pressing the save view
 * turns the checkbox states back into a CSS code and writes the pair flags and clarity to
 * AppPrefs. It then posts a DriveSettingEvent and dismisses the dialog.
 */
package com.drabenix.rccar.dialog

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.AppPrefs
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.DriveSettingEvent
import app.binding.DriveSettingBaseBinding

class DriveSettingDialog : BaseDialogFragment<DriveSettingBaseBinding>() {

    /**
     * CSS code: 0 means neither toggle, 1 front only, 2 back only, 3 both.
     */
    private var cssValue = 0
    private var diffLock = 0
    /**
     * True when cbJoystickMethod is checked and cbRightDirectionHabit is not. `secondLockEnabled`
     * follows the same rule for cbWheelMethod and cbLeftDirectionHabit.
     */
    private var firstLockEnabled = true
    private var secondLockEnabled = true

    companion object Factory {
        fun newInstance(cssValue: Int, diffLock: Int): DriveSettingDialog {
            val args = Bundle()
            val fragment = DriveSettingDialog()
            args.putInt("cssValue", cssValue)
            args.putInt("diffLock", diffLock)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId4: Int get() {
        return R.layout.dialog_drive_setting
    }

    override fun getTheme(): Int {
        return R.style.dialog_float_up
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override val gravity: Int get() {
        return Gravity.CENTER
    }

    override fun afterViewInflated() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // The listeners are attached before the initial states are set below. The setup code
        // therefore triggers them, and it then assigns the flags from AppPrefs directly.
        binding.cbJoystickMethod.setOnCheckedChangeListener(this::onFirstLockOn)
        binding.cbRightDirectionHabit.setOnCheckedChangeListener(this::onFirstLockOff)
        binding.cbWheelMethod.setOnCheckedChangeListener(this::onSecondLockOn)
        binding.cbLeftDirectionHabit.setOnCheckedChangeListener(this::onSecondLockOff)
        binding.sbClarity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, i: Int, flag: Boolean) {
                binding.tvClarity.text = "$i%"
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}
            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })

        // Both values are cast straight to Int, so the arguments must hold them, as newInstance
        // always provides.
        cssValue = arguments?.get("cssValue") as Int
        diffLock = arguments?.get("diffLock") as Int
        val param: ViewGroup.MarginLayoutParams
        // With diffLock 1 the front toggle is hidden, and with 2 the back toggle is hidden while
        // the front one moves 141 dp from the left. With 3 the CSS block is shown. Values 1 to 3
        // put the habit block 120 dp from the top, and 0 hides the CSS block and uses 100 dp. Any
        // other value leaves the layout as inflated.
        if (diffLock in 1..3) {
            when (diffLock) {
                1 -> {
                    binding.cbFrontCss.visibility = View.GONE
                }
                2 -> {
                    binding.cbBackCss.visibility = View.GONE
                    val frontParam = binding.cbFrontCss.layoutParams as RelativeLayout.LayoutParams
                    frontParam.leftMargin = BitmapUtil.dpToPx(requireContext(), 141f)
                    binding.cbFrontCss.layoutParams = frontParam
                }
                3 -> {
                    binding.layoutCss.visibility = View.VISIBLE
                }
            }

            param = binding.layoutDriveHabit.layoutParams as ConstraintLayout.LayoutParams
            param.setMargins(0, BitmapUtil.dpToPx(requireContext(), 120f), 0, 0)
            binding.layoutDriveHabit.layoutParams = param
        } else if (diffLock == 0) {
            binding.layoutCss.visibility = View.GONE

            param = binding.layoutDriveHabit.layoutParams as ConstraintLayout.LayoutParams
            param.setMargins(0, BitmapUtil.dpToPx(requireContext(), 100f), 0, 0)
            binding.layoutDriveHabit.layoutParams = param
        }
        // A code outside 0 to 3 leaves both toggles in their inflated state.
        when (cssValue) {
            0 -> {
                binding.cbBackCss.isChecked = false
                binding.cbFrontCss.isChecked = false
            }
            1 -> {
                binding.cbBackCss.isChecked = false
                binding.cbFrontCss.isChecked = true
            }
            2 -> {
                binding.cbBackCss.isChecked = true
                binding.cbFrontCss.isChecked = false
            }
            3 -> {
                binding.cbBackCss.isChecked = true
                binding.cbFrontCss.isChecked = true
            }
        }

        firstLockEnabled = AppPrefs.isJoystickMethod
        if (firstLockEnabled) {
            binding.cbJoystickMethod.isChecked = true
            binding.cbRightDirectionHabit.isChecked = false

        } else {
            binding.cbJoystickMethod.isChecked = false
            binding.cbRightDirectionHabit.isChecked = true
        }
        secondLockEnabled = AppPrefs.isLeftDriveHabit
        if (secondLockEnabled) {
            binding.cbWheelMethod.isChecked = true
            binding.cbLeftDirectionHabit.isChecked = false

        } else {
            binding.cbWheelMethod.isChecked = false
            binding.cbLeftDirectionHabit.isChecked = true
        }
        binding.sbClarity.progress = AppPrefs.clarityProgress
        binding.ivDriveHabitDesc.setOnClickListener(this::onSaveSettings)
    }

    /**
     * Each handler sets its partner to the opposite state. Checking cbJoystickMethod unchecks
     * cbRightDirectionHabit, whose handler then sets the flag to true again and re-checks
     * cbJoystickMethod. That box is already checked, so no further callback fires and the loop
     * stops.
     */
    private fun onFirstLockOn(button: CompoundButton, isChecked: Boolean) {
        firstLockEnabled = isChecked
        binding.cbRightDirectionHabit.isChecked = !isChecked
    }

    private fun onFirstLockOff(button: CompoundButton, isChecked: Boolean) {
        firstLockEnabled = !isChecked
        binding.cbJoystickMethod.isChecked = !isChecked
    }

    private fun onSecondLockOn(button: CompoundButton, isChecked: Boolean) {
        secondLockEnabled = isChecked
        binding.cbLeftDirectionHabit.isChecked = !isChecked
    }

    private fun onSecondLockOff(button: CompoundButton, isChecked: Boolean) {
        secondLockEnabled = !isChecked
        binding.cbWheelMethod.isChecked = !isChecked
    }

    /**
     * Runs when ivDriveHabitDesc is clicked. For example, back checked and front unchecked gives
     * cssValue 2, with clarity taken as the raw slider progress.
     */
    private fun onSaveSettings(view: View) {
        val isBackChecked = binding.cbBackCss.isChecked
        val isFrontChecked = binding.cbFrontCss.isChecked
        val clarity = binding.sbClarity.progress
        if (!isBackChecked && !isFrontChecked) {
            // 前后都未选中，值为0
            cssValue = 0
        }
        if (isBackChecked && !isFrontChecked) {
            //只选中后，值为2
            cssValue = 2
        }
        if (!isBackChecked && isFrontChecked) {
            // 只选中前，值为1
            cssValue = 1
        }
        if (isBackChecked && isFrontChecked) {
            // 前后都选中，值为3
            cssValue = 3
        }

        // Prefs are written before the event is built, so they already hold the new values when
        // EventBus post runs.
        AppPrefs.isJoystickMethod = firstLockEnabled
        AppPrefs.isLeftDriveHabit = secondLockEnabled
        AppPrefs.clarityProgress = clarity

        val driveSetting = DriveSettingEvent(
            cssValue, firstLockEnabled, secondLockEnabled, clarity
        )
        EventBus.getDefault().post(driveSetting)

        // The dialog closes only after the event has been posted.
        dismiss()
    }
}
