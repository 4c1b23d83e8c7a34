package com.drabenix.rccar.activity

import ad.m_2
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
import com.drabenix.rccar.utils.PhoneUtils
import com.drabenix.rccar.utils.PhoneVerification
import com.drabenix.rccar.utils.Size
import com.drabenix.rccar.utils.UserPrefs
import com.drabenix.rccar.utils.WeChatManager
import com.drabenix.rccar.utils.WechatHintUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号绑定
 *
 */
class AccountBindingActivity : BaseActivity<BindAccountBinding>() {
    private var phoneBindingDialog: MobileBindingDialog? = null
    override val layoutId2: Int
        protected get() = R.layout.activity_account_binding

    override val isEventBusEnabled: Boolean
        protected get() = true

    override fun initViews() {
        binding2.setBindingHandler(BindingActions())
        binding2.titleBar.tvTitle.setText("账号绑定")
        binding2.titleBar.ivBack.setOnClickListener(View.OnClickListener { finish() })
        // Mobile counts as bound when a stored number exists. WeChat counts as bound only when its
        // state equals 1.
        if (!TextUtils.isEmpty(UserPrefs.getMobile())) {
            binding2.tvMobile.setText(PhoneUtils.maskPhone(UserPrefs.getMobile()))
            binding2.btnBindMobile.setEnabled(false)
            binding2.btnBindMobile.setText("已绑定")
        } else {
            binding2.tvMobile.setText("绑定+200积分")
            binding2.btnBindMobile.setEnabled(true)
            binding2.btnBindMobile.setText("绑定")
        }
        if (UserPrefs.getWechatBindState() == 1) {
            binding2.tvWechat.setText(UserPrefs.getWechatNickname())
            binding2.btnBindWechat.setEnabled(false)
            binding2.btnBindWechat.setText("已绑定")
        } else {
            binding2.tvWechat.setText("绑定+200积分")
            binding2.btnBindWechat.setEnabled(true)
            binding2.btnBindWechat.setText("绑定")
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    fun onMobileBinding(event: PhoneVerification) {
        // Only type 1 verification events trigger a mobile binding. Other types are ignored here.
        if (event.getType() == 1) {
            bindMobile(event.getPhone(), event.getVerifyCode())
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    fun onWechatBinding(event: Size) {
        // The stored credit becomes height + width, and width is shown as the bonus. For example,
        // 300 + 200 stores 500 and shows 200.
        UserPrefs.setCredit(event.getHeight() + event.getWidth())
        showBindingSuccessDialog(event.getWidth(), "wechat")
        // The WeChat labels change only when the refresh completes. On failure the bind button
        // stays enabled.
        UserPrefs.fetchUserInfo(object : UserPrefs.LoginCallback {
            override fun onFailure() {}
            override fun onComplete() {
                binding2.tvWechat.setText(UserPrefs.getWechatNickname())
                binding2.btnBindWechat.setEnabled(false)
                binding2.btnBindWechat.setText("已绑定")
            }
        })
    }

    private fun bindMobile(phone: String, verifyCode: String) {
        // Keys and values are paired by index, so both arrays must keep the same order.
        val paramsKey: Array<String> = arrayOf("token", "mobile", "code")
        val paramsValue: Array<String> = arrayOf(UserPrefs.getToken(), phone, verifyCode)
        val body: RequestBody = RequestBody.create(
            JsonMedia.mediaType,
            ApiParamUtil.buildJsonObject(paramsKey, paramsValue).toString()
        )
        ApiClient.getService().bindMobile(body)
            .q(vb.a_2.b())
            .k(nb.a_2.a())
            .a(object : ResponseObserver<MobileBindingResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: MobileBindingResp) {
                    super.onNext(response)
                    // When the response is not ok, nothing is stored and the phone dialog stays
                    // open.
                    if (response.isOk()) {
                        // Mobile and credit are saved at once. The on-screen labels wait for
                        // fetchUserInfo to complete.
                        UserPrefs.setMobile(phone)
                        UserPrefs.setCredit(response.getUser_credit() + response.getBonus_credit())
                        // This is null if the phone dialog was never shown from here, and then the
                        // call is skipped.
                        phoneBindingDialog?.l()
                        showBindingSuccessDialog(response.getBonus_credit(), "mobile")
                        UserPrefs.fetchUserInfo(object : UserPrefs.LoginCallback {
                            override fun onFailure() {}
                            override fun onComplete() {
                                binding2.tvMobile.setText(PhoneUtils.maskPhone(UserPrefs.getMobile()))
                                binding2.btnBindMobile.setEnabled(false)
                                binding2.btnBindMobile.setText("已绑定")
                            }
                        })
                    }
                }
            })
    }

    private fun showBindingSuccessDialog(credit: Int, channel: String) {
        // An existing dialog with this tag is reused. Its original credit and channel are kept,
        // and the new arguments are dropped.
        var dialog: BindingSuccessDialog? =
            getSupportFragmentManager().i0("BindingSuccessDialog") as BindingSuccessDialog?
        if (dialog == null) {
            dialog = BindingSuccessDialog.newInstance(credit, channel)
        }
        // An already added dialog is not shown a second time.
        if (!dialog.isAdded) {
            dialog.showSafely(getSupportFragmentManager(), "BindingSuccessDialog")
        }
    }

    private fun showPhoneBindingDialog() {
        // Reuses a dialog restored under the same tag rather than stacking a second one.
        phoneBindingDialog = getSupportFragmentManager().i0("PhoneBindingDialog") as MobileBindingDialog?
        if (phoneBindingDialog == null) {
            phoneBindingDialog = MobileBindingDialog.newInstance()
        }
        if (phoneBindingDialog != null && !phoneBindingDialog!!.isAdded()) {
            phoneBindingDialog?.E(getSupportFragmentManager(), "PhoneBindingDialog")
        }
    }

    private fun bindWechat() {
        // Taps within 500 ms of the previous one are ignored.
        if (isFastClick(500L)) {
            return
        }
        // Without a login API, only a log line is written and no request is sent.
        if (WeChatManager.loginApi == null) {
            AppLog.logInfo("WechatUtil.getLoginWxApi cannot be null! ")
            return
        }
        val req: SendAuth.Req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state marks this auth request as the binding flow. The transaction is the current
        // time in ms, so each request has its own id.
        req.state = "wechat_binding"
        req.transaction = System.currentTimeMillis().toString()
        // When sendReq returns false, no auth screen opens, so a hint is shown instead.
        if (!WeChatManager.loginApi.sendReq(req)) {
            WechatHintUtils.showInstallHint(MainApplication.instance)
        }
    }

    /**
     * These are the click handlers passed to the layout through setBindingHandler.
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
