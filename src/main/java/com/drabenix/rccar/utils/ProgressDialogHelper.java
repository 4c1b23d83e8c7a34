/*
 * Shows one horizontal, non-cancelable progress dialog at a time, held in a static field that
 * every method shares.
 */
package com.drabenix.rccar.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

public class ProgressDialogHelper {
    private static ProgressDialog dialog;

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

    /**
     * Does nothing when no dialog is showing; once progress reaches the dialog's maximum, the
     * dialog closes itself and the field is cleared.
     */
    public static void setDialogProgress(int progress) {
        if (dialog == null) {
            return;
        }
        dialog.setProgress(progress);
        if (dialog.getProgress() >= dialog.getMax()) {
            dismissDialog();
        }
    }

    @SuppressLint("NewApi")
    public static void showDialog(Context context, String title, boolean isDownFile) {
        // Dismissing first closes any previous dialog, so a fresh one is always built with the new
        // context.
        dismissDialog();
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setCancelable(false);
            if (isDownFile) {
                dialog.setProgressNumberFormat("%2dMB/%1dMB");
            }
        }
        if (!TextUtils.isEmpty(title))
            dialog.setMessage(title);
        dialog.show();
    }

}
