package com.xm.ark.content.base;

import android.util.Log;

/**
 * 内容模块日志
 */
public final class ContentLog {

    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
