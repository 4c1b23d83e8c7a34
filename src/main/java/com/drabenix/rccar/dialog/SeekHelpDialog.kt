/*
 * Presents three mutually exclusive help options and, on submit, posts a CountTitle event with the
 * chosen option's number and label text, then dismisses. The selection is kept in selectedType and
 * selectedText, updated by the click handlers of confirmText, cancelText and extraText, which act
 * as the three options. The dialog is full screen and cannot be closed by a back press or an
 * outside tap.
 */
package com.drabenix.rccar.dialog

import org.greenrobot.eventbus.EventBus
import android.view.Gravity
import android.view.View
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.CountTitle
import com.drabenix.rccar.utils.Toaster
import app.binding.PopupBinding

class SeekHelpDialog : BaseDialogFragment<PopupBinding>() {

    /**
     * 0 means nothing chosen; 1, 2 and 3 map to confirmText, cancelText and extraText.
     */
    private var selectedType = 0

    private var selectedText = ""

    override val layoutId4: Int
        get() = R.layout.dialog_seek_help

    override val gravity: Int
        get() = Gravity.CENTER

    override fun getTheme(): Int =
        R.style.dialog_float_up

    override fun isFullScreen(): Boolean =
        true

    /**
     * Each selector marks its own view selected and clears the other two, so only one shows as
     * selected; tapping extraText after confirmText leaves selectedType 3.
     */
    private fun onSelectFirstOption(view: View) {
        binding.confirmText.isSelected = true
        binding.cancelText.isSelected = false
        binding.extraText.isSelected = false
        selectedType = 1
        selectedText = binding.confirmText.text.toString()
    }

    private fun onSelectSecondOption(view: View) {
        binding.confirmText.isSelected = false
        binding.cancelText.isSelected = true
        binding.extraText.isSelected = false
        selectedType = 2
        selectedText = binding.cancelText.text.toString()
    }

    private fun onSelectThirdOption(view: View) {
        binding.confirmText.isSelected = false
        binding.cancelText.isSelected = false
        binding.extraText.isSelected = true
        selectedType = 3
        selectedText = binding.extraText.text.toString()
    }

    override fun afterViewInflated() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        binding.popupListener = SeekHelpActions()
        binding.confirmText.setOnClickListener { onSelectFirstOption(it) }
        binding.cancelText.setOnClickListener { onSelectSecondOption(it) }
        binding.extraText.setOnClickListener { onSelectThirdOption(it) }
    }

    inner class SeekHelpActions {

        fun onCancel() {
            dismiss()
        }

        /**
         * While selectedType is still 0 it only shows a toast and keeps the dialog open.
         */
        fun onSubmit() {
            if (selectedType != 0) {
                EventBus.getDefault().post(CountTitle(selectedType, selectedText))
                dismiss()
            } else {
                Toaster.showShortToast("请选择求助项")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SeekHelpDialog {
            return SeekHelpDialog()
        }
    }
}
