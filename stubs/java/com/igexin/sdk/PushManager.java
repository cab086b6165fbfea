// Stand-in for the Getui push SDK's PushManager: there is no push service here, so it registers nothing.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void turnOffPush(Context context) {
    }
}
