package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.TimelinesBean
import com.drabenix.rccar.network.BaseResponse

/**
 * 单个故事内容
 */
data class TimelineResp(
    val timeline: TimelinesBean
) : BaseResponse()
