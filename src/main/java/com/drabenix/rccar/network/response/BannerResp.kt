/*
 * Wraps the banner list response; each banner is Serializable and carries an id, status, title,
 * link, cover image and token.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.network.BaseResponse
import java.io.Serializable

data class BannerResp(val banners: List<BannerBean>) : BaseResponse() {
    inner class BannerBean
    constructor(
        val _id: String,      // 主键
        val status: Int,
        val title: String,    // banner 标题
        val link: String,
        val coverimg: String, // 封面图
        val token: Int        // 标识
    ) : Serializable
}
