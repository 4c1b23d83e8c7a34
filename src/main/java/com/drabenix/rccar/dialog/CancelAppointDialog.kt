package com.drabenix.rccar.dialog

import ad.c_2
import android.view.Gravity
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.EmptyStubK
import app.binding.DeliverDialogBinding

class CancelAppointDialog : BaseDialogFragment<DeliverDialogBinding>() {

    override val layoutId4: Int
        get() = R.layout.dialog_cancel_appoint

    override val gravity: Int
        get() = Gravity.CENTER

    override val theme: Int
        get() = R.style.dialog_float_up

    override fun afterViewInflated() {
        binding.dialogHandler = CancelAppointActions()
    }

    inner class CancelAppointActions {

        fun onCancel() {
            l()
        }

        /**
         * EmptyStubK is passed before l(), and it carries no data.
         */
        fun onConfirm() {
            c_2.c().l(EmptyStubK())
            l()
        }
    }

    companion object {

        /**
         * lazy is synchronized by default, so every caller shares one CancelAppointDialog for the
         * life of the process.
         */
        private val lazyInstance: Lazy<CancelAppointDialog> = lazy { CancelAppointDialog() }

        fun getInstance(): CancelAppointDialog {
            return lazyInstance.value
        }
    }
}
