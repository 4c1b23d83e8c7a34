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
import device.DeviceIdentifier

/**
 * 关于我们
 *
 */
class AboutUsActivity : BaseActivity<AboutBinding>() {
    override val layoutId2: Int
        protected get() = R.layout.activity_about_us

    override fun initViews() {
        binding2.titleBar.tvTitle.setText("关于我们")
        binding2.titleBar.ivBack.setOnClickListener(View.OnClickListener { finish() })
        // The version label is a fixed string, not read from the package.
        binding2.tvVersion.setText("版本号：V1.2.1")
        // A long press on the logo shows the device id and both channel values.
        binding2.ivLogo.setOnLongClickListener(View.OnLongClickListener {
            Toaster.showShortToast(
                "id: " + DeviceIdentifier.getInstance(MainApplication.instance).getId() + " apk flavor: " + AppPrefs.getChannel()
                        + "\nsource flavor: " + AppPrefs.getSourceChannel()
            )
            // Returning false leaves the long press unconsumed.
            false
        })
        binding2.layoutCheckUpdate.setOnClickListener(View.OnClickListener { UpdateChecker.fetchAppInfo(this, false) })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
