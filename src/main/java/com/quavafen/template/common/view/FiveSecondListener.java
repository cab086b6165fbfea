/*
 * Throttles clicks so the subclass's onFiveSecondClick runs at most once per five seconds,
 * measured on the elapsedRealtime clock. Every click, accepted or dropped, is still reported to
 * the analytics tracker.
 */
package com.quavafen.template.common.view;

import android.os.SystemClock;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 五秒内禁止重复点击的点击事件监听器,默认5秒
 * <p>
 * 继承FiveSecondListener实现重写抽象方法onFiveSecondClick(),即可实现
 */
public abstract class FiveSecondListener implements View.OnClickListener {
    /**
     * 默认五秒
     */
    public static final long FIVE_SECOND_INTERVAL_MS = 5000L;
    /**
     * Time of the last accepted click, kept per listener instance, so one instance shared by
     * several views throttles them all together.
     */
    private long lastClickTime = 0L;


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Example: last accepted at 10000 ms, click at 14999 ms gives 4999 < 5000 and is dropped;
        // a click at 15000 ms runs.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < FIVE_SECOND_INTERVAL_MS) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Stored before the callback runs, so the window counts from the start of a slow handler.
        lastClickTime = SystemClock.elapsedRealtime();
        onFiveSecondClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onFiveSecondClick(View v);

}
