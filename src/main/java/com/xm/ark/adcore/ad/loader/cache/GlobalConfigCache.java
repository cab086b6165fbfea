/*
 * Immutable pair of a global config and the wall-clock time it was saved, read by
 * AutoStrategyCache's staleness check.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * 缓存的全局配置及其保存时间
 */
public class GlobalConfigCache {

    public final GlobalConfigBean bean;
    public final long cacheTimestamp;

    public GlobalConfigCache(GlobalConfigBean bean, long cacheTimestamp) {
        this.bean = bean;
        this.cacheTimestamp = cacheTimestamp;
    }
}
