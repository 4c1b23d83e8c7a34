/*
 * Stand-in for Tencent COS Android SDK's CosXmlRequest (com.qcloud.cos:cos-android, not served):
 * the request a result belongs to (bucket and object key).
 */
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
