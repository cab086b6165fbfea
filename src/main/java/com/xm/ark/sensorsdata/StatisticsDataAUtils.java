/*
 * Static helpers. initInnerTrack turns on the library's automatic start and end events, and
 * startInnerTrack records an install. The remaining methods derive device values.
 */
package com.xm.ark.sensorsdata;

import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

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

    public static String getManufacturer() {
        // Returns UNKNOWN when the value is null or empty, and otherwise trims the surrounding
        // spaces.
        return TextUtils.isEmpty(Build.MANUFACTURER) ? "UNKNOWN" : Build.MANUFACTURER.trim();
    }

    /**
     * 竖屏方向的屏幕宽度：横屏时宽高互换
     */
    public static int getScreenWidth(int rotation, int width, int height) {
        // With width 1920 and height 1080, ROTATION_90 gives a width of 1080, while ROTATION_0
        // gives 1920.
        return isPortrait(rotation) ? width : height;
    }

    public static int getScreenHeight(int rotation, int width, int height) {
        return isPortrait(rotation) ? height : width;
    }

    private static boolean isPortrait(int rotation) {
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
    }
}
