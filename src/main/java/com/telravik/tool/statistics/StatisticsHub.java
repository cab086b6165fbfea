/*
 * Starts the Sensors SDK. Debug builds send to the test Sensors address with SDK logging on, and
 * other builds send to the production address with logging off. When auto-track is set, app start,
 * end, click and screen-view events are collected without manual calls. AppBootstrap's config must
 * exist first, as it is read without a null check.
 */
package com.telravik.tool.statistics;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.telravik.tool.bucket.AppBootstrap;
import com.telravik.tool.bucket.EnvConfig;

/**
 * Starts the Sensors analytics SDK with the server address and auto-track choice from EnvConfig.
 */
public class StatisticsHub {

    public static void init(Application application) {
        EnvConfig config = AppBootstrap.getConfig();
        SAConfigOptions options = new SAConfigOptions(config.isDebug() ? config.getTestSensorsUrl() : config.getSensorsUrl());
        options.enableLog(config.isDebug());
        if (config.isAutoTrack()) {
            options.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                    | SensorsAnalyticsAutoTrackEventType.APP_END
                    | SensorsAnalyticsAutoTrackEventType.APP_CLICK
                    | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN);
        }
        SensorsDataAPI.startWithConfigOptions(application, options);
    }
}
