/*
 * Base for content platform modules that initializes the platform SDK at most once, on the first
 * checkInit call.
 */
package com.xm.ark.content.base.module;

import android.app.Application;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.content.base.ContentParams;

/**
 * 内容平台模块：首次使用时初始化平台 SDK
 */
public abstract class BaseContentModule {

    private boolean initDone;
    private boolean initEnable;

    /**
     * @return 平台 SDK 可用
     */
    protected synchronized boolean checkInit() {
        // initDone is set before nativeInit runs, so a failed or throwing init is never retried
        // and later calls return the stored result; params is always passed as null here.
        if (!initDone) {
            initDone = true;
            initEnable = nativeInit(AdCore.getApplication(), null);
        }
        return initEnable;
    }

    public abstract String codeName();

    public abstract int getCode();

    public abstract boolean nativeInit(Application context, ContentParams params);
}
