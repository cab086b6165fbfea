/*
 * Keeps the last shown toast in a static field and cancels it before showing the next one, so a
 * new message replaces the old one at once.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 同一时间只显示一个 Toast
 */
public class ToastUtils {

    private static Toast current;

    public static void showSingleToast(Context context, String text) {
        if (current != null) {
            current.cancel();
        }
        // The application context is used so the stored toast does not keep the caller's context.
        current = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        current.show();
    }
}
