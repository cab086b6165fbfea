/*
 * Removes a posted notification when its close broadcast arrives. register subscribes this
 * receiver on the application context for the remove action, and onReceive cancels the
 * notification whose id the intent carries.
 */
package com.quavafen.template.lpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quavafen.template.CipherHelper;

/**
 * 通知栏上的关闭按钮：收到 DramaNotificationHelper.createRemovePendingIntent 的广播后移除对应通知
 */
public class LocalNotificationReceiver extends BroadcastReceiver {

    // createRemovePendingIntent 的 action 与通知 id 的 extra（均已隐藏）
    private static final String ACTION_REMOVE = CipherHelper.decrypt("");
    private static final String EXTRA_INDEX = CipherHelper.decrypt("");

    public void register() {
        AppContextHolder.getInstance().getApplication().registerReceiver(this, new IntentFilter(ACTION_REMOVE));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without the extra, the fixed NOTIFICATION_ID is used, so the persistent notification is
        // the one removed.
        int notifyId = intent.getIntExtra(EXTRA_INDEX, NotificationSender.NOTIFICATION_ID);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancel only matches a notification posted with this same tag and id.
        manager.cancel(CipherHelper.decrypt(""), notifyId);
    }
}
