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

/**
 * Seven-day sign-in dialog built from the SignResp argument.
 */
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
	 * The four lists are parallel and indexed by slot 0 to 6. Slot 6 holds the separate day-7
	 * views.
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
		// The non-null cast throws if the arguments or the "signInfo" entry is missing.
		val resp = arguments?.getSerializable("signInfo") as SignResp
		binding.apply {
			// The order of these adds fixes each slot's index. All four lists must keep the same
			// day order.
			iconViews.add(this.layoutOne.ivIntegralIcon)
			iconViews.add(this.layoutTwo.ivIntegralIcon)
			iconViews.add(this.layoutThree.ivIntegralIcon)
			iconViews.add(this.layoutFour.ivIntegralIcon)
			iconViews.add(this.layoutFive.ivIntegralIcon)
			iconViews.add(this.layoutSix.ivIntegralIcon)
			iconViews.add(this.ivDay7IntegralIcon)
			
			countViews.add(this.layoutOne.tvIntegralCount)
			countViews.add(this.layoutTwo.tvIntegralCount)
			countViews.add(this.layoutThree.tvIntegralCount)
			countViews.add(this.layoutFour.tvIntegralCount)
			countViews.add(this.layoutFive.tvIntegralCount)
			countViews.add(this.layoutSix.tvIntegralCount)
			countViews.add(this.tvDay7IntegralCount)
			
			checkedViews.add(this.layoutOne.ivAlreadySign)
			checkedViews.add(this.layoutTwo.ivAlreadySign)
			checkedViews.add(this.layoutThree.ivAlreadySign)
			checkedViews.add(this.layoutFour.ivAlreadySign)
			checkedViews.add(this.layoutFive.ivAlreadySign)
			checkedViews.add(this.layoutSix.ivAlreadySign)
			checkedViews.add(this.ivDay7AlreadySign)
			
			targetFrameViews.add(this.layoutOne.ivTargetFrame)
			targetFrameViews.add(this.layoutTwo.ivTargetFrame)
			targetFrameViews.add(this.layoutThree.ivTargetFrame)
			targetFrameViews.add(this.layoutFour.ivTargetFrame)
			targetFrameViews.add(this.layoutFive.ivTargetFrame)
			targetFrameViews.add(this.layoutSix.ivTargetFrame)
			targetFrameViews.add(this.ivDay7TargetFrame)
			
			tvSignDays.text = "您已连续签到" + resp.signCount + "天"
			// Bonus entries fill slots by position, not by day. More than seven entries throws on
			// the list index. Fewer leave the later slots as laid out.
			for (i in resp.bonus.indices) {
				// A non-zero credit shows credit with the integral icon. Otherwise energy is
				// shown, even when it is 0.
				if (resp.bonus[i].credit != 0) {
					iconViews[i].setImageResource(R.drawable.img_signin_integral)
					countViews[i].text = resp.bonus[i].credit.toString()
				} else {
					iconViews[i].setImageResource(R.drawable.img_signin_electricity)
					countViews[i].text = resp.bonus[i].energy.toString()
				}
				
				// Only checked == 1 shows the mark. Any other value hides it.
				if (resp.bonus[i].checked == 1) {
					checkedViews[i].visibility = View.VISIBLE
				} else {
					checkedViews[i].visibility = View.GONE
				}
				
				// The frame marks the slot whose day value equals targetDay. That need not be slot
				// targetDay.
				if (resp.targetDay == resp.bonus[i].day) {
					targetFrameViews[i].visibility = View.VISIBLE
				} else {
					targetFrameViews[i].visibility = View.GONE
				}
			}
			
			val btnView = this.ivDay1Bg
			// Any value other than 1 counts as not yet signed.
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
		// Uses the resp captured at inflation. SignInEvent is posted only when unsigned, and l()
		// runs either way.
		if (resp.checked != 1) {
			//提交签到
			EventBus.getDefault().post(SignInEvent())
		}
		dismiss()
	}
}
