/*
 * Immutable, serializable holder that pairs a day with credit, energy and checked values.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

data class BonusBean(
  val day: Int,
  val credit: Int,
  val energy: Int,
  val checked: Int
) : Serializable
