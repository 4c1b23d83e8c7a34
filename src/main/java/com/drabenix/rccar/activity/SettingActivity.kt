/*
 * Shows the settings screen. Its buttons open the about page, three web pages (privacy policy,
 * personal-information collection and sharing lists), account deletion and logout. The layout
 * binding calls the ClickHandler methods. Logout only opens a RemindDialog, and this screen opts
 * into the event bus so that a LogoutEvent sends the user to the login flow.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.network.Urls
import app.binding.SettingBaseBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.app.MainApplication
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.dialog.RemindDialog
import com.drabenix.rccar.utils.LogoutEvent
import login.LoginChecker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseActivity<SettingBaseBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initViews() {
        // Gives the layout binding the ClickHandler whose methods the setting rows call.
        binding.setHandler(ClickHandler())
        binding.titleInclude.titleText.text = "设置"
        binding.titleInclude.iconView.setOnClickListener { view ->
            onBackClick(
                view
            )
        }
        // The row's visibility is read once here, so it does not follow a login change while the
        // screen stays open.
        binding.itemView.visibility = if (LoginChecker.isLoggedIn()) View.VISIBLE else View.GONE
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Opts this screen into the base activity's event bus handling, which onLogout relies on to
     * get LogoutEvent.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Runs on the main thread so starting the login flow is done from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent) {
        LoginChecker.toLogin(this)
    }

    private fun showRemindDialog() {
        val tag = "RemindDialog"
        // Looks up the dialog by tag and reuses it, so repeated logout taps do not stack dialogs.
        var dialog = supportFragmentManager.findFragmentByTag(tag) as RemindDialog?
        dialog = if (dialog == null) RemindDialog.newInstance("logout") else dialog
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, tag)
        }
    }

    inner class ClickHandler {
        fun openAboutUs() {
            AboutUsActivity.start(this@SettingActivity)
        }

        fun openShareList() {
            // Each web page gets its title from string resources, its address from Urls, and its
            // own last number.
            WebViewActivity.start(
                this@SettingActivity,
                MainApplication.getInstance().getString(R.string.personal_information_share_list),
                Urls.personalInformationShareUrl,
                3
            )
        }

        fun openUnregister() {
            // Guests are sent to log in instead of to account deletion.
            if (LoginChecker.isLoggedIn()) {
                UnregisterAccountActivity.launcher.start(this@SettingActivity)
            } else {
                LoginChecker.toLogin(this@SettingActivity)
            }
        }

        fun logout() {
            showRemindDialog()
        }

        fun openPersonalInfoList() {
            WebViewActivity.start(
                this@SettingActivity,
                MainApplication.getInstance().getString(R.string.personal_information_collection_list),
                Urls.personalInformationCollectionUrl,
                2
            )
        }

        fun openPrivacyPolicy() {
            WebViewActivity.start(
                this@SettingActivity,
                MainApplication.getInstance().getString(R.string.privacy_policy),
                Urls.privacyPolicyUrl,
                1
            )
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
