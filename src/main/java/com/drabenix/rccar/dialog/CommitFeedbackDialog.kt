package com.drabenix.rccar.dialog

import android.view.Gravity
import android.view.View
import app.base.BaseDialogFragment
import app.binding.ConfirmDialogBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.FeedbackCommitEvent
import org.greenrobot.eventbus.EventBus

/**
 * Centered confirmation dialog. Submit posts FeedbackCommitEvent, and both paths call dismiss().
 */
class CommitFeedbackDialog : BaseDialogFragment<ConfirmDialogBinding>() {
	companion object CommitFeedbackFactory {
		fun newInstance(): CommitFeedbackDialog {
			return CommitFeedbackDialog()
		}
	}
	
	override val gravity: Int get() {
		return Gravity.CENTER
	}
	
	override val layoutId4: Int get() {
		return R.layout.dialog_commit_feed_back
	}
	
	override fun getTheme(): Int {
		return R.style.dialog_float_up
	}
	
	override fun afterViewInflated() {
		binding.tvContent.setOnClickListener { onCancelClick(it) }
		binding.tvCancel.setOnClickListener { onSubmitClick(it) }
	}
	
	private fun onCancelClick(view: View) {
		dismiss()
	}
	
	private fun onSubmitClick(view: View) {
		// The event is posted before dismiss(), so it is sent even though the dialog closes right after.
		EventBus.getDefault().post(FeedbackCommitEvent())
		dismiss()
	}
}
