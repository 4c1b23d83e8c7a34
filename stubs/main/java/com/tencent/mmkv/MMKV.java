/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv). The served AAR holds only Android-native code, which
 * cannot load on a JVM, so this is a working key-value store on SharedPreferences with the members
 * the app calls, under their real names.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(String id) {
        prefs = appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir() + "/mmkv";
    }

    private static void checkInitialized() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV has not been set up: initialize(context) was not called yet");
        }
    }

    /**
     * Mode and cryptKey are ignored, so stored values are never encrypted, unlike MMKV, which
     * encrypts an instance opened with a key.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        checkInitialized();
        return new MMKV(mmapID);
    }

    public static MMKV defaultMMKV() {
        checkInitialized();
        return new MMKV("mmkv.default");
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        // Returns true even if the write fails, unlike MMKV, which returns whether the write
        // succeeded.
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, double value) {
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
