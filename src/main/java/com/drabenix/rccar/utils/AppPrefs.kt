/*
 * Persists app-level settings in MMKV key-value stores, exposing each setting as a static property
 * whose getter decodes with a default and whose setter encodes straight back. Most properties go
 * through getStorage, which opens the "config" store on first use. isTest alone lives in a
 * separate "GLOBAL" store built by a Kotlin lazy. clear() wipes only the config store, so isTest
 * survives it. MMKV must already be initialized before the first property access, because stores
 * are opened on demand rather than up front.
 */
package com.drabenix.rccar.utils

import com.tencent.mmkv.MMKV

object AppPrefs {

    /**
     * 清理
     */
    @JvmStatic
    fun clear() {
        // clearAll empties only the config store; the GLOBAL store behind isTest is left
        // untouched.
        getStorage().clearAll()
    }

    @JvmStatic
    var showSignDay: String?
        get() = getStorage().decodeString("showSignDay", "")
        set(showSignDay) {
            getStorage().encode("showSignDay", showSignDay)
        }

    /**
     * Backing field for the config store; it stays null until getStorage or initStorage first
     * runs.
     */
    private var storage: MMKV? = null
    /**
     * Opens the store on the first call and returns the same instance after that; the !! holds
     * because initStorage always assigns storage.
     */
    fun getStorage(): MMKV {
        if (storage == null) {
            initStorage()
        }
        return storage!!
    }

    @JvmStatic
    fun initStorage() {
        if ("alpha" == channel) {
            // 内测版本
        }
        // Assigns the field on every call, so calling initStorage directly replaces whatever
        // instance getStorage returned before.
        storage = MMKV.mmkvWithID("config", 1, "9527")
    }

    /**
     * A fixed literal that reads no storage, so it can be used before any store is opened.
     */
    @JvmStatic
    val channel: String
        /**
         * 渠道信息
         * @return 渠道信息
         */
        get() = "vivo"

    /**
     * Defaults to null when absent, unlike showSignDay, which defaults to the empty string.
     */
    @JvmStatic
    var flavor: String?
        /**
         * 商店标签
         * @return 商店标签
         */
        get() = getStorage().decodeString("flavor", null)
        set(flavor) {
            getStorage().encode("flavor", flavor)
        }

    /**
     * Kotlin's default lazy is synchronized and creates this store once, on first access.
     */
    private val globalStore: Lazy<MMKV> = lazy { MMKV.mmkvWithID("GLOBAL", 1, "9527") }

    private fun getGlobalStore(): MMKV {
        return globalStore.value
    }

    /**
     * Kept in GLOBAL rather than config, so clear() does not reset it.
     */
    @JvmStatic
    var isTest: Boolean
        get() = getGlobalStore().decodeBool("isTest", false)
        set(value) {
            getGlobalStore().encode("isTest", value)
        }

    @JvmStatic
    var isMute: Boolean
        get() = getStorage().decodeBool("isMute", false)
        set(isMute) {
            getStorage().encode("isMute", isMute)
        }

    /**
     * 是否为摇杆方式
     */
    @JvmStatic
    var isJoystickMethod: Boolean
        get() = getStorage().decodeBool("isJoystickMethod", true)
        set(value) {
            // Until the first write the getter's default of true applies, so the joystick method
            // is the initial choice.
            getStorage().encode("isJoystickMethod", value)
        }

    /**
     * 是否接受隐私政策
     */
    @JvmStatic
    var isAcceptPrivacy: Boolean
        get() = getStorage().decodeBool("acceptPrivacy", false)
        set(value) {
            // Stored under the key "acceptPrivacy", not the property name, and false until set.
            getStorage().encode("acceptPrivacy", value)
        }

    @JvmStatic
    var installTime: Long
        get() = getStorage().decodeLong("installTime", 0)
        set(value) {
            // Reads back 0 when never written.
            getStorage().encode("installTime", value)
        }

    /**
     * 记录上次使进入的游戏id
     */
    @JvmStatic
    var lastUsedAppid: String
        get() = getStorage().decodeString("lastUsedAppid", "")!!
        set(value) {
            // The getter's !! relies on decodeString falling back to "" when the key is absent.
            getStorage().encode("lastUsedAppid", value)
        }

    @JvmStatic
    var clarityProgress: Int
        /**
         * 视频清晰度(进入游戏前)
         */
        get() = getStorage().decodeInt("clarityProgress", 100)
        set(value) {
            // The getter returns 100 when no value has been stored.
            getStorage().encode("clarityProgress", value)
        }

    /**
     * 左右驾驶习惯，true,左撇子，false,右撇子
     */
    @JvmStatic
    var isLeftDriveHabit: Boolean
        get() = getStorage().decodeBool("isLeftDriveHabit", true)
        set(isLeftDriveHabit) {
            // Defaults to true, which the doc above defines as left-handed.
            getStorage().encode("isLeftDriveHabit", isLeftDriveHabit)
        }
}
