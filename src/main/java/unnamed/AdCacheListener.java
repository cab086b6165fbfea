/*
 * All ads that are ready arrive together in one map per call.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.cache.AdCacheItem;

import java.util.HashMap;

/**
 * 缓存池中有新广告可用时的回调，key 为广告位类型
 */
public interface AdCacheListener {

    void onAdsReady(HashMap<Integer, AdCacheItem> ads);
}
