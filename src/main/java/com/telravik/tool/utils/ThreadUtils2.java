/*
 * Sends work either to the main thread, through one shared Handler on the main looper, or to one
 * shared cached thread pool. postDelayed and removeCallbacks go through the same Handler, so
 * removeCallbacks cancels a pending post only when it is given the same Runnable instance.
 */
package com.telravik.tool.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads as needed and reuses idle ones, so execute never waits behind
     * a fixed number of threads.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs immediately and synchronously. From any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        WORKERS.execute(runnable);
    }
}
