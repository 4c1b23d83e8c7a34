/*
 * Converts density-independent sizes to pixels and writes bitmaps to files.
 */
package com.drabenix.rccar.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * Returns false without writing for a null or zero-size bitmap or when the file cannot be
     * created; otherwise it returns the result of compress. The bitmap is recycled only after
     * compression and only when asked, and the stream is closed in finally even on failure.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean needRecycle) {
        if (!isBitmapEmpty(bitmap) && FileUtils.createOrExistsFile(file)) {
            BufferedOutputStream os = null;
            boolean ret = false;
            try {
                os = new BufferedOutputStream(new FileOutputStream(file));
                ret = bitmap.compress(format, quality, os);
                AppLog.logInfoWithTag("ImageUtil", "save: " + file.getAbsolutePath());
                if (needRecycle && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                CloseUtils.closeIOQuietly(os);
            }
            return ret;
        }
        return false;
    }
}
