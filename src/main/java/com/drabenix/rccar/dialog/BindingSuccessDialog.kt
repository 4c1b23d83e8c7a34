/*
 * Confirms that a phone number or a WeChat account was bound and shows the bonus credit earned,
 * both read from the arguments set by newInstance. Tapping titleText posts a PhoneVerification
 * event with status 0 and empty strings, then dismisses. showDialog is used in place of show(): it
 * adds the fragment through a transaction committed with state loss allowed.
 */
package com.drabenix.rccar.dialog

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.PhoneVerification
import app.binding.ImageListBinding

class BindingSuccessDialog : BaseDialogFragment<ImageListBinding>() {

    override val layoutId4: Int
        get() = R.layout.dialog_binding_success

    override val gravity: Int
        get() = Gravity.CENTER

    override fun getTheme(): Int =
        R.style.dialog_float_up

    private fun onOkClick(view: View) {
        EventBus.getDefault().post(PhoneVerification(0, "", ""))
        dismiss()
    }

    override fun afterViewInflated() {
        val bonus = arguments?.get("bonus_credit")
        // A missing "from" becomes the string "null", which matches neither branch, so tipsText
        // keeps its layout text.
        val from = arguments?.get("from").toString()
        if (from == "mobile") {
            binding.tipsText.text = "恭喜您成功绑定手机号，+${bonus}积分"
        } else if (from == "wechat") {
            binding.tipsText.text = "恭喜您成功绑定微信，+${bonus}积分"
        }

        binding.titleText.setOnClickListener { onOkClick(it) }
    }

    /**
     * The two reflective writes set DialogFragment's internal flags before the fragment is added.
     * A failure in either one is only printed, and the transaction is still committed.
     */
    fun showDialog(manager: FragmentManager, tag: String?) {
        // 反射将 mDismissed 置为 false、mShownByMe 置为 true，再通过事务添加自身
        try {
            val dismissField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissField.isAccessible = true
            dismissField[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss lets the add go through even after the host's state has been
        // saved.
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(bonusCredit: Int, from: String): BindingSuccessDialog {
            val instance = BindingSuccessDialog()

            val bundle = Bundle()
            bundle.putInt("bonus_credit", bonusCredit)
            bundle.putString("from", from)
            instance.arguments = bundle

            return instance
        }
    }
}
