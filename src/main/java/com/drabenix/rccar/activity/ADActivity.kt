/*
 * Shows a configured splash image with a five-second countdown, then leaves the screen. initViews
 * reads the image, link and type from AppConfigStore and calls navigateNext at once if there is no
 * image. Otherwise it loads the image and starts the timer. The skip button, the timer's end and a
 * tap on the ad all go through navigateNext, which cancels the timer and finishes the activity.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import app.binding.AbstractMainBinding
import com.bumptech.glide.Glide
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.utils.AppConfigStore
import com.drabenix.rccar.utils.FullscreenHelper

/**
 * 开屏广告页
 *
 */
class ADActivity : BaseActivity<AbstractMainBinding>() {
    private var splashTimer: CountDownTimer? = null
    private var fromBackground = false
    private var splashImage: String? = null
    override fun getLayoutId(): Int = R.layout.activity_ad

    override fun initViews() {
        FullscreenHelper.applyFullscreen(this)
        hideSystemUi()
        // When true, navigateNext only finishes this activity and does not start LoginActivity.
        fromBackground = getIntent().getBooleanExtra("from_background", false)
        splashImage = AppConfigStore.getSplashImage()
        val splashLink: String = AppConfigStore.getSplashLink()
        val splashType: Int = AppConfigStore.getSplashType()
        if (!TextUtils.isEmpty(splashImage)) {
            showSplashImage()
            if (!TextUtils.isEmpty(splashLink)) {
                binding.leftLayout.setOnClickListener(View.OnClickListener { v ->
                    // 点击广告图片跳转
                    if (splashType == 0) {
                        // Only splash type 0 reacts to a tap. navigateNext runs first so the
                        // countdown stops and this screen finishes before the link opens in an
                        // ACTION_VIEW activity.
                        navigateNext()
                        val uri: Uri = Uri.parse(splashLink)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                })
            }
            // 启动倒计时
            splashTimer = object : CountDownTimer(5000, 300) {
                // Runs about every 300 ms, and the label rounds the remaining time up: 4200 ms
                // gives 4200/1000 + 1 = "5s跳过".
                override fun onTick(millisUntilFinished: Long) {
                    binding.titleView.setText("${millisUntilFinished / 1000 + 1}s跳过")
                }

                // Fires after 5000 ms unless the skip button or an ad tap cancelled the timer
                // first.
                override fun onFinish() {
                    navigateNext()
                }
            }.start()
            binding.rightLayout.setOnClickListener(View.OnClickListener { view ->
                splashTimer?.cancel()
                navigateNext()
            })
        } else {
            navigateNext()
        }
    }

    private fun showSplashImage() {
        if (!TextUtils.isEmpty(splashImage)) {
            Glide.with(this).load(splashImage).centerCrop().into(binding.ivBack)
        }
    }

    /**
     * Cancelling here keeps a later onFinish from calling this method a second time. Disabling the
     * skip button blocks repeat taps before finish takes effect.
     */
    private fun navigateNext() {
        splashTimer?.cancel()
        if (!fromBackground) {
            binding.rightLayout.setEnabled(false)
            LoginActivity.start(this)
        }
        finish()
    }

    /**
     * Cancels the timer so no tick writes to the binding after the activity is destroyed.
     */
    override fun onDestroy() {
        splashTimer?.cancel()
        splashTimer = null
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ADActivity::class.java))
        }
    }
}
