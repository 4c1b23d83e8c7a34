/*
 * Wraps the device info response in a single res bean.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.DeviceInfoBean
import com.drabenix.rccar.network.BaseResponse

data class DeviceInfoResp(val res: DeviceInfoBean) : BaseResponse()
