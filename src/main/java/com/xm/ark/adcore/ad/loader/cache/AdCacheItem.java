/*
 * Wraps a cached loader with a global insertion sequence number and a notified flag, and reports
 * how much of the maximum cache lifetime remains.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 缓存池中的一条广告
 */
public class AdCacheItem {

    private static final AtomicLong COUNTER = new AtomicLong();

    public final AdLoader loader;
    /** 入池顺序，ecpm 相同时先入池的在前 */
    final long order = COUNTER.incrementAndGet();
    /** 是否已通知过监听方 */
    private boolean cacheFlag;

    public AdCacheItem(AdLoader ad) {
        this.loader = ad;
    }

    /**
     * 剩余有效时长（毫秒）
     */
    public long getDuration() {
        long max = AdCacheManager.getInstance().getMaxCacheMillis();
        // Age is elapsed realtime minus the loader's cache time, and the result is clamped at
        // zero; e.g. a max of 1800000 with an age of 2000000 gives 0, not a negative value.
        return Math.max(0, max - (SystemClock.elapsedRealtime() - loader.getCacheTime()));
    }

    public boolean isCacheFlag() {
        return cacheFlag;
    }

    public void setCacheFlag(boolean cacheFlag) {
        this.cacheFlag = cacheFlag;
    }
}
