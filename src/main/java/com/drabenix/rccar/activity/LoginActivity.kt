/*
 * Login screen that offers WeChat and phone-number sign-in, both gated on the agreement checkbox.
 * On open it starts a device-name lookup and shows the privacy dialog. The dialog's results arrive
 * as EventBus events: an AGREEMENT TypeWrapper sets isAgreed, a WECHAT one starts WeChat login,
 * and PrivacyDisagreeEvent clears user and app preferences, closes every activity and launches
 * MainActivity. WeChat login calls WeChatManager.fetchAppInfo, registers the configured id, and
 * sends an authorization request. If that request cannot be sent, an install hint is shown.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.binding.LoginBinding
import device.DeviceUtil
import app.network.Urls
import com.blankj.utilcode.util.ActivityUtils
import com.drabenix.rccar.R
import com.drabenix.rccar.app.MainApplication
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.dialog.PrivacyDialog
import com.drabenix.rccar.utils.AppConfigStore
import com.drabenix.rccar.utils.AppLog
import com.drabenix.rccar.utils.AppPrefs
import com.drabenix.rccar.utils.LoginType
import com.drabenix.rccar.utils.PrivacyDisagreeEvent
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.TypeWrapper
import com.drabenix.rccar.utils.UserPrefs
import com.drabenix.rccar.utils.WeChatManager
import com.drabenix.rccar.utils.WechatHintUtils
import com.jaredrummler.android.device.DeviceName
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity<LoginBinding>() {

    /**
     * Set only by an AGREEMENT event and cleared when the box is unchecked. It lets
     * onAgreementToggle re-check the box without showing the dialog again.
     */
    private var isAgreed = false

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initViews() {
        binding.setLoginHandler(ClickHandler())
        // getDeviceName2 can return before its lookup callback has run, so this may store the
        // older value; the callback later writes deviceName itself.
        deviceName = getDeviceName2()
        showPrivacyDialog()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * The value from getLoginApi is dropped here. loginWithWechat calls getLoginApi again and
     * stops when it is null.
     */
    fun initWechatApi() {
        var wechatId: String = AppConfigStore.getWechatId()
        // The id is registered only when it is non-empty, but getLoginApi runs either way.
        if (!TextUtils.isEmpty(wechatId)) {
            WeChatManager.registerLoginApi(wechatId)
        }
        WeChatManager.getLoginApi()
    }

    /**
     * Without a thread mode the handler runs on the posting thread. Types other than WECHAT and
     * AGREEMENT are ignored.
     */
    @Subscribe
    fun continueLogin(typeWrapper: TypeWrapper) {
        val loginType = typeWrapper.type
        when (loginType) {
            LoginType.WECHAT -> loginWithWechat()
            LoginType.AGREEMENT -> isAgreed = true
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refusePrivacy(event: PrivacyDisagreeEvent) {
        UserPrefs.clear()
        AppPrefs.clear()
        ActivityUtils.finishAllActivities()
        MainActivity.launch(this)
    }

    private fun showPrivacyDialog() {
        // Created with LoginType.AGREEMENT, the type that continueLogin treats as consent. Reusing
        // the dialog by tag keeps a second copy from showing.
        var privacyDialog2 = supportFragmentManager.findFragmentByTag("PrivacyDialog") as PrivacyDialog?
        if (privacyDialog2 == null) {
            privacyDialog2 = PrivacyDialog.newInstance(LoginType.AGREEMENT)
        }
        if (!privacyDialog2!!.isAdded) {
            privacyDialog2.show(supportFragmentManager, "PrivacyDialog")
        }
    }

    private fun loginWithWechat() {
        if (isFastClick(500L)) {
            return
        }
        // The checkbox is the gate here, not isAgreed, so consent given in the dialog alone is not
        // enough to start login.
        if (!binding.agreeCheckBox.isChecked) {
            Toaster.showShortToast("请先阅读并同意服务协议和隐私政策")
            return
        }
        // The order matters: registration uses the id from AppConfigStore, and the null check runs
        // only after registration has been tried.
        WeChatManager.fetchAppInfo()
        initWechatApi()
        if (WeChatManager.getLoginApi() == null) {
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        // The current time in milliseconds gives each request a new transaction value.
        req.transaction = System.currentTimeMillis().toString()
        // sendReq returning false shows the install hint using the application instance rather
        // than this activity.
        if (!WeChatManager.getLoginApi().sendReq(req)) {
            WechatHintUtils.showInstallHint(MainApplication.getInstance())
        }
    }

    inner class ClickHandler {
        fun onPrivacyPolicyClick() {
            WebViewActivity.start(this@LoginActivity, MainApplication.getInstance().getString(R.string.privacy_policy), Urls.privacyPolicyUrl, 1)
        }

        fun onPrivacyProtocolClick() {
            WebViewActivity.start(this@LoginActivity, MainApplication.getInstance().getString(R.string.privacy_protocol), Urls.privacyProtocolUrl, 1)
        }

        fun onWechatLoginClick() {
            loginWithWechat()
        }

        fun onMobileLoginClick() {
            if (isFastClick(500L)) {
                return
            }
            if (!binding.agreeCheckBox.isChecked) {
                Toaster.showShortToast("请先阅读并同意服务协议和隐私政策")
            } else {
                MobileLoginActivity.start(this@LoginActivity)
            }
        }

        /**
         * For example, the first tap while isAgreed is false leaves the box unchecked and opens
         * the dialog. After an AGREEMENT event, the next tap leaves it checked. Unchecking always
         * clears consent.
         */
        fun onAgreementToggle() {
            if (binding.agreeCheckBox.isChecked) {
                binding.agreeCheckBox.setChecked(false)
                if (isAgreed) {
                    binding.agreeCheckBox.setChecked(true)
                } else {
                    showPrivacyDialog()
                }
            } else {
                binding.agreeCheckBox.setChecked(false)
                isAgreed = false
            }
        }
    }

    companion object {
        /**
         * Shared by all instances. initViews writes it, and so does each lookup callback.
         */
        @JvmField
        var deviceName: String = ""

        /**
         * The name starts as DeviceUtil.getDeviceName() and is replaced from info only when
         * info.getName() is non-empty. When info.manufacturer is also non-empty the two are joined with a space.
         */
        fun getDeviceName2(): String {
            DeviceName.with(MainApplication.getInstance()).request { info: DeviceName.DeviceInfo?, error: Exception? ->
                deviceName = DeviceUtil.getDeviceName()
                if (info != null && !TextUtils.isEmpty(info.getName())) {
                    deviceName = info.getName()
                    if (!TextUtils.isEmpty(info.manufacturer)) {
                        deviceName = info.manufacturer + " " + info.getName()
                    }
                }
                // Turn "\x" byte escapes into URL escapes so the name can be decoded
                try {
                    // For example, "a\x41" becomes "a%41" and decodes to "aA". URLDecoder also
                    // turns any "+" in the name into a space.
                    deviceName = URLDecoder.decode(
                        deviceName.replace("\\\\x".toRegex(), "%"), "utf-8"
                    )
                } catch (unused: UnsupportedEncodingException) {
                }
            }
            // Logs and returns whatever deviceName holds at this moment, which may not yet include
            // the callback's result.
            AppLog.logInfo("deviceName -> $deviceName")
            return deviceName
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
