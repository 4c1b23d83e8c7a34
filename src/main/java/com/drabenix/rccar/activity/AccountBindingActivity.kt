/*
 * Binds a phone number and a WeChat account to the current user and shows each one's state from
 * UserPrefs. A phone binding starts in MobileBindingDialog and returns as a PhoneVerification
 * event, which bindMobile posts as a JSON body. A WeChat binding sends an SDK auth request, and
 * the result arrives as a Size event. On success, both paths update the stored credit, show
 * BindingSuccessDialog and then refresh the user info before setting the labels to bound.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import app.binding.BindAccountBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.app.MainApplication
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.dialog.BindingSuccessDialog
import com.drabenix.rccar.dialog.MobileBindingDialog
import com.drabenix.rccar.network.response.MobileBindingResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.AppLog
import com.drabenix.rccar.utils.CommonUtils
import com.drabenix.rccar.utils.PhoneVerification
import com.drabenix.rccar.utils.Size
import com.drabenix.rccar.utils.UserPrefs
import com.drabenix.rccar.utils.WeChatManager
import com.drabenix.rccar.utils.WechatHintUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号绑定
 *
 */
class AccountBindingActivity : BaseActivity<BindAccountBinding>() {
    /**
     * Kept in a field so a successful bindMobile response can dismiss the dialog that collected
     * the phone and code.
     */
    private var phoneBindingDialog: MobileBindingDialog? = null
    override fun getLayoutId(): Int = R.layout.activity_account_binding

    override fun isEventBusEnabled(): Boolean = true

    override fun initViews() {
        binding.setBindingHandler(BindingActions())
        binding.titleLayout.subtitleText.setText("账号绑定")
        binding.titleLayout.iconView.setOnClickListener(View.OnClickListener { finish() })
        // A null or empty stored mobile counts as unbound and leaves the bind button enabled;
        // otherwise the masked number is shown.
        if (!TextUtils.isEmpty(UserPrefs.mobile)) {
            binding.qqText.setText(CommonUtils.maskPhone(UserPrefs.mobile))
            binding.accountText.setEnabled(false)
            binding.accountText.setText("已绑定")
        } else {
            binding.qqText.setText("绑定+200积分")
            binding.accountText.setEnabled(true)
            binding.accountText.setText("绑定")
        }
        // Only the value 1 counts as WeChat bound; any other value shows the bind button.
        if (UserPrefs.wechat == 1) {
            binding.statusText.setText(UserPrefs.wechatNickname)
            binding.wechatText.setEnabled(false)
            binding.wechatText.setText("已绑定")
        } else {
            binding.statusText.setText("绑定+200积分")
            binding.wechatText.setEnabled(true)
            binding.wechatText.setText("绑定")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMobileBinding(event: PhoneVerification) {
        // PhoneVerification events of any type other than 1 are ignored here.
        if (event.type == 1) {
            bindMobile(event.phone, event.verifyCode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatBinding(event: Size) {
        // The event's width is shown as the bonus, and width plus height is stored as the total
        // credit: width 200 and height 300 store 500.
        UserPrefs.credit = event.height + event.width
        showBindingSuccessDialog(event.width, "wechat")
        UserPrefs.requestUserInfo(object : UserPrefs.LoginCallback {
            override fun onFailure() {}
            override fun onComplete() {
                binding.statusText.setText(UserPrefs.wechatNickname)
                binding.wechatText.setEnabled(false)
                binding.wechatText.setText("已绑定")
            }
        })
    }

    private fun bindMobile(phone: String, verifyCode: String) {
        // Keys and values are matched by index, so both arrays must keep the same order and
        // length. The token may be null.
        val paramsKey: Array<String> = arrayOf("token", "mobile", "code")
        val paramsValue: Array<String?> = arrayOf(UserPrefs.token, phone, verifyCode)
        val body: RequestBody = RequestBody.create(
            JsonMedia.jsonMediaType,
            ApiParamUtil.buildJsonObject(paramsKey, paramsValue).toString()
        )
        ApiClient.getService().bindMobile(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<MobileBindingResp>() {
                override fun onSubscribe(d: Disposable) {
                    // Registers the request's subscription with addDisposable.
                    addDisposable(d)
                }

                override fun onNext(response: MobileBindingResp) {
                    // Responses that are not isOk change nothing here beyond what super.onNext
                    // does.
                    super.onNext(response)
                    if (response.isOk()) {
                        // Mobile and credit are saved at once. The on-screen labels wait for
                        // requestUserInfo to complete.
                        UserPrefs.mobile = phone
                        // The total is the user credit plus the bonus, so 300 and 200 store 500.
                        // Only the bonus goes to the success dialog.
                        UserPrefs.credit = response.getUser_credit() + response.getBonus_credit()
                        phoneBindingDialog?.dismiss()
                        showBindingSuccessDialog(response.getBonus_credit(), "mobile")
                        UserPrefs.requestUserInfo(object : UserPrefs.LoginCallback {
                            override fun onFailure() {}
                            override fun onComplete() {
                                binding.qqText.setText(CommonUtils.maskPhone(UserPrefs.mobile))
                                binding.accountText.setEnabled(false)
                                binding.accountText.setText("已绑定")
                            }
                        })
                    }
                }
            })
    }

    /**
     * Reuses a dialog already registered under the tag. If it is already added, nothing new is
     * shown and this call's credit and channel are not used.
     */
    private fun showBindingSuccessDialog(credit: Int, channel: String) {
        var dialog: BindingSuccessDialog? =
            getSupportFragmentManager().findFragmentByTag("BindingSuccessDialog") as BindingSuccessDialog?
        if (dialog == null) {
            dialog = BindingSuccessDialog.newInstance(credit, channel)
        }
        if (!dialog.isAdded) {
            dialog.showDialog(getSupportFragmentManager(), "BindingSuccessDialog")
        }
    }

    private fun showPhoneBindingDialog() {
        // Looks the dialog up by tag first so a dialog restored by the fragment manager is reused
        // rather than duplicated.
        phoneBindingDialog = getSupportFragmentManager().findFragmentByTag("PhoneBindingDialog") as MobileBindingDialog?
        if (phoneBindingDialog == null) {
            phoneBindingDialog = MobileBindingDialog.newInstance()
        }
        if (phoneBindingDialog != null && !phoneBindingDialog!!.isAdded()) {
            phoneBindingDialog?.show(getSupportFragmentManager(), "PhoneBindingDialog")
        }
    }

    private fun bindWechat() {
        // Taps within 500 ms of the last one are dropped.
        if (isFastClick(500L)) {
            return
        }
        if (WeChatManager.getLoginApi() == null) {
            AppLog.logInfo("WechatUtil.getLoginWxApi cannot be null! ")
            return
        }
        val req: SendAuth.Req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state string marks this auth request as a binding rather than a login, and the
        // transaction is the current time in milliseconds.
        req.state = "wechat_binding"
        req.transaction = System.currentTimeMillis().toString()
        // A false return from sendReq shows the install hint instead.
        if (!WeChatManager.getLoginApi().sendReq(req)) {
            WechatHintUtils.showInstallHint(MainApplication.getInstance())
        }
    }

    /**
     * Set as the layout's binding handler in initViews; its two methods are the click targets for
     * the phone and WeChat bind buttons.
     */
    inner class BindingActions {
        fun onPhoneBindingClick() {
            showPhoneBindingDialog()
        }

        fun onWechatBindingClick() {
            bindWechat()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountBindingActivity::class.java))
        }
    }
}
