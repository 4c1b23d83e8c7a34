/*
 * Bottom sheet that shows a track's reservation price and checks the stored energy balance before
 * reserving. newInstance puts the TrackBean in the arguments, and afterViewInflated derives
 * startCost from it and fills the texts. The confirm handler then either posts ReserveConfirmEvent
 * or opens BalanceNotEnoughDialog.
 */
package com.drabenix.rccar.dialog

import android.os.Bundle
import android.view.Gravity
import app.base.BaseDialogFragment
import app.binding.ElectricBaseBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.TrackBean
import com.drabenix.rccar.utils.ReserveConfirmEvent
import com.drabenix.rccar.utils.UserPrefs
import org.greenrobot.eventbus.EventBus

class ChooseBillMethodDialog : BaseDialogFragment<ElectricBaseBinding>() {
	companion object ChooseBillMethodFactory {
		fun newInstance(trackBean: TrackBean) = ChooseBillMethodDialog().also {
			val bundle = Bundle()
			bundle.putSerializable("trackBean", trackBean)
			it.arguments = bundle
		}
	}
	
	private var trackBean: TrackBean? = null
	/**
	 * Energy needed to start, order_cost times start_minutes: for example 2 per minute for 5
	 * minutes gives 10.
	 */
	private var startCost = 0
	
	override val gravity: Int get() {
		return Gravity.BOTTOM
	}
	
	override val layoutId4: Int get() {
		return R.layout.dialog_choose_bill_method
	}
	
	override fun getTheme(): Int {
		return R.style.dialog_float_down
	}
	
	override fun afterViewInflated() {
		binding.handler = BillMethodClickHandler()
		
		// The dialog must be created through newInstance with start_minutes set, since the !!
		// operators below throw when the bean or that field is null.
		trackBean = arguments?.getSerializable("trackBean") as TrackBean?
		startCost = trackBean!!.order_cost * trackBean!!.start_minutes!!
		
		binding.tipsView.text = StringBuilder().apply {
			append("每分钟")
			append(trackBean?.order_cost)
			append("电能起，起步价")
			append(startCost)
			append("电能")
		}.toString()
		binding.tipsView.isSelected = true
		binding.extraView1.text = StringBuilder().apply {
			append("预约成功后如果超时未选择车辆驾驶，将会扣除")
			// The fee shown is punish_minutes times order_cost, for example 3 minutes at 2 gives
			// 6.
			append(trackBean!!.punish_minutes!! * trackBean!!.order_cost)
			append("电能管理费")
		}.toString()
		
		binding.descView.text = UserPrefs.energy.toString()
	}
	
	override fun isMatchWidth(): Boolean {
		return true
	}
	
	override fun isCancelable(): Boolean {
		return true
	}
	
	inner class BillMethodClickHandler {
		fun onCloseClick() {
			dismiss()
		}
		
		fun onConfirmClick() {
			
			// A balance equal to startCost counts as enough. Both branches then call dismiss().
			if (UserPrefs.energy < startCost) {
				//余额不足
				showBalanceNotEnoughDialog()
			} else {
				//余额充足
				EventBus.getDefault().post(ReserveConfirmEvent())
			}
			
			dismiss()
		}
		
		fun onToggleSelectClick() {
			binding.tipsView.apply {
				isSelected = !isSelected
			}
		}
	}
	
	private fun showBalanceNotEnoughDialog() {
		// Reuses a dialog already registered under the tag and skips show() while it is added, so
		// repeated confirms do not stack copies.
		var dialog = parentFragmentManager.findFragmentByTag("BalanceNotEnoughDialog") as BalanceNotEnoughDialog?
		if (dialog == null) {
			dialog = BalanceNotEnoughDialog.newInstance(startCost)
		}
		if (!dialog.isAdded) {
			dialog.show(
				parentFragmentManager,
				"BalanceNotEnoughDialog"
			)
		}
	}
}
