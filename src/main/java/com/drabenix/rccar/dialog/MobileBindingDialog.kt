/*
 * Lets the user bind a phone number. It requests an SMS verification code from the API and, after
 * a successful send, runs a 30-second countdown on the get-code view. On submit it posts a
 * PhoneVerification event with status 1, the phone and the code; cancel posts the same event type
 * with status 0 and empty strings before dismissing. The countdown timer is the only state kept
 * across calls: starting a new one cancels the old one, and onDestroyView cancels it.
 */
package com.drabenix.rccar.dialog

import org.greenrobot.eventbus.EventBus
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.app.MainApplication
import com.drabenix.rccar.network.response.VerifyCodeResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.PhoneVerification
import com.drabenix.rccar.utils.Toaster
import app.binding.AbstractVerifyDialogBinding
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import okhttp3.RequestBody
import java.util.regex.Pattern

class MobileBindingDialog : BaseDialogFragment<AbstractVerifyDialogBinding>() {

    /**
     * A 1 followed by exactly ten digits, 11 characters in all; a 10-digit entry, or one starting
     * with 2, is rejected with the phone_error toast.
     */
    private val phonePattern = "^1[0-9]{10}$"

    private var countDownTimer: CountDownTimer? = null

    override val layoutId4: Int
        get() = R.layout.dialog_mobile_binding

    override val gravity: Int
        get() = Gravity.CENTER

    override fun getTheme(): Int =
        R.style.dialog_float_up

    private fun requestVerifyCode() {
        val phone = binding.phoneInput.text
        if (Pattern.matches(phonePattern, phone)) {
            // The body is a JSON object whose single key is mobile, sent with the JSON media type.
            val body = ApiParamUtil.buildJsonObject(arrayOf("mobile"), arrayOf<Any>(phone.toString()))
                .toString()
            val content = RequestBody.create(JsonMedia.jsonMediaType, body)

            // The call runs on the io scheduler and results arrive on the main thread, so
            // startCountdown can touch views directly; the subscription is handed to
            // addDisposable.
            ApiClient.getService()
                .sendVerifyCode(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseObserver<VerifyCodeResp>() {
                    override fun onNext(verifyCodeResp: VerifyCodeResp) {
                        super.onNext(verifyCodeResp)

                        if (verifyCodeResp.isOk) {
                            startCountdown()
                        }
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        addDisposable(disposable)
                    }
                })
        } else {
            Toaster.showToastWithDuration(MainApplication.getInstance().getString(R.string.phone_error), Toast.LENGTH_SHORT)
        }
    }

    private fun startCountdown() {
        // Cancelling first means a second successful send restarts the count instead of running
        // two timers on the same view.
        cancelCountdown()

        binding.getCodeView.setEnabled(false)

        // 30000 ms total with 1000 ms ticks; a tick at 29800 ms left shows "29" because of integer
        // division.
        countDownTimer = object : CountDownTimer(30000, 1000) {

            private fun updateCountdownText(self: MobileBindingDialog, l: Long) {
                self.binding.getCodeView
                    .setText("已发送" + (l / 1000).toString() + "s")
            }

            // Restores the get_code label and re-enables the view so another code can be
            // requested.
            override fun onFinish() {
                if (!isDetached) {
                    binding.getCodeView.text = MainApplication.getInstance().getString(R.string.get_code)
                    binding.getCodeView.setEnabled(true)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (isDetached) return

                binding.getCodeView.post { updateCountdownText(this@MobileBindingDialog, millisUntilFinished) }
            }
        }.start()
    }

    private fun cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun afterViewInflated() {
        binding.handler = MobileBindingActions()

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Cancelling here stops onTick and onFinish from reaching binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelCountdown()
    }

    inner class MobileBindingActions {

        fun onCancel() {
            EventBus.getDefault().post(PhoneVerification(0, "", ""))
            dismiss()
        }

        /**
         * Only emptiness is checked here, and the dialog is not dismissed after posting.
         */
        fun onSubmit() {
            val phone = binding.phoneInput.text.toString()
            val code = binding.codeInput.text.toString()
            if (TextUtils.isEmpty(phone)) {
                Toaster.showShortToast("请输入手机号")
                return
            }

            if (TextUtils.isEmpty(code)) {
                Toaster.showShortToast("请输入验证码")
                return
            }

            EventBus.getDefault().post(PhoneVerification(1, phone, code))
        }

        fun onSendCode() {
            requestVerifyCode()
        }
    }

    companion object {
        fun newInstance(): MobileBindingDialog {
            return MobileBindingDialog()
        }
    }
}
