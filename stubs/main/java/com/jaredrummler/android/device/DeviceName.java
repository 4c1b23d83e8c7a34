// Stand-in for AndroidDeviceNames (com.jaredrummler:android-device-names), which is not served.
// Only the members the app calls: DeviceName.with(ctx).request(callback), DeviceInfo.getName()
// and DeviceInfo.manufacturer. Without the library's market-name database, the market name is the
// build's model name.
package com.jaredrummler.android.device;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class DeviceName {

    public static Request with(Context context) {
        return new Request(context.getApplicationContext());
    }

    public interface Callback {
        void onFinished(DeviceInfo info, Exception error);
    }

    public static final class Request {
        final Context context;
        final Handler handler;

        private Request(Context ctx) {
            context = ctx;
            handler = new Handler(Looper.getMainLooper());
        }

        /** Looks the device up on a background thread and answers on the main thread. */
        public void request(final Callback callback) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo info = null;
                    Exception error = null;
                    try {
                        info = new DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.DEVICE, Build.MODEL);
                    } catch (Exception e) {
                        error = e;
                    }
                    final DeviceInfo result = info;
                    final Exception failure = error;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinished(result, failure);
                        }
                    });
                }
            }).start();
        }
    }

    public static final class DeviceInfo {
        public final String manufacturer;
        public final String marketName;
        public final String codename;
        public final String model;

        public DeviceInfo(String manufacturer, String marketName, String codename, String model) {
            this.manufacturer = manufacturer;
            this.marketName = marketName;
            this.codename = codename;
            this.model = model;
        }

        /** The market name, or the model when there is none. */
        public String getName() {
            if (marketName != null && marketName.length() > 0) {
                return marketName;
            }
            return model;
        }
    }
}
