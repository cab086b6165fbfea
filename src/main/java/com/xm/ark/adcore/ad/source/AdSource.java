/*
 * Base class for one ad platform. init marks the source ready, isReady reports it, and the
 * personalization flag and the Activity-start hook are left for subclasses to use.
 */
package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 一个广告平台（广告源）：平台 SDK 的初始化与状态
 */
public abstract class AdSource {

    private volatile boolean ready;
    protected boolean personalEnable = true;

    public abstract String getSourceType();

    /**
     * 初始化平台 SDK，子类覆写时需调用 super
     */
    public void init(Context context, SceneAdParams params) {
        // Subclasses that override init without calling super never become ready.
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * 是否由平台 SDK 异步回调初始化结果（这类广告源不在启动时统一初始化）
     */
    public boolean isSupportAsynCallback() {
        return false;
    }

    /**
     * 个性化推荐开关
     */
    public void personalEnable(boolean enable) {
        personalEnable = enable;
    }

    /**
     * Does nothing here; only subclasses that override it do work on Activity start.
     */
    public void initWhenActivityStart(Activity activity) {
    }
}
