package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.GameRecordBean
import com.drabenix.rccar.network.BaseResponse

/**
 * 游戏记录
 */
data class GameRecordResp(
    val drives: List<GameRecordBean>
) : BaseResponse()
