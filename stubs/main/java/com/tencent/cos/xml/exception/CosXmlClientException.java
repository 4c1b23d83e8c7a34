/*
 * Stand-in for Tencent COS Android SDK's CosXmlClientException (com.qcloud.cos:cos-android, not
 * served): a failure on the client side (file, network, credentials).
 */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
