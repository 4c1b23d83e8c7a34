/*
 * Immutable, serializable check record; type defaults to 0, so constructor calls may leave it out.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

data class CheckBean(
  val _id: String,
  val user: String,
  val trackCheck: String,
  val bill: String,
  val ticket: String,
  val status: Int,
  val uid: Int,
  val createdAt: String,
  val updatedAt: String,
  val select_overtime: Long,
  val type: Int = 0
) : Serializable {
}
