/*
 * Centered popup that only shows a payment-success layout. Its data-binding handler offers a
 * single close action that dismisses the dialog, and newInstance takes no arguments.
 */
package com.drabenix.rccar.dialog

import android.view.Gravity
import app.base.BaseDialogFragment
import app.binding.ChoiceDialogBinding
import com.drabenix.rccar.R

class PaySuccessDialog : BaseDialogFragment<ChoiceDialogBinding>() {

    override fun getTheme() = R.style.dialog_float_up

    override val gravity = Gravity.CENTER

    override val layoutId4 = R.layout.dialog_pay_success

    override fun afterViewInflated() {
        // The layout reaches onCloseClick through this bound handler variable.
        binding.clickHandler = CloseHandler()
    }

    inner class CloseHandler {

        fun onCloseClick() {
            dismiss()
        }

    }

    companion object {
        fun newInstance(): PaySuccessDialog {
            return PaySuccessDialog()
        }
    }
}
