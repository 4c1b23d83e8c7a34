/*
 * Check response whose check bean may be null, so test first.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.CheckBean
import com.drabenix.rccar.network.BaseResponse

data class CheckResp(val check: CheckBean?) : BaseResponse()
