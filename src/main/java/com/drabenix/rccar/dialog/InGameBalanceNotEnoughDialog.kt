/*
 * Shows a centered in-game low-balance prompt that counts down from a number of seconds and closes
 * itself when the count ends. newInstance stores the seconds in the arguments bundle, and
 * afterViewInflated reads them back, starts a one-second CountDownTimer that writes the remaining
 * seconds into a label, and wires the two buttons. Cancel only dismisses. Confirm posts a
 * BalanceConfirmEvent on the default EventBus before dismissing, so whatever subscribes to that
 * event decides what confirming does. showDialog displays the dialog through a fresh fragment
 * transaction.
 */
package com.drabenix.rccar.dialog

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.base.BaseDialogFragment
import app.binding.RechargeDialogBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.BalanceConfirmEvent

/**
 * 游戏中的余额不足
 */
class InGameBalanceNotEnoughDialog : BaseDialogFragment<RechargeDialogBinding>() {


    override val layoutId4: Int get() {
        return R.layout.dialog_in_game_balance_not_enough
    }


    override val gravity: Int get() {
        return Gravity.CENTER
    }

    override fun getTheme(): Int {
        return R.style.dialog_float_up
    }

    override fun afterViewInflated() {
        // Outside taps and back presses are both disabled, so only the two buttons or the end of
        // the timer close the dialog.
        if (dialog != null) dialog!!.setCanceledOnTouchOutside(false)
        if (dialog != null) dialog!!.setCancelable(false)
        // The key must match the one written in newInstance. If no arguments were set, the null is
        // cast to Long and that cast throws.
        val time = arguments?.getLong("secondsInFuture") as Long

        // The timer runs for the whole duration in milliseconds and ticks once a second; for
        // example, time = 10 gives 10000 ms and about ten ticks before onFinish.
        object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 9400 ms remaining shows 9".
                binding.tvRechargeCountDown.setText((millisUntilFinished / 1000).toString() + "\"")
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()
        binding.tvCancel.setOnClickListener { it: View -> this.onCancelClicked(it) }
        binding.tvConfirm.setOnClickListener { it: View -> this.onConfirmClicked(it) }
    }


    override fun isFullScreen(): Boolean {
        return true
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The dialog does not handle the top-up itself; it only announces the confirmation and
        // closes.
        EventBus.getDefault().post(BalanceConfirmEvent())
        dismiss()
    }

    /**
     * Writes DialogFragment's declared fields "mDismissed" (false) and "mShownByMe" (true) by reflection, then adds
     * the dialog in its own transaction. If a field lookup or write fails, the stack trace is
     * printed and the add still runs.
     */
    fun showDialog(manager: FragmentManager, tag: String?) {
        try {
            val isRemovingField = DialogFragment::class.java.getDeclaredField("mDismissed")
            isRemovingField.setAccessible(true)
            isRemovingField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val dismissedField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            dismissedField.setAccessible(true)
            dismissedField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // With commitAllowingStateLoss the add still goes through after the host has saved its
        // state, but then the add is not part of that saved state.
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(time: Long): InGameBalanceNotEnoughDialog {
            val dialog = InGameBalanceNotEnoughDialog()
            val bundle = Bundle()
            // This is the key afterViewInflated reads, and the value is in seconds, not
            // milliseconds.
            bundle.putLong("secondsInFuture", time)
            dialog.setArguments(bundle)
            return dialog
        }
    }
}
