/*
 * Wraps native routines for keys and random numbers, loaded from native-lib when the class is
 * first used; randomBelow is the only Java logic.
 */
package com.drabenix.rccar.utils;

import android.content.Context;

/**
 * 随机工具及获取 key
 */
public final class Loto {
    static {
        System.loadLibrary("native-lib");
    }

    public static native String getKey();

    /**
     * 获取 webSocket key
     */
    public static native String getWebSocketKey();

    public static native void init(Context context);

    /**
     * 获取随机数
     *
     * @return long 型随机数
     */
    public static native long rand();

    /**
     * 获取随机数，对 n 取余
     *
     * @param n n
     * @return int 型随机数。n<=0 返回 0
     */
    public static int randomBelow(int n) {
        if (n > 0) {
            // Java keeps the dividend's sign in %, so a negative rand() gives a result in (-n, 0];
            // for example, rand() = -7 and n = 3 yield -1.
            return (int) (rand() % n);
        } else {
            return 0;
        }
    }
}
