/*
 * Process-wide on/off switch for the fallback native pool: start turns it on, clearAll turns it
 * off, and both query methods return false while it is off, whatever their arguments.
 */
package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 兜底广告池（原生池）的开关：预加载完成后启用，配置了缓存为空时自动补推的广告位才使用
 */
public class AdPoolManager {

    private static final AdPoolManager INSTANCE = new AdPoolManager();
    /**
     * volatile so a start or clearAll on one thread is seen by checks on other threads; positionId
     * is not consulted by isNativePoolEnabled.
     */
    private volatile boolean started;

    public static AdPoolManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    /**
     * 内存紧张时停用，下次预加载完成后再启用
     */
    public void clearAll() {
        started = false;
    }

    public boolean isNativePoolEnabled(String positionId, PositionConfigBean config) {
        return started && config != null && config.isCacheEmptyAutoPush();
    }

    /**
     * 广告位已有加载策略时兜底池可用
     */
    public boolean isPoolReady(String positionId, String strategyId) {
        return started && !TextUtils.isEmpty(positionId) && !TextUtils.isEmpty(strategyId);
    }
}
