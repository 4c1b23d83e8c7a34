/*
 * Seven-day sign-in panel built from a SignResp passed in the arguments. afterViewInflated gathers
 * four parallel lists of day views and fills each day's reward, check mark and target frame from
 * resp.bonus. It also picks the button image from whether today is already signed, and the button
 * posts SignInEvent only when unsigned and always closes the dialog.
 */
package com.drabenix.rccar.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseDialogFragment
import app.binding.AbstractSignInBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.network.response.SignResp
import com.drabenix.rccar.utils.SignInEvent
import org.greenrobot.eventbus.EventBus

class SevenDayDialog : BaseDialogFragment<AbstractSignInBinding>() {
	companion object SevenDayFactory {
		fun newInstance(response: SignResp) =
			SevenDayDialog().apply {
				val bundle = Bundle()
				bundle.putSerializable("signInfo", response)
				arguments = bundle
			}
	}
	
	/**
	 * Index i of each of the four lists belongs to day i+1. Days one to six use the repeated day
	 * item views and day seven uses its own views.
	 */
	private var iconViews: MutableList<ImageView> = mutableListOf()
	private var countViews: MutableList<TextView> = mutableListOf()
	private var checkedViews: MutableList<ImageView> = mutableListOf()
	private var targetFrameViews: MutableList<ImageView> = mutableListOf()
	
	override val gravity: Int get() {
		return Gravity.CENTER
	}
	
	override val layoutId4: Int get() {
		return R.layout.dialog_seven_day
	}
	
	override fun getTheme(): Int {
		return R.style.dialog_float_up
	}
	
	override fun afterViewInflated() {
		// The non-null cast throws if the signInfo argument is missing, so the dialog must come
		// from newInstance.
		val resp = arguments?.getSerializable("signInfo") as SignResp
		binding.apply {
			iconViews.add(this.day1Item.secondIcon)
			iconViews.add(this.day2Item.secondIcon)
			iconViews.add(this.day3Item.secondIcon)
			iconViews.add(this.day4Item.secondIcon)
			iconViews.add(this.day5Item.secondIcon)
			iconViews.add(this.day6Item.secondIcon)
			iconViews.add(this.ivDay7IntegralIcon)
			
			countViews.add(this.day1Item.titleText)
			countViews.add(this.day2Item.titleText)
			countViews.add(this.day3Item.titleText)
			countViews.add(this.day4Item.titleText)
			countViews.add(this.day5Item.titleText)
			countViews.add(this.day6Item.titleText)
			countViews.add(this.tvDay7IntegralCount)
			
			checkedViews.add(this.day1Item.firstIcon)
			checkedViews.add(this.day2Item.firstIcon)
			checkedViews.add(this.day3Item.firstIcon)
			checkedViews.add(this.day4Item.firstIcon)
			checkedViews.add(this.day5Item.firstIcon)
			checkedViews.add(this.day6Item.firstIcon)
			checkedViews.add(this.ivDay7AlreadySign)
			
			targetFrameViews.add(this.day1Item.thirdIcon)
			targetFrameViews.add(this.day2Item.thirdIcon)
			targetFrameViews.add(this.day3Item.thirdIcon)
			targetFrameViews.add(this.day4Item.thirdIcon)
			targetFrameViews.add(this.day5Item.thirdIcon)
			targetFrameViews.add(this.day6Item.thirdIcon)
			targetFrameViews.add(this.ivDay7TargetFrame)
			
			tvSignDays.text = "您已连续签到" + resp.signCount + "天"
			// resp.bonus must hold at most seven entries, because each index reads the
			// seven-element view lists. Days past its size keep their layout defaults.
			for (i in resp.bonus.indices) {
				// A non-zero credit takes priority over energy: credit 0 with energy 5 shows the
				// electricity icon and 5, while credit 3 shows the integral icon and 3.
				if (resp.bonus[i].credit != 0) {
					iconViews[i].setImageResource(R.drawable.img_signin_integral)
					countViews[i].text = resp.bonus[i].credit.toString()
				} else {
					iconViews[i].setImageResource(R.drawable.img_signin_electricity)
					countViews[i].text = resp.bonus[i].energy.toString()
				}
				
				if (resp.bonus[i].checked == 1) {
					checkedViews[i].visibility = View.VISIBLE
				} else {
					checkedViews[i].visibility = View.GONE
				}
				
				// The frame marks the entry whose day equals targetDay: with targetDay 4, only the
				// entry with day 4 shows it.
				if (resp.targetDay == resp.bonus[i].day) {
					targetFrameViews[i].visibility = View.VISIBLE
				} else {
					targetFrameViews[i].visibility = View.GONE
				}
			}
			
			val btnView = this.ivCommitSign
			// Any checked value other than 1 counts as not yet signed.
			if (resp.checked != 1) {
				//未签到
				btnView.setImageResource(R.drawable.btn_signin_determine)
			} else {
				//已经签到
				btnView.setImageResource(R.drawable.btn_signin_close)
			}
			
			btnView.setOnClickListener {
				onSignButtonClick(
					resp, it
				)
			}
		}
	}
	
	private fun onSignButtonClick(resp: SignResp, view: View) {
		// Uses the resp captured at inflation. SignInEvent is posted only when unsigned, and dismiss()
		// runs either way.
		if (resp.checked != 1) {
			//提交签到
			EventBus.getDefault().post(SignInEvent())
		}
		dismiss()
	}
}
