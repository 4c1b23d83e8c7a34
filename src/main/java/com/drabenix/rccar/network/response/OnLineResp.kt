/*
 * Response for the current online session; online is nullable, so callers must handle a reply that
 * carries no active session.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.CarBean
import com.drabenix.rccar.network.BaseResponse
import java.io.Serializable

/**
 * 在线
 */
data class OnLineResp(
    val online: OnLineBean?
) : BaseResponse() {
    /**
     * Implements Serializable, so a session, with its car, drive times and cost, can be serialized
     * as one object.
     */
    data class OnLineBean(
        val _id: String,
        val car: CarBean,
        val user: String,
        val track: String,
        val check: String,
        val drive_start: Long,
        val drive_end: Long,
        val drive_cost: Int
    ) :
        Serializable
}
