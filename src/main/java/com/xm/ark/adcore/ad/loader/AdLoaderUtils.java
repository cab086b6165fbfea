/*
 * Reads loaders from the waterfall cache pool by walking the pool's index from 0 until getLoader
 * returns null, skipping the excluded loader. obtainLoader is the single-result form of
 * obtainLoaders. When remove is set, each returned loader has its cache quote count raised before
 * the pool's cache for the key is released.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.loader.cache.AdCacheBase;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * 从广告位的瀑布流缓存池取已加载的广告
 */
public class AdLoaderUtils {

    /**
     * 广告位缓存中 ecpm 最高的广告（不是 exclude 本身）
     */
    public static AdLoader obtainLoader(String positionId, AdWorker worker, AdLoader exclude, boolean remove) {
        AdLoader[] loaders = obtainLoaders(positionId, worker, exclude, remove, true);
        return loaders.length > 0 ? loaders[0] : null;
    }

    /**
     * 广告位缓存中的广告，按 ecpm 从高到低
     *
     * @param onlyBest 只取第一个
     */
    public static AdLoader[] obtainLoaders(String positionId, AdWorker worker, AdLoader exclude, boolean remove, boolean onlyBest) {
        // A worker's effective position id takes precedence over the passed positionId, so the
        // read uses the key the worker itself caches under.
        String key = worker != null ? worker.getEffectivePositionId() : positionId;
        AdCacheBase pool = AdCacheBase.getWaterfallPool();
        List<AdLoader> result = new ArrayList<>();
        // The loop ends only when the pool has no loader at index i, or at the first non-excluded
        // loader when onlyBest is set; e.g. index 0 being the excluded loader and index 1 another
        // gives just that index-1 loader.
        for (int i = 0; ; i++) {
            AdLoader loader = pool.getLoader(key, null, i);
            if (loader == null) {
                break;
            }
            if (loader != exclude) {
                result.add(loader);
                if (onlyBest) {
                    break;
                }
            }
        }
        if (remove) {
            for (AdLoader loader : result) {
                loader.addCacheQuoteCount();
            }
            pool.releaseCache(key, pool);
        }
        return result.toArray(new AdLoader[0]);
    }
}
