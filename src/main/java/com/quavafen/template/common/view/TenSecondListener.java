/*
 * Accepts a click only if ten seconds have passed on elapsedRealtime since the last accepted one,
 * then calls onTenSecondClick. Rejected clicks are still tracked for analytics.
 */
package com.quavafen.template.common.view;

import android.os.SystemClock;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 10秒内禁止重复点击的点击事件监听器,默认10秒
 * <p>
 * 继承TenSecondListener实现重写抽象方法onTenSecondClick(),即可实现
 */
public abstract class TenSecondListener implements View.OnClickListener {
    /**
     * 默认10秒
     */
    public static final long TEN_SECOND_INTERVAL_MS = 10000L;
    /**
     * Per-instance state; zero lets the first click through after ten seconds of uptime.
     */
    private long lastClickTime = 0L;


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Example: accepted at 20000 ms, a click at 29999 ms gives 9999 < 10000 and returns early;
        // at 30000 ms it is handled.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < TEN_SECOND_INTERVAL_MS) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Updated before the callback, so re-entrant clicks from inside the handler are throttled.
        lastClickTime = SystemClock.elapsedRealtime();
        onTenSecondClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onTenSecondClick(View v);

}
