/*
 * A serializable report record. Every field defaults to an empty string or zero, so a report can
 * be built with no arguments.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

class ReportBean (
        val status: Int=0,
        val _id: String="",
        val user: String="",
        val car: String="",
        val day: String="",
        val type: String="",
        val content: String="",
        val report_ts: Long=0,
        val uid: Long=0,
        val createdAt: String="",
        val updatedAt: String=""):Serializable
{
}
