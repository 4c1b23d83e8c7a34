/*
 * Holds a recharge option's name, fee and energy; isSelected is mutable for selection state.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

data class RechargeBean(
    val _id: String,
    val status: Int,
    val name: String,
    val label: String,
    val desc: String,
    val fee: Int,
    val energy: Int,
    var isSelected: Boolean
) : Serializable
