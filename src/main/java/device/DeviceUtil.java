/*
 * Gives the app a per-install device id and the device's model name. init must run first: it reads
 * the stored id or makes a new one, and until then getDeviceId returns null.
 */
package device;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

/**
 * Device id and name. The id is made once and kept in SharedPreferences, so it stays the same
 * across launches; it is sent as device_uuid at WeChat login and shown on the About screen.
 */
public class DeviceUtil {
    private static final String PREFS = "device";
    private static final String KEY_ID = "device_id";

    private static String deviceId;

    public static void init(Application application) {
        SharedPreferences prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            // A random UUID with its dashes removed gives 32 hex characters. apply() writes the
            // preference asynchronously, but deviceId is set just below, so the id can be used at
            // once.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).apply();
        }
        deviceId = id;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }
}
