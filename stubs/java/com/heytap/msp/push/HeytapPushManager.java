// Stand-in for Heytap (OPPO) push's HeytapPushManager: no Heytap service here, so push is unsupported and register fails.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static final int CODE_NOT_SUPPORTED = -1;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        // Fixed false here; Heytap's call checks the device.
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onRegister(CODE_NOT_SUPPORTED, null);
    }

    public static void unRegister() {
    }

    public static void requestNotificationPermission() {
    }
}
