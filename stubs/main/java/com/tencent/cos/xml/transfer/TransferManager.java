/*
 * Stand-in for Tencent COS Android SDK's TransferManager (com.qcloud.cos:cos-android, not served):
 * starts uploads.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService cosXmlService;
    private final TransferConfig transferConfig;

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
        this.cosXmlService = cosXmlService;
        this.transferConfig = transferConfig;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        // Ignores uploadId, which the SDK uses to resume a multipart upload.
        return new COSXMLUploadTask(cosXmlService, bucket, cosPath, srcPath);
    }
}
