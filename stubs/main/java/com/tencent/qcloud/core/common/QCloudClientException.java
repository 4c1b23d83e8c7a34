/*
 * Stand-in for Tencent COS Android SDK's QCloudClientException (com.qcloud.cos:cos-android, not
 * served): a client-side failure, such as credentials that cannot be fetched.
 */
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
