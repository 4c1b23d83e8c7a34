package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.BonusBean
import com.drabenix.rccar.network.BaseResponse

/**
 * 签到奖励
 */
class SignCheckResp(
    val bonus: BonusBean
) : BaseResponse()
