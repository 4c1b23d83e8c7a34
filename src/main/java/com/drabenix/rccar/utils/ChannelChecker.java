/*
 * Reports whether the stored channel name contains the fixed substring, treating a null channel as
 * false.
 */
package com.drabenix.rccar.utils;

public class ChannelChecker {
    public static boolean isTencentChannel() {
        return AppPrefs.getChannel() != null && AppPrefs.getChannel().contains("tencent");
    }
}
