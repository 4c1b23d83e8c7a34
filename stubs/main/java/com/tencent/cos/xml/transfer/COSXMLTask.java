/*
 * Stand-in for Tencent COS Android SDK's COSXMLTask (com.qcloud.cos:cos-android, not served): a
 * running transfer; its outcome goes to the result listener, also when the listener is set after
 * the transfer has ended.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public abstract class COSXMLTask {
    private CosXmlResultListener listener;
    private boolean done;
    private CosXmlRequest request;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
            if (!done) {
                return;
            }
        }
        deliver(listener);
    }

    protected void finish(CosXmlRequest request, CosXmlResult result,
                          CosXmlClientException clientException, CosXmlServiceException serviceException) {
        CosXmlResultListener current;
        synchronized (this) {
            this.request = request;
            this.result = result;
            this.clientException = clientException;
            this.serviceException = serviceException;
            this.done = true;
            current = listener;
        }
        if (current != null) {
            deliver(current);
        }
    }

    private void deliver(CosXmlResultListener target) {
        if (result != null) {
            target.onSuccess(request, result);
        } else {
            target.onFail(request, clientException, serviceException);
        }
    }
}
