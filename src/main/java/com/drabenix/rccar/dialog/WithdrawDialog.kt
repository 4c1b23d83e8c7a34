/*
 * Full-screen drive summary that the user cannot cancel, built from a MessageBean passed through
 * newInstance. It shows the drive cost, credit and elapsed time. Its confirm handler posts a
 * WithdrawConfirmEvent before dismissing. It is shown through showDialog, which forces
 * DialogFragment's private shown flags by reflection and adds the fragment with a commit that
 * tolerates state loss.
 */
package com.drabenix.rccar.dialog

import android.os.Bundle
import android.view.Gravity
import org.greenrobot.eventbus.EventBus
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import app.binding.ActionDialogBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.network.protocol.MessageBean
import com.drabenix.rccar.utils.TimeUtils
import com.drabenix.rccar.utils.WithdrawConfirmEvent

class WithdrawDialog : BaseDialogFragment<ActionDialogBinding>() {
    override fun getTheme() = R.style.dialog_float_up
    override val layoutId4 = R.layout.dialog_with_draw
    override val gravity = Gravity.CENTER
    override fun isFullScreen() = true

    override fun afterViewInflated() {
        binding.actionHandler = WithdrawActionHandler()
        // The non-null cast throws unless the arguments hold a MessageBean, so the dialog must be
        // created through newInstance.
        val message = arguments?.get("message") as MessageBean
        binding.firstText.text = message.drive_cost.toString()
        binding.secondText.text = message.drive_credit.toString()
        // Elapsed time is ts minus drive_start, in whatever unit the message uses. With ts 1000
        // and drive_start 400, formatShortDuration receives 600.
        binding.thirdText.text = TimeUtils.formatShortDuration(message.ts - message.drive_start)

        // With cancel and outside-touch disabled, the confirm action is the only way to close the
        // dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    // Resets the dismissed/shown flags via reflection so the dialog can be shown again and commits the add transaction
    fun showDialog(manager: FragmentManager, tag: String?) {
        // A missing or inaccessible field only prints its stack trace, and the transaction below
        // is committed regardless.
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
        // Lets the add go through even after the host's state is saved, though the dialog is then
        // not part of that saved state.
        transaction.commitAllowingStateLoss()
    }

    inner class WithdrawActionHandler {
        fun onConfirmClick() {
            // Subscribers to WithdrawConfirmEvent do the follow-up work. This handler only posts
            // the event and closes the dialog.
            EventBus.getDefault().post(WithdrawConfirmEvent())
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(message: MessageBean): WithdrawDialog {
            val dialog = WithdrawDialog()
            val bundle = Bundle()
            bundle.putSerializable("message", message)
            dialog.arguments = bundle
            return dialog
        }
    }
}
