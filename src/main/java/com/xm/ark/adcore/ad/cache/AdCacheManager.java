/*
 * Holds one process-wide value, the maximum cache age for ads, stored in minutes and read in
 * milliseconds.
 */
package com.xm.ark.adcore.ad.cache;

/**
 * 缓存广告的最长保留时间
 */
public class AdCacheManager {

    private static final AdCacheManager INSTANCE = new AdCacheManager();

    /**
     * volatile makes a value set on one thread visible to readers on other threads. Defaults to 30
     * minutes.
     */
    private volatile int maxCacheMinute = 30;

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void setMaxCacheMinute(int maxCacheMinute) {
        this.maxCacheMinute = maxCacheMinute;
    }

    public long getMaxCacheMillis() {
        // The long literal makes the product a long: 30 minutes gives 1,800,000 ms.
        return maxCacheMinute * 60_000L;
    }
}
