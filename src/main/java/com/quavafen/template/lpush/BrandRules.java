/*
 * A rule hits when either the brand or the manufacturer equals the device's, ignoring case; both
 * arguments must be non-null.
 */
package com.quavafen.template.lpush;

import android.os.Build;

/**
 * 机型规则：设备的品牌或厂商与规则给出的相同时命中
 */
public class BrandRules {

    public static boolean matches(String brand, String manufacturer) {
        return brand.equalsIgnoreCase(Build.BRAND) || manufacturer.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
