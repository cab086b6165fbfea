package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 调度器对缓存池的读写
 */
public interface ICacheOperate {

    void cacheLoader(String key, AdLoader loader);

    AdLoader getLoader(String key, String positionId, int index);
}
