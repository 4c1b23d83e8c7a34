/*
 * Caches the logged-in user's session token and profile in an MMKV store with ID "user", opened on
 * the first getStorage call. saveLogin clears the store, then writes the token, the profile fields
 * and two login-only values. saveUser writes the same profile fields without clearing, so the
 * token and login values survive a refresh. requestUserInfo sends the token and user id to the
 * server. On success it stores update_count and calls saveUser; on code -13001 it clears the store
 * and restarts at LoginActivity. isLoggedIn depends only on a non-empty token.
 */
package com.drabenix.rccar.utils

import android.text.TextUtils
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.activity.LoginActivity
import com.drabenix.rccar.beans.UserBean
import com.drabenix.rccar.network.response.UserInfoResp
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

object UserPrefs {
    /**
     * Overwrites profile keys in place without clearing first, so keys it does not write (token,
     * firstLogin, loginEnergy, updateCount) keep their values. grabCount is widened to Long, so it
     * is stored as a long.
     */
    @JvmStatic
    fun saveUser(userBean: UserBean) {
        // id and uid are encoded directly because their properties are read-only and have no
        // setters.
        getStorage().encode("id", userBean._id)
        getStorage().encode("uid", userBean.uid)
        setAge(userBean.age)
        portrait = userBean.avatar
        setCoins(userBean.coins)
        setConsume(userBean.consume)
        energy = userBean.energy
        setGems(userBean.gems)
        setGrabCount(userBean.grabCount.toLong())
        setIdCard(userBean.idcard)
        nickname = userBean.nickname
        setScore(userBean.score)
        setStatus(userBean.status)
        setVip(userBean.vip)
        setInviteCode(userBean.inviteCode)
        setCreateDate(userBean.createdAt)
        mobile = userBean.mobile
        wechat = userBean.wechat
        setTestDrive(userBean.test_drive)
        credit = userBean.credit
        setDeviceInfo(userBean.device)
        wechatNickname = userBean.wechat_nickname
    }

    /**
     * Always returns true. The store is cleared before anything is written, so no key from an
     * earlier account survives unless it is written again below.
     */
    @JvmStatic
    fun saveLogin(
        token: String?,
        userBean: UserBean,
        firstLogin: Int,
        loginEnergy: Int
    ): Boolean {
        // This must run first: moving it below the writes would erase the data just saved.
        getStorage().clearAll()

        getStorage().encode("id", userBean._id)
        getStorage().encode("uid", userBean.uid)
        setAge(userBean.age)
        portrait = userBean.avatar
        this.token = token
        setCoins(userBean.coins)
        setConsume(userBean.consume)
        energy = userBean.energy
        setGems(userBean.gems)
        setGrabCount(userBean.grabCount.toLong())
        setIdCard(userBean.idcard)
        nickname = userBean.nickname
        setScore(userBean.score)
        setStatus(userBean.status)
        setVip(userBean.vip)
        setInviteCode(userBean.inviteCode)
        setCreateDate(userBean.createdAt)
        mobile = userBean.mobile
        wechat = userBean.wechat
        setTestDrive(userBean.test_drive)
        credit = userBean.credit
        setDeviceInfo(userBean.device)
        wechatNickname = userBean.wechat_nickname
        // These two values come only from the caller's arguments, never from UserBean, which is
        // why saveUser leaves them alone.
        this.firstLogin = firstLogin
        this.loginEnergy = loginEnergy
        return true
    }

    // get & set
    @JvmStatic
    val userId: String?
        /**
         * 用户id
         * @return 用户id
         */
        get() = getStorage().decodeString("id", null)

    /**
     * Returns 0 when no uid has been saved.
     */
    @JvmStatic
    val uid: Int
        /**
         * 用户uid
         * @return 用户uid
         */
        get() = getStorage().decodeInt("uid", 0)

    @JvmStatic
    fun setAge(age: Int) {
        getStorage().encode("age", age)
    }

    /**
     * 用户头像
     * @return 头像地址
     */
    @JvmStatic
    var portrait: String?
        get() = getStorage().decodeString("portrait", "").toString()
        set(portrait) {
            // The getter returns "" when no portrait has been stored.
            getStorage().encode("portrait", portrait)
        }

    /**
     * Defaults to null; isLoggedIn treats both null and "" as logged out.
     */
    @JvmStatic
    var token: String?
        /**
         * 用户token信息
         * @return 用户token
         */
        get() = getStorage().decodeString("token", null)
        set(token) {
            getStorage().encode("token", token)
        }

    /**
     * 设置用户 金币
     * @param coins
     */
    @JvmStatic
    fun setCoins(coins: Int) {
        getStorage().encode("coins", coins)
    }

    @JvmStatic
    fun setConsume(consume: Double) {
        // Stored as a double under the key "consume".
        getStorage().encode("consume", consume)
    }

    /**
     * 用户游戏币
     * @param energy
     */
    @JvmStatic
    var energy: Int
        get() = getStorage().decodeInt("energy", 0)
        set(energy) {
            getStorage().encode("energy", energy)
        }

    @JvmStatic
    fun setGems(gems: Double) {
        // The key is "gemsf", not "gems", so any reader must use that exact key.
        getStorage().encode("gemsf", gems)
    }

    @JvmStatic
    fun setGrabCount(grabCount: Long) {
        getStorage().encode("grabCount", grabCount)
    }

    @JvmStatic
    fun setIdCard(idc: Int) {
        // The key is "idCard", while the UserBean field is spelled idcard.
        getStorage().encode("idCard", idc)
    }

    /**
     * 用户昵称
     * @return
     */
    @JvmStatic
    var nickname: String?
        get() = getStorage().decodeString("nickname", "name")
        set(nickname) {
            // The getter falls back to the literal "name" when no nickname is stored.
            getStorage().encode("nickname", nickname)
        }

    @JvmStatic
    fun setScore(score: Int) {
        getStorage().encode("score", score)
    }

    @JvmStatic
    fun setStatus(status: Int) {
        getStorage().encode("status", status)
    }

    @JvmStatic
    fun setVip(vip: Int) {
        getStorage().encode("vip", vip)
    }

    @JvmStatic
    fun setInviteCode(inviteCode: String?) {
        getStorage().encode("inviteCode", inviteCode)
    }

    @JvmStatic
    fun setCreateDate(createDate: String?) {
        // Stored under the key "create_date", not the setter's camel-case name.
        getStorage().encode("create_date", createDate)
    }

    /**
     * 用户手机
     * @return
     */
    @JvmStatic
    var mobile: String
        get() = getStorage().decodeString("mobile", "").toString()
        set(mobile) {
            // The getter returns "" when no mobile number is stored.
            getStorage().encode("mobile", mobile)
        }

    /**
     * 是否为微信用户
     * @return
     */
    @JvmStatic
    var wechat: Int
        get() = getStorage().decodeInt("wechat", 0)
        set(wechat) {
            // An Int flag that defaults to 0 when absent.
            getStorage().encode("wechat", wechat)
        }

    @JvmStatic
    fun setTestDrive(testDrive: Int) {
        getStorage().encode("test_drive", testDrive)
    }

    /**
     * 用户信用分
     * @return
     */
    @JvmStatic
    var credit: Int
        get() = getStorage().decodeInt("credit", 0)
        set(credit) {
            // Defaults to 0 until saveUser or saveLogin writes it.
            getStorage().encode("credit", credit)
        }

    @JvmStatic
    fun setDeviceInfo(deviceInfo: String?) {
        // Stored under the key "deviceInfo"; the value comes from UserBean.device.
        getStorage().encode("deviceInfo", deviceInfo)
    }

    /**
     * 用户微信昵称
     * @return
     */
    @JvmStatic
    var wechatNickname: String?
        get() = getStorage().decodeString("wechatNickname", "")
        set(name) {
            getStorage().encode("wechatNickname", name)
        }

    /**
     * 用户首次登陆
     */
    @JvmStatic
    var firstLogin: Int
        get() = getStorage().decodeInt("firstLogin", 0)
        set(firstLogin) {
            // Stays 0 until saveLogin writes the caller's value.
            getStorage().encode("firstLogin", firstLogin)
        }

    @JvmStatic
    var loginEnergy: Int
        get() = getStorage().decodeInt("loginEnergy", 0)
        set(loginEnergy) {
            // Written only by saveLogin, from its loginEnergy argument.
            getStorage().encode("loginEnergy", loginEnergy)
        }

    @JvmStatic
    var updateCount: Int
        get() = getStorage().decodeInt("updateCount", 0)
        set(updateCount) {
            // Written only by requestUserInfo on an ok response, and 0 before that.
            getStorage().encode("updateCount", updateCount)
        }

    /**
     * Backing field for the "user" store, which is separate from the AppPrefs stores, so clearing
     * either side leaves the other intact.
     */
    private var storage: MMKV? = null
    fun getStorage(): MMKV {
        if (storage == null) {
            initStorage()
        }
        return storage!!
    }

    @JvmStatic
    fun initStorage() {
        if ("alpha" == AppPrefs.channel) {
            // 内测版本
        }
        // Uses the same mode and key arguments as the AppPrefs stores but its own ID.
        storage = MMKV.mmkvWithID("user", 1, "9527")
    }

    /**
     * 清理
     */
    @JvmStatic
    fun clear() {
        // Also removes the token, so isLoggedIn turns false right away.
        getStorage().clearAll()
    }

    /**
     * Checks only the token; the profile fields may still hold data while this reads false.
     */
    @JvmStatic
    val isLoggedIn: Boolean
        /**
         * 用户是否登录
         * @return
         */
        get() = !TextUtils.isEmpty(this.token)

    /**
     * requestUserInfo calls onComplete for every delivered response and onFailure only when the
     * stream errors.
     */
    interface LoginCallback {
        fun onFailure()
        fun onComplete()
    }

    @JvmStatic
    fun requestUserInfo(callback: LoginCallback?) {
        // Keys and values pair up by index: token goes under "token" and userId under "user_id".
        // userId is null if no id has been saved.
        val keys: Array<String> = arrayOf<String>("token", "user_id")
        val values: Array<String?> = arrayOf<String?>(this.token, this.userId)

        val reqParams = ApiParamUtil.buildJsonObject(keys, values)

        // The JSON text is sent as the body with the JSON media type from JsonMedia.
        val requestBody = RequestBody.create(JsonMedia.jsonMediaType, reqParams.toString())

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // storage writes, the activity start and the callbacks all run on the UI thread.
        ApiClient.getService().getUserInfo(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<UserInfoResp>() {
                override fun onNext(userInfoResp: UserInfoResp) {
                    super.onNext(userInfoResp)
                    if (userInfoResp.isOk) {
                        // this@UserPrefs is needed because inside the anonymous observer a bare
                        // this means the observer, not UserPrefs.
                        this@UserPrefs.updateCount = userInfoResp.update_count
                        saveUser(userInfoResp.user)
                    } else if (userInfoResp.code == -13001) {
                        // clear data
                        UserPrefs.clear()
                        // The store is cleared before LoginActivity starts, so isLoggedIn is
                        // already false when the login screen opens.
                        ActivityStack.startActivityClearTask(LoginActivity::class.java)
                    }
                    // Runs for ok responses, for other codes and after the -13001 redirect alike,
                    // so onComplete alone does not mean the data was refreshed.
                    if (null != callback) {
                        callback.onComplete()
                    }
                }

                // Stored user data is left unchanged on error; only onFailure reports it.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (null != callback) {
                        callback.onFailure()
                    }
                }
            })
    }
}
