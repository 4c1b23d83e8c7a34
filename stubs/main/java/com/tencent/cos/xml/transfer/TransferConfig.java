/*
 * Stand-in for Tencent COS Android SDK's TransferConfig (com.qcloud.cos:cos-android, not served):
 * the defaults the app uses (a single PUT per file).
 */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
