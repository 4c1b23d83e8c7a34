/*
 * Wraps the address list response plus a default address given as a string.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.beans.AddressBean
import com.drabenix.rccar.network.BaseResponse

class AddressResp(val addresses: List<AddressBean>, val default: String) : BaseResponse()
