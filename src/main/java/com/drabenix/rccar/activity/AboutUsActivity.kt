/*
 * Shows the about page: a title bar whose back icon finishes the activity, a hard-coded version
 * label, and an update check driven by UpdateChecker.fetchAppInfo.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.AboutBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.app.MainApplication
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.utils.AppPrefs
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UpdateChecker
import device.DeviceUtil

/**
 * 关于我们
 *
 */
class AboutUsActivity : BaseActivity<AboutBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initViews() {
        binding.titleLayout.subtitleText.setText("关于我们")
        binding.titleLayout.iconView.setOnClickListener(View.OnClickListener { finish() })
        binding.appVersionText.setText("版本号：V1.2.1")
        // A long press on the logo toasts the device id together with AppPrefs.channel and
        // AppPrefs.flavor.
        binding.logoView.setOnLongClickListener(View.OnLongClickListener {
            Toaster.showShortToast(
                "id: " + DeviceUtil.getDeviceId() + " apk flavor: " + AppPrefs.channel
                        + "\nsource flavor: " + AppPrefs.flavor
            )
            // Returning false leaves the long press unconsumed.
            false
        })
        binding.checkUpdateItem.setOnClickListener(View.OnClickListener { UpdateChecker.fetchAppInfo(this, false) })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
