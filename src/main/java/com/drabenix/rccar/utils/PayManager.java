/*
 * Starts a PayTask payment on a new thread and passes the numeric resultStatus to a listener. One
 * shared instance holds the activity, the order string and the listener, so setPayResultListener
 * must run before pay, and each pay call overwrites the values that the next run reads.
 */
package com.drabenix.rccar.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

@SuppressLint("StaticFieldLeak")
public class PayManager implements Runnable {
    private static PayManager instance;
    private final String tag = this.getClass().getSimpleName();
    private Activity activity;
    private PayResultListener listener;
    private String payInfo;

    public static PayManager getInstance() {
        if (instance == null)
            synchronized (PayManager.class) {
                if (instance == null)
                    instance = new PayManager();
            }
        return instance;
    }

    public void pay(Activity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
        new Thread(this).start();
    }

    public void setPayResultListener(PayResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
        Log.d(tag, result.toString());
        // A missing resultStatus means the listener is never called; a non-numeric one makes
        // parseInt throw on the worker thread.
        String resultStatusStr = result.get("resultStatus");
        if (resultStatusStr != null) {
            int resultStatus = Integer.parseInt(resultStatusStr);
            // Runs on the worker thread, not the UI thread.
            listener.onPayResult(resultStatus);
        }
    }

    public interface PayResultListener {
        void onPayResult(int result);
    }
}
