/*
 * Decides whether the device shows an on-screen navigation bar and how tall it is.
 * hasNavigationBar chooses by API level: from JELLY_BEAN_MR1 it compares Build.MANUFACTURER with
 * vendor names from CipherHelper.decrypt and runs that vendor's reflective check, and before that
 * it uses a hardware-key test. getNavigationBarHeight reports a dimension resource only when two
 * display-metric readings differ. Each reflective check prints any exception and then reports
 * false.
 */
package com.tools.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

import com.quavafen.template.CipherHelper;

/**
 * 此处仅作判断导航栏是否存在，需自行适配导航栏的显隐
 */
public class NavigationBarUtils {

    /**
     * The Class object passed to invoke serves as receiver only for a static method; anything else
     * throws, is caught, and leaves false.
     */
    private static boolean hasNavBarSystemFlag(Context ctx) {
        boolean bSystemFlag = false;
        try {
            Class<?> classCE = ctx.getClassLoader().loadClass(CipherHelper.decrypt(""));
            Method method = classCE.getMethod(CipherHelper.decrypt(""));
            bSystemFlag = (boolean) method.invoke(classCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bSystemFlag;
    }

    /**
     * Reads a string through a getter that takes one String key. A non-empty value gives true only
     * when it equals the first decrypted constant. An empty value falls back to a boolean resource
     * looked up by name; if it is missing, getIdentifier returns 0, getBoolean throws, and the
     * result stays false.
     */
    private static boolean hasNavBarPropertyValue(Context ctx) {
        boolean bPropertyValue = false;
        try {
            Class<?> classCE = ctx.getClassLoader().loadClass(CipherHelper.decrypt(""));
            Method method = classCE.getMethod(CipherHelper.decrypt(""), String.class);
            String value = (String) method.invoke(classCE, CipherHelper.decrypt(""));
            if (!TextUtils.isEmpty(value)) {
                if (CipherHelper.decrypt("").equals(value)) {
                    bPropertyValue = true;
                } else if (CipherHelper.decrypt("").equals(value)) {
                }
            } else {
                int id = ctx.getResources().getIdentifier(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                bPropertyValue = ctx.getResources().getBoolean(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bPropertyValue;
    }

    /**
     * True only when the device reports neither a permanent menu key nor a back key.
     */
    private static boolean hasNoHardwareKeys(Context ctx) {
        boolean bMenuPresent = ViewConfiguration.get(ctx).hasPermanentMenuKey();
        boolean bBackPresent = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !bMenuPresent && !bBackPresent;
    }

    /**
     * Uses the same property lookup as hasNavBarPropertyValue, but an empty value falls back to
     * the hardware-key test rather than a resource.
     */
    private static boolean checkNavBarVendorProperty(Context ctx) {
        boolean bHasNav = false;
        try {
            Class<?> classCE = ctx.getClassLoader().loadClass(CipherHelper.decrypt(""));
            Method m = classCE.getMethod(CipherHelper.decrypt(""), String.class);
            String value = (String) m.invoke(classCE, CipherHelper.decrypt(""));
            if (!TextUtils.isEmpty(value)) {
                if (CipherHelper.decrypt("").equals(value)) {
                    bHasNav = true;
                } else if (CipherHelper.decrypt("").equals(value)) {
                }
            } else {

                boolean bMenuPresent = ViewConfiguration.get(ctx).hasPermanentMenuKey();
                boolean bBackPresent = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                bHasNav = !bMenuPresent && !bBackPresent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bHasNav;
    }

    // 返回导航栏高度，<=0 的情况下则代表无导航栏
    public static int getNavigationBarHeight(Context context) {
        // The height is returned only when the resource exists (id above 0) and the metrics check
        // sees a difference, so matching metrics give 0 even if the resource is defined.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        if (resourceId > 0 && isNavBarPresentByMetrics(context)) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    private static boolean hasNavBarLegacyFlag(Context ctx) {
        boolean hasNavBar = false;
        try {
            Class<?> classCE = ctx.getClassLoader().loadClass(CipherHelper.decrypt(""));
            Method method = classCE.getMethod(CipherHelper.decrypt(""), int.class);
            // The boolean result is inverted, so a false answer from the invoked method means a
            // bar is present.
            hasNavBar = !(boolean) method.invoke(classCE, 32);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavBar;
    }

    /**
     * 按设备厂商选择判断方式，后面匹配到的厂商覆盖前面的结果
     */
    private static boolean checkNavBarByManufacturer(Context ctx) {
        // Each later line replaces the result when its vendor name matches the brand and otherwise
        // keeps the earlier value; an unmatched brand ends as false.
        boolean result;
        String vendor = CipherHelper.decrypt("");
        String brand = Build.MANUFACTURER;
        result = vendor.equalsIgnoreCase(brand) ? checkNavBarVendorProperty(ctx) : false;
        result = CipherHelper.decrypt("").equalsIgnoreCase(brand) ? hasNavBarSystemFlag(ctx) : result;
        result = CipherHelper.decrypt("").equalsIgnoreCase(brand) ? hasNavBarLegacyFlag(ctx) : result;
        result = CipherHelper.decrypt("").equalsIgnoreCase(brand) ? hasNavBarPropertyValue(ctx) : result;
        return result;
    }

    /***
     * 比较两次获取的屏幕尺寸，有差值则认为存在导航栏
     */
    private static boolean isNavBarPresentByMetrics(Context ctx) {
        WindowManager windowManager = (WindowManager) ctx.getSystemService(CipherHelper.decrypt(""));
        if (windowManager != null) {
            Display d = windowManager.getDefaultDisplay();
            // A single DisplayMetrics is reused, so the first width and height are copied out
            // before the second call overwrites them.
            DisplayMetrics metrics = new DisplayMetrics();
            try {
                Class disp = Class.forName(CipherHelper.decrypt(""));
                Method firstMetrics = disp.getMethod(CipherHelper.decrypt(""), DisplayMetrics.class);
                firstMetrics.invoke(d, metrics);
                int firstWidth = metrics.widthPixels;
                int firstHeight = metrics.heightPixels;

                Method secondMetrics = disp.getMethod(CipherHelper.decrypt(""), DisplayMetrics.class);
                secondMetrics.invoke(d, metrics);
                int secondWidth = metrics.widthPixels;
                int secondHeight = metrics.heightPixels;
                // For example, 1080x2340 from the first call and 1080x2214 from the second is a
                // height difference of 126, so true; equal readings, or a larger second reading,
                // give false.
                return firstWidth - secondWidth > 0 || firstHeight - secondHeight > 0;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean hasNavigationBar(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return checkNavBarByManufacturer(ctx);
        } else {
            return hasNoHardwareKeys(ctx);
        }
    }
}
