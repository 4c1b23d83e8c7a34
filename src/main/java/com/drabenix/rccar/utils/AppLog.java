/*
 * Thin static wrappers over LogUtils for info and error logging.
 */
package com.drabenix.rccar.utils;

import com.blankj.utilcode.util.LogUtils;

public class AppLog {

    public static void logInfo(String message) {
        LogUtils.i(message);
    }

    public static void logInfoWithTag(String TAG, String message) {
        LogUtils.i(TAG, message);
    }

    public static void logError(String message) {
        LogUtils.e(message);
    }

    /**
     * Folds the tag into the message, followed by a newline, rather than passing it to LogUtils as
     * a separate tag.
     */
    public static void logErrorWithTag(String tag, String message) {
        LogUtils.e(tag + ":\n" + message);
    }
}
