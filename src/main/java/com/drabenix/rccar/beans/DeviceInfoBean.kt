/*
 * Describes one device: stream URLs, websocket address, online details and drive settings, all
 * Serializable.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

data class DeviceInfoBean(
    val _id: String,
    val status: Int,
    val uid: Int,
    val cid: String,
    val type: Int,
    val maintained: Int,
    val pullurl: String,
    val pullrtc: String,
    val websocket: String,
    val live_ts: String,
    val online: OnLineInfo,
    val steer_angles: String,
    val drive_speeds: String,
    val check_type: Int,
    val drive_cost: Int = 0,
    val diff_lock: Int = 0
) : Serializable{
    /**
     * Serializable too, since the outer bean stores it as a field.
     */
    data class OnLineInfo(
        val nonce: String,
        val live_ts: String,
        val encoding: String,
        val type: Int,
        val ts: String
    ) : Serializable
}
