/*
 * Lifecycle callback that reports a screen view on every resume, so coming back to a page counts
 * again.
 */
package com.xm.ark.sensorsdata;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.base.utils.ActivityLifecycleAdapter;

/**
 * 内部埋点开启时，每个页面显示时上报一次浏览
 */
public class SensorsLifecycleCallback extends ActivityLifecycleAdapter {

    @Override
    public void onActivityResumed(Activity activity) {
        SensorsDataAPI.sharedInstance().trackViewScreen(activity);
    }
}
