/*
 * Fetches app configuration from the server, stores the WeChat, Bugly and service-account values
 * it returns, registers the WeChat login API and may then offer an upgrade. The request runs on
 * the io scheduler and its result arrives on the main thread. From there buildAndShowUpgrade
 * applies three checks in order: a day-interval limit for non-forced automatic checks, using a
 * last-shown date kept in preferences; a version comparison against the fixed "1.2.1"; and finally
 * an XUpdate prompt. initUpdateSdk separately configures EasyUpdate with the same UpdateHandler
 * prompter type.
 */
package com.drabenix.rccar.utils

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSON
import com.drabenix.rccar.network.response.AppInfoResp
import app.network.ApiClient
import app.network.ResponseObserver
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.easy.EasyUpdate
import com.xuexiang.xupdate.easy.config.UpdateConfig
import com.xuexiang.xupdate.entity.UpdateEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object UpdateChecker {
    /**
     * Formats to day precision, so a stored date parses back to midnight of that day, and the
     * interval check counts whole calendar days.
     */
    val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }

    @JvmStatic
    fun fetchAppInfo(activityContext: Context, isAutomatic: Boolean) {
        // Results are observed on the main thread, so the toast and the XUpdate prompt further
        // down run on the UI thread.
        ApiClient.getService()
            .getAppInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<AppInfoResp>() {
                override fun onNext(response: AppInfoResp) {
                    super.onNext(response)
                    // If the response is not ok, nothing is stored and no prompt or toast appears,
                    // even for a manual check.
                    if (response.isOk) {
                        AppConfigStore.setWechatId(response.res.wechat.appid)
                        AppConfigStore.setBuglyId(response.res.bugly.appid)
                        AppConfigStore.setWechatServiceQrcode(response.res.wechat_service.qrcode)
                        AppConfigStore.setWechatServiceAccount(response.res.wechat_service.account)
                        WeChatManager.registerLoginApi(response.res.wechat.appid)
                        WeChatManager.showSplashOrAd()
                        // When upgrade is null, no prompt is built, so a manual check shows no
                        // "already latest" toast either.
                        response.res.upgrade?.also { upgrade ->
                            buildAndShowUpgrade(upgrade, isAutomatic, activityContext)
                        }
                    }
                }
            })
    }

    /**
     * Auto mode and Wi-Fi-only are both off, so updates are shown through explicit calls such as
     * buildAndShowUpgrade.
     */
    @JvmStatic
    fun initUpdateSdk(application: Application) {
        EasyUpdate.init(
            application,
            UpdateConfig.create()
                .setIsDebug(false)
                .setUpdatePrompter(UpdateHandler(application))
                .setIsAutoMode(false)
                .setIsWifiOnly(false)
        )
    }

    /**
     * Today's date is saved only when the call returns true, so the last-shown mark moves only
     * with a prompt. The first call ever returns true. Otherwise it is true once now
     * reaches midnight of the last-shown day plus intervalDay days; with 3, a prompt on day D
     * allows the next from D+3.
     */
    private fun shouldShowUpdate(intervalDay: Int): Boolean {
        val spaceEventName = "KEY_AUTO_UPDATE_SHOW"
        val pStorage = AppPrefs.getStorage()
        // 获取上次显示时间
        val lastShowDate = pStorage.getString(spaceEventName, null)
        // 获取今天的时间
        val currentDate = dateFormat.format(Date())
        AppLog.logInfo("today -> $currentDate")
        // 首次自动显示
        if (lastShowDate == null) {
            // The first automatic prompt also records today, so the next one waits the full
            // interval.
            pStorage.putString(spaceEventName, currentDate)
            return true
        }
        // 获取当前时间
        val c1: Calendar = Calendar.getInstance(Locale.CHINA)
        AppLog.logInfo("c1 -> ${JSON.toJSONString(c1)}")
        val c2 = Calendar.getInstance(Locale.CHINA)
        c2.time = dateFormat.parse(lastShowDate!!)!!
        c2.add(Calendar.DATE, intervalDay)
        AppLog.logInfo("c2 -> ${JSON.toJSONString(c2)}")
        // Calendar.compareTo compares instants, so any time on or after midnight of day D plus the
        // interval counts as due.
        val show = 0 <= c1.compareTo(c2)
        if (show) {
            pStorage.putString(spaceEventName, currentDate)
        }
        return show
    }

    private fun isVersionGreater(newVersion: String, oldVersion: String): Boolean {
        // An empty version string never counts as newer.
        if (newVersion == "") return false
        val newArr = newVersion.split(".")
        val oldArr = oldVersion.split(".")
        val maxLength = if (newArr.size > oldArr.size) newArr.size else oldArr.size
        for (i in 0 until maxLength) {
            val left: Int = if (newArr.size == i) {
                0
            } else {
                newArr[i].toInt()
            }
            val right: Int = if (oldArr.size == i) {
                0
            } else {
                oldArr[i].toInt()
            }
            if (left - right > 0) {
                return true
            } else if (left - right < 0) {
                return false
            }
        }
        return false
    }

    /**
     * isAutomatic is true for the check Home runs on resume and false for About's button. Only
     * automatic checks have their non-forced prompts limited by the interval. duration is divided
     * by 86400, so 259200 means 3 days.
     */
    private fun buildAndShowUpgrade(
        bean: AppInfoResp.UpgradeBean?,
        isAutomatic: Boolean,
        context: Context
    ) {
        // 非强制更新且 isAutomatic 为 true 时，未到间隔天数则不提示
        if (bean?.force != 1 && isAutomatic &&
            !shouldShowUpdate((if (bean != null) bean.duration / 3600 / 24 else 1L).toInt())
        ) {
            // Reached only for a non-forced automatic check that falls inside the interval. A null
            // bean uses 1 day, and a duration under 86400 divides down to 0 days, which lets every
            // automatic check through.
            return
        }
        // 版本号不高于 1.2.1 时不更新
        val version = bean?.version
        // Forced upgrades also stop here when the offered version is not above "1.2.1". A null
        // bean or null version skips this check and goes on to the prompt.
        if (bean != null && version != null && !isVersionGreater(version, "1.2.1")) {
            // Only the manual check tells the user that nothing newer exists; automatic checks
            // stay silent.
            if (!isAutomatic) {
                Toaster.showShortToast("当前已是最新版本")
            }
            return
        }

        // The prompter gets the title and content joined by "&&". Kotlin turns a null bean's
        // fields into the text "null" in that join.
        val updateInfo = UpdateEntity()
            .setHasUpdate(true)
            .setIsIgnorable(false)
            .setForce(bean?.force == 1)
            .setVersionName(bean?.version)
            .setUpdateContent(bean?.title + "&&" + bean?.content)
            .setDownloadUrl(bean?.url)

        // Each call builds a fresh prompter bound to the given context rather than the
        // application.
        XUpdate.newBuild(context)
            .updatePrompter(UpdateHandler(context))
            .build()
            .update(updateInfo)
    }
}
