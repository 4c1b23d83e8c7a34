/*
 * Reply carrying a code string on top of the shared status fields; the constructor sets it to
 * empty and no setter exists.
 */
package com.drabenix.rccar.network.response;

import annotation.DataModel;

import com.drabenix.rccar.network.BaseResponse;

@DataModel
public final class VerifyCodeResp extends BaseResponse {

    private final String vericode;

    public VerifyCodeResp() {
        this.vericode = "";
    }

    public final String getVericode() {
        return this.vericode;
    }

}
