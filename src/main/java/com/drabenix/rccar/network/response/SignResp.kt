package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.BonusBean
import com.drabenix.rccar.network.BaseResponse

/*
 * 签到
 */
class SignResp(
    var bonus: List<BonusBean>,
    var signCount: Int,
    var targetDay: Int,
    var myDay: Int,
    var checked: Int
) : BaseResponse()
