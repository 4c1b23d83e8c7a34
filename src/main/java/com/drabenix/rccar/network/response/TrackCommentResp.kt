package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.CommentBean
import com.drabenix.rccar.network.BaseResponse

/**
 * 景点评论
 */
class TrackCommentResp(
    val comments: List<CommentBean>
) : BaseResponse()
