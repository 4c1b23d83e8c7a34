/*
 * Shows toasts, using ToastCompat on API level 25 and the plain Toast elsewhere; the overloads
 * without a context use the application instance.
 */
package com.drabenix.rccar.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.drabenix.rccar.app.MainApplication;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

public class Toaster {
    /**
     * duration takes the Toast length values. Any exception while creating or showing the toast is
     * printed and swallowed, so callers never see it.
     */
    public static void showToast(Context ctx, String msg, int duration) {
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            // API level 25 goes through ToastCompat. Every other level uses Toast.
            if (sdkVersion == 25) {
                // Because the listener is empty, a bad window token on this level just drops the
                // toast.
                ToastCompat.makeText(ctx, msg, duration).setBadTokenListener(new BadTokenListener() {
                    @Override
                    public void onBadTokenCaught(Toast toast) {
                    }
                }).show();
            } else {
                Toast.makeText(ctx, msg, duration).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same branching as showToast, but places the toast at baseGravity with zero x and y
     * offsets.
     */
    public static void showToastWithGravity(Context ctx, String msg, int duration, int  baseGravity) {
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            if (sdkVersion == 25) {
                ToastCompat customToast = ToastCompat.makeText(ctx, msg, duration).setBadTokenListener(new BadTokenListener() {
                    @Override
                    public void onBadTokenCaught(Toast toast) {
                    }
                });
                customToast.setGravity(baseGravity, 0, 0);
                customToast.show();
            } else {
                Toast toast = Toast.makeText(ctx, msg,duration)
                        ;
                toast.setGravity(baseGravity, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showShortToast(String msg) {
        // 0 is Toast.LENGTH_SHORT, and the 1 passed by showLongToast is Toast.LENGTH_LONG.
        showToast(MainApplication.getInstance(), msg, 0);
    }

    public static void showToastWithDuration(String msg, int duration) {
        showToast(MainApplication.getInstance(), msg, duration);
    }

    public static void reserved() {

    }

    public static void showLongToast(String msg) {
        showToast(MainApplication.getInstance(), msg, 1);
    }

    public static void showLongToastWithGravity(String msg, int gravity) {
        showToastWithGravity(MainApplication.getInstance(), msg, Toast.LENGTH_LONG, gravity);
    }

    public static void showShortToastWithGravity(String msg, int gravity) {
        showToastWithGravity(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT, gravity);
    }

    /**
     * Generic toast for a failed network call.
     */
    public static void showNetworkError() {
        showShortToast("网络异常，请检查网络后重试");
    }
}
