/*
 * Singleton store for identifier values, kept in a private SharedPreferences file of the
 * application that AdCore returns. Every access opens the preferences through prefs(), so AdCore
 * must already hold an application before any method runs. Writes use apply, which returns at once
 * and saves in the background.
 */
package com.xm.ark.standard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.xm.ark.adcore.core.AdCore;

/**
 * 设备标识相关的配置：接入方传入的 OAID 参数、IMEI 与按键保存的时间值
 */
public class StandardConfig {

    private static final String PREFS_NAME = "ark_standard_config";
    private static final String KEY_PARAM = "param";
    private static final String KEY_IMEI = "imei";

    private static final StandardConfig INSTANCE = new StandardConfig();

    public static StandardConfig getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AdCore.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setParam(String param) {
        prefs().edit().putString(KEY_PARAM, param).apply();
    }

    /**
     * Package-private and read by StandardInfo; returns null until setParam has been called.
     */
    String getParam() {
        return prefs().getString(KEY_PARAM, null);
    }

    public long getLong(String key) {
        // Returns 0 for a key that was never stored.
        return prefs().getLong(key, 0L);
    }

    /**
     * 有电话权限时读取 IMEI 并保存；系统不允许读取时不保存
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public void fetchImei(Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // From API 26 getImei is used, and older releases use getDeviceId. The call can still
            // throw SecurityException after the permission check; the exception is caught, and the
            // stored value stays as it was.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            if (imei != null) {
                prefs().edit().putString(KEY_IMEI, imei).apply();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    String getImei() {
        return prefs().getString(KEY_IMEI, null);
    }
}
