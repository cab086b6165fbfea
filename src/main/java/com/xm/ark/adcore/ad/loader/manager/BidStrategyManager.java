/*
 * Holds back ad statistics reports (load results, fills and bid results) until per-source strategy
 * results exist, then stamps bid and ecpm-interval data onto each StatisticsAdBean and forwards it
 * to StatisticsReporter. Each listener callback asks shouldDelay whether to send the report now or
 * queue it in one of three pending lists. init sets bidRecords once, from a cached map or a built
 * fallback, and then calls flushPending, which enriches and sends every queued report.
 * handleLoader applies the same bid data straight to a loader's bean once records exist. The
 * pending lists are guarded by the object lock.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BidListener;
import unnamed.StatisticsReporter;

/**
 * 竞价策略管理
 */
public class BidStrategyManager implements BidListener {

    private static final String TAG = CipherHelper.decrypt("");
    private static final boolean DEBUG = false;

    /**
     * 按广告源保存的竞价策略结果
     */
    private Map<String, AutoStrategySelector.AutoStrategyResult> bidRecords;

    /**
     * Queued load reports, each keeping the bean, sortMode (as index) and groupId (as key);
     * flushPending drains and clears them.
     */
    private final List<PendingBid> pendingLoads = new ArrayList<>();
    /**
     * Queued fill reports, each keeping the start, end and elapsed times.
     */
    private final List<PendingBid> pendingRewards = new ArrayList<>();
    /**
     * Queued bid reports; flushPending sends these without adding bid data.
     */
    private final List<PendingBid> pendingReports = new ArrayList<>();
    /**
     * Lets only the first init call set bidRecords; later calls, even with another map, are
     * ignored.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Synchronized so that adding to a list cannot overlap flushPending, which loops over and
     * clears the same lists under the same lock.
     */
    @Override
    public synchronized void onLoadResult(StatisticsAdBean bean, int sortMode, String groupId) {
        if (shouldDelay(bean, CipherHelper.decrypt(""))) {
            pendingLoads.add(new PendingBid(bean, sortMode, groupId));
        } else {
            StatisticsReporter.reportLoadResult(bean, sortMode, groupId);
        }
    }

    @Override
    public synchronized void onPriceResult(StatisticsAdBean bean, long startTime, long endTime, long duration) {
        if (shouldDelay(bean, CipherHelper.decrypt(""))) {
            pendingRewards.add(new PendingBid(bean, startTime, endTime, duration));
        } else {
            StatisticsReporter.reportFill(bean, startTime, endTime, duration);
        }
    }

    /**
     * Unlike the other two callbacks, a bid report queued here gets no strategy data when it is
     * flushed.
     */
    @Override
    public synchronized void onBidResult(StatisticsAdBean bean, AdStatisticsBean adStatisticsBean, int id, String requestId) {
        if (shouldDelay(bean, CipherHelper.decrypt(""))) {
            pendingReports.add(new PendingBid(bean, id, requestId, adStatisticsBean));
        } else {
            StatisticsReporter.reportBid(bean, adStatisticsBean, id, requestId);
        }
    }

    /**
     * Logs, then sets finished atomically; a second call fails the compare-and-set and returns
     * early.
     */
    public void finish() {
        logDebug(CipherHelper.decrypt(""));
        if (!finished.compareAndSet(false, true)) {
            return;
        }
    }

    /**
     * True only for a non-null worker that is preload-only or in native mode.
     */
    public boolean isWorkerAvailable(AdWorker adWorker) {
        return adWorker != null && (adWorker.isPreloadOnly() || adWorker.isNativeMode());
    }

    /**
     * Writes bid data into the loader's bean at once instead of queueing it; bidding-type beans
     * are skipped.
     */
    public void handleLoader(AdLoader loader, boolean preloadOnly, boolean nativeMode) {
        StatisticsAdBean statisticsAdBean = loader.getStatisticsAdBean();
        if (isBiddingType(statisticsAdBean)) {
            return;
        }
        logDebug(CipherHelper.decrypt("") + loader.getPositionId() + CipherHelper.decrypt("") + (preloadOnly ? CipherHelper.decrypt("") : CipherHelper.decrypt("")));
        // Exits when strategies are not loaded yet, or when the bean already has a bid range, so
        // existing data is never overwritten.
        if (bidRecords == null || !TextUtils.isEmpty(statisticsAdBean.getBidRange())) {
            if (bidRecords == null) {
                logDebug(CipherHelper.decrypt(""));
            } else {
                logDebug(CipherHelper.decrypt("") + loader.getPositionId() + CipherHelper.decrypt(""));
            }
            return;
        }
        String sourceKey = resolveSourceKey(loader.getSource().getSourceType());
        AutoStrategySelector.AutoStrategyResult result = bidRecords.get(sourceKey);
        // In native mode no ecpm interval is looked up, so applyBidInfo sets only the strategy
        // fields and leaves the wtf level and range alone.
        AutoStrategyConfig.EcpmInterval interval = nativeMode ? null : AutoStrategySelector.findEcpmInterval(loader.getEcpm(), result);
        applyBidInfo(statisticsAdBean, result, interval);
        logTrace(CipherHelper.decrypt("") + loader.getPositionId() + CipherHelper.decrypt(""));
    }

    /**
     * A null cache builds records from a one-entry price map at price 0; a non-null cache is used
     * as given.
     */
    public void init(@Nullable Map<String, AutoStrategySelector.AutoStrategyResult> cachedStrategies, int sortMode) {
        if (initialized.compareAndSet(false, true)) {
            logDebug(CipherHelper.decrypt(""));
            if (cachedStrategies == null) {
                Map<String, Double> fallback = createPriceMap();
                bidRecords = buildBidRecords(fallback, sortMode);
            } else {
                bidRecords = cachedStrategies;
            }
            // Must run after bidRecords is assigned: flushPending and resolveSourceKey read it,
            // and shouldDelay keeps queueing until it is non-null.
            flushPending();
        }
    }

    /**
     * Sends all queued loads first, then fills, then bid reports, keeping the order within each
     * list.
     */
    private synchronized void flushPending() {
        AutoStrategySelector.AutoStrategyResult result = null;
        AutoStrategyConfig.EcpmInterval interval = null;
        for (PendingBid pending : pendingLoads) {
            String sourceKey = resolveSourceKey(pending.bean.getSourceId());
            result = bidRecords.get(sourceKey);
            // The ecpm interval is looked up only when a strategy result exists and the bean's
            // priority differs from the decrypted constant.
            if (result != null && !pending.bean.getPriority().equals(CipherHelper.decrypt(""))) {
                interval = AutoStrategySelector.findEcpmInterval(pending.bean.getAdEcpm(), result);
            }
            applyBidInfo(pending.bean, result, interval);
            logTrace(CipherHelper.decrypt("") + pending.bean.getPlacementId() + CipherHelper.decrypt(""));
            StatisticsReporter.reportLoadResult(pending.bean, pending.index, pending.key);
        }
        for (PendingBid pending : pendingRewards) {
            // Only fills whose bean still has no bid range get strategy data; if the lookup finds
            // nothing, applyBidInfo returns without changes.
            if (TextUtils.isEmpty(pending.bean.getBidRange())) {
                result = bidRecords.get(resolveSourceKey(pending.bean.getSourceId()));
                applyBidInfo(pending.bean, result, AutoStrategySelector.findEcpmInterval(pending.bean.getAdEcpm(), result));
            }
            StatisticsReporter.reportFill(pending.bean, pending.startTime, pending.endTime, pending.elapsedTime);
        }
        for (PendingBid pending : pendingReports) {
            StatisticsReporter.reportBid(pending.bean, pending.adBean, pending.index, pending.key);
        }
        // Cleared only after all three loops, so each queued report is sent exactly once.
        pendingLoads.clear();
        pendingRewards.clear();
        pendingReports.clear();
    }

    /**
     * 策略数据尚未就绪且该广告需要竞价信息时返回 true，此时上报需先缓存
     */
    private boolean shouldDelay(StatisticsAdBean statisticsAdBean, String action) {
        logDebug(CipherHelper.decrypt("") + action + CipherHelper.decrypt(""));
        // Example: a non-bidding bean with an empty bid range, seen before init, returns true and
        // is queued; after init has set bidRecords, the same bean returns false. A bidding-type
        // bean is never delayed.
        boolean hasBidRange = !TextUtils.isEmpty(statisticsAdBean.getBidRange());
        boolean isBidding = isBiddingType(statisticsAdBean);
        if (!isBidding && !hasBidRange && bidRecords == null) {
            logTrace(CipherHelper.decrypt("") + statisticsAdBean.getPlacementId() + CipherHelper.decrypt(""));
            return true;
        }
        if (isBidding) {
            logDebug(CipherHelper.decrypt(""));
        } else {
            logDebug(CipherHelper.decrypt("") + statisticsAdBean.getPlacementId() + CipherHelper.decrypt(""));
        }
        return false;
    }

    /**
     * Gives init a single fallback source key priced at 0 when there is no cache.
     */
    private Map<String, Double> createPriceMap() {
        Map<String, Double> map = new HashMap<>();
        map.put(CipherHelper.decrypt(""), 0D);
        return map;
    }

    /**
     * Builds one strategy result per key, then overwrites its bidPrice with the raw input price.
     */
    private Map<String, AutoStrategySelector.AutoStrategyResult> buildBidRecords(Map<String, Double> fallbackPrices, int sortMode) {
        Map<String, AutoStrategySelector.AutoStrategyResult> map = new HashMap<>();
        long start = System.currentTimeMillis();
        for (Map.Entry<String, Double> entry : fallbackPrices.entrySet()) {
            String key = entry.getKey();
            Double value = entry.getValue();
            // The price used for selection is clamped to 0 or more, while bidPrice keeps the raw
            // value: -2 gives price 0 and bidPrice -2, and null gives price 0 and bidPrice -1.
            double price = value != null && value >= 0 ? value : 0;
            double priceMax = value == null ? -1 : value;
            AutoStrategySelector.AutoStrategyResult result = AutoStrategySelector.selectStrategyOrDefault(5, null, sortMode, price, key);
            result.bidPrice = priceMax;
            map.put(key, result);
        }
        String timing = CipherHelper.decrypt("") + (System.currentTimeMillis() - start) + CipherHelper.decrypt("");
        return map;
    }

    /**
     * Does nothing when either argument is null. The source id prefers sourceTag and falls back to
     * adPlatform. Level and range are set only when the matching part (strategy item or interval)
     * is present.
     */
    private void applyBidInfo(StatisticsAdBean statisticsAdBean, AutoStrategySelector.AutoStrategyResult result, AutoStrategyConfig.EcpmInterval interval) {
        if (result == null || statisticsAdBean == null) {
            return;
        }
        statisticsAdBean.setBidSourceId(!TextUtils.isEmpty(result.sourceTag) ? result.sourceTag : result.adPlatform);
        statisticsAdBean.setBidSourceIdMax(result.sourceName);
        statisticsAdBean.setBidPrice(result.bidPrice);
        // The bean's max price is taken from the result's bidPriceLow field.
        statisticsAdBean.setBidPriceMax(result.bidPriceLow);
        if (result.strategyItem != null) {
            statisticsAdBean.setBidLevel(result.strategyItem.getAbscissa());
            statisticsAdBean.setBidRange(result.strategyItem.getBidPriceLow(), result.strategyItem.getBidPriceHigh());
        }
        if (interval != null) {
            statisticsAdBean.setWtfLevel(interval.getOrdinate());
            statisticsAdBean.setWtfRange(interval.getEcpmGapLow(), interval.getEcpmGapHigh());
        }
    }

    /**
     * Source types with no entry in bidRecords map to a decrypted fallback key. bidRecords must
     * already be non-null, which both callers ensure.
     */
    private String resolveSourceKey(String sourceType) {
        String sourceKey = sourceType;
        if (!bidRecords.containsKey(sourceKey)) {
            sourceKey = CipherHelper.decrypt("");
        }
        return sourceKey;
    }

    /**
     * Objects.equals lets a null stgType count as non-bidding without throwing.
     */
    private boolean isBiddingType(StatisticsAdBean statisticsAdBean) {
        String stgType = statisticsAdBean.getStgType();
        return Objects.equals(stgType, CipherHelper.decrypt("")) || Objects.equals(stgType, CipherHelper.decrypt(""));
    }

    private void logTrace(String msg) {
    }

    private void logDebug(String msg) {
    }

    /**
     * One holder for all three queued report types; each constructor fills only the fields its
     * report needs, and the rest keep their defaults of 0 or null.
     */
    private static final class PendingBid {
        private final StatisticsAdBean bean;
        private int index;
        private String key;
        private AdStatisticsBean adBean;
        private long startTime;
        private long endTime;
        private long elapsedTime;

        /**
         * Used for load reports: index holds sortMode and key holds groupId.
         */
        private PendingBid(StatisticsAdBean bean, int index, String key) {
            this.bean = bean;
            this.index = index;
            this.key = key;
        }

        public PendingBid(StatisticsAdBean bean, long startTime, long endTime, long elapsedTime) {
            this.bean = bean;
            this.startTime = startTime;
            this.endTime = endTime;
            this.elapsedTime = elapsedTime;
        }

        /**
         * Used for bid reports: index holds the id and key holds the request id.
         */
        public PendingBid(StatisticsAdBean bean, int index, String key, AdStatisticsBean adBean) {
            this.bean = bean;
            this.index = index;
            this.key = key;
            this.adBean = adBean;
        }
    }
}
