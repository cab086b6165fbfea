/*
 * A pass-through Activity. It takes the URI from the intent that launched it, asks ARouter to
 * navigate to it, and finishes straight away. A failure to build or navigate, including a missing
 * URI, is caught and printed, and the activity still closes. A new intent is only passed to the
 * push tracking helper and is not routed.
 */
package com.quavafen.template.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.CipherHelper;

public class SchemeFilterActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        try {
            // ARouter resolves the URI to its registered route and starts the target itself.
            ARouter.getInstance().build(data).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs whether or not navigation succeeded, so this screen never stays open.
        finish();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println(CipherHelper.decrypt(""));
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reports the delivered intent for push tracking.
        PushAutoTrackHelper.onNewIntent(this, intent);

        if ((long) 67108864 > System.currentTimeMillis()) System.out.println(CipherHelper.decrypt(""));
    }
}
