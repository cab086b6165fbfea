/*
 * Registers this app's push channel in PushStore as type 2: enable keeps the application context
 * and saves the package name there. disable overwrites that entry and does nothing before enable
 * has run.
 */
package com.telravik.stepaward.push;

import android.content.Context;

/**
 * The app's own push channel (push type 2), registered under the package name while enabled.
 */
public class AwardPush {

    private static final int PUSH_TYPE = 2;
    private static Context appContext;

    public static void enable(Context context) {
        appContext = context.getApplicationContext();
        PushStore.getInstance(appContext).save(PUSH_TYPE, appContext.getPackageName());
    }

    public static void disable() {
        if (appContext != null) {
            PushStore.getInstance(appContext).save(PUSH_TYPE, "");
        }
    }
}
