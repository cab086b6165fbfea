/*
 * Carries one ad position's configuration: identifiers, strategy and cache switches, and the list
 * of per-source items that AdLoaderFactory sorts and turns into loaders. Most fields have no
 * setter here; only the cache-origin flag and the reason for using the local strategy can be
 * changed after the object is built. Success is judged only by errorMsg being null, and emptiness
 * only by adConfig being null or empty, so a successful config can still hold no items.
 */
package com.xm.ark.adcore.ad.data;

import java.util.ArrayList;

/**
 * 广告位配置：广告位信息、加载策略和各广告源配置
 */
public class PositionConfigBean {

    private String stgId;
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String vAdPosId;
    private String cpAdPosId;
    private String moduleId;
    private String moduleName;
    private int bidStrategyType;
    private boolean autoStrategy;
    private boolean enableCache;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean configFromCache;
    private String useLocalStgReason;
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Public and never written by this class; any non-null value makes isSuccess return false.
     */
    public String errorMsg;

    public String getStgId() {
        return stgId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public boolean isAutoStrategy() {
        return autoStrategy;
    }

    /**
     * 竞价策略类型为 1 时整个广告位走竞价
     */
    public boolean isBidStrategy() {
        // Any other value, including the default 0, means the position does not bid as a whole.
        return bidStrategyType == 1;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    /**
     * 配置是否取自本地缓存（请求失败或未过期时使用）
     */
    public boolean isLocalCacheConfig() {
        // Reads the same field as isConfigFromCache, so the two always agree and
        // setConfigFromCache drives both.
        return configFromCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public boolean isEmpty() {
        // A null list and an empty list count the same here, but getAdConfig itself can still
        // return null.
        return adConfig == null || adConfig.isEmpty();
    }

    public boolean isSuccess() {
        // Ignores adConfig, so a config with no items can still report success.
        return errorMsg == null;
    }

    /**
     * 广告位下的一个广告源配置
     */
    public static class PositionConfigItem {
        private String adId;
        private String adPlatform;
        private int adType;
        /**
         * Second sort key in AdLoaderFactory (higher first) and the starting ecpm of each
         * AdLoader.
         */
        private double ecpmPrice;
        /**
         * First sort key in AdLoaderFactory (lower first); items with equal values end up in the
         * same group.
         */
        private int priority;
        /**
         * Third sort key, consulted only when priority and price are both equal.
         */
        private int weight;

        public String getAdId() {
            return adId;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public double getEcpmPrice() {
            return ecpmPrice;
        }

        /**
         * 分层序号，0 为竞价层
         */
        public int getPriority() {
            return priority;
        }

        /**
         * 同层内的权重，越大越优先
         */
        public int getWeight() {
            return weight;
        }
    }
}
