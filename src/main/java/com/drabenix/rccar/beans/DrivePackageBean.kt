/*
 * Holds a drive package's energy and time, with a mutable selection flag.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

class DrivePackageBean(
    val _id: String,
    val energy: Int,
    val time: Long,
    var selected:Boolean
) : Serializable
