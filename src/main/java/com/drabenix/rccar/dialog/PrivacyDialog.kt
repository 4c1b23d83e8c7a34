/*
 * Centered privacy-consent prompt tied to a pending login type. It shows a notice in which the
 * service-agreement and privacy-policy titles are tappable links that open WebViewActivity.
 * Agreeing records acceptance in AppPrefs and posts a TypeWrapper with the login type. Disagreeing
 * posts a PrivacyDisagreeEvent. Both actions dismiss the dialog.
 */
package com.drabenix.rccar.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.binding.PrivacyDialogBinding2
import app.network.Urls
import com.drabenix.rccar.R
import com.drabenix.rccar.activity.WebViewActivity
import com.drabenix.rccar.app.MainApplication
import com.drabenix.rccar.utils.AppPrefs
import com.drabenix.rccar.utils.LoginType
import com.drabenix.rccar.utils.PrivacyDisagreeEvent
import com.drabenix.rccar.utils.TypeWrapper

class PrivacyDialog : BaseDialogFragment<PrivacyDialogBinding2>() {

    /**
     * Starts as QQ and is replaced from the arguments once the view is inflated. The private
     * setter means only this class changes it.
     */
    var loginType: LoginType? = LoginType.QQ
        private set

    override fun getTheme() = R.style.dialog_float_up

    override val gravity = Gravity.CENTER

    override val layoutId4 = R.layout.dialog_privacy_confirm

    override fun afterViewInflated() {
        binding.handler = PrivacyActionHandler()
        // The non-null cast fails unless newInstance stored a LoginType, which is what lets
        // onAgreeClick use the value with !!.
        loginType = arguments?.getSerializable("loginType") as LoginType

        val privacyContent = "如果您不同意《服务协议》和《隐私政策》，将只能浏览本应用的基本功能以及查看“设置”页面，会错过本应用的娱乐功能。"
        val spannableString = SpannableString(privacyContent)
        val serviceProtocol = "《服务协议》"
        val privacyPolice = "《隐私政策》"
        val serviceProtocolClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(requireContext(), MainApplication.getInstance().getString(R.string.privacy_protocol), Urls.privacyProtocolUrl, 1)
            }

            // Draws the link title in the accent color and underlined, replacing the TextView's
            // default link styling.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(activity!!, R.color.color_ffb600)
                ds.isUnderlineText = true
            }
        }
        val privacyPoliceClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(requireContext(), MainApplication.getInstance().getString(R.string.privacy_policy), Urls.privacyPolicyUrl, 1)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(activity!!, R.color.color_ffb600)
                ds.isUnderlineText = true
            }
        }
        // Each bracketed title is six characters long including its brackets, so each span runs
        // from the title's first index to six past it. indexOf uses the first occurrence of the
        // title.
        spannableString.setSpan(serviceProtocolClick, privacyContent.indexOf(serviceProtocol), privacyContent.indexOf(serviceProtocol) + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(privacyPoliceClick, privacyContent.indexOf(privacyPolice), privacyContent.indexOf(privacyPolice) + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // LinkMovementMethod routes taps on the text to the ClickableSpans. Without it the titles
        // would not respond to taps.
        binding.tvPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacyContent.text = spannableString
    }

    inner class PrivacyActionHandler {

        fun onAgreeClick() {
            // Acceptance is recorded before the dialog closes and before the login type is posted.
            AppPrefs.isAcceptPrivacy = true
            dismiss()
            EventBus.getDefault().post(TypeWrapper(loginType!!))
        }

        fun onDisagreeClick() {
            // Disagree sends its event before dismiss(), whereas agree calls dismiss() first and then sends.
            EventBus.getDefault().post(PrivacyDisagreeEvent())
            dismiss()
        }
    }

    companion object {
        fun newInstance(loginType: LoginType): PrivacyDialog {
            val bundle = Bundle()
            bundle.putSerializable("loginType", loginType)
            val dialog = PrivacyDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
