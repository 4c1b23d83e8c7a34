/*
 * Shows a short toast asking the user to install the latest WeChat; it holds no other logic.
 */
package com.drabenix.rccar.utils;

import android.content.Context;
import android.widget.Toast;

/** The hint shown when a WeChat request cannot be sent (WeChat is missing or too old). */
public final class WechatHintUtils {

    private WechatHintUtils() {
    }

    public static void showInstallHint(Context context) {
        Toast.makeText(context, "请先安装最新版微信", Toast.LENGTH_SHORT).show();
    }
}
