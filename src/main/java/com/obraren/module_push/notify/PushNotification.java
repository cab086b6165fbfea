package com.obraren.module_push.notify;

import com.telravik.tool.utils.Logger;

/**
 * Start-time init of the push module (top-banner notifications, NotifyTopPushActivity).
 */
public class PushNotification {

    /**
     * Static flag set on the first init. Later calls return at once, so the log line appears only
     * once per process.
     */
    private static boolean initialized;

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.log("PushNotification", "init");
    }
}
