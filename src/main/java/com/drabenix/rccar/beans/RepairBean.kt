/*
 * Holds a repair entry's type and text plus a mutable selected flag.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

data class RepairBean(val type:Int, val content:String, var selected:Boolean):Serializable
