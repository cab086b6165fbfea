/*
 * Data model for automatic bidding strategies, nested as config, then strategy tables, then price
 * ranges, then eCPM steps. No field has an initializer, so any list missing from the source stays
 * null, and nothing here fills in defaults.
 */
package com.xm.ark.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动出价策略配置：v1 策略表与 v2 策略表（v2 可能只有下载地址，表内容另行拉取）
 */
public class AutoStrategyConfig {

    /**
     * v1 strategy tables. Both lists are stored and returned as the same objects, never copied.
     */
    private ArrayList<AutoStrategyConfigTables> autoStrategies;
    private ArrayList<AutoStrategyConfigTables> autoV2Strategies;

    /**
     * Returns the stored list itself, so changes made through it change this config.
     */
    public ArrayList<AutoStrategyConfigTables> getAutoStrategies() {
        return autoStrategies;
    }

    public void setAutoStrategies(ArrayList<AutoStrategyConfigTables> autoStrategies) {
        this.autoStrategies = autoStrategies;
    }

    public ArrayList<AutoStrategyConfigTables> getAutoV2Strategies() {
        return autoV2Strategies;
    }

    public void setAutoV2Strategies(ArrayList<AutoStrategyConfigTables> autoV2Strategies) {
        this.autoV2Strategies = autoV2Strategies;
    }

    /**
     * 一套策略：按广告位类型或策略ID查找，包含若干出价区间
     */
    public static class AutoStrategyConfigTables {
        /**
         * A table can be found by this id or by adPositionType. Nothing here checks that either
         * one is unique.
         */
        private String autoStrategyId;
        private int adPositionType;
        /**
         * When a v2 table carries only this link, adAutoStrategyTables may be null until the body
         * is fetched.
         */
        private String url;
        private ArrayList<AutoStrategyConfigItem> adAutoStrategyTables;

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public ArrayList<AutoStrategyConfigItem> getAdAutoStrategyTables() {
            return adAutoStrategyTables;
        }

        public void setAdAutoStrategyTables(ArrayList<AutoStrategyConfigItem> adAutoStrategyTables) {
            this.adAutoStrategyTables = adAutoStrategyTables;
        }
    }

    /**
     * 出价区间：适用的广告源、出价上下限和区间内的 ecpm 档位
     */
    public static class AutoStrategyConfigItem {
        private int abscissa;
        /**
         * bidPriceLow and bidPriceHigh are whole numbers, and nothing here checks that low is at
         * most high.
         */
        private int bidPriceLow;
        private int bidPriceHigh;
        /**
         * Declared as a List while the other collections are ArrayList. The setter stores the
         * caller's list, so later changes made by the caller show through.
         */
        private List<String> adPlatforms;
        /**
         * The eCPM steps that apply within this price range.
         */
        private ArrayList<EcpmInterval> autoStrategyDetails;

        public int getAbscissa() {
            return abscissa;
        }

        public void setAbscissa(int abscissa) {
            this.abscissa = abscissa;
        }

        public int getBidPriceLow() {
            return bidPriceLow;
        }

        public void setBidPriceLow(int bidPriceLow) {
            this.bidPriceLow = bidPriceLow;
        }

        public int getBidPriceHigh() {
            return bidPriceHigh;
        }

        public void setBidPriceHigh(int bidPriceHigh) {
            this.bidPriceHigh = bidPriceHigh;
        }

        public List<String> getAdPlatforms() {
            return adPlatforms;
        }

        public void setAdPlatforms(List<String> adPlatforms) {
            this.adPlatforms = adPlatforms;
        }

        public ArrayList<EcpmInterval> getAutoStrategyDetails() {
            return autoStrategyDetails;
        }

        public void setAutoStrategyDetails(ArrayList<EcpmInterval> autoStrategyDetails) {
            this.autoStrategyDetails = autoStrategyDetails;
        }
    }

    /**
     * ecpm 档位：相对出价的上下差值
     */
    public static class EcpmInterval {
        /**
         * Both gaps are whole numbers measured against the bid, and they aren't checked for order.
         */
        private int ecpmGapLow;
        private int ecpmGapHigh;
        private int ordinate;
        private double probability;

        public int getEcpmGapLow() {
            return ecpmGapLow;
        }

        public void setEcpmGapLow(int ecpmGapLow) {
            this.ecpmGapLow = ecpmGapLow;
        }

        public int getEcpmGapHigh() {
            return ecpmGapHigh;
        }

        public void setEcpmGapHigh(int ecpmGapHigh) {
            this.ecpmGapHigh = ecpmGapHigh;
        }

        public int getOrdinate() {
            return ordinate;
        }

        public void setOrdinate(int ordinate) {
            this.ordinate = ordinate;
        }

        public void setProbability(double probability) {
            this.probability = probability;
        }
    }
}
