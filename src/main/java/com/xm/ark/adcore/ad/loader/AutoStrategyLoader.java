/*
 * Narrows an ad position's config items to those a per-platform strategy accepts, then runs the
 * ECPM ranking and loader creation inherited from EcpmRankingLoader. getAll looks up each item's
 * platform strategy in the parent loader's sourceStatisticsMap, then looks up that strategy's ECPM
 * interval for the item's price. Only items that have both, and are not below the strategy's
 * bidPriceHigh floor, become candidates, and each candidate carries that strategy and interval.
 * bindLoader later passes those two values to each created AdLoader. onCandidatesReady reports how
 * many candidates got a loader.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategySelector;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyLoader extends EcpmRankingLoader {
    /**
     * Same object as the loaderContext given to super, kept with its BaseAdLoader type so that
     * sourceStatisticsMap can be read.
     */
    protected BaseAdLoader parentLoader;

    public AutoStrategyLoader(BaseAdLoader baseAdLoader, PositionConfigBean config, AdLoadHolder loadHolder, boolean cacheable) {
        super(baseAdLoader, config, loadHolder, cacheable);
        parentLoader = baseAdLoader;
    }

    @Override
    public List<LoadCandidate> getAll() {
        List<LoadCandidate> allCandidates = new ArrayList<>();

        ArrayList<PositionConfigBean.PositionConfigItem> adList = config.getAdConfig();

        // A null or empty item list yields an empty candidate list.
        if (null != adList && adList.size() > 0) {
            double ecpmPrice;
            for (PositionConfigBean.PositionConfigItem configItem : adList) {
                ecpmPrice = configItem.getEcpmPrice();
                AutoStrategySelector.AutoStrategyResult strategy = this.findPlatformConfig(configItem.getAdPlatform());
                // The interval is only looked up when a strategy exists, so a null interval covers
                // both the no-strategy case and a null returned by findEcpmInterval; either way
                // the item is dropped.
                AutoStrategyConfig.EcpmInterval ecpmInterval = null;
                if (null != strategy) {
                    ecpmInterval = AutoStrategySelector.findEcpmInterval(ecpmPrice, strategy);
                }

                if (null != ecpmInterval) {
                    // bidPriceHigh acts as a floor only when it is positive. With bidPriceHigh 50,
                    // an item priced 30 is dropped and one priced 60 is kept; with 0 no item is
                    // dropped by this check.
                    if (strategy.bidPriceHigh > 0 && ecpmPrice < strategy.bidPriceHigh) {
                        String msg = logTag + CipherHelper.decrypt("") + configItem.getAdId() + CipherHelper.decrypt("") + strategy.bidPrice + CipherHelper.decrypt("") + ecpmPrice + CipherHelper.decrypt("") + strategy.bidPriceHigh + CipherHelper.decrypt("");
                    } else {
                        // Every candidate made here has non-null platformInfo and ecpmInterval,
                        // which bindLoader below hands to the loader.
                        LoadCandidate candidate = new LoadCandidate();
                        candidate.platformInfo = strategy;
                        candidate.configItem = configItem;
                        candidate.ecpmInterval = ecpmInterval;
                        allCandidates.add(candidate);
                        if (LogUtils.isLogEnable()) {
                            String msg = logTag + CipherHelper.decrypt("") + configItem.getAdId() + CipherHelper.decrypt("") + configItem.getAdPlatform() + CipherHelper.decrypt("") + ecpmPrice + CipherHelper.decrypt("") + strategy.bidPrice + CipherHelper.decrypt("") + ecpmInterval.getEcpmGapLow() + CipherHelper.decrypt("") + ecpmInterval.getEcpmGapHigh() + CipherHelper.decrypt("");
                        }
                    }
                } else {
                    if (null == strategy) { // 没策略对应该平台
                        if (LogUtils.isLogEnable()) {
                            String msg = logTag + CipherHelper.decrypt("") + configItem.getAdId() + CipherHelper.decrypt("") + configItem.getAdPlatform() + CipherHelper.decrypt("") + ecpmPrice + CipherHelper.decrypt("") + configItem.getAdPlatform() + CipherHelper.decrypt("");
                        }
                    } else {
                        // A strategy exists but no interval was found for this price, so the item
                        // is dropped.
                        if (LogUtils.isLogEnable()) {
                            String msg = logTag + CipherHelper.decrypt("") + configItem.getAdId() + CipherHelper.decrypt("") + configItem.getAdPlatform() + CipherHelper.decrypt("") + ecpmPrice + CipherHelper.decrypt("") + strategy.bidPrice + CipherHelper.decrypt("");
                        }
                    }
                }
            }
        }

        for (int i = 0; i < 10; i++) {}
        return allCandidates;
    }

    @Override
    protected void onCandidatesReady(List<LoadCandidate> valids) {
        // Super runs first. The count recorded is of candidates that got an AdLoader in
        // filterValid, not of everything getAll returned.
        super.onCandidatesReady(valids);

        // 记录平台数量
        loaderContext.getWorker().recordCandidateCount(loaderContext.adPosId, valids.size());
        for (int i = 0; i < 10; i++) {}
    }

    protected AutoStrategySelector.AutoStrategyResult findPlatformConfig( String adPlatform) {
        AutoStrategySelector.AutoStrategyResult result;

        // A platform missing from the map falls back to one shared key and uses that key's
        // strategy. The result is still null if that key is absent too.
        if (!parentLoader.sourceStatisticsMap.containsKey(adPlatform)) {
            adPlatform = CipherHelper.decrypt("");
        }

        result = parentLoader.sourceStatisticsMap.get(adPlatform);
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    @Override
    protected void bindLoader(LoadCandidate candidate, AdLoader loader) {
        super.bindLoader(candidate, loader);
        // Candidates reaching here come from this class's getAll, so both values are set.
        loader.appendAutoStrategyStatistics(candidate.platformInfo, candidate.ecpmInterval);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
