/*
 * Posts tasks either to the main thread or to one shared background HandlerThread. The main-thread
 * Handler exists from class load. The worker thread is created and started lazily on first use,
 * and every later call shares it, so its tasks run one at a time in post order.
 */
package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 主线程与全局工作线程的任务投递
 */
public class ThreadUtils {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private static Handler workHandler;

    /**
     * Synchronized so that concurrent first calls start only one HandlerThread; getLooper is
     * called after start because it waits until the thread has prepared its looper.
     */
    private static synchronized Handler workHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("ark-global-work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    /**
     * 已在主线程时立即执行
     */
    public static void runInUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    /**
     * @param alwaysPost 为 true 时即使在主线程也放到下一轮执行
     */
    public static void runInUIThread(Runnable runnable, boolean alwaysPost) {
        if (alwaysPost) {
            UI_HANDLER.post(runnable);
        } else {
            runInUIThread(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        workHandler().post(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delayMillis) {
        workHandler().postDelayed(runnable, delayMillis);
    }
}
