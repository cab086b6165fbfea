/*
 * Turns a strategy response from AdAutoStrategyProto into an AutoStrategyConfig, and writes a text
 * summary of which strategy ids it holds. parseResponse fills the old list and the V2 list. Both
 * go through the same nesting: strategy, then table rows through convertTables, then ecpm
 * intervals through convertDetails. convertStrategy does this for a single entry and is public.
 * encodeStrategyIdsV2 writes a marker, the combined count and the ids of the entries collected in
 * hitConfigs. All methods are static and share no state.
 */
package com.xm.ark.adcore.ad.data;

import android.text.TextUtils;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：专区类型转化类
 */

public class AutoStrategyProtoMapper {

    /**
     * A list from the response that is not null replaces the config list, even when empty. A null
     * list leaves that config list unset.
     */
    public static AutoStrategyConfig parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        AutoStrategyConfig strategyConfig = new AutoStrategyConfig();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategyList = response.getAutoStrategiesList();
        if (autoStrategyList != null) {
            ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> list = new ArrayList<>();
            strategyConfig.setAutoStrategies(list);
            // Builds the same id, position type and table rows that convertStrategy builds for a
            // V2 entry.
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoStrategyList) {
                AutoStrategyConfig.AutoStrategyConfigTables strategyConfigTables = new AutoStrategyConfig.AutoStrategyConfigTables();
                strategyConfigTables.setAutoStrategyId(strategy.getAutoStrategyId());
                strategyConfigTables.setAdPositionType(strategy.getAdPositionType());
                strategyConfigTables.setAdAutoStrategyTables(
                        convertTables(strategy.getAdAutoStrategyTablesList()));
                list.add(strategyConfigTables);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = response.getAutoV2StrategiesList();
        if (autoV2StrategiesList != null) {
            ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> list = new ArrayList<>();
            strategyConfig.setAutoV2Strategies(list);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2StrategiesList) {
                // Unlike in the file mapper, V2 entries here keep their table rows and get no url.
                list.add(convertStrategy(strategy));
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return strategyConfig;
    }

    /**
     * 转化：AdAutoStrategy -> AutoStrategyConfigTables
     */
    public static AutoStrategyConfig.AutoStrategyConfigTables convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        AutoStrategyConfig.AutoStrategyConfigTables strategyConfigTables = new AutoStrategyConfig.AutoStrategyConfigTables();
        strategyConfigTables.setAutoStrategyId(strategy.getAutoStrategyId());
        strategyConfigTables.setAdPositionType(strategy.getAdPositionType());
        strategyConfigTables.setAdAutoStrategyTables(
                convertTables(strategy.getAdAutoStrategyTablesList()));

        for (int i = 0; i < 10; ++i) {
        }
        return strategyConfigTables;
    }

    /**
     * 转化：AdAutoStrategyTable -> AutoStrategyConfigItem
     */
    private static ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tablesList) {
        // Null for null or empty input, so callers must null-check before they iterate.
        ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> list = null;
        if (tablesList != null && tablesList.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tablesList) {
                AutoStrategyConfig.AutoStrategyConfigItem configItem = new AutoStrategyConfig.AutoStrategyConfigItem();
                configItem.setAbscissa(table.getAbscissa());
                // Both bid bounds are narrowed to int, so any precision beyond int is lost.
                configItem.setBidPriceHigh((int) table.getBidPriceHigh());
                configItem.setBidPriceLow((int) table.getBidPriceLow());
                //ecpm分段落
                configItem.setAutoStrategyDetails(
                        convertDetails(table.getAutoStrategyDetailsList()));
                //添加广告列表
                configItem.setAdPlatforms(table.getAdPlatformsList());
                list.add(configItem);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return list;
    }

    /**
     * 转化：AdAutoStrategyDetail -> EcpmInterval
     */
    private static ArrayList<AutoStrategyConfig.EcpmInterval> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> detailsList) {
        // Null rather than an empty list when there are no details, the same as in convertTables.
        ArrayList<AutoStrategyConfig.EcpmInterval> intervals = null;
        if (detailsList != null && detailsList.size() > 0) {
            intervals = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : detailsList) {
                AutoStrategyConfig.EcpmInterval interval = new AutoStrategyConfig.EcpmInterval();
                // Gap bounds are narrowed to int. Ordinate and probability are passed on without a
                // cast.
                interval.setEcpmGapHigh((int) detail.getEcpmGapHigh());
                interval.setEcpmGapLow((int) detail.getEcpmGapLow());
                interval.setOrdinate(detail.getOrdinate());
                interval.setProbability(detail.getProbability());
                intervals.add(interval);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return intervals;
    }

    /**
     * 编码专区命中数
     *
     * @param config 专区配置
     */
    public static String encodeStrategyIdsV2(AutoStrategyConfig config) {
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoStrategies = config.getAutoStrategies();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoV2Strategies = config.getAutoV2Strategies();
        int total = 0;
        String flag = "";
        StringBuilder sb = new StringBuilder();
        List<AutoStrategyConfig.AutoStrategyConfigTables> hitConfigs = new ArrayList<>();
        //老专区
        int autoStrategyCount = autoStrategies != null ? autoStrategies.size() : 0;
        // Old entries go into hitConfigs only when the list has at least one entry, and flag is
        // set in the same step.
        if (autoStrategyCount > 0) {
            flag = CipherHelper.decrypt("");
            hitConfigs.addAll(autoStrategies);
        }
        //V2专区
        int autoV2Count = autoV2Strategies != null ? autoV2Strategies.size() : 0;
        // The total always counts both lists, whichever ids end up written below.
        total = autoStrategyCount + autoV2Count;
        // V2 entries are collected only while flag is still empty after the old-list step.
        // Example: 0 old and 3 V2 entries give total 3, and the 3 V2 ids are written.
        if (TextUtils.isEmpty(flag)) {
            flag = CipherHelper.decrypt("");
            if (autoV2Strategies != null) {
                hitConfigs.addAll(autoV2Strategies);
            }
        }
        sb.append(flag);
        sb.append(CipherHelper.decrypt(""));
        sb.append(total);
        sb.append(CipherHelper.decrypt(""));
        // The id block appears only for a non-zero total. Each id written is followed by the same
        // text piece, including the last one.
        if (total > 0) {
            //专区id编码
            sb.append(CipherHelper.decrypt(""));
            for (AutoStrategyConfig.AutoStrategyConfigTables strategy : hitConfigs) {
                sb.append(strategy.getAutoStrategyId());
                sb.append(CipherHelper.decrypt(""));
            }
            sb.append(CipherHelper.decrypt(""));
        }

        String result = sb.toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }
}
