/*
 * Response carrying one non-null report, plus BaseResponse's shared fields.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.ReportBean
import com.drabenix.rccar.network.BaseResponse

class ReportResp(
    val report: ReportBean
) : BaseResponse()
