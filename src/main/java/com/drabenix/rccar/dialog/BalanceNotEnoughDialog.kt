/*
 * Shows a centered prompt saying the balance is below the starting price needed to drive, with a
 * cancel action and a recharge action bound through the layout's listener variable. Create it with
 * newInstance so the price reaches afterViewInflated through the arguments bundle.
 */
package com.drabenix.rccar.dialog

import android.os.Bundle
import android.view.Gravity
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.activity.RechargeActivity
import app.binding.DialogActionBinding

class BalanceNotEnoughDialog : BaseDialogFragment<DialogActionBinding>() {

    override val layoutId4: Int
        get() = R.layout.dialog_balance_not_enough

    override val gravity: Int
        get() = Gravity.CENTER

    override fun getTheme(): Int =
        R.style.dialog_float_up

    /**
     * Returning false stops back presses and outside taps from closing the dialog, so only the two
     * actions end it.
     */
    override fun isCancelable(): Boolean =
        false

    override fun afterViewInflated() {
        binding.listener = BalanceNotEnoughActions()

        // If arguments is null this is null and the message reads "null"; a bundle without the key
        // yields 0.
        val startingPrice = arguments?.getInt("startingPrice")
        binding.titleText.setText("您的余额不足${startingPrice}电能，无法驾驶，快去充值吧")
    }

    inner class BalanceNotEnoughActions {

        fun onCancel() {
            dismiss()
        }

        /**
         * RechargeActivity is started before dismiss() is called, while requireContext() still has a
         * context.
         */
        fun onRecharge() {
            RechargeActivity.start(requireContext())
            dismiss()
        }
    }

    companion object {
        fun newInstance(startingPrice: Int): BalanceNotEnoughDialog {
            val fragment = BalanceNotEnoughDialog()
            val arguments = Bundle()
            arguments.putInt("startingPrice", startingPrice)
            fragment.arguments = arguments

            return fragment
        }
    }
}
