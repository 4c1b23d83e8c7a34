package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.TrackBean
import com.drabenix.rccar.network.BaseResponse

/**
 * 景点
 */
data class TrackResp(
    val tracks: List<TrackBean>
) : BaseResponse()
