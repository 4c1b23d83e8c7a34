/*
 * Runs app tasks on one shared pool of four scheduled threads. execute() or schedule() stores the
 * returned Future in the SimpleTask, so the task's own cancel() can stop it later. run() drops the
 * value that doInBackground returns.
 */
package com.drabenix.rccar.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Background work of the app. execute() runs a task once; schedule() runs it again and again,
 * every period (the first run after one period), until the task is cancelled.
 */
public final class ThreadPool {

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(4);

    private ThreadPool() {
    }

    public abstract static class SimpleTask<T> implements Runnable {

        /**
         * Written by execute or schedule on the caller's thread and read by cancel on any thread.
         * It is null until the task is submitted, and cancel() does nothing while it is null.
         */
        private volatile Future<?> future;

        public abstract T doInBackground();

        @Override
        public void run() {
            doInBackground();
        }

        /** Stops further runs of this task. */
        public void cancel() {
            Future<?> f = future;
            if (f != null) {
                // false lets a run already in progress finish, so only later runs are stopped.
                f.cancel(false);
            }
        }
    }

    public static void execute(SimpleTask<?> task) {
        task.future = EXECUTOR.submit(task);
    }

    public static void schedule(SimpleTask<?> task, long period, TimeUnit unit) {
        // Runs never overlap: if one takes longer than the period, the next one starts late. An
        // exception thrown in a run stops all later runs.
        task.future = EXECUTOR.scheduleAtFixedRate(task, period, period, unit);
    }
}
