/*
 * Stand-in for Tencent COS Android SDK's QCloudCredentials (com.qcloud.cos:cos-android, not served).
 */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
