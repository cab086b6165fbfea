/*
 * Holds the shared id and channel of the persistent notification and builds its click
 * PendingIntents. send hands the device rule key to DramaNotificationHelper, which shows the
 * notification.
 */
package com.quavafen.template.lpush;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

/**
 * 本地推送的发送：常驻通知栏的通知 id、渠道与点击跳转
 */
public class NotificationSender {

    public static final int NOTIFICATION_ID = 1001;

    public static final String CHANNEL_ID = "lpush";

    public static int getPendingFlags() {
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent.
        // FLAG_IMMUTABLE is added from Android M onward.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    /**
     * type is the request code, so two different types keep separate PendingIntents, while a
     * repeated type updates the earlier one.
     */
    public static PendingIntent createContentIntent(int type, Intent intent) {
        return PendingIntent.getActivity(AppContextHolder.getInstance().getApplication(), type, intent, getPendingFlags());
    }

    /**
     * 发出一条本地推送：常驻通知栏（渠道不另作区分），来源记为设备规则的 key
     */
    public static void send(int channelId, String deviceKey) {
        DramaNotificationHelper.showNotification(deviceKey);
    }
}
