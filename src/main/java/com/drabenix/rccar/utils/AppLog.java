package com.drabenix.rccar.utils;

import com.blankj.utilcode.util.q_2;

/**
 * logErrorWithTag joins tag and message into one string with a colon and a line break, while
 * logInfoWithTag passes the tag separately.
 */
public class AppLog {

    public static void logInfo(String message) {
        q_2.i(message);
    }

    public static void logInfoWithTag(String TAG, String message) {
        q_2.i(TAG, message);
    }

    public static void logError(String message) {
        q_2.k(message);
    }

    public static void logErrorWithTag(String tag, String message) {
        q_2.k(tag + ":\n" + message);
    }
}
