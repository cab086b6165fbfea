/*
 * Resolves the server base address and builds request URLs and the shared request header. The
 * address comes from a system property first, then from the app's manifest meta-data under the
 * same key, and is an empty string when neither is set; getUrl uses that lookup only when the
 * caller passes no host.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.xm.ark.adcore.core.AdCore;

import org.json.JSONObject;

/**
 * 服务器地址与公共请求头
 */
public class NetSeverUtils {

    /**
     * 服务器地址的设置项：系统属性，其次是应用 manifest 的 meta-data
     */
    public static final String HOST_SETTING = "ark.server.host";

    public static String getHost2() {
        String host = System.getProperty(HOST_SETTING);
        if (host != null) {
            return host;
        }
        try {
            Context context = AdCore.getApplication();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.getString(HOST_SETTING) != null) {
                return metaData.getString(HOST_SETTING);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 接口地址：服务器地址（为空时取设置项）+ 模块名 + 路径
     */
    public static String getUrl(String host, String funName, String path) {
        // No separator is inserted, so funName and path must carry their own slashes; e.g. a null
        // host with no setting gives "" + "/mod" + "/list" = "/mod/list".
        return (host == null || host.isEmpty() ? getHost2() : host) + funName + path;
    }

    /**
     * 公共请求头（phead）：产品与设备标识
     */
    public static JSONObject getPheadJson(Context context) {
        // Until AdCore has parameters, callers get an empty header instead of one built from
        // missing values.
        return AdCore.getParams() == null ? new JSONObject() : AdCore.buildRequestHeader();
    }
}
