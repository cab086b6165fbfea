/*
 * Opens this app's system details page through AppUtils.launchAppDetailsSettings.
 */
package com.telravik.tool.utils;

import com.blankj.utilcode.util.AppUtils;

/**
 * 打开本应用的系统设置页，用户在那里允许自启动
 */
public class AutoStartHelper {

    public static void open() {
        AppUtils.launchAppDetailsSettings();
    }
}
