/*
 * Edit address response that returns the single resulting address bean.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.AddressBean
import com.drabenix.rccar.network.BaseResponse

class EditAddressResp(val address: AddressBean) : BaseResponse()
