/*
 * Runs the profile tab. On resume, or when the tab is reported visible, it fills avatar, nickname,
 * ID and energy from UserPrefs. For a logged-in user, it first asks the server through
 * UserPrefs.requestUserInfo and draws only when that completes. Layout clicks reach
 * MineClickHandler, which opens the matching screen for a logged-in user and sends everyone else
 * to login, except settings and the two plain web pages. The sign dialogs reuse the tags used on
 * the home tab and are found through parentFragmentManager before a new one is created.
 */
package app.discovery

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseFragment
import app.binding.UserInfoBinding
import login.LoginChecker
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import app.network.Urls
import com.drabenix.rccar.R
import com.drabenix.rccar.activity.AccountBindingActivity
import com.drabenix.rccar.activity.AccountRecordActivity
import com.drabenix.rccar.activity.AddressManagerActivity
import com.drabenix.rccar.activity.ChangeInfoActivity
import com.drabenix.rccar.activity.FeedBackActivity
import com.drabenix.rccar.activity.GameRecordActivity
import com.drabenix.rccar.activity.RechargeActivity
import com.drabenix.rccar.activity.SettingActivity
import com.drabenix.rccar.activity.WebViewActivity
import com.drabenix.rccar.app.MainApplication
import com.drabenix.rccar.beans.BonusBean
import com.drabenix.rccar.dialog.SevenDayDialog
import com.drabenix.rccar.dialog.SignSuccessDialog
import com.drabenix.rccar.network.response.SignCheckResp
import com.drabenix.rccar.network.response.SignResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.ImageLoader
import com.drabenix.rccar.utils.SignInEvent
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<UserInfoBinding>() {

    /**
     * Registered in afterViewCreated with an empty result callback; it is used only to start
     * ChangeInfoActivity.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Runs on SignInEvent only while this fragment is registered with EventBus, which it is not
     * (isEventBusEnabled stays false): HomeFragment's subscriber signs. Same body as checkSignStatus.
     */
    private fun checkSignBonus() {
        val params = ApiParamUtil.buildJsonObject(arrayOf("token"), arrayOf(UserPrefs.token))
        val body = RequestBody.create(JsonMedia.jsonMediaType, params.toString())

        ApiClient.getService().checkSign(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<SignCheckResp>() {
                // On an ok reply, shows the success dialog with the server's bonus; any other
                // reply shows nothing.
                override fun onNext(response: SignCheckResp) {
                    super.onNext(response)
                    if (response.isOk()) {
                        showSignSuccessDialog(response.bonus)
                    }
                }
            })
    }

    /**
     * Unlike the home tab's daily check, this shows the seven-day dialog on any ok reply, with no
     * checked test and no per-day key, so each call from onRefreshUser can show it.
     */
    private fun checkSignStatus() {
        val params = ApiParamUtil.buildJsonObject(arrayOf("token"), arrayOf(UserPrefs.token))
        val body = RequestBody.create(JsonMedia.jsonMediaType, params.toString())

        ApiClient.getService().getSignInfo(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<SignResp>() {
                override fun onNext(response: SignResp) {
                    super.onNext(response)
                    if (response.isOk()) {
                        showSevenDayDialog(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Reads only local UserPrefs values, so after a login it shows fresh data only once
     * requestUserInfo has completed. The portrait loads with a default drawable as placeholder.
     */
    private fun refreshUserInfo() {
        ImageLoader.loadUrlWithPlaceholder(
            requireContext(),
            UserPrefs.portrait,
            binding.ivBg,
            R.drawable.img_common_default
        )
        // Logged out, tvAddress shows the login prompt and tvVersion shows only its label. The
        // avatar view is hidden, and energy in tvPhone is shown in either state.
        binding.tvAddress.text = if (LoginChecker.isLoggedIn()) UserPrefs.nickname else "登录/注册"
        binding.tvVersion.text = if (LoginChecker.isLoggedIn()) "ID：${UserPrefs.uid}" else "ID："
        binding.tvPhone.text = UserPrefs.energy.toString()
        binding.ivAvatar.visibility = if (LoginChecker.isLoggedIn()) View.VISIBLE else View.GONE
        // Logged out, the nickname field itself becomes the way to the login screen.
        if (!LoginChecker.isLoggedIn()) {
            binding.tvAddress.setOnClickListener {
                LoginChecker.toLogin(requireContext())
            }
        }
    }

    private fun showSevenDayDialog(resp: SignResp) {
        val fm = parentFragmentManager
        // An existing dialog under this tag keeps the resp it was created with, and isAdded
        // prevents a second show.
        var dialog = fm.findFragmentByTag("SevenDaySignDialog") as SevenDayDialog?
        if (dialog == null) {
            dialog = SevenDayDialog.newInstance(resp)
        }
        if (!dialog.isAdded) {
            dialog.show(fm, "SevenDaySignDialog")
        }
    }

    private fun showSignSuccessDialog(bonusBean: BonusBean?) {
        val fm = parentFragmentManager
        // bonusBean passes through to a new dialog only; a reused dialog keeps its earlier bonus.
        var dialog = fm.findFragmentByTag("SignSuccessDialog") as SignSuccessDialog?
        if (dialog == null) {
            dialog = SignSuccessDialog.newInstance(bonusBean)
        }
        if (!dialog.isAdded) {
            dialog.show(fm, "SignSuccessDialog")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun onResume() {
        super.onResume()
        // Logged-in users see the UI only after requestUserInfo completes. onFailure is empty, so
        // a failed request leaves the previous values on screen.
        if (LoginChecker.isLoggedIn()) {
            UserPrefs.requestUserInfo(object : UserPrefs.LoginCallback {
                override fun onFailure() {}
                override fun onComplete() {
                    refreshUserInfo()
                }
            })
        } else {
            refreshUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSign(event: SignInEvent) {
        checkSignBonus()
    }

    override fun afterViewCreated() {
        // Data binding hands the handler to the layout, whose click expressions call
        // MineClickHandler's methods.
        binding.setHandler(MineClickHandler())
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    /**
     * Repeats onResume's refresh whenever the tab is reported visible; a false hint changes
     * nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (LoginChecker.isLoggedIn()) {
                UserPrefs.requestUserInfo(object : UserPrefs.LoginCallback {
                    override fun onFailure() {}
                    override fun onComplete() {
                        refreshUserInfo()
                    }
                })
            } else {
                refreshUserInfo()
            }
        }
    }

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Inner, so each handler can reach requireContext and resultLauncher. Most entries check login
     * first and otherwise route to LoginChecker.toLogin.
     */
    inner class MineClickHandler {

        fun onBindAccount() {
            if (LoginChecker.isLoggedIn()) {
                AccountBindingActivity.start(requireContext())
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onAccountRecord() {
            if (LoginChecker.isLoggedIn()) {
                AccountRecordActivity.start(requireActivity())
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onAddressManager() {
            if (LoginChecker.isLoggedIn()) {
                AddressManagerActivity.start(requireContext())
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onChangeInfo() {
            if (LoginChecker.isLoggedIn()) {
                // Started through resultLauncher; the result is ignored, and the edited info shows
                // when onResume runs again on return.
                resultLauncher?.launch(Intent(requireContext(), ChangeInfoActivity::class.java))
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onPlaceholder() {
            // no-op
        }

        fun onFeedback() {
            if (LoginChecker.isLoggedIn()) {
                FeedBackActivity.start(requireContext())
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onGameRecord() {
            if (LoginChecker.isLoggedIn()) {
                GameRecordActivity.start(requireContext())
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onExchange() {
            if (LoginChecker.isLoggedIn()) {
                // The stored token is appended directly to the shop URL. The last argument, 5 here
                // and 6 for orders, is passed to WebViewActivity as is.
                WebViewActivity.start(requireContext(), "兑换商城", Urls.shopUrl + UserPrefs.token, 5)
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onMyOrders() {
            if (LoginChecker.isLoggedIn()) {
                WebViewActivity.start(requireContext(), "我的订单", Urls.myOrderUrl + UserPrefs.token, 6)
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onProblems() {
            if (LoginChecker.isLoggedIn()) {
                val context = requireContext()
                // The page title is read from the application's string resources.
                WebViewActivity.start(context, MainApplication.getInstance().getString(R.string.common_problems), Urls.commonProblemsUrl, 4)
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onRecharge() {
            if (LoginChecker.isLoggedIn()) {
                RechargeActivity.start(requireContext())
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onSettings() {
            // Settings opens without a login check.
            SettingActivity.start(requireContext())
        }

        /**
         * Leads to checkSignStatus and the seven-day dialog, not to a user info reload.
         */
        fun onRefreshUser() {
            if (LoginChecker.isLoggedIn()) {
                checkSignStatus()
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        fun onUntitledWeb() {
            // Differs from onTitledWeb only in its title text and its last argument, 2 versus 1;
            // neither checks login.
            WebViewActivity.start(requireContext(), "无标题", "", 2)
        }

        fun onTitledWeb() {
            WebViewActivity.start(requireContext(), "有标题", "", 1)
        }
    }
}
