/*
 * Wraps the account record response as a list of bill entries.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.AccountRecordBean
import com.drabenix.rccar.network.BaseResponse

data class AccountRecordResp(val bills: List<AccountRecordBean>) : BaseResponse()
