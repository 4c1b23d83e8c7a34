/*
 * Centered notice that test-drive time is over, which the user cannot cancel. Tapping its right
 * image posts a TestDriveOverEvent and dismisses it. Callers use showDialog instead of the
 * standard show. showDialog sets DialogFragment's private shown state by reflection, then adds the
 * fragment with a commit that tolerates state loss.
 */
package com.drabenix.rccar.dialog

import android.view.Gravity
import org.greenrobot.eventbus.EventBus
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import app.binding.IconPairBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.TestDriveOverEvent

class TimeOverDialog : BaseDialogFragment<IconPairBinding>() {
    override fun getTheme() = R.style.dialog_float_up
    override val layoutId4 = R.layout.dialog_test_drive_time_over
    override val gravity = Gravity.CENTER

    override fun afterViewInflated() {
        // Back presses and outside taps cannot close the dialog, so the right image is the only
        // way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        binding.rightImage.setOnClickListener {
            EventBus.getDefault().post(TestDriveOverEvent())
            dismiss()
        }
    }

    // Resets the dismissed/shown flags via reflection so the dialog can be shown again and commits the add transaction
    fun showDialog(manager: FragmentManager, tag: String?) {
        // If either field is missing or inaccessible, the error is only printed and the add
        // transaction still runs.
        try {
            val f = DialogFragment::class.java.getDeclaredField("mDismissed")
            f.setAccessible(true)
            f.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val f = DialogFragment::class.java.getDeclaredField("mShownByMe")
            f.setAccessible(true)
            f.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // Allows the add even after the host has saved its state, though the dialog is then not
        // part of that saved state.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): TimeOverDialog {
            return TimeOverDialog()
        }
    }
}
