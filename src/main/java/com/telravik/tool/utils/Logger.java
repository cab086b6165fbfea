/*
 * Every debug-level name, including i, info and logInfo, goes through d and prints at debug level
 * only while the flag is on; warn and the error names always log. The flag is separate from
 * DebugUtils and stays false until setDebug. Overloads without a tag use "Logger".
 */
package com.telravik.tool.utils;

import android.util.Log;

/**
 * Logs only while the debug flag set by EnvConfig.EnvConfigBuilder.build is on.
 */
public class Logger {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        d("Logger", msg);
    }

    public static void i(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into "null", since Log would otherwise throw on
            // it.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d("Logger", msg);
    }

    public static void info(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String msg) {
        d("Logger", msg);
    }

    public static void error(String msg) {
        Log.e("Logger", String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        d(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
