/*
 * Logs for the content module under one default tag. Debug output goes through AdCore's debug
 * switch and is dropped when that switch is off, while warnings and errors are always written.
 */
package com.xm.ark.content.base;

import android.util.Log;

import com.xm.ark.adcore.core.AdCore;

/**
 * 内容模块日志
 */
public final class ContentLog {

    private static final String TAG = "xm_content";

    public static boolean isDebug() {
        return AdCore.isDebugEnabled();
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, msg);
        }
    }

    /**
     * 开发期日志
     */
    public static void developD(String tag, String msg) {
        d(tag, msg);
    }

    public static void developE(Throwable e) {
        e(TAG, e);
    }

    public static void notSupport(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable e) {
        // String.valueOf turns a null exception message into text, so the log call always gets a
        // message.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
