/*
 * Stand-in for Tencent COS Android SDK's CosXmlResult (com.qcloud.cos:cos-android, not served):
 * accessUrl is the URL of the uploaded object.
 */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
