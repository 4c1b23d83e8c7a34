/*
 * Holds an integer amount together with a recharge bean that may be null.
 */
package com.drabenix.rccar.utils

import com.drabenix.rccar.beans.RechargeBean

class RechargeSlot(
    val amount: Int,
    val rechargeBean: RechargeBean?
)
