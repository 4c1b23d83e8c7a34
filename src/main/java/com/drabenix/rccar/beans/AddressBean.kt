/*
 * Serializable holder for one address entry; only the default flag is mutable, so it can be
 * flipped on an existing instance.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

data class AddressBean(
  val _id: String,
  val name: String,
  val mobile: String,
  val province: String,
  val city: String,
  val district: String,
  val street: String,
  val place: String,
  var default: Boolean,
  val status: Int,
  val user: String,
  val uid: Int,
  val createdAt: String,
  val updatedAt: String,
) : Serializable {
}
