/*
 * Shows a dialog whose subtitle highlights the bracketed phrase in a different color, and which
 * closes when the title view is tapped. showDialog offers a second way to show the dialog. It sets
 * two private DialogFragment flags by reflection so the fragment is treated as shown by itself and
 * not dismissed. It then adds the fragment with a transaction that may commit after state has been
 * saved.
 */
package com.drabenix.rccar.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import app.binding.TextPairBinding
import java.lang.reflect.Field

class QuitWatchDialog : BaseDialogFragment<TextPairBinding>() {

    companion object Factory {
        fun newInstance(): QuitWatchDialog {
            return QuitWatchDialog()
        }
    }

    override val layoutId4: Int get() {
        return R.layout.dialog_quit_watch
    }

    override fun getTheme(): Int {
        return R.style.dialog_float_up
    }

    override val gravity: Int get() {
        return Gravity.CENTER
    }

    override fun afterViewInflated() {
        val str = "点击【我要驾驶】开始畅玩"
        val spStr = SpannableString(str)
        // The span covers six characters starting at the bracketed phrase, which is exactly the
        // phrase including both brackets, and colors them color_ffda00.
        spStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_ffda00)),
            str.indexOf("【我要驾驶】"), str.indexOf("【我要驾驶】") + 6,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.subtitleText.text = spStr
        binding.titleText.setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    // Sets the DialogFragment's dismissed/shown flags by reflection, then adds it through a transaction
    fun showDialog(manager: FragmentManager, tag: String?) {
        // If a field lookup or write fails, the exception is only printed, and the dialog is still
        // added below.
        try {
            val dismissed: Field =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.setAccessible(true)
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val shown: Field =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.setAccessible(true)
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // Allows the add to commit even after the FragmentManager has saved its state, in which
        // case the change can be lost if that state is restored.
        ft.commitAllowingStateLoss()
    }

}
