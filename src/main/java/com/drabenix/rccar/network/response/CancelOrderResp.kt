/*
 * Cancel order response carrying the user's energy and the refunded energy.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.network.BaseResponse

data class CancelOrderResp(val user_energy: Int, val refund_energy: Int) : BaseResponse()
