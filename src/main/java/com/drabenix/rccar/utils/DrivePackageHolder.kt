/*
 * Holds one nullable DrivePackageBean, fixed once the object is constructed.
 */
package com.drabenix.rccar.utils

import com.drabenix.rccar.beans.DrivePackageBean

class DrivePackageHolder(val drivePackage: DrivePackageBean?)
