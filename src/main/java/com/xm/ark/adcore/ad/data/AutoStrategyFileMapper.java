/*
 * Turns a file-based strategy response from AdAutoStrategyFileProto into an AutoStrategyConfig,
 * and writes a text summary of the strategy ids the config holds. parseFileResponse fills two
 * lists. Flash entries become full strategy tables: convertGroups builds their group rows, and
 * convertEcpmIntervals builds the ecpm intervals inside each row. Address entries become tables
 * that carry only an id, a position type and a url. encodeStrategyIds reads both lists back and
 * writes their counts and ids, with fixed text pieces from CipherHelper.decrypt between them. All
 * methods are static and share no state.
 */
package com.xm.ark.adcore.ad.data;

import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：专区文件类型转化类
 */

public class AutoStrategyFileMapper {

    /**
     * Each list from the response that is not null replaces the matching config list, even when it
     * is empty. A null list leaves that config list unset, and encodeStrategyIds counts an unset
     * list as 0.
     */
    public static AutoStrategyConfig parseFileResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        AutoStrategyConfig strategyConfig = new AutoStrategyConfig();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> autoStrategyList = response.getFlashList();
        if (autoStrategyList != null) {
            ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> list = new ArrayList<>();
            // The list is attached to the config before the loop, so each entry added below ends
            // up in the config.
            strategyConfig.setAutoStrategies(list);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig strategy : autoStrategyList) {
                AutoStrategyConfig.AutoStrategyConfigTables strategyConfigTables = new AutoStrategyConfig.AutoStrategyConfigTables();
                strategyConfigTables.setAutoStrategyId(strategy.getAutoStrategyId());
                strategyConfigTables.setAdPositionType(strategy.getAdPositionType());
                // Becomes null, not an empty list, when this entry has no groups (see
                // convertGroups).
                strategyConfigTables.setAdAutoStrategyTables(
                        convertGroups(strategy.getAdAutoStrategyTablesList()));
                list.add(strategyConfigTables);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> autoV2StrategiesList = response.getAddrList();
        if (autoV2StrategiesList != null) {
            ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> list = new ArrayList<>();
            strategyConfig.setAutoV2Strategies(list);
            for (AdAutoStrategyFileProto.AutoStrategyAddress strategy : autoV2StrategiesList) {
                // Address entries keep a url and have no group rows, unlike the flash entries
                // above.
                list.add(convertAddress(strategy));
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return strategyConfig;
    }

    private static AutoStrategyConfig.AutoStrategyConfigTables convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress strategy) {
        AutoStrategyConfig.AutoStrategyConfigTables strategyConfigTables = new AutoStrategyConfig.AutoStrategyConfigTables();
        strategyConfigTables.setAutoStrategyId(strategy.getAutoStrategyId());
        strategyConfigTables.setAdPositionType(strategy.getAdPositionType());
        // Rows are set to null on purpose, so any code that reads rows of these entries must check
        // for null. Their data is only the id, the position type and the url.
        strategyConfigTables.setAdAutoStrategyTables(null);
        strategyConfigTables.setUrl(strategy.getUrl());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return strategyConfigTables;
    }

    /**
     * 横坐标分组列表
     */
    private static ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> adAutoStrategyTablesList) {
        // Stays null for null or empty input, so callers get null rather than an empty list.
        ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> list = null;
        if (adAutoStrategyTablesList != null && adAutoStrategyTablesList.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : adAutoStrategyTablesList) {
                AutoStrategyConfig.AutoStrategyConfigItem configItem = new AutoStrategyConfig.AutoStrategyConfigItem();
                configItem.setAbscissa(group.getAbscissa());
                // The cast narrows the proto values to int, so any precision beyond int is lost
                // for both bid bounds.
                configItem.setBidPriceHigh((int) group.getBidPriceHigh());
                configItem.setBidPriceLow((int) group.getBidPriceLow());
                configItem.setAutoStrategyDetails(convertEcpmIntervals(group.getAutoStrategyDetailsList()));
                configItem.setAdPlatforms(group.getAdPlatformsList());
                list.add(configItem);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return list;
    }

    /**
     * ecpm 分段列表
     */
    private static ArrayList<AutoStrategyConfig.EcpmInterval> convertEcpmIntervals(List<AdAutoStrategyFileProto.AdAutoStrategyItem> adAutoStrategyDetailsList) {
        // Same rule as convertGroups: null or empty input gives null, not an empty list.
        ArrayList<AutoStrategyConfig.EcpmInterval> list = null;
        if (adAutoStrategyDetailsList != null && adAutoStrategyDetailsList.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem detail : adAutoStrategyDetailsList) {
                AutoStrategyConfig.EcpmInterval ecpmInterval = new AutoStrategyConfig.EcpmInterval();
                // Both gap bounds are narrowed to int, the same way as the bid prices.
                ecpmInterval.setEcpmGapHigh((int) detail.getEcpmGapHigh());
                ecpmInterval.setEcpmGapLow((int) detail.getEcpmGapLow());
                ecpmInterval.setOrdinate(detail.getOrdinate());
                ecpmInterval.setProbability(detail.getProbability());
                list.add(ecpmInterval);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return list;
    }

    /**
     * A null list counts as 0, so a config with neither list set writes two zero counts and
     * neither id block.
     */
    public static String encodeStrategyIds(AutoStrategyConfig autoStrategyConfig) {
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoStrategies = autoStrategyConfig.getAutoStrategies();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoV2Strategies = autoStrategyConfig.getAutoV2Strategies();
        int autoStrategyCount = autoStrategies != null ? autoStrategies.size() : 0;
        int autoV2Count = autoV2Strategies != null ? autoV2Strategies.size() : 0;
        // Example: 2 flash entries and 3 address entries write a total of 5, then 2 with its id
        // block, then 3 with its own.
        int total = autoStrategyCount + autoV2Count;
        StringBuilder sb = new StringBuilder();
        sb.append(CipherHelper.decrypt(""));
        sb.append(total);
        sb.append(CipherHelper.decrypt(""));
        sb.append(autoStrategyCount);
        sb.append(CipherHelper.decrypt(""));
        // The id block is written only when there is at least one entry. Each id is followed by
        // the same text piece, so the last id has one too.
        if (autoStrategyCount > 0) {
            sb.append(CipherHelper.decrypt(""));
            for (AutoStrategyConfig.AutoStrategyConfigTables strategy : autoStrategies) {
                sb.append(strategy.getAutoStrategyId());
                sb.append(CipherHelper.decrypt(""));
            }
            sb.append(CipherHelper.decrypt(""));
        }
        sb.append(CipherHelper.decrypt(""));
        sb.append(autoV2Count);
        sb.append(CipherHelper.decrypt(""));
        // The second list has the same shape: first its count, then its ids, but only when the
        // count is above zero.
        if (autoV2Count > 0) {
            sb.append(CipherHelper.decrypt(""));
            for (AutoStrategyConfig.AutoStrategyConfigTables strategy : autoV2Strategies) {
                sb.append(strategy.getAutoStrategyId());
                sb.append(CipherHelper.decrypt(""));
            }
            sb.append(CipherHelper.decrypt(""));
        }
        String result = sb.toString();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }
}
