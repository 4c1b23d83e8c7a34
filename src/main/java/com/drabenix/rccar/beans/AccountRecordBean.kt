/*
 * Immutable, serializable record of one account entry, holding its energy and credit amounts.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

data class AccountRecordBean(
  val _id: String,
  val title: String,
  val type: Int,
  val energy: Int,
  val credit: Int,
  val user_energy: Int,
  val createdAt: String,
) : Serializable
