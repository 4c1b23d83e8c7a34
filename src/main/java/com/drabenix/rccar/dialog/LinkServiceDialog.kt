/*
 * Shows a non-cancelable dialog asking the user to add the customer service WeChat account, with
 * the account name and QR code image both read from AppConfigStore. Tapping titleText copies that
 * account to the clipboard, shows a toast and closes the dialog. In the code here, that tap is the
 * only way to close it. showDialog adds the fragment through a transaction after setting
 * DialogFragment's internal flags by reflection.
 */
package com.drabenix.rccar.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import com.blankj.utilcode.util.ClipboardUtils
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.AppConfigStore
import com.drabenix.rccar.utils.ImageLoader
import com.drabenix.rccar.utils.Toaster
import app.binding.CardItemBinding

class LinkServiceDialog : BaseDialogFragment<CardItemBinding>() {

    override val layoutId4: Int
        get() = R.layout.dialog_link_service

    override val gravity: Int
        get() = Gravity.CENTER

    override fun getTheme(): Int =
        R.style.dialog_float_up

    override fun afterViewInflated() {
        super.afterViewInflated()

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        binding.subtitleText.setText("请添加客服微信" + AppConfigStore.getWechatServiceAccount())
        // The QR code is loaded from a URL into iconView; requireContext() throws if the fragment
        // has no context.
        ImageLoader.loadUrlSimple(requireContext(), AppConfigStore.getWechatServiceQrcode(), binding.iconView)

        // Copies the account, shows a toast, then calls dismiss().
        binding.titleText.setOnClickListener { onCopyWechatClick(it) }
    }

    private fun onCopyWechatClick(view: View) {
        ClipboardUtils.copyText(AppConfigStore.getWechatServiceAccount())
        Toaster.showShortToast("客服微信已复制到剪贴板")
        dismiss()
    }

    /**
     * Mirrors BindingSuccessDialog.showDialog: a missing field or an access failure is only
     * printed, and the fragment is still added and committed with state loss allowed.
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
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun create(): LinkServiceDialog {
            return LinkServiceDialog()
        }
    }
}
