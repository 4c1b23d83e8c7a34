/*
 * Immutable, serializable car record with status, battery, cost and stream endpoints; the nested
 * user is nullable, so readers must handle its absence.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

data class CarBean(
  val _id: String,
  val maintained: Int,

  val status: Int,
  val cid: String,
  val type: Int,
  val name: String,
  val battery: Int,
  val cost: Int,
  val coverimg: String,
  val pullurl: String,
  val websocket: String,
  val live_ts: Long,
  val user: UserBean?
) : Serializable
