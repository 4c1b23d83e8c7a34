/*
 * Centered one-button notice with no arguments: newInstance only constructs it, and
 * afterViewInflated wires the button that closes it.
 */
package com.drabenix.rccar.dialog

import android.view.Gravity
import android.view.View
import app.base.BaseDialogFragment
import app.binding.ConfirmBinding
import com.drabenix.rccar.R

/**
 * Centered notice with one button. Tapping confirmText only calls dismiss().
 */
class NoFreeCarDialog : BaseDialogFragment<ConfirmBinding>() {
	
	companion object NoFreeCarFactory {
		fun newInstance(): NoFreeCarDialog {
			return NoFreeCarDialog()
		}
	}
	
	override val gravity: Int get() {
		return Gravity.CENTER
	}
	
	override val layoutId4: Int get() {
		return R.layout.dialog_no_free_car
	}
	
	/**
	 * Uses the same float-up style as the other centered dialogs in this package.
	 */
	override fun getTheme(): Int {
		return R.style.dialog_float_up
	}
	
	override fun afterViewInflated() {
		binding.confirmText.setOnClickListener { onCloseClick(it) }
	}
	
	private fun onCloseClick(view: View) {
		dismiss()
	}
}
