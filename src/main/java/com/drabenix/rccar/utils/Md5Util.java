/*
 * Computes the MD5 digest of a string as 32 lower-case hex characters. It returns an empty string
 * for null or empty input, or when MD5 is unavailable.
 */
package com.drabenix.rccar.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        String md5 = "";

        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            byte[] output = digest.digest(input.getBytes());
            StringBuilder buffer = new StringBuilder();
            String temp;
            for (byte anOutput : output) {
                // Masking with 0xFF maps a signed byte to 0..255, and one-digit results get a
                // leading zero, e.g. byte 10 gives "0a" and byte -1 gives "ff".
                temp = Integer.toHexString(anOutput & 0xFF);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                buffer.append(temp);
            }
            md5 = buffer.toString();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return md5;
    }
}
