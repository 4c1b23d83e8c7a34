/*
 * Reads and writes a few app settings as key/value pairs in MMKV's default instance, one key per
 * getter and setter pair, so values persist across restarts. MMKV must be initialised before any
 * of these calls, since each call fetches the default instance anew.
 */
package com.drabenix.rccar.utils;

import com.tencent.mmkv.MMKV;

public class AppConfigStore {

    private static MMKV getStore() {
        return MMKV.defaultMMKV();
    }

    public static String getWechatId() {
        return getStore().decodeString("wechat_id");
    }

    public static void setWechatId(String wechatId) {
        getStore().encode("wechat_id", wechatId);
    }

    public static String getWechatServiceQrcode() {
        return getStore().decodeString("wechat_service_qrcode");
    }

    public static void setWechatServiceQrcode(String qrcode) {
        getStore().encode("wechat_service_qrcode", qrcode);
    }

    public static String getWechatServiceAccount() {
        return getStore().decodeString("wechat_service_account");
    }

    public static void setWechatServiceAccount(String account) {
        getStore().encode("wechat_service_account", account);
    }

    public static String getBuglyId() {
        return getStore().decodeString("bugly_id");
    }

    public static void setBuglyId(String buglyId) {
        getStore().encode("bugly_id", buglyId);
    }

    /**
     * A missing key yields 0. The splash image and link getters fall back to an empty string,
     * while the other string getters pass no default.
     */
    public static int getSplashType() {
        return getStore().decodeInt("splash_type", 0);
    }

    public static void setSplashType(int type) {
        getStore().encode("splash_type", type);
    }

    public static String getSplashImage() {
        return getStore().decodeString("splash_img", "");
    }

    public static void setSplashImage(String image) {
        getStore().encode("splash_img", image);
    }

    public static String getSplashLink() {
        return getStore().decodeString("splash_link", "");
    }

    public static void setSplashLink(String link) {
        getStore().encode("splash_link", link);
    }

}
