/*
 * isGranted checks the per-app notification switch and returns false for a null context; canPost
 * checks the runtime post permission against the application context.
 */
package com.quavafen.template.lpush;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * 通知权限：用户是否允许本应用的通知，以及 Android 13 起的发送通知权限
 */
public class NotificationPermission {

    public static boolean isGranted(Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean canPost() {
        // The post-notifications runtime permission exists only from API level 33, so older
        // devices count as granted.
        if (Build.VERSION.SDK_INT < 33) {
            return true;
        }
        return ContextCompat.checkSelfPermission(AppContextHolder.getInstance().getApplication(),
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }
}
