/*
 * Stand-in for Tencent COS Android SDK's COSXMLUploadTask (com.qcloud.cos:cos-android, not served):
 * uploads one file on a background thread through CosXmlService.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.IOException;

public class COSXMLUploadTask extends COSXMLTask {

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        new Thread(() -> {
            try {
                COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                result.accessUrl = service.putObject(bucket, cosPath, srcPath);
                finish(request, result, null, null);
            } catch (IOException e) {
                if (e.getMessage() != null && e.getMessage().startsWith("HTTP ")) {
                    finish(request, null, null, new CosXmlServiceException(e.getMessage()));
                } else {
                    finish(request, null, new CosXmlClientException(e), null);
                }
            } catch (Exception e) {
                finish(request, null, new CosXmlClientException(e), null);
            }
        }, "COSXMLUploadTask").start();
    }
}
