/*
 * Stand-in for the app's missing native library (native-lib) behind Loto: a Robolectric shadow that
 * skips System.loadLibrary and answers the natives on the host. It writes no key: getKey() and
 * getWebSocketKey() return the system properties "loto.key" and "loto.websocket.key", empty by default.
 */
package com.drabenix.rccar.stubs;

import android.content.Context;

import com.drabenix.rccar.utils.Loto;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.SecureRandom;

@Implements(Loto.class)
public class ShadowLoto {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getKey() {
        return System.getProperty("loto.key", "");
    }

    @Implementation
    protected static String getWebSocketKey() {
        return System.getProperty("loto.websocket.key", "");
    }

    @Implementation
    protected static void init(Context context) {
    }

    @Implementation
    protected static long rand() {
        return RANDOM.nextLong() & Long.MAX_VALUE;
    }
}
