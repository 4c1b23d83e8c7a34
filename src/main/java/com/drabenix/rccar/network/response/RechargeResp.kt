package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.RechargeBean
import com.drabenix.rccar.network.BaseResponse

/**
 * 充值
 */
class RechargeResp(
    val products: List<RechargeBean>
) : BaseResponse()
