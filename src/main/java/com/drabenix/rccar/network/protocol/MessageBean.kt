/*
 * Holds one protocol message as a flat set of mutable fields with defaults, read from and written
 * to JSON by Gson. Fields a message lacks keep their default values. Serializable lets a bean be
 * passed whole.
 */
package com.drabenix.rccar.network.protocol

import com.google.gson.Gson
import java.io.Serializable

class MessageBean : Serializable {
    var code = 0
    var isn = 0
    var action = ""
    var message = ""
    var value = 0
    var event = ""
    var type = ""
    var content = ""
    var report_id = ""
    var voltage = 0
    var car_voltage = 0
    var user_energy = 0
    var drive_credit = 0
    var count = 0
    var drive_cost = 0
    var ts = 0L
    var drive_start = 0L
    var drive_end = 0L
    var drive_duration = 0
    var time = 0L
    var back_diff = 0
    var front_diff = 0
    var car_id = ""
    var plus_id = ""
    var title = ""
    var move = 0
    var turn = 0
    var heartbeat_ts = 0

    companion object {
        @JvmStatic
        fun fromJson(jsonSrc: String): MessageBean {
            // Gson returns null for empty input, so an empty or blank string gives a bean with all
            // defaults.
            return Gson().fromJson(jsonSrc, MessageBean::class.java) ?: MessageBean()
        }
    }


    fun toJson(): String = Gson().toJson(this)


}
