/*
 * Stand-in for Tencent COS Android SDK's QCloudLifecycleCredentials (com.qcloud.cos:cos-android,
 * not served): credentials with a secret key and a validity window ("start;end" in seconds).
 */
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    String getSecretKey();

    String getKeyTime();

    boolean isValid();
}
