/*
 * Cache pool operations keyed by string: store a loader and read loaders by index, read or fetch
 * item sets, produce a string dump for a key, and register another operator for a key.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 调度器对缓存池的读写
 */
public interface ICacheOperate {

    void cacheLoader(String key, AdLoader loader);

    AdLoader getLoader(String key, String positionId, int index);

    Set<AdCacheItem> findSet(String key);

    Collection<? extends SortedSet<AdCacheItem>> allSets();

    String dump(String key);

    Set<AdCacheItem> fetchSet(String key, boolean keep);

    void putOperate(String key, ICacheOperate operate);
}
