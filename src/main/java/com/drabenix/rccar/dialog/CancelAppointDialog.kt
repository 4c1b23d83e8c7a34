/*
 * Asks the user to confirm cancelling an appointment. Confirming posts a CancelOrderEvent on the
 * default EventBus for whichever subscriber handles the cancellation, and both actions dismiss the
 * dialog.
 */
package com.drabenix.rccar.dialog

import org.greenrobot.eventbus.EventBus
import android.view.Gravity
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.CancelOrderEvent
import app.binding.DeliverDialogBinding

class CancelAppointDialog : BaseDialogFragment<DeliverDialogBinding>() {

    override val layoutId4: Int
        get() = R.layout.dialog_cancel_appoint

    override val gravity: Int
        get() = Gravity.CENTER

    override fun getTheme(): Int =
        R.style.dialog_float_up

    override fun afterViewInflated() {
        binding.dialogHandler = CancelAppointActions()
    }

    inner class CancelAppointActions {

        fun onCancel() {
            dismiss()
        }

        /**
         * CancelOrderEvent is passed before dismiss(), and it carries no data.
         */
        fun onConfirm() {
            EventBus.getDefault().post(CancelOrderEvent())
            dismiss()
        }
    }

    companion object {

        /**
         * Created on the first getInstance call and then reused, so every caller gets the same
         * fragment object.
         */
        private val lazyInstance: Lazy<CancelAppointDialog> = lazy { CancelAppointDialog() }

        fun getInstance(): CancelAppointDialog {
            return lazyInstance.value
        }
    }
}
