/*
 * Builds the shared object storage client from temporary credentials and a region, and keeps it in
 * a static field for the rest of the app.
 */
package com.drabenix.rccar.utils;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;

public class CosClientHolder {

    /**
     * Null until init runs; each init call replaces it with a new service.
     */
    public static CosXmlService cosService = null;

    public static void init(Context context, String region,
                            String secretId, String secretKey, String token,
                            long startTime, long expiredTime) {
        TempCredentialProvider credentialProvider = new TempCredentialProvider(secretId,
                secretKey, token, startTime, expiredTime);
        //创建 CosXmlServiceConfig 对象
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .builder();
        cosService = new CosXmlService(context, serviceConfig, credentialProvider);
    }
}
