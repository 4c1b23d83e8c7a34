/*
 * Decides where the app goes at launch. initViews first turns off the test flag for the "alpha"
 * channel, then requests app info on an IO thread and handles the answer on the main thread. A
 * successful answer stores the social-login id, the crash-report id and the splash ad fields in
 * AppConfigStore. Any answer or error then calls navigateToNext, which opens the ad screen when a
 * splash image is stored, and otherwise the main or login screen depending on login state, and
 * closes the splash.
 */
package com.drabenix.rccar.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import app.network.ApiClient
import app.network.ResponseObserver
import app.binding.RootBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.network.response.AppInfoResp
import com.drabenix.rccar.utils.AppConfigStore
import com.drabenix.rccar.utils.AppPrefs
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<RootBinding>() {

    override fun getLayoutId(): Int {
        // Brought back to front from the launcher while already running: close instead of showing the splash again
        return if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            0
        } else R.layout.activity_splash
    }

    override fun initViews() {
        // Only the "alpha" channel clears isTest; every other channel keeps whatever value is
        // stored.
        if ("alpha" == AppPrefs.channel && AppPrefs.isTest) {
            AppPrefs.isTest = false
        }
        loadAppInfo()
    }

    private fun navigateToNext() {
        // The image checked here may be left over from an earlier launch, because the ad fields
        // are only overwritten when an answer with isOk arrives.
        if (TextUtils.isEmpty(AppConfigStore.getSplashImage())) {
            if (UserPrefs.isLoggedIn) {
                MainActivity.launch(this)
            } else {
                LoginActivity.start(this)
            }
        } else {
            ADActivity.start(this)
        }
        // Finishing after starting the next screen removes the splash, so Back from that screen
        // does not return here.
        finish()
    }

    private fun loadAppInfo() {
        ApiClient.getService().getAppInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResponseObserver<AppInfoResp>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: AppInfoResp) {
                    super.onNext(response)
                    // A non-ok answer skips the store and keeps the previously saved ids and ad,
                    // but navigation below still runs.
                    if (response.isOk) {
                        AppConfigStore.setWechatId(response.res.wechat.appid)
                        AppConfigStore.setBuglyId(response.res.bugly.appid)
                        // No splash in the answer clears the stored ad.
                        val splash = response.res.splash
                        AppConfigStore.setSplashImage(splash?.image ?: "")
                        AppConfigStore.setSplashLink(splash?.link ?: "")
                        AppConfigStore.setSplashType(splash?.type ?: 0)
                    }
                    // Navigation happens only after the answer is handled, so the ad check reads
                    // the values just stored.
                    navigateToNext()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed request also moves on, so the splash does not stay open after a
                    // network error.
                    navigateToNext()
                }
            })
    }
}
