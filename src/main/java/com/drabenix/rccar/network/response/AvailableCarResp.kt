/*
 * Wraps the available car response as a list of car beans.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.CarBean
import com.drabenix.rccar.network.BaseResponse

class AvailableCarResp(val cars: List<CarBean>) : BaseResponse()
