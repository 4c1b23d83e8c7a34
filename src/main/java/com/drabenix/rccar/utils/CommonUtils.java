/*
 * String helpers that produce an upper-case random UUID and mask a phone number.
 */
package com.drabenix.rccar.utils;

import android.text.TextUtils;

import java.util.UUID;

public class CommonUtils {

    public static String generateUuid() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    /**
     * Only 11-character strings are masked, e.g. 12345678901 becomes 123****8901; anything else,
     * null included, comes back unchanged.
     */
    public static String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        } else {
            return phone;
        }
    }
}
