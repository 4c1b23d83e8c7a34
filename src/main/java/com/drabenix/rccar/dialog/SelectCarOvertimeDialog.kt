/*
 * Modal notice that vehicle selection has timed out, with its wording picked by a checkModel
 * integer passed in the arguments. afterViewInflated reads that value, blocks back-press and
 * outside-touch cancel, and sets the description. showDialog offers a show path that tolerates
 * saved state.
 */
package com.drabenix.rccar.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import app.binding.OverTimeDialogBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.AppLog

class SelectCarOvertimeDialog : BaseDialogFragment<OverTimeDialogBinding>() {
	private var checkModel: Int? = 0
	override val gravity: Int get() {
		return Gravity.CENTER
	}
	
	override val layoutId4: Int get() {
		return R.layout.dialog_select_car_overtime
	}
	
	override fun getTheme(): Int {
		return R.style.dialog_float_up
	}
	
	override fun afterViewInflated() {
		binding.tvConfirm.setOnClickListener {
			onCloseClick(
				it
			)
		}
		// Both settings are skipped when dialog (getDialog()) is null.
		dialog?.setCancelable(false)
		dialog?.setCanceledOnTouchOutside(false)
		// Defaults to 0 when the argument is absent, which selects the message with the deduction.
		// 1 selects the short message, and any other value leaves the layout text.
		checkModel = arguments?.getInt("checkModel", 0)
		AppLog.logInfo("SelectCarOvertimeDialog checkModel -> $checkModel")
		when (checkModel) {
			0 -> {
				binding.tvOverTimeDesc.text = "选车已超时，系统将扣除2电能管理费"
			}
			1 -> {
				binding.tvOverTimeDesc.text = "选车已超时"
			}
			else -> {
			}
		}
	}
	
	private fun onCloseClick(view: View) {
		dismiss()
	}
	
	/**
	 * Sets the private fields that DialogFragment.show() sets, then adds the fragment with
	 * commitAllowingStateLoss so showing after the host saved its state does not throw. If
	 * reflection fails, the trace is printed and the fragment is still added.
	 */
	fun showDialog(manager: FragmentManager, tag: String?) {
		// Reset DialogFragment.mDismissed
		try {
			val cancelField = DialogFragment::class.java.getDeclaredField("mDismissed")
			cancelField.isAccessible = true
			cancelField[this] = false
		} catch (e: NoSuchFieldException) {
			e.printStackTrace()
		} catch (e: IllegalAccessException) {
			e.printStackTrace()
		}
		// Set DialogFragment.mShownByMe
		try {
			val dismissField = DialogFragment::class.java.getDeclaredField("mShownByMe")
			dismissField.isAccessible = true
			dismissField[this] = true
		} catch (e: NoSuchFieldException) {
			e.printStackTrace()
		} catch (e: IllegalAccessException) {
			e.printStackTrace()
		}
		
		manager.beginTransaction().apply {
			add(this@SelectCarOvertimeDialog, tag)
			commitAllowingStateLoss()
		}
	}
	
	companion object SelectCarOvertimeFactory {
		fun newInstance(checkModel: Int): SelectCarOvertimeDialog {
			return SelectCarOvertimeDialog().also {
				val bundle = Bundle()
				bundle.putInt("checkModel", checkModel)
				it.arguments = bundle
			}
		}
	}
}
