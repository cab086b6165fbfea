/*
 * Drops repeat clicks that come within one second of the last accepted one and calls
 * onOneSecondClick only for accepted ones. Each click goes to the analytics tracker either way.
 */
package com.quavafen.template.common.view;

import android.os.SystemClock;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 一秒内禁止重复点击的点击事件监听器
 *
 * 继承OneListener实现重写抽象方法onOneSecondClick(),即可实现
 */
public abstract class OneListener implements View.OnClickListener {
    /**
     * 默认一秒
     */
    public static final long ONE_SECOND_INTERVAL_MS = 1000L;
    /**
     * Starts at zero, so a first click is accepted once the device has been up for at least one
     * second.
     */
    private long lastClickTime = 0L;


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Example: accepted at 5000 ms, a click at 5800 ms gives 800 < 1000 and is ignored; one at
        // 6000 ms passes.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < ONE_SECOND_INTERVAL_MS) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Set before calling the subclass, so a handler that throws still starts a new window.
        lastClickTime = SystemClock.elapsedRealtime();
        onOneSecondClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onOneSecondClick(View v);

}
