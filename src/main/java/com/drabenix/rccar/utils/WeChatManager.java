/*
 * Keeps the WeChat SDK api objects the app uses: one per app id in a static cache plus a separate
 * login slot, with currentApi tracking the last one chosen. getCurrentApi and createAndRegisterApi
 * work from the app id saved in preferences. getLoginApi depends on fetchAppInfo having first
 * loaded the login app id from the server. A successful fetch also stores configuration ids and
 * starts the ad manager through showSplashOrAd.
 */
package com.drabenix.rccar.utils;

import com.drabenix.rccar.activity.ADActivity;
import com.drabenix.rccar.activity.SplashActivity;
import com.drabenix.rccar.app.MainApplication;
import com.drabenix.rccar.network.response.AppInfoResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.network.ApiClient;
import app.network.ResponseObserver;
import ads.AdManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeChatManager {
    private static IWXAPI currentApi; // 当前使用的api
    private static List<String> userAgents = new ArrayList<String>() {
        {
            add("Chrome/57.0.2987.132 MQQBrowser/8.9 Mobile Safari/537.36");
            add("Chrome/66.0.3359.126 MQQBrowser/9.9 Mobile Safari/537.36");
            add("Chrome/57.0.2987.108 UCBrowser/12.7.8.1058 Mobile Safari/537.36");
            add("Chrome/70.0.3538.64 HuaweiBrowser/10.0.2.311 Mobile Safari/537.36");
            add("Chrome/71.0.3578.141 Mobile Safari/537.36 XiaoMi/MiuiBrowser/11.3.10");
            add("Chrome/62.0.3202.84 Mobile Safari/537.36 VivoBrowser/7.1.1.0");
            add("Chrome/57.0.2987.108 Quark/3.7.0.123 Mobile Safari/537.36");
            add("Chrome/70.0.3538.64 Mobile Safari/537.36 Mb2345Browser/12.1.1");
            add("Chrome/70.0.3538.64 Mobile Safari/537.36 Maxthon/3254");
        }
    };

    private static Map<String, IWXAPI> apiCache = new HashMap<>();

    public static String getDefaultAppId() {
        return AppPrefs.getLastUsedAppid();
    }

    /**
     * Falls back to the last saved app id when no api has been chosen in this process; that path
     * also registers and caches it.
     */
    public static IWXAPI getCurrentApi() {
        if (currentApi != null) return currentApi;
        String defaultAppId = getDefaultAppId();
        return createAndRegisterApi(defaultAppId);
    }

    /**
     * Returns null and starts a server fetch when the login api is not registered yet, so callers
     * must try again after the fetch completes. On success, the login api also becomes currentApi.
     */
    public static IWXAPI getLoginApi(){
        IWXAPI api = apiCache.get("login");
        if(api==null) {
            fetchAppInfo();
            return null;
        }
        currentApi = api;
        return api;
    }

    /**
     * A cached id returns its api without changing currentApi or the saved id; only a new id is
     * created, registered, made current and persisted.
     */
    public static IWXAPI createAndRegisterApi(String appId) {
        if (apiCache.get(appId) != null) return apiCache.get(appId);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(MainApplication.getInstance(), appId, true);
        wxApi.registerApp(appId);
        apiCache.put(appId, wxApi);
        currentApi = wxApi;
        saveAppId(appId);
        return wxApi;
    }

    public static void showSplashOrAd(){
        // The install time is recorded on the first call and kept afterwards, so the first
        // argument to init is true only within one hour (60 * 60 * 1000 = 3,600,000 ms) of that
        // first call.
        long installTime = AppPrefs.getInstallTime();
        if(installTime ==0){
            installTime = System.currentTimeMillis();
            AppPrefs.setInstallTime(installTime);
        }
        List<Class<?>> classes = new ArrayList<>();
        classes.add(SplashActivity.class);
        classes.add(ADActivity.class);
        AdManager.getInstance(MainApplication.getInstance()).init(
                        System.currentTimeMillis() - installTime < 60 * 60 * 1000L,
                        "alpha".equals(AppPrefs.getChannel()),
                        AppPrefs.getChannel(), ChannelChecker.isTencentChannel(),
                        false,
                        classes,
                        AppPrefs.isAcceptPrivacy(),
                        AppConfigStore.getBuglyId());
    }

    /**
     * Unlike createAndRegisterApi, this always builds a new api and replaces the login slot,
     * leaving currentApi and the saved app id untouched.
     */
    public static void registerLoginApi(String appId){
        IWXAPI wxApi = WXAPIFactory.createWXAPI(MainApplication.getInstance(), appId, true);
        wxApi.registerApp(appId);
        apiCache.put("login", wxApi);
    }
    public static void fetchAppInfo() {
        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the static cache is updated on the UI thread; a response that is not ok changes nothing.
        ApiClient.getService().getAppInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<AppInfoResp>() {
                    @Override
                    public void onNext(AppInfoResp response) {
                        super.onNext(response);
                        if(response.isOk()){
                            // The ids are stored before showSplashOrAd runs, because that method
                            // reads the Bugly id from AppConfigStore.
                            AppConfigStore.setWechatId(response.getRes().getWechat().getAppid());
                            AppConfigStore.setBuglyId(response.getRes().getBugly().getAppid());
                            registerLoginApi(response.getRes().getWechat().getAppid());
                            showSplashOrAd();
                        }
                    }
                });
    }
    public static void saveAppId(String appId) {
        AppPrefs.setLastUsedAppid(appId);
    }
}
