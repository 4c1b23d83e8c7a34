package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.TimelinesBean
import com.drabenix.rccar.network.BaseResponse

/**
 * 精彩故事
 */
data class TimelinesResp(
    val timelines: List<TimelinesBean>
) : BaseResponse()
