package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.UserBean
import com.drabenix.rccar.network.BaseResponse

/**
 * 用户信息
 */
data class UserInfoResp(
    val update_count: Int,
    val user: UserBean,
    var firstLogin: Int,
    var loginEnergy: Int
) :
    BaseResponse()
