/*
 * Extends the pool operations with fallback-pool calls keyed by a position key, several of them
 * taking a bidding flag; only the operations are declared here.
 */
package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 兜底广告池
 */
public interface BottomCacheApi extends ICacheOperate {

    boolean hasLoader(String key, boolean bidding);

    AdLoader newLoader(String key, boolean bidding);

    /**
     * The loader argument may be null, as its annotation says.
     */
    AdLoader createLoaderWithFlags(String key, @Nullable AdLoader loader, boolean preload, boolean bidding);

    AdLoader[] loadLoaders(String key, @Nullable AdLoader loader, boolean preload);

    int getCount(String key, boolean bidding);

    void addBottomLoader(String key, AdLoader loader);

    void removeBottomByKey(String key);

    void putBottomLoader(String key, AdLoader loader);

    AdLoader createLoader(String key);
}
