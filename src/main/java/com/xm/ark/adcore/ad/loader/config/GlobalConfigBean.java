/*
 * Data holder for the global ad configuration, which AutoStrategyCache fills from JSON through
 * Gson; ConfigItem carries the waiting time per position type, and AdFrequencyConfig carries the
 * frequency and heartbeat settings.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.text.TextUtils;

import java.util.List;

/**
 * 全局广告配置：广告源配置、竞价价格、分层等待时间、频控等
 */
public class GlobalConfigBean {

    public String projectId;
    public String ip;
    public String ksMediaId;
    public String appSourceConfig;
    public String winPrice;
    public String lossPrice;
    public int bidCacheLimit;
    /** 瀑布流无高价结果时一次向下加载的价格分级数 */
    public int waterfallDropNum;
    /**
     * Boxed so that a value missing from the JSON stays null instead of 0.
     */
    public Integer sourceRequestRate;
    public List<String> sourceRequestUploadMissPosition;
    public List<String> closePositionList;
    public List<ConfigItem> configs;
    public AdFrequencyConfig adFrequencyConfig;

    public static String listToString(List<String> list) {
        // A null list becomes an empty string and items are joined with commas; e.g. [a, b] gives
        // a,b.
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * 按广告位类型的加载参数
     */
    public static class ConfigItem {
        /** 广告位类型 */
        public int id;
        /** 每一层最长等待时间（毫秒） */
        public int bestWaiting;

        public static ConfigItem createDefault() {
            ConfigItem item = new ConfigItem();
            // Default layer wait of 3000 ms; id is left at 0.
            item.bestWaiting = 3000;
            return item;
        }
    }

    /**
     * 广告频控与缓存心跳配置
     */
    public static class AdFrequencyConfig {
        public int enabled;
        public int foregroundEnabled;
        public boolean frequencyOn;
        public boolean skipAd;
        public boolean capped;
        public Double ratio;
        public List<String> positions;
        public int limit;
        public long windowMs;
        public String key;
        public String label;
    }
}
