/*
 * Full-width bottom sheet that the user cannot cancel, used to pick one of two payment options for
 * a RechargeBean passed in through newInstance. The two checkboxes clear each other, and the fee
 * is shown from the bean. The pay action posts a RechargeSlotAlt with the chosen type and the bean
 * on the default EventBus, then dismisses.
 */
package com.drabenix.rccar.dialog

import android.os.Bundle
import android.view.Gravity
import org.greenrobot.eventbus.EventBus
import app.base.BaseDialogFragment
import app.binding.CouponDialogBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.RechargeBean
import com.drabenix.rccar.utils.RechargeSlotAlt

class PayMethodDialog : BaseDialogFragment<CouponDialogBinding>() {

    private var rechargeBean: RechargeBean? = null

    /**
     * Stays 0 if neither checkbox is checked when pay is tapped.
     */
    private var payType = 0

    override fun getTheme() = R.style.dialog_float_down

    override val gravity = Gravity.BOTTOM

    override fun isMatchWidth() = true

    override fun isCancelable(): Boolean = false

    override val layoutId4 = R.layout.dialog_pay_method

    override fun afterViewInflated() {
        binding.listener = PayActionHandler()
        // The non-null cast throws if the arguments hold no RechargeBean, so the dialog must be
        // built through newInstance.
        rechargeBean = arguments?.get("rechargeBean") as RechargeBean

        binding.checkBoxOne.setOnCheckedChangeListener { _, isChecked ->  if(isChecked) binding.checkBoxTwo.isChecked = false }
        binding.checkBoxTwo.setOnCheckedChangeListener { _, isChecked ->  if(isChecked) binding.checkBoxOne.isChecked = false }
        binding.valueText3.text = rechargeBean?.fee.toString()
    }

    inner class PayActionHandler {

        fun onCancelClick() {
            dismiss()
        }

        fun onPayClick() {
            // Checkbox one maps to type 2 and checkbox two to type 1. The change listeners above
            // keep at most one of them checked.
            if(binding.checkBoxOne.isChecked) {
                payType = 2
            }
            if(binding.checkBoxTwo.isChecked) {
                payType = 1
            }
            EventBus.getDefault().post(RechargeSlotAlt(payType, rechargeBean))
            dismiss()
        }
    }

    companion object {
        fun newInstance(rechargeBean : RechargeBean): PayMethodDialog {
            val payMethodDialog = PayMethodDialog()
            val bundle = Bundle()
            bundle.putSerializable("rechargeBean", rechargeBean)
            payMethodDialog.arguments = bundle

            return payMethodDialog
        }
    }

}
