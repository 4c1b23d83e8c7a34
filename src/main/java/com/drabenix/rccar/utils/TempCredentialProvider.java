/*
 * Gives the Tencent Cloud SDK a session credential built from a secret id, secret key, token and
 * validity window supplied at construction.
 */
package com.drabenix.rccar.utils;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

/**
 * Holds one fixed set of temporary credentials, and every call to fetchNewCredentials() builds from the same values.
 */
public class TempCredentialProvider extends BasicLifecycleCredentialProvider {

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

    /**
     * The lifecycle base class calls this when it needs credentials. Because the values never
     * change, a call after expireTime returns the same expired window.
     */
    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() {
        return new SessionQCloudCredentials(secretId, secretKey, token, startTime, expireTime);
    }
}
