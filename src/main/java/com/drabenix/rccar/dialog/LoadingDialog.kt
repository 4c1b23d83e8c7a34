/*
 * Shows a full-screen loading dialog with a transparent window background and an optional message.
 * newInstance stores the message and a canGoback flag, and afterViewInflated reads them to decide
 * whether back presses and outside taps may close it.
 */
package com.drabenix.rccar.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import app.binding.LoadMoreBinding

class LoadingDialog : BaseDialogFragment<LoadMoreBinding>() {

    override val layoutId4: Int
        get() = R.layout.dialog_loading

    override val gravity: Int
        get() = Gravity.CENTER

    override fun getTheme(): Int =
        R.style.dialog_float_up

    override fun isFullScreen(): Boolean =
        true

    /**
     * Returning true for KEYCODE_BACK consumes the event, so back presses, both down and up, never
     * reach the dialog; other keys pass through.
     */
    private fun isBackKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun afterViewInflated() {
        // 设置点空白不可关闭
        dialog?.setCanceledOnTouchOutside(false)
        // 屏蔽手机返回键
        dialog?.setCancelable(false)

        // Without arguments the dialog stays non-cancelable and tvContent keeps its layout text.
        if (arguments != null) {
            // getBoolean returns false when the key is absent, which takes the back-blocking
            // branch.
            val canGoback = arguments?.getBoolean("canGoback")!!
            if (!canGoback) {
                dialog?.setOnKeyListener { dialogInterface, keyCode, event -> isBackKey(dialogInterface, keyCode, event) }
            } else {
                dialog?.setCanceledOnTouchOutside(true)
                dialog?.setCancelable(true)
            }
            val content = arguments?.getString("content", "")
            binding.tvContent.text = content
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 去除标题栏
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    companion object {
        @JvmStatic
        fun newInstance(content: String, canGoback: Boolean): LoadingDialog {
            val instance = LoadingDialog()

            val bundle = Bundle()
            bundle.putString("content", content)
            bundle.putBoolean("canGoback", canGoback)
            instance.arguments = bundle

            return instance
        }
    }
}
