/*
 * Stand-in for Tencent COS Android SDK's CosXmlServiceException (com.qcloud.cos:cos-android, not
 * served): an error reply from the COS service.
 */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
