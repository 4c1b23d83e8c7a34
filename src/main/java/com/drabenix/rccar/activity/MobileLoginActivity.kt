/*
 * Logs a user in by phone number and SMS code. The send-code button validates the number and asks
 * the server for a code; on success the button locks itself for a 30-second countdown. The login
 * button validates both inputs and posts them with the device name and id, then saves the session
 * and opens the main screen. Both requests run on the IO scheduler and report on the main thread,
 * and each subscription is handed to addDisposable.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Toast
import app.binding.AbstractMobileLoginBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.R
import com.drabenix.rccar.app.MainApplication
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.network.response.VerifyCodeResp
import com.drabenix.rccar.network.response.WeChatLoginResp
import com.drabenix.rccar.utils.ActivityStack
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import device.DeviceUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import java.util.regex.Pattern

/**
 * 手机号验证码登录
 */
class MobileLoginActivity : BaseActivity<AbstractMobileLoginBinding>() {

    /**
     * Eleven digits starting with 1: "13800000000" matches, while a ten-digit number or one
     * containing a space fails, because Pattern.matches needs the whole string to match.
     */
    private val phonePattern = "^1[0-9]{10}$"

    /**
     * Kept so that a new countdown or onDestroy can cancel the running one.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_mobile_login

    override fun initViews() {
        binding.setHandler(ClickHandler())
        binding.includedTitle.subtitleText.text = "手机号登录"
        binding.includedTitle.iconView.setOnClickListener { finish() }
    }

    private fun sendVerifyCode(phone: String) {
        val body = RequestBody.create(
            JsonMedia.jsonMediaType,
            ApiParamUtil.buildJsonObject(arrayOf("mobile"), arrayOf<Any?>(phone)).toString()
        )
        ApiClient.getService().sendVerifyCode(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<VerifyCodeResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: VerifyCodeResp) {
                    // A failed send shows the server message and leaves the button enabled.
                    super.onNext(response)
                    if (response.isOk) {
                        startCountdown()
                    }
                }
            })
    }

    private fun startCountdown() {
        // Cancelling first stops two timers from writing over each other's button text.
        countDownTimer?.cancel()
        binding.sendCodeView.isEnabled = false
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so a tick with 29,870 ms left shows 29s.
                binding.sendCodeView.text = "已发送" + (millisUntilFinished / 1000) + "s"
            }

            override fun onFinish() {
                binding.sendCodeView.text = MainApplication.getInstance().getString(R.string.get_code)
                binding.sendCodeView.isEnabled = true
            }
        }.start()
    }

    private fun loginMobile(phone: String, code: String) {
        val body = RequestBody.create(
            JsonMedia.jsonMediaType,
            ApiParamUtil.buildJsonObject(
                arrayOf("mobile", "code", "device", "device_uuid"),
                arrayOf<Any?>(phone, code, LoginActivity.deviceName, DeviceUtil.getDeviceId())
            ).toString()
        )
        ApiClient.getService().loginMobile(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<WeChatLoginResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: WeChatLoginResp) {
                    // A failed login shows the server message and stays on this screen.
                    super.onNext(response)
                    if (response.isOk) {
                        // Runs on every accepted login, even when saving the session then fails.
                        MainApplication.getInstance().setDevMode(false)
                        // Navigation happens only when saveLogin returns true; otherwise the user
                        // stays on this screen with no extra message.
                        if (UserPrefs.saveLogin(response.token, response.user, response.firstLogin, response.loginEnergy)) {
                            UserPrefs.updateCount = response.update_count
                            // The main screen is started first, then ActivityStack is asked to
                            // finish LoginActivity, and only then does this screen finish itself.
                            MainActivity.launch(this@MobileLoginActivity)
                            ActivityStack.finishActivityOfClass(LoginActivity::class.java)
                            finish()
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        // Stops timer ticks from touching the binding after the screen is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Set on the layout binding in initViews, and its methods read the inputs at click time.
     */
    inner class ClickHandler {
        fun onSendCodeClick() {
            val phone = binding.phoneNumInput.text.toString()
            if (!Pattern.matches(phonePattern, phone)) {
                Toaster.showToastWithDuration(MainApplication.getInstance().getString(R.string.phone_error), Toast.LENGTH_SHORT)
                return
            }
            sendVerifyCode(phone)
        }

        fun onLoginClick() {
            val phone = binding.phoneNumInput.text.toString()
            val code = binding.codeInput.text.toString()
            // The phone is checked before the code, so a bad number with an empty code reports the
            // number error.
            if (!Pattern.matches(phonePattern, phone)) {
                Toaster.showToastWithDuration(MainApplication.getInstance().getString(R.string.phone_error), Toast.LENGTH_SHORT)
                return
            }
            if (TextUtils.isEmpty(code)) {
                Toaster.showShortToast("请输入验证码")
                return
            }
            loginMobile(phone, code)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MobileLoginActivity::class.java))
        }
    }
}
