/*
 * Scans every cached item from AdCacheBase and reduces it, for each position type, to the item
 * with the highest eCPM. refresh skips items whose cache flag is set and gives the whole map to
 * the listener in one call. fetch looks at one position type, includes flagged items, and reports
 * the best bid and its duration through a callback.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.ad.loader.cache.AdCacheBase;
import com.xm.ark.adcore.ad.loader.cache.AdCacheItem;

import java.util.HashMap;

import unnamed.AdCacheListener;

/**
 * 扫描各缓存池：按广告位类型找出最高价的广告
 */
class CacheTaskRunner {

    private final AdCacheListener listener;

    CacheTaskRunner(AdCacheListener listener) {
        this.listener = listener;
    }

    /**
     * 把每类广告位中尚未通知过的最高价广告交给监听方
     */
    void refresh() {
        if (listener == null) {
            return;
        }
        // Keyed by position type. Each key ends up holding the highest-eCPM unflagged item of that
        // type.
        HashMap<Integer, AdCacheItem> ready = new HashMap<>();
        for (AdCacheItem item : AdCacheBase.allItems()) {
            if (item.isCacheFlag()) {
                continue;
            }
            AdCacheItem current = ready.get(item.loader.getPositionType());
            // Strict less-than keeps the first item seen when bids tie: of two items at eCPM 10,
            // the earlier one stays.
            if (current == null || current.loader.getEcpm() < item.loader.getEcpm()) {
                ready.put(item.loader.getPositionType(), item);
            }
        }
        // Called even when no item qualified, in which case the map is empty.
        listener.onAdsReady(ready);
    }

    void fetch(int position, FetchCallback callback) {
        AdCacheItem best = null;
        for (AdCacheItem item : AdCacheBase.allItems()) {
            // Unlike refresh, this includes items whose cache flag is set.
            if (item.loader.getPositionType() == position && (best == null || best.loader.getEcpm() < item.loader.getEcpm())) {
                best = item;
            }
        }
        if (best != null) {
            callback.onResult(best.loader.getEcpm(), best.getDuration());
        } else {
            // With no item of this type, both the bid and the duration are reported as zero.
            callback.onResult(0, 0);
        }
    }
}
