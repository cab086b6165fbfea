// Stand-in for the Meizu push SDK's PushManager: this device has no Meizu push service, so it registers nothing.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }

    public static void unRegister(Context context, String appId, String appKey) {
    }
}
