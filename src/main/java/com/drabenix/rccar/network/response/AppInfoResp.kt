/*
 * Models the app info response: one res object holds the app id and version, nested config beans,
 * two credit bonus amounts, and optional upgrade and splash data.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.Splash
import com.drabenix.rccar.network.BaseResponse

class AppInfoResp(var res: AppInfoResBean) : BaseResponse() {
    /**
     * upgrade and splash are the nullable members; check them before use.
     */
    inner class AppInfoResBean(
        var appid: String = "",
        var version: String = "",
        var wechat: WechatBean,
        var bugly: BuglyBean,
        var mobile_credit_bonus: Int,
        var wechat_credit_bonus: Int,
        var upgrade: UpgradeBean?,
        var wechat_service: WechatServiceBean,
        var splash: Splash?
    )

    inner class WechatBean(
        var appid: String = "",
    )

    inner class BuglyBean(
        var appid: String = "",
    )

    /**
     * Present only when res.upgrade is non-null; force and duration come straight from the
     * response, and duration defaults to 0.
     */
    inner class UpgradeBean(
        var title: String = "",
        var content: String = "",
        var version: String = "",
        var url: String = "",
        var force: Int,
        var duration: Long = 0
    )

    inner class WechatServiceBean(
        var qrcode: String = "",
        var title: String = "",
        var account: String = ""
    )
}
