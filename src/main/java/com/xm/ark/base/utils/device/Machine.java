/*
 * Static device queries: device id, user agent, connectivity, manufacturer, developer settings and
 * last known location. The device id and user agent are read once and kept in static fields, so
 * getUserAgent returns null until initUserAgent has run. The other methods query system services
 * on every call.
 */
package com.xm.ark.base.utils.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;

/**
 * 设备信息
 */
public class Machine {

    private static String androidId;
    private static String userAgent;

    /**
     * SDK 使用的设备 id（读取一次后缓存）
     */
    public static String getAndroidId(Context context) {
        // An empty value is not treated as cached, so an id that came back empty is read again on
        // the next call.
        if (TextUtils.isEmpty(androidId)) {
            androidId = getDeviceAndroidId(context);
        }
        return androidId;
    }

    /**
     * 系统的 ANDROID_ID，取不到时为空串
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 缓存 WebView 的默认 User-Agent，供网络请求使用
     */
    public static void initUserAgent(Context context) {
        // Only a null value triggers a lookup; once set, even by the fallback, the value is kept.
        if (userAgent != null) {
            return;
        }
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            // Falls back to the JVM http.agent property when the WebView user agent cannot be
            // obtained.
            userAgent = System.getProperty("http.agent");
        }
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static boolean isNetworkOK(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as not OK, as does having no active
        // network.
        return info != null && info.isConnected();
    }

    public static boolean isVivoPhone() {
        // Case-insensitive match on the manufacturer string.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOpenDevelopmentSettings(Context context) {
        // A missing setting reads as 0, which counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isOpenUsbDebug(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /**
     * @return {经度, 纬度}，无定位权限或无最近位置时为 null
     */
    @SuppressLint("MissingPermission")
    public static double[] getLocation(Context context) {
        // Either the coarse or the fine permission is enough; the method returns null here only
        // when both are missing.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        // Only enabled providers are checked, in the manager's order. The first one with a cached
        // fix wins, and no new location is requested.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return new double[]{location.getLongitude(), location.getLatitude()};
            }
        }
        return null;
    }
}
