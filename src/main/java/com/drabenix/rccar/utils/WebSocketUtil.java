/*
 * Frames a string for the socket. encode converts it to UTF-8, XORs it with a repeating key,
 * prepends a two-byte total length and a two-byte checksum, then returns the bytes as a string.
 * decode checks the length and checksum before reversing the XOR.
 */
package com.drabenix.rccar.utils;

@SuppressWarnings("UnnecessaryLocalVariable")
public class WebSocketUtil {

    static {
        // If loading fails the class cannot initialize, so even the Java-only methods become
        // unusable.
        System.loadLibrary("native-lib");
    }

    public static int[] checksum(byte[] data, int start) {
        int XOR = 0x98;
        int I = 0x88;
        for (int i = start; i < data.length; i++) {
            XOR = (XOR ^ (data[i] & 0xff));
            I = (I + (data[i] & 0xff));
        }
        // The second byte folds the 32-bit sum into 8 bits; for a single byte 0x01 the two values
        // become 0x99 and 0x89.
        return new int[]{
                XOR & 0xff, ((I >> 24) ^ (I >> 16) ^ (I >> 8) ^ (I)) & 0xff
        };
    }

    public static String encode(String str, String key, String encoding) {
        String backStr = "";
        try {
            byte[] sourceArr = str.getBytes("UTF-8");
            int slen = sourceArr.length;
            int allLen = slen + 4;
            byte[] result = new byte[allLen]; //留4个字节给头部两个表示数据长度的字节，再两个校验字节
            byte[] keyArr = key.getBytes("UTF-8");
            System.arraycopy(sourceArr, 0, result, 4, slen);
            // Encodes before computing the checksum, so the checksum covers the bytes as sent,
            // which is also the order decode checks them in.
            encodeBuf(result, keyArr, 4);
            int[] ck = WebSocketUtil.checksum(result, 4);
            result[2] = (byte) ck[0];
            result[3] = (byte) ck[1];
            // Only 16 bits of length are kept, so a frame over 65535 bytes fails decode's length
            // check.
            result[0] = (byte) (allLen >> 8 & 0xff);
            result[1] = (byte) (allLen & 0xff);
            // ISO-8859-1 maps each byte to one char, so only binary round-trips any byte; any
            // other encoding value returns an empty string.
            if ("binary".equals(encoding)) {
                backStr = new String(result, "ISO-8859-1");
            } else if ("utf8".equals(encoding)) {
                backStr = new String(result, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return backStr;
    }

    public static void encodeBuf(byte[] sourceArr, byte[] keyArr, int begin) {
        int p = 0;
        for (int i = begin; i < sourceArr.length; i++) {
            // The mask mixes the key byte with the absolute index; for i = 4, key byte 0x10 and
            // source 0x41, the result is 0x55.
            sourceArr[i] = (byte) (sourceArr[i] ^ keyArr[p] ^ i);
            p++;
            p = p % keyArr.length;
        }
    }

    public static String decode(String str, String key, String encoding) {
        byte[] r = new byte[0];
        try {
            if ("binary".equals(encoding)) {
                r = str.getBytes("ISO-8859-1");
            } else if ("utf8".equals(encoding)) {
                r = str.getBytes("UTF-8");
            }
            // Returns empty for input shorter than 4 bytes, a length mismatch or a checksum
            // mismatch.
            if (r.length < 4) return "";
            byte[] keyArr = key.getBytes("UTF-8");
            int elen = ((r[0] & 0xff) << 8) + (r[1] & 0xff);
            if (elen != r.length) return "";
            int[] ck = WebSocketUtil.checksum(r, 4);
            if (ck[0] != (r[2] & 0xff) || ck[1] != (r[3] & 0xff)) return "";
            decodeBuf(r, keyArr, 4);
            str = new String(r, 4, r.length - 4, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return str;
    }

    /**
     * Applies the same XOR as encodeBuf, so running it over an encoded buffer restores the
     * original bytes.
     */
    public static void decodeBuf(byte[] buf, byte[] keyArr, int begin) {
        int p = 0;
        for (int i = begin; i < buf.length; i++) {
            // ^ 异或操作 相同为 0，不同为 1
            buf[i] = (byte) (buf[i] ^ i ^ keyArr[p]);
            p++;
            p = p % keyArr.length;
        }
    }

    public static native int encodeWS(byte[] srcBuf, byte[] destBuf, byte[] keyBuf);

    public static native int decodeWS(byte[] srcBuf, byte[] destBuf, byte[] keyBuf);
}
