/*
 * Tracks one request's state: a single result flag makes the first success or failure final,
 * success stamps the cache time and asks the parent group to requestLoad, and failure hands the
 * loader back through postHandleLoadFailed. Platform code reports through adListener, whose target
 * is chosen at the moment of each event, so moving a loader between groups or disconnecting it
 * changes where later show and click events go. The other fields hold cache-pool flags, chain
 * links and statistics for reporting.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.AdSourceItem;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerBase;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategySelector;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.StatisticsReporter;

/**
 * 一个广告源的一次广告请求。子类实现平台 SDK 的加载（loadAfterInit）与展示（doShow），
 * 加载成功时回调 adListener.onAdLoaded()，失败时调用 loadNext()。
 * 结果交给所在的分层组处理，展示类回调转发给分层组当前的监听器。
 */
public abstract class AdLoader {

    protected final Context context;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfig;
    protected final AdWorkerParams params;
    /** 广告源的广告位ID */
    protected final String positionId;
    /**
     * Shared by all loaders of the same request and written into the statistics bean.
     */
    protected final String sessionId;
    /**
     * Generated fresh for every loader, unlike sessionId.
     */
    private final String sourceSessionId;
    /** 未进入分层组时接收回调的监听器 */
    private final IAdListener fallbackListener;
    /** 子类通过它回调加载和展示结果 */
    protected final IAdListener adListener = new LoaderListener();
    protected final StatisticsAdBean statisticsAdBean;

    /**
     * Package-private; set by AdLoaderFactory.createLoader and read by getPositionType.
     */
    AdWorker targetWorker;
    private AdLoaderStratifyGroup parentGroup;
    private AdLoader preLoader;
    private AdLoader nextLoader;
    private int currentIndex;

    /**
     * Starts at the configured price and stays writable by subclasses; success reporting uses
     * whatever value it holds at that moment.
     */
    protected double ecpm;
    private long cacheTime;
    private int cacheQuoteCount;
    private boolean cache;
    private boolean highEcpmPoolCache;
    private boolean adCodeSharePoolCache;
    private boolean hasTransferShow;
    private boolean parentHasProcess;

    /**
     * Set by whichever of onLoadSucceed or loadNext runs first; both ignore every later call.
     */
    protected boolean mHasLoadResult;
    protected boolean loadSucceed;
    protected boolean isTimeOut;
    protected boolean hasCallBackADLoadORADFailed;
    /** 在瀑布流中的价格分级 */
    protected int ecpmIndex;
    private boolean callLoad;
    private boolean channelTimeout;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig,
                    IAdListener listener, AdWorkerParams params, String sessionId) {
        this.context = context;
        this.source = source;
        this.positionConfig = positionConfig;
        this.fallbackListener = listener;
        this.params = params;
        this.sessionId = sessionId;
        this.positionId = positionConfig.getAdId();
        this.ecpm = positionConfig.getEcpmPrice();
        // The statistics bean is seeded here, so a failure before any platform call still carries
        // session, position, source, priority and price.
        this.sourceSessionId = StatisticsReporter.newSessionId();
        statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setSessionId(sessionId);
        statisticsAdBean.setPlacementId(positionId);
        statisticsAdBean.setSourceId(source.getSourceType());
        statisticsAdBean.setPriority(positionConfig.getPriority());
        statisticsAdBean.setAdEcpm(ecpm);
    }

    /**
     * 广告源已初始化，发起平台请求
     */
    protected abstract void loadAfterInit();

    /**
     * 展示已加载的广告
     */
    protected abstract void doShow(Activity activity);

    public void load() {
        // Set before any check, so hasCallLoad is true even when the source cannot be made ready.
        callLoad = true;
        statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
        // One initialisation attempt is made on demand; if the source is still not ready, the
        // request fails at once and loadAfterInit is never called.
        if (!source.isReady()) {
            AdSourceManager.requireInstance().initSource(source.getSourceType());
        }
        if (!source.isReady()) {
            // The failure is reported first and then passed on through loadNext, so the group can
            // move to its next loader.
            loadFailStat(CipherHelper.decrypt("") + source.getSourceType());
            loadNext();
            return;
        }
        loadAfterInit();
    }

    /**
     * 平台广告对象里的广告主信息，取不到时为 null
     */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    public void show(Activity activity) {
        // Marked before doShow runs, so the flag is set even if showing then fails.
        hasTransferShow = true;
        doShow(activity);
    }

    /**
     * 本次请求失败，交给分层组继续
     */
    protected void loadNext() {
        // If success or failure was already recorded, a late failure is ignored.
        if (mHasLoadResult) {
            return;
        }
        mHasLoadResult = true;
        loadSucceed = false;
        statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        if (parentGroup != null) {
            parentGroup.postHandleLoadFailed(this);
        } else if (fallbackListener != null) {
            // With no group, the fallback listener receives the position ID as its failure
            // message.
            ThreadUtils.runInUIThread(() -> fallbackListener.onAdFailed(positionId));
        }
    }

    protected void loadFailStat(int code, String message) {
        // Code and message are joined with no separator: code 3 and message "timeout" become
        // "3timeout".
        loadFailStat(code + message);
    }

    protected void loadFailStat(String message) {
        statisticsAdBean.setConfigResultMessage(message);
        // Reports immediately, so two calls for one request send two reports.
        StatisticsReporter.report(statisticsAdBean);
    }

    private void onLoadSucceed() {
        // A success after a recorded failure, or a second success, is dropped.
        if (mHasLoadResult) {
            return;
        }
        mHasLoadResult = true;
        loadSucceed = true;
        // Uses elapsedRealtime, the same clock isCacheExpired reads, so time in deep sleep counts
        // toward cache age.
        cacheTime = SystemClock.elapsedRealtime();
        statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        statisticsAdBean.setAdEcpm(ecpm);
        statisticsAdBean.setTrueEcpm(ecpm);
        // The group is read once into a local, so a disconnect between the check and the call
        // cannot make it null; success is announced by asking the group to requestLoad.
        AdLoaderStratifyGroup group = parentGroup;
        if (group != null) {
            ThreadUtils.runInUIThread(group::requestLoad);
        } else if (fallbackListener != null) {
            ThreadUtils.runInUIThread(fallbackListener::onAdLoaded);
        }
    }

    /**
     * 展示类回调的接收方：所在分层组的监听器，不在组内时为创建时的监听器
     */
    private IAdListener currentListener() {
        AdLoaderStratifyGroup group = parentGroup;
        // Read on every event, so after disconnect events go to the fallback listener.
        return group != null ? group.adListener : fallbackListener;
    }

    public void destroy() {
        disconnect();
    }

    /**
     * 从加载链上断开
     */
    public void disconnect() {
        // Clears only the chain links; load result, cache flags and statistics stay as they are.
        preLoader = null;
        nextLoader = null;
        parentGroup = null;
    }

    public boolean isSupportCache() {
        return true;
    }

    public boolean isSupportNativeRender() {
        return false;
    }

    /**
     * 写入自动出价策略的统计信息
     */
    public void appendAutoStrategyStatistics(AutoStrategySelector.AutoStrategyResult result,
                                             AutoStrategyConfig.EcpmInterval interval) {
        if (result == null) {
            return;
        }
        // Prefers the result's sourceTag and falls back to adPlatform when that is null.
        statisticsAdBean.setBidSourceId(result.sourceTag != null ? result.sourceTag : result.adPlatform);
        statisticsAdBean.setBidSourceIdMax(result.sourceName);
        statisticsAdBean.setBidPrice(result.bidPrice);
        statisticsAdBean.setBidPriceMax(result.bidPriceLow);
        // Level and range fields are written only when the strategy item or interval is present.
        if (result.strategyItem != null) {
            statisticsAdBean.setBidLevel(result.strategyItem.getAbscissa());
            statisticsAdBean.setBidRange(result.strategyItem.getBidPriceLow(), result.strategyItem.getBidPriceHigh());
        }
        if (interval != null) {
            statisticsAdBean.setWtfLevel(interval.getOrdinate());
            statisticsAdBean.setWtfRange(interval.getEcpmGapLow(), interval.getEcpmGapHigh());
        }
    }

    public AdSourceItem getAdInfo() {
        // Builds a new summary on each call, using the current ecpm rather than the configured
        // price.
        AdSourceItem item = new AdSourceItem();
        item.setAdSourceId(source.getSourceType());
        item.setPosId(positionId);
        item.setPrice(ecpm);
        return item;
    }

    public double getEcpm() {
        return ecpm;
    }

    /**
     * 后台配置的价格
     */
    public double getEcpmByProperty() {
        // Unlike getEcpm, always the configured price, even after ecpm has changed.
        return positionConfig.getEcpmPrice();
    }

    public int getPriorityS() {
        return positionConfig.getPriority();
    }

    public int getWeightL() {
        return positionConfig.getWeight();
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        // Returns 0 when no worker has been attached.
        return targetWorker != null ? targetWorker.getPositionType() : 0;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public AdSource getSource() {
        return source;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    /**
     * 加载成功的时刻（elapsedRealtime）
     */
    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * 缓存是否已超过最长缓存时间
     */
    public boolean isCacheExpired(long maxCacheMillis) {
        // A limit of zero or less means never expire. Example: success at 10000 ms, limit 60000
        // ms, now 70001 ms gives an age of 60001 > 60000, so expired.
        return maxCacheMillis > 0 && SystemClock.elapsedRealtime() - cacheTime > maxCacheMillis;
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public int getCacheQuoteCount() {
        return cacheQuoteCount;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isHighEcpmPoolCache() {
        return highEcpmPoolCache;
    }

    /**
     * Each pool setter also sets cache; a later setCache(false) clears only cache and leaves the
     * pool flag true.
     */
    public void setHighEcpmPoolCache() {
        highEcpmPoolCache = true;
        cache = true;
    }

    public boolean isAdCodeSharePoolCache() {
        return adCodeSharePoolCache;
    }

    public void setAdCodeSharePoolCache() {
        adCodeSharePoolCache = true;
        cache = true;
    }

    public void setBottomAdPoolCache() {
        cache = true;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean hasCallLoad() {
        return callLoad;
    }

    public boolean isChannelTimeout() {
        return channelTimeout;
    }

    /**
     * 瀑布流中该加载器（渠道）超时
     */
    public void onChannelTimeout() {
        channelTimeout = true;
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public void markParentHasProcess() {
        parentHasProcess = true;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentGroup;
    }

    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup group) {
        this.parentGroup = group;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    private final class LoaderListener extends AdListenerBase {

        /**
         * No listeners go to the base because dispatch is overridden to route everything to
         * currentListener.
         */
        LoaderListener() {
            super(null, null);
        }

        @Override
        protected void dispatch(Callback callback) {
            // The target is chosen when the event happens and the call is handed to
            // ThreadUtils.runInUIThread; with no target the event is dropped.
            IAdListener listener = currentListener();
            if (listener != null) {
                ThreadUtils.runInUIThread(() -> callback.call(listener));
            }
        }

        @Override
        public void onAdLoaded() {
            // Load results are not forwarded directly; they set the loader's result, and the group
            // or fallback listener is notified from there.
            onLoadSucceed();
        }

        @Override
        public void onAdFailed(String msg) {
            // The message is reported before loadNext, so a failure arriving after success is
            // still reported even though loadNext then ignores it.
            loadFailStat(msg);
            loadNext();
        }
    }
}
