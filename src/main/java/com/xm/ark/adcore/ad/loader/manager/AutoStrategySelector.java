/*
 * Picks the AB price-gap strategy item for an ad request, then the ECPM interval inside that item.
 * selectStrategy and hasAutoStrategy both get a table set from the cached config through
 * findTables. The set is matched by position type when the type argument is 5, and by strategy ID
 * otherwise. A found set whose item list is empty starts a fetch through the lazily obtained
 * StrategyRequester. Items are matched by platform and by bid price in a half-open range, and
 * findEcpmInterval then searches the chosen item's intervals, offset by the stored bid price, for
 * the final ECPM.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.controller.StrategyRequester;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;

import java.util.Iterator;

/**
 * 自主比价AB策略选择器
 * <p>
 * 职责：根据广告位类型、AB 策略 ID 和出价区间，选择匹配的 AB 差价策略。
 */
public class AutoStrategySelector {

    /**
     * Returned by validateAdPositionType for any code outside the accepted set, so findTables
     * compares table position types against -1 instead of the raw value.
     */
    private static final int INVALID_TYPE = -1;
    /**
     * Filled on first use by the synchronized getController and used only to fetch tables whose
     * item list is empty.
     */
    private static StrategyRequester controller;
    // 默认广告源标识（全局策略条目的兜底）
    private static final String defaultPlatform = CipherHelper.decrypt("");

    /**
     * 选择策略。
     *
     * @param adPositionType   类型（为 5 时按广告位类型查找，否则按 AB 策略 ID 查找）
     * @param adAutoStrategyId AB 策略 ID
     * @param adPositionId     广告位类型值（按类型查找时使用）
     * @param bidPrice         出价价格
     * @param defaultPlatform  广告源标识
     * @return 选中的策略结果，无匹配返回 null
     */
    @Nullable
    public static AutoStrategyResult selectStrategy(int adPositionType, @Nullable String adAutoStrategyId, int adPositionId, double bidPrice, String defaultPlatform) {
        //触发拉取
        AutoStrategyConfig.AutoStrategyConfigTables tables = findTables(adPositionType, AutoStrategyCache.getAutoStrategyConfig(), adAutoStrategyId, adPositionId);
        // A null set means no lookup match, so nothing is fetched; a set with an empty list is
        // fetched, but this call keeps working with the set object it already holds.
        if (tables != null) {
            registerTables(tables);
        }
        // When the caller's platform equals the CipherHelper marker value, the class default
        // platform is used for matching; any other value is matched as given.
        String platform = CipherHelper.decrypt("").equals(defaultPlatform) ? AutoStrategySelector.defaultPlatform : defaultPlatform;
        AutoStrategyResult result = null;
        if (hasTables(tables)) {
            // hasFind turns true as soon as any item lists the platform, whatever its price range.
            // For example, if the platform appears only in an item covering [10, 20) and the bid
            // is 25, hasFind is true, no range matches, the default-platform pass is skipped and
            // null is returned.
            boolean hasFind = false;
            for (AutoStrategyConfig.AutoStrategyConfigItem info : tables.getAdAutoStrategyTables()) {
                if (info.getAdPlatforms() != null && info.getAdPlatforms().size() > 0) {
                    if (info.getAdPlatforms().contains(platform)) {
                        hasFind = true;
                        //出价区间范围内
                        if (isInRange(bidPrice, info.getBidPriceLow(), info.getBidPriceHigh())) {
                            // The first item in list order that matches both platform and price
                            // wins. The result records the caller's platform argument, not the
                            // substituted one; createResult applies its own substitution.
                            result = createResult(tables.getAutoStrategyId(), defaultPlatform, info, bidPrice);
                            break;
                        }
                    }
                }
            }
            //该广告源没有策略时，使用默认广告源的策略
            if (!hasFind) {
                // Runs only when no item names the requested platform, and repeats the first pass
                // using the class default platform.
                for (AutoStrategyConfig.AutoStrategyConfigItem info : tables.getAdAutoStrategyTables()) {
                    if (info.getAdPlatforms() != null && info.getAdPlatforms().size() > 0) {
                        if (info.getAdPlatforms().contains(AutoStrategySelector.defaultPlatform)) {
                            //出价区间范围内
                            if (isInRange(bidPrice, info.getBidPriceLow(), info.getBidPriceHigh())) {
                                result = createResult(tables.getAutoStrategyId(), defaultPlatform, info, bidPrice);
                                break;
                            }
                        }
                    }

                }
            }
        }
        if ((((long) 1) << 26) > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * 创建策略选择结果。
     */
    private static AutoStrategyResult createResult(String adAutoStrategyId, String defaultPlatform, AutoStrategyConfig.AutoStrategyConfigItem info, double bidPrice) {
        // info may be null when called from selectStrategyOrDefault; bidPriceLow and bidPriceHigh
        // stay at 0 here because only createRange sets them.
        AutoStrategyResult result = new AutoStrategyResult();
        result.autoStrategyId = adAutoStrategyId;
        // A platform equal to the marker value is swapped for another CipherHelper value before it
        // is stored in adPlatform.
        if (CipherHelper.decrypt("").equals(defaultPlatform)) {
            defaultPlatform = CipherHelper.decrypt("");
        }
        result.adPlatform = defaultPlatform;
        result.strategyItem = info;
        result.bidPrice = bidPrice;
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * 选择策略，无匹配时返回不含策略条目的结果。
     */
    @NonNull
    public static AutoStrategyResult selectStrategyOrDefault(int adPositionType, @Nullable String adAutoStrategyId, int adPositionId, double bidPrice, String defaultPlatform) {
        // The result is never null, but when nothing matched its strategyItem is null, so
        // findEcpmInterval on it returns null.
        AutoStrategyResult result = selectStrategy(adPositionType, adAutoStrategyId, adPositionId, bidPrice, defaultPlatform);
        if (result == null) {
            result = createResult(adAutoStrategyId, defaultPlatform, null, bidPrice);
        }
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * 根据 ECPM 找到对应的差价区间。
     *
     * @param ecpm 本次出价（最终对比用）
     * @param dto  选中的策略结果
     * @return 差价区间，无匹配返回 null
     */
    @Nullable
    public static AutoStrategyConfig.EcpmInterval findEcpmInterval(double ecpm, AutoStrategyResult dto) {
        // Returns null for a null result, a null strategy item, a null detail list or a negative
        // ECPM. Each interval's gaps are added to the stored bid price, and the first interval in
        // list order whose shifted range holds the ECPM is returned. For example, with bidPrice 10
        // and gaps 2 and 5 the range is [12, 15): ECPM 13 matches, and ECPM 15 does not.
        if (dto != null) {
            if (dto.strategyItem != null) {
                AutoStrategyConfig.AutoStrategyConfigItem item = dto.strategyItem;
                if (item.getAutoStrategyDetails() != null && ecpm >= 0) {
                    double basePrice = dto.bidPrice;
                    for (AutoStrategyConfig.EcpmInterval interval : dto.strategyItem.getAutoStrategyDetails()) {

                        double gapLow = interval.getEcpmGapLow() + basePrice;
                        double gapHigh = interval.getEcpmGapHigh() + basePrice;
                        if (isInRange(ecpm, gapLow, gapHigh)) {
                            if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println(CipherHelper.decrypt(""));
                            }
                            return interval;
                        }
                    }
                }
            }
        }
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return null;
    }

    /**
     * Called only with a non-null set; it fetches by the set's strategy ID and URL when the item
     * list is null or empty, and does nothing otherwise.
     */
    private static void registerTables(AutoStrategyConfig.AutoStrategyConfigTables tables) {
        if (tables != null) {
            if (tables.getAdAutoStrategyTables() == null || tables.getAdAutoStrategyTables().size() == 0) {
                CipherHelper.decrypt("");
                String msg = CipherHelper.decrypt("") + tables.getAutoStrategyId() + CipherHelper.decrypt("");
                // 策略列表为空时拉取该策略
                getController().fetchAndSync(tables.getAutoStrategyId(), tables.getUrl());
            }
        }

        if ((((long) 1) << 26) > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Synchronized so that threads racing on first use share one cached StrategyRequester
     * reference.
     */
    private static synchronized StrategyRequester getController() {
        if (controller == null) {
            controller = StrategyRequester.getInstance();
        }
        StrategyRequester temp = controller;
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return temp;
    }

    /**
     * 判断是否有AB策略(是否需要进行ECMP对比)
     */
    public static boolean hasAutoStrategy(int adPositionType, String adAutoStrategyId, int adPositionId) {
        // Does the same lookup and fetch trigger as selectStrategy, but checks only for a
        // non-empty item list. A true result therefore does not ensure that selectStrategy finds a
        // platform and price match.
        boolean result;
        AutoStrategyConfig.AutoStrategyConfigTables tables = findTables(adPositionType, AutoStrategyCache.getAutoStrategyConfig(), adAutoStrategyId, adPositionId);
        if (tables != null) {
            registerTables(tables);
        }
        result = hasTables(tables);
        if ((((long) 1) << 26) > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }


     /**
     * 选中的自动化策略数据
     */
    public static final class AutoStrategyResult {
        /**
         * 自动化策略ID
         */
        public String autoStrategyId;
        /**
         * 选中的广告源标识
         */
        public String adPlatform;
        /**
         * 选中的策略
         */
        public AutoStrategyConfig.AutoStrategyConfigItem strategyItem;
        /**
         * 出价区间的最小值
         */
        public double bidPriceLow;
        /**
         * 出价区间的最大值
         */
        public double bidPriceHigh;
        /**
         * 本次的出价
         */
        public double bidPrice;
        /**
         * 来源标识
         */
        public String sourceTag;
        /**
         * 来源名称
         */
        public String sourceName;


        /**
         * Builds a result from a price range without a strategy item, so findEcpmInterval returns
         * null for it. The bid price takes the low bound, and sourceTag is copied into sourceName
         * and adPlatform.
         */
        public static AutoStrategyResult createRange(String autoStrategyId, double bidPriceLow, double bidPriceHigh, String sourceTag) {
            AutoStrategyResult result = new AutoStrategyResult();
            result.autoStrategyId = autoStrategyId;
            result.bidPriceLow = bidPriceLow;
            result.bidPriceHigh = bidPriceHigh;
            result.sourceTag = sourceTag;
            result.sourceName = sourceTag;
            result.adPlatform = sourceTag;
            result.bidPrice = bidPriceLow;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return result;
        }

        /**
         * 描述该选择结果
         */
        public String describe() {
            // The item's bid bounds are appended only when strategyItem is set; the final
            // concatenation turns a null item into the text "null".
            String info = CipherHelper.decrypt("") + bidPrice + (strategyItem == null ? "" : CipherHelper.decrypt("") + strategyItem.getBidPriceLow() + CipherHelper.decrypt("") + strategyItem.getBidPriceHigh()) + CipherHelper.decrypt("") + strategyItem;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return info;
        }
    }


    /**
     * 查找策略表
     *
     * @param adPositionType   类型（为 5 时按广告位类型查找，否则按 AB 策略 ID 查找）
     * @param adAutoStrategyId AB 策略 ID
     * @param adPositionId     广告位类型值（按类型查找时使用）
     */
    @Nullable
    private static AutoStrategyConfig.AutoStrategyConfigTables findTables(int adPositionType, AutoStrategyConfig autoStrategyConfig, @Nullable String adAutoStrategyId, int adPositionId) {

        // The type used for matching comes from adPositionId, not from adPositionType. For
        // example, an id of 7 becomes -1, while 1 to 6 and 8 pass through unchanged.
        int positionType = validateAdPositionType(adPositionId);

        AutoStrategyConfig.AutoStrategyConfigTables tables = null;
        // With type 5, the first set in list order whose position type equals the validated id is
        // taken. With any other type, a null or empty strategy ID leaves tables null.
        if (adPositionType == 5) {
            if (autoStrategyConfig != null && autoStrategyConfig.getAutoV2Strategies() != null) {
                if (autoStrategyConfig.getAutoV2Strategies().size() > 0) {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    for (AutoStrategyConfig.AutoStrategyConfigTables item : autoStrategyConfig.getAutoV2Strategies()) {
                        if (positionType == item.getAdPositionType()) {
                            tables = item;
                            break;
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(adAutoStrategyId)) {
            if (autoStrategyConfig != null && autoStrategyConfig.getAutoV2Strategies() != null) {
                // Strategy IDs are compared with equals, so the first set in list order with the
                // same ID is used.
                for (AutoStrategyConfig.AutoStrategyConfigTables item : autoStrategyConfig.getAutoV2Strategies()) {
                    if (adAutoStrategyId.equals(item.getAutoStrategyId())) {
                        tables = item;
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < 10; i++) {

        }
        return tables;
    }

    /**
     * 检查 tables 是否有可用的策略列表
     */
    private static boolean hasTables(AutoStrategyConfig.AutoStrategyConfigTables tables) {
        // True only for a non-null set whose item list is non-null and non-empty; the caller
        // relies on this before iterating the list.
        boolean result = false;
        if (tables != null) {
            if (tables.getAdAutoStrategyTables() != null && tables.getAdAutoStrategyTables().size() > 0) {
                result = true;
            }
        }
        if ((((long) 1) << 26) > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * 判断值是否落在指定区间内 [min, max)
     */
    private static boolean isInRange(double value, double bound1, double bound2) {
        // The bounds may come in either order, since the smaller one becomes the inclusive start
        // and the larger the exclusive end. For example, bounds 20 and 10 give [10, 20), so 10
        // matches and 20 does not; equal bounds give an empty range that matches nothing.
        double min = Math.min(bound1, bound2);
        double max = Math.max(bound1, bound2);
        boolean result = value >= min && value < max;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * Codes 1 to 6 and 8 are returned unchanged, and 7, 0, negatives and larger values all map to
     * INVALID_TYPE.
     */
    private static int validateAdPositionType(int adPositionType) {
        switch (adPositionType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                break;
            default:
                if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return INVALID_TYPE;
        }
        if ((((long) 1) << 26) > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return adPositionType;
    }
}
