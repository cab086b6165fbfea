/*
 * Forwards unlock, screen-on and screen-off broadcasts to a single listener. register stores the
 * listener and subscribes the application context to the three actions; unregister drops both.
 */
package com.quavafen.template.lpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 亮屏、灭屏与解锁的广播
 */
public class ScreenReceiver extends BroadcastReceiver {

    public interface ScreenListener {
        void onUserPresent();

        void onScreenOn();

        void onScreenOff();
    }

    private ScreenListener listener;

    public void register(ScreenListener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        AppContextHolder.getInstance().getApplication().registerReceiver(this, filter);
    }

    public void unregister() {
        AppContextHolder.getInstance().getApplication().unregisterReceiver(this);
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while no listener is set, such as any still queued after
        // unregister, are ignored.
        if (listener == null) {
            return;
        }
        // Each of the three actions reaches exactly one listener method; any other action falls
        // through with no call.
        String action = intent.getAction();
        if (Intent.ACTION_USER_PRESENT.equals(action)) {
            listener.onUserPresent();
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            listener.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            listener.onScreenOff();
        }
    }
}
