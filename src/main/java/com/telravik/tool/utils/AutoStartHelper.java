package com.telravik.tool.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tools.base.utils.GlobalContext;

/**
 * 打开本应用的系统设置页，用户在那里允许自启动
 */
public class AutoStartHelper {

    public static void open() {
        Context context = GlobalContext.getInstance().getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
