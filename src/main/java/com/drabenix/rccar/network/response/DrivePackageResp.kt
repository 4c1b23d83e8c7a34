/*
 * Wraps the drive package response as a list under plus.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.DrivePackageBean
import com.drabenix.rccar.network.BaseResponse

class DrivePackageResp(val plus: List<DrivePackageBean>) : BaseResponse()
