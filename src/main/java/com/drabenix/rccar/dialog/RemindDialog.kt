/*
 * Shows a non-cancelable confirmation dialog whose text and button labels depend on the `from`
 * argument. The mode "unregister" shows the account-deletion notice, and "logout" shows the
 * sign-out question. Any other value keeps the layout's own text. Both Proxy actions always
 * dismiss the dialog, but each posts its event only when `from` matches its own mode.
 */
package com.drabenix.rccar.dialog

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.Gravity
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.UnregisterAccountEvent
import com.drabenix.rccar.utils.LogoutEvent
import app.binding.TitleDialogBaseBinding

class RemindDialog : BaseDialogFragment<TitleDialogBaseBinding>(){

    private var from = ""
    companion object Factory {
        fun newInstance(from: String): RemindDialog {
            val args = Bundle()
            val fragment = RemindDialog()
            args.putString("from", from)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId4: Int get() {
        return R.layout.dialog_remind
    }

    override fun getTheme(): Int {
        return R.style.dialog_float_up
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override val gravity: Int get() {
        return Gravity.CENTER
    }

    override fun afterViewInflated() {
        binding.listener = Proxy()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // If no "from" argument was set, calling toString on null gives the text "null", which
        // matches neither mode.
        from = arguments?.get("from").toString()
        if ("unregister" == from) {
            binding.tvContent.text = "如果您注销本账号，该账号所有留存的信息将被清空。系统将在15日内完成注销过程，在此期间无法使用该账号"
            binding.tvContent.gravity = Gravity.START
            binding.tvCancel.text = "立即注销"
            binding.tvConfirm.text = "我再想想"
        } else if ("logout" == from) {
            binding.tvContent.text = "确认退出登录吗？"
            binding.tvContent.gravity = Gravity.CENTER
            binding.tvCancel.text = "取消"
            binding.tvConfirm.text = "确认"
        }
    }

    inner class Proxy {
        /**
         * In "logout" mode this closes the dialog without posting anything.
         */
        fun confirmUnregister() {
            if ("unregister" == from) {
                EventBus.getDefault().post(UnregisterAccountEvent())
            }
            dismiss()
        }

        /**
         * In "unregister" mode this closes the dialog without posting anything.
         */
        fun confirmLogout() {
            if ("logout" == from) {
                EventBus.getDefault().post(LogoutEvent())
            }
            dismiss()
        }
    }
}
