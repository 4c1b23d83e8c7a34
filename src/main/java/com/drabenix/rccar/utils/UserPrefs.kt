package com.drabenix.rccar.utils

import android.text.TextUtils
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.activity.LoginActivity
import com.drabenix.rccar.beans.UserBean
import com.drabenix.rccar.network.response.UserInfoResp
import com.tencent.mmkv.MMKV
import okhttp3.RequestBody

/**
 * Per-user data kept in the "user" store, separate from AppPrefs. clear() here logs the user out
 * without touching app settings.
 */
object UserPrefs {
    @JvmStatic
    fun saveUser(userBean: UserBean) {
        getStorage().q("id", userBean._id)
        getStorage().o("uid", userBean.uid)
        setAge(userBean.age)
        portrait = userBean.avatar
        setCoins(userBean.coins)
        setConsume(userBean.consume)
        energy = userBean.energy
        setGems(userBean.gems)
        setGrabCount(userBean.grabCount)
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

    @JvmStatic
    fun saveLogin(
        token: String?,
        userBean: UserBean,
        firstLogin: Int,
        loginEnergy: Int
    ): Boolean {
        // The store is wiped first so keys from a previous account, such as updateCount, cannot
        // carry over to the new login.
        getStorage().clearAll()

        getStorage().q("id", userBean._id)
        getStorage().o("uid", userBean.uid)
        setAge(userBean.age)
        portrait = userBean.avatar
        this.token = token
        setCoins(userBean.coins)
        setConsume(userBean.consume)
        energy = userBean.energy
        setGems(userBean.gems)
        setGrabCount(userBean.grabCount)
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
        this.firstLogin = firstLogin
        this.loginEnergy = loginEnergy
        // Always returns true. No step above reports a failure.
        return true
    }

    // get & set
    @JvmStatic
    val userId: String?
        /**
         * 用户id
         * @return 用户id
         */
        get() = getStorage().g("id", null)

    @JvmStatic
    val uid: Int
        /**
         * 用户uid
         * @return 用户uid
         */
        get() = getStorage().d("uid", 0)

    @JvmStatic
    fun setAge(age: Int) {
        getStorage().o("age", age)
    }

    /**
     * 用户头像
     * @return 头像地址
     */
    @JvmStatic
    var portrait: String?
        get() = getStorage().g("portrait", "").toString()
        set(portrait) {
            getStorage().q("portrait", portrait)
        }

    @JvmStatic
    var token: String?
        /**
         * 用户token信息
         * @return 用户token
         */
        get() = getStorage().g("token", null)
        set(token) {
            getStorage().q("token", token)
        }

    /**
     * 设置用户 金币
     * @param coins
     */
    @JvmStatic
    fun setCoins(coins: Int) {
        getStorage().o("coins", coins)
    }

    @JvmStatic
    fun setConsume(consume: Double) {
        getStorage().n("consume", consume)
    }

    /**
     * 用户游戏币
     * @param energy
     */
    @JvmStatic
    var energy: Int
        get() = getStorage().d("energy", 0)
        set(energy) {
            getStorage().o("energy", energy)
        }

    @JvmStatic
    fun setGems(gems: Double) {
        // The key is "gemsf", not "gems". Readers must use the same key.
        getStorage().n("gemsf", gems)
    }

    @JvmStatic
    fun setGrabCount(grabCount: Long) {
        getStorage().p("grabCount", grabCount)
    }

    @JvmStatic
    fun setIdCard(idc: Int) {
        getStorage().o("idCard", idc)
    }

    /**
     * 用户昵称
     * @return
     */
    @JvmStatic
    var nickname: String?
        get() = getStorage().g("nickname", "name")
        set(nickname) {
            getStorage().q("nickname", nickname)
        }

    @JvmStatic
    fun setScore(score: Int) {
        getStorage().o("score", score)
    }

    @JvmStatic
    fun setStatus(status: Int) {
        getStorage().o("status", status)
    }

    @JvmStatic
    fun setVip(vip: Int) {
        getStorage().o("vip", vip)
    }

    @JvmStatic
    fun setInviteCode(inviteCode: String?) {
        getStorage().q("inviteCode", inviteCode)
    }

    @JvmStatic
    fun setCreateDate(createDate: String?) {
        // The key is "create_date", which differs from the setter name.
        getStorage().q("create_date", createDate)
    }

    /**
     * 用户手机
     * @return
     */
    @JvmStatic
    var mobile: String
        get() = getStorage().g("mobile", "").toString()
        set(mobile) {
            getStorage().q("mobile", mobile)
        }

    /**
     * 是否为微信用户
     * @return
     */
    @JvmStatic
    var wechat: Int
        get() = getStorage().d("wechat", 0)
        set(wechat) {
            getStorage().o("wechat", wechat)
        }

    @JvmStatic
    fun setTestDrive(testDrive: Int) {
        getStorage().o("test_drive", testDrive)
    }

    /**
     * 用户信用分
     * @return
     */
    @JvmStatic
    var credit: Int
        get() = getStorage().d("credit", 0)
        set(credit) {
            getStorage().o("credit", credit)
        }

    @JvmStatic
    fun setDeviceInfo(deviceInfo: String?) {
        getStorage().q("deviceInfo", deviceInfo)
    }

    /**
     * 用户微信昵称
     * @return
     */
    @JvmStatic
    var wechatNickname: String?
        get() = getStorage().g("wechatNickname", "")
        set(name) {
            getStorage().q("wechatNickname", name)
        }

    /**
     * 用户首次登陆
     */
    @JvmStatic
    var firstLogin: Int
        get() = getStorage().d("firstLogin", 0)
        set(firstLogin) {
            getStorage().o("firstLogin", firstLogin)
        }

    @JvmStatic
    var loginEnergy: Int
        get() = getStorage().d("loginEnergy", 0)
        set(loginEnergy) {
            getStorage().o("loginEnergy", loginEnergy)
        }

    @JvmStatic
    var updateCount: Int
        get() = getStorage().d("updateCount", 0)
        set(updateCount) {
            // Written only from a successful requestUserInfo. saveLogin and clear reset it by
            // wiping the store.
            getStorage().o("updateCount", updateCount)
        }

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
        storage = MMKV.y("user", 1, "9527")
    }

    /**
     * 清理
     */
    @JvmStatic
    fun clear() {
        getStorage().clearAll()
    }

    @JvmStatic
    val isLoggedIn: Boolean
        /**
         * 用户是否登录
         * @return
         */
        get() = !TextUtils.isEmpty(this.token)

    interface LoginCallback {
        fun onFailure()
        fun onComplete()
    }

    @JvmStatic
    fun requestUserInfo(callback: LoginCallback?) {
        // keys and values are paired by index, so the two arrays must stay the same length and
        // order.
        val keys: Array<String> = arrayOf<String>("token", "user_id")
        val values: Array<String?> = arrayOf<String?>(this.token, this.userId)

        val reqParams = ApiParamUtil.buildJsonObject(keys, values)

        val requestBody = RequestBody.create(JsonMedia.jsonMediaType, reqParams.toString())

        ApiClient.getService().getUserInfo(requestBody)
            .q(vb.a_2.b())
            .k(nb.a_2.a())
            .a(object : ResponseObserver<UserInfoResp>() {
                override fun onNext(userInfoResp: UserInfoResp) {
                    super.onNext(userInfoResp)
                    if (userInfoResp.isOk) {
                        // updateCount is written before saveUser, and saveUser leaves it
                        // untouched.
                        this@UserPrefs.updateCount = userInfoResp.update_count
                        saveUser(userInfoResp.user)
                    } else if (userInfoResp.code == -13001) {
                        // clear data
                        UserPrefs.clear()
                        ActivityStack.startActivityClearTask(LoginActivity::class.java)
                    }
                    // onComplete runs for every response that reaches onNext, including non-ok
                    // codes and the -13001 path.
                    if (null != callback) {
                        callback.onComplete()
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // onFailure runs only from onError. A response with a non-ok code still ends
                    // in onComplete.
                    if (null != callback) {
                        callback.onFailure()
                    }
                }
            })
    }
}
