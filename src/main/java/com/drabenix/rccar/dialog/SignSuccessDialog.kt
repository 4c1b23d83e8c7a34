/*
 * Centered reward popup. When a BonusBean is passed, it shows a check-in reward from that bean.
 * When the bean is null, it shows the new-user energy gift from UserPrefs. The reward number and
 * its unit are colored by a span and a matching icon is set. The confirm image dismisses the
 * dialog, and in the new-user case it first posts a NewUserGiftConfirmEvent.
 */
package com.drabenix.rccar.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.binding.RewardBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.BonusBean
import com.drabenix.rccar.utils.NewUserGiftConfirmEvent
import com.drabenix.rccar.utils.UserPrefs

class SignSuccessDialog : BaseDialogFragment<RewardBinding>() {

    private var bonusMessage = ""

    override val layoutId4 = R.layout.dialog_sign_success

    override fun getTheme() = R.style.dialog_float_up

    override val gravity = Gravity.CENTER

    override fun afterViewInflated() {
        val bean = arguments?.getSerializable("bonus") as BonusBean?
        if (bean != null) {
            // Credit takes priority over energy when both are non-zero. If both are zero, neither
            // branch runs, and the text and icon keep whatever the layout defines.
            if (bean.credit != 0) {
                bonusMessage = "恭喜你获得${bean.credit}积分！"
                val spannableString = SpannableString(bonusMessage)
                // The span starts at the first occurrence of the number and ends one character
                // before the end of the message, which leaves the final mark uncolored. For a
                // credit of 5 the message is 9 characters long, so the span covers range 5 to 8:
                // the digit plus the two-character unit.
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_ffda00)), bonusMessage.indexOf(bean.credit.toString(), 0, false), bonusMessage.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                binding.rewardText.text = spannableString
                binding.rewardIcon.setImageResource(R.drawable.img_signin_integral)
            } else if (bean.energy != 0) {
                bonusMessage = "恭喜你获得${bean.energy}电能！"
                val spannableString = SpannableString(bonusMessage)
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_ffda00)), bonusMessage.indexOf(bean.energy.toString(), 0, false), bonusMessage.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                binding.rewardText.text = spannableString
                binding.rewardIcon.setImageResource(R.drawable.img_signin_electricity)
            }
        } else {
            bonusMessage = "恭喜您获得新人礼物${UserPrefs.loginEnergy}电能，快去驾驶试试吧～"
            val spannableString = SpannableString(bonusMessage)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.color_ffda00)
                ),
                bonusMessage.indexOf(UserPrefs.loginEnergy.toString(), 0, false),
                bonusMessage.indexOf(UserPrefs.loginEnergy.toString(), 0, false) + UserPrefs.loginEnergy.toString().length + 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.rewardText.text = spannableString
            binding.rewardIcon.setImageResource(R.drawable.img_signin_electricity)
        }
        binding.confirmImage.setOnClickListener {
            // Only the new-user gift posts an event. A check-in reward just closes the dialog.
            if (bean == null) {
                EventBus.getDefault().post(NewUserGiftConfirmEvent())
            }
            dismiss()
        }
    }

    companion object {
        fun newInstance(bean: BonusBean?): SignSuccessDialog {
            val signSuccessDialog = SignSuccessDialog()
            val bundle = Bundle()
            // A null bean is stored as is and selects the new-user branch in afterViewInflated.
            bundle.putSerializable("bonus", bean)
            signSuccessDialog.arguments = bundle
            return signSuccessDialog
        }
    }
}
