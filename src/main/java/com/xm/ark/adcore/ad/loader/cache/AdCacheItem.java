package com.xm.ark.adcore.ad.loader.cache;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 缓存池中的一条广告
 */
public class AdCacheItem {

    public final AdLoader ad;
    /** 是否已通知过监听方 */
    private boolean cacheFlag;

    public AdCacheItem(AdLoader ad) {
        this.ad = ad;
    }

    /**
     * 剩余有效时长（毫秒）
     */
    public long getDuration() {
        long max = AdCacheManager.getInstance().getMaxCacheMillis();
        return Math.max(0, max - (SystemClock.elapsedRealtime() - ad.getCacheTime()));
    }

    public boolean isCacheFlag() {
        return cacheFlag;
    }

    public void setCacheFlag(boolean cacheFlag) {
        this.cacheFlag = cacheFlag;
    }
}
