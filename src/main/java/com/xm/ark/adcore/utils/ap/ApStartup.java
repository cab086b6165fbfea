/*
 * At startup, checks the app's signing certificate against the expected value through
 * SignatureCheckUtil, logs a warning on mismatch and returns the result to the caller.
 */
package com.xm.ark.adcore.utils.ap;

import android.app.Application;
import android.util.Log;

/**
 * 启动时的应用签名校验，结果写入日志
 */
public class ApStartup {

    private static final String TAG = ApStartup.class.getSimpleName();

    private ApStartup() {
    }

    public static boolean init(Application application) {
        boolean verified = SignatureCheckUtil.verify(application, SignatureCheckUtil.expectedSignature());
        if (!verified) {
            Log.w(TAG, "app signature not verified");
        }
        return verified;
    }
}
