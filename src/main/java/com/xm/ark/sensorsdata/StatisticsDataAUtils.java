package com.xm.ark.sensorsdata;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Arrays;

/**
 * SDK 内部埋点（应用启动、退出）
 */
public class StatisticsDataAUtils {

    public static void initInnerTrack() {
        SensorsDataAPI.sharedInstance().enableAutoTrack(Arrays.asList(
                SensorsDataAPI.AutoTrackEventType.APP_START, SensorsDataAPI.AutoTrackEventType.APP_END));
    }

    public static void startInnerTrack() {
        SensorsDataAPI.sharedInstance().trackAppInstall();
    }
}
