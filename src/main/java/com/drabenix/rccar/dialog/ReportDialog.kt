/*
 * Shows a full-width dialog whose layout calls into a ReportListener set on its binding. The
 * cancel callback only dismisses, while the report-success callback shows a confirmation toast and
 * then dismisses. This class sends no report itself.
 */
package com.drabenix.rccar.dialog

import app.base.BaseDialogFragment
import app.binding.DialogItemBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.Toaster

class ReportDialog : BaseDialogFragment<DialogItemBinding>() {
    //投诉
    override fun getTheme(): Int {
        return R.style.dialog_float_down
    }

    override val layoutId4: Int get() {
        return R.layout.dialog_report
    }

    override fun isMatchWidth(): Boolean {
        return true
    }

    override fun afterViewInflated() {
        binding.setDialogListener(ReportListener())
    }

    /**
     * Declared inner so its callbacks can call dismiss on the dialog that owns it.
     */
    inner class ReportListener {
        /**
         * 点击了取消
         */
        fun onCancel() {
            dismiss()
        }

        fun onReportSuccess() {
            Toaster.showShortToast("举报成功")
            dismiss()
        }
    }

    companion object {
        fun newInstance(): ReportDialog {
            return ReportDialog()
        }
    }
}
