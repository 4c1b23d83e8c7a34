package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.TrackBean
import com.drabenix.rccar.network.BaseResponse

/**
 * 景点信息
 */
data class TrackInfoResp(
    val track: TrackBean
) : BaseResponse()
