/*
 * Records a platform's target ad SDK version through chained setters; checkAndInitAd then logs
 * that target and marks the inspector usable. initEnable stays false until checkAndInitAd runs,
 * and also after it runs with a null context. No version comparison happens in this class.
 */
package com.xm.ark.content.base.utils;

import android.content.Context;

import com.xm.ark.content.base.ContentLog;

/**
 * 检查内容平台依赖的广告 SDK：记下目标版本，检查后可用
 */
public final class ContentSourceInspector {
    private final String platform;
    private int targetVersionCode;
    private String targetVersionName;
    private boolean initEnable;

    ContentSourceInspector(String platform) {
        this.platform = platform;
    }

    public ContentSourceInspector adTargetVersionCode(int versionCode) {
        this.targetVersionCode = versionCode;
        return this;
    }

    public ContentSourceInspector adTargetVersionName(String versionName) {
        this.targetVersionName = versionName;
        return this;
    }

    public void checkAndInitAd(Context context) {
        ContentLog.d(platform + " target " + targetVersionName + "(" + targetVersionCode + ")");
        initEnable = context != null;
    }

    public boolean initEnable() {
        return initEnable;
    }
}
