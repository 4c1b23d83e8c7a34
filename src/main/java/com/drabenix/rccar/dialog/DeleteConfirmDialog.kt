/*
 * Centered confirmation popup for a delete action. Tapping the tvCancel view posts a
 * DeleteConfirmEvent on the default EventBus and closes the dialog, while tapping tvContent only
 * closes it. Whoever shows the dialog must subscribe to that event to carry out the deletion.
 */
package com.drabenix.rccar.dialog

import android.view.Gravity
import org.greenrobot.eventbus.EventBus
import app.base.BaseDialogFragment
import app.binding.ConfirmPanelBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.DeleteConfirmEvent

class DeleteConfirmDialog : BaseDialogFragment<ConfirmPanelBinding>() {
    override fun getTheme() = R.style.dialog_float_up
    override val layoutId4 = R.layout.dialog_delete_confirm
    override val gravity = Gravity.CENTER

    override fun afterViewInflated() {
        binding.tvContent.setOnClickListener { onCancelClick() }
        binding.tvCancel.setOnClickListener { onDeleteClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onDeleteClick() {
        EventBus.getDefault().post(DeleteConfirmEvent())
        dismiss()
    }

    companion object {
        fun newInstance(): DeleteConfirmDialog {
            return DeleteConfirmDialog()
        }
    }
}
