package com.drabenix.rccar.utils;

import com.tencent.qcloud.core.auth.a_2;
import com.tencent.qcloud.core.auth.g_2;
import com.tencent.qcloud.core.auth.m_2;

/**
 * Holds one fixed set of temporary credentials, and every call to c() builds from the same values.
 */
public class TempCredentialProvider extends a_2 {

    private String secretId = "";
    private String secretKey = "";
    private String token = "";
    private long startTime = 0;
    private long expireTime = 0;

    public TempCredentialProvider(String secretId, String secretKey,
                                  String token, long startTime, long expireTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expireTime = expireTime;
    }

    @Override
    protected g_2 c() {
        // expireTime is passed before startTime, the reverse of the constructor's order. Keep this
        // order when changing either signature.
        return new m_2(secretId, secretKey, token, expireTime, startTime);
    }
}
