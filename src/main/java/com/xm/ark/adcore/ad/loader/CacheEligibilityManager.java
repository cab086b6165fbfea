/*
 * Holds two process-wide checks: whether a position may use the high-ecpm pool (its config has
 * autoStrategy on) and whether a miss should trigger a config refresh. startCaching must be called
 * with a positive size before any miss can refresh.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 高价广告池的使用条件：开启自动出价的广告位才从高价池取广告；
 * 缓存任务启动后，某类广告位在高价池未命中时重新拉取预加载配置补充缓存（每类一次）
 */
public class CacheEligibilityManager {

    private static final CacheEligibilityManager INSTANCE = new CacheEligibilityManager();
    private final Set<String> missedTypes = Collections.synchronizedSet(new HashSet<>());
    private volatile int queueSize;

    public static CacheEligibilityManager getInstance() {
        return INSTANCE;
    }

    public void startCaching(int queueSize) {
        this.queueSize = queueSize;
    }

    public boolean isHighEcpmEnabled(String positionId, PositionConfigBean config) {
        return config != null && config.isAutoStrategy();
    }

    public void onHighEcpmMiss(String typeKey) {
        // The synchronized set's add returns false for a type already seen, so each type key
        // triggers at most one refresh; e.g. two misses on the same key refresh once.
        if (queueSize > 0 && missedTypes.add(typeKey)) {
            AdPreLoader.getInstance().refreshConfig();
        }
    }
}
