/*
 * Registers the app with the HeyTap push service, then requests notification permission. Every
 * callback method is empty, so registration results, IDs and errors are not handled here.
 */
package com.tools.base.utils;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

public class PushRegistry {

    public static void register(Context context) {
        HeytapPushManager.register(context, "", "", new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID) {

            }

            @Override
            public void onUnRegister(int responseCode) {

            }

            @Override
            public void onSetPushTime(int responseCode, String pushTime) {

            }

            @Override
            public void onGetPushStatus(int responseCode, int status) {

            }

            @Override
            public void onGetNotificationStatus(int responseCode, int status) {

            }

            @Override
            public void onError(int responseCode, String message) {

            }
        });
        // Called right after register returns, without waiting for any registration callback.
        HeytapPushManager.requestNotificationPermission();
    }
}
