/*
 * Stand-in for Tencent COS Android SDK's QCloudCredentialProvider (com.qcloud.cos:cos-android, not
 * served).
 */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;

    void refresh() throws QCloudClientException;
}
