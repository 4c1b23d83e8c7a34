/*
 * Stand-in for the app's missing native library (native-lib) behind WebSocketUtil: a Robolectric
 * shadow that skips System.loadLibrary and does the frame work of encodeWS/decodeWS with the class's
 * own Java pieces (encodeBuf/decodeBuf/checksum): 2 length bytes, 2 checksum bytes, then the payload.
 * Each returns 0 on success and -1 on a frame of the wrong size or checksum.
 */
package com.drabenix.rccar.stubs;

import com.drabenix.rccar.utils.WebSocketUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WebSocketUtil.class)
public class ShadowWebSocketUtil {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int encodeWS(byte[] srcBuf, byte[] destBuf, byte[] keyBuf) {
        if (keyBuf.length == 0 || destBuf.length != srcBuf.length + 4) return -1;
        System.arraycopy(srcBuf, 0, destBuf, 4, srcBuf.length);
        WebSocketUtil.encodeBuf(destBuf, keyBuf, 4);
        int[] ck = WebSocketUtil.checksum(destBuf, 4);
        destBuf[0] = (byte) (destBuf.length >> 8 & 0xff);
        destBuf[1] = (byte) (destBuf.length & 0xff);
        destBuf[2] = (byte) ck[0];
        destBuf[3] = (byte) ck[1];
        return 0;
    }

    @Implementation
    protected static int decodeWS(byte[] srcBuf, byte[] destBuf, byte[] keyBuf) {
        if (keyBuf.length == 0 || srcBuf.length < 4 || destBuf.length != srcBuf.length - 4) return -1;
        if ((((srcBuf[0] & 0xff) << 8) + (srcBuf[1] & 0xff)) != srcBuf.length) return -1;
        int[] ck = WebSocketUtil.checksum(srcBuf, 4);
        if (ck[0] != (srcBuf[2] & 0xff) || ck[1] != (srcBuf[3] & 0xff)) return -1;
        byte[] frame = srcBuf.clone();
        WebSocketUtil.decodeBuf(frame, keyBuf, 4);
        System.arraycopy(frame, 4, destBuf, 0, destBuf.length);
        return 0;
    }
}
