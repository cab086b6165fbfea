/*
 * Process-wide debug switch that gates SDK log output.
 */
package com.xm.ark.base.utils.log;

/**
 * SDK 日志开关，调试模式下开启
 */
public class LogUtils {

    /**
     * Volatile, so a change made on one thread is seen by loggers on other threads.
     */
    private static volatile boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isLogEnable() {
        return debug;
    }

    /**
     * 调试模式下按区域（tag）输出警告日志
     */
    public static void logwArea(String tag, String msg) {
        if (debug) {
            android.util.Log.w(tag, msg);
        }
    }
}
