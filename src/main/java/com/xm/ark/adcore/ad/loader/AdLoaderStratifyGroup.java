/*
 * Manages one tier of ad loaders as a doubly linked chain: headLoader and tailLoader are the ends,
 * and AdLoader's next and pre links join the nodes, while nextGroup links tiers of the same
 * runtime class into a list. Subclasses supply loading, showing, picking and failure dispatch;
 * this base class edits the chain, scans it for load state, routes failures onto the UI thread
 * behind a once-per-loader flag, and may swap the chain for a loader held in a shared pool.
 * computeStatistics turns a per-source eCPM map into strategy results and hands them to the
 * worker, to this chain's loaders and to every following tier. logBuffer collects a trace of chain
 * edits that isChainValid reports when it finds a loop.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.cache.AdCacheBase;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategySelector;
import com.xm.ark.adcore.ad.loader.manager.BidStrategyManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

import unnamed.StatisticsReporter;

/**
 * 广告分层组抽象类
 * 用于管理同一层的广告加载器链表，提供广告加载、展示、链式调用等功能
 */
public abstract class AdLoaderStratifyGroup {

    /** 应用上下文 */
    protected final Context context;

    /** 加载模式 */
    protected final int loadMode;

    /** 分层级别 */
    private final int stratifyLevel;

    /** 关联的广告调度器 */
    protected final AdWorker worker;

    /** 工作器参数（包含广告加载所需的参数） */
    protected final AdWorkerParams workerParams;

    /** 广告监听器 */
    @Nullable
    protected IAdListener2 adListener;

    /** 场景请求信息 */
    protected AdLoadHolder.SceneRequestInfo sourceConfig;

    /** 资源位ID，用于标识广告位 */
    protected String adPosId;

    /** 完成状态标志，表示该层是否已加载完成 */
    protected boolean completed;

    /** 标签 */
    public String tagLabel;

    /** 日志前缀 */
    public String logTag;

    /** 是否已释放 */
    protected boolean released;
    /** 组ID，标识当前广告组 */
    protected final String groupId;

    /** 会话ID */
    protected final String sessionId;

    /** 调度器ID，标识当前广告调度器 */
    protected final String workerId;

    /** 是否已销毁 */
    protected boolean destroyed;

    /** 链表头部 */
    protected AdLoader headLoader;

    /** 链表尾部 */
    protected AdLoader tailLoader;

    /** 下一个分层组，用于链式调用 */
    protected AdLoaderStratifyGroup nextGroup;

    /** 已创建的广告加载器列表 */
    protected List<AdLoader> loaderCache;

    /** 由配置决定的开关 */
    protected boolean cacheEnabled;

    /** 加载链日志 */
    protected StringBuffer logBuffer;

    /** 是否已结束 */
    protected boolean finished;

    /** 是否自动加载 */
    protected boolean autoLoad;
    /** 是否来自缓存 */
    protected boolean preload;

    /** 是否已从缓存池转移加载器作为头节点 */
    protected boolean transferred;

    /** 是否取消创建 */
    protected boolean cancelled;

    /** 是否开启竞价 */
    protected boolean biddingEnabled;

    /** 开始时间 */
    protected long startTime;

    /** 源类型 */
    @Nullable
    protected final String sourceType;

    /** 策略索引 */
    protected final int strategyIndex;

    /** 各源的自动策略结果 */
    protected Map<String, AutoStrategySelector.AutoStrategyResult> sourceStatisticsMap;

    /**
     * 构造函数
     *
     * @param holder 广告加载持有者，包含广告加载所需的所有信息
     */
    public AdLoaderStratifyGroup(AdLoadHolder holder) {
        // The holder must carry a worker, because workerId below is read from it with no null
        // check.
        this.worker = holder.getAdWorker();
        this.adPosId = holder.getSourceTag();
        this.loadMode = holder.getPosition();
        this.groupId = holder.getSourceName();
        this.sessionId = holder.getAdUnitId();
        // getCacheKey runs on the worker assigned a few lines up, so a holder with no worker fails
        // here.
        this.workerId = worker.getCacheKey();
        this.adListener = holder.getListener();
        this.workerParams = holder.getWorkerParams();
        this.context = holder.getContext();
        this.stratifyLevel = holder.getPriority();
        
        this.sourceConfig = holder.getRequestInfo();

        this.completed = false;

        tagLabel = worker.getSessionKey() + CipherHelper.decrypt("");
        loaderCache = new ArrayList<>();
        // The switch is read once from AdConfigManager at construction and kept for the life of
        // the group.
        cacheEnabled = AdConfigManager.getInstance().shouldSkipAd();

        logBuffer = new StringBuffer();

        autoLoad = holder.isLoading();
        preload = holder.isFromCache();
        sourceType = holder.getAdSource();
        strategyIndex = holder.getRank();
        // The group starts with an empty chain; loaders join only through appendLoader,
        // prependLoader or setHeadLoader.
        released = false;
    }

    // ==================== 抽象方法 ====================
    /**
     * 展示广告
     *
     * @param activity     展示所用的Activity
     * @param fromPosition 展示来源位置
     */
    public abstract void show(Activity activity, int fromPosition);

    /**
     * 请求加载广告（子类实现具体的加载逻辑）
     */
    protected abstract void requestLoad();

    /**
     * 派发加载失败事件（子类实现具体的失败回调）
     *
     * @param currentLoader 当前失败的广告加载器
     */
    protected abstract void dispatchLoadFailed(AdLoader currentLoader);

    /**
     * 加载失败处理（子类实现，可添加额外的失败处理逻辑）
     *
     * @param currentLoader 当前失败的广告加载器
     */
    protected abstract void onLoadFailed(AdLoader currentLoader);

    /**
     * 检查广告是否已加载成功
     *
     * @return 是否已加载
     */
    public abstract boolean isLoaded();

    /**
     * 选取加载器（子类实现）
     *
     * @param detached 是否取出
     * @return 选取的加载器
     */
    public abstract AdLoader pickLoader(boolean detached);

    /**
     * 释放处理（子类实现）
     */
    protected abstract void dispatchRelease();

    // ==================== 核心业务方法 ====================

    /**
     * 开始加载广告
     */
    public abstract void load();

    /**
     * 标记为已销毁并清空监听器，同时释放下一个分层组
     */
    public void release() {
        // The call recurses down nextGroup, so every later tier is also marked destroyed and loses
        // its listener. The chain itself is left untouched.
        destroyed = true;
        adListener = null;
        if (nextGroup != null) {
            nextGroup.release();
        }
    }

    /**
     * 处理加载失败的情况（回调失败处理，竞价时上报加载结果）
     *
     * @param currentLoader 当前失败的广告加载器
     */
    private void handleLoadFailed(AdLoader currentLoader) {
        // handleLoadFailedDirect shares this flag, so whichever failure path reaches a loader
        // first is the only one that runs for it.
        if (currentLoader.hasCallBackADLoadORADFailed) {
            return;
        }
        currentLoader.markParentHasProcess();
        // The flag is set before onLoadFailed runs, so a re-entrant or duplicate post for the same
        // loader returns at the guard.
        currentLoader.hasCallBackADLoadORADFailed = true;

        onLoadFailed(currentLoader);
        // Only bidding tiers report. The first false marks the load as failed, and the record uses
        // the loader's session ids, position, true eCPM and source together with the current time.
        if (biddingEnabled) {
            BidRecordManager.getInstance().notifyLoaded(
                    false,
                    currentLoader.getStatisticsAdBean().getSessionId(),
                    currentLoader.getSourceSessionId(),
                    currentLoader.getStatisticsAdBean().getAdPosId(),
                    currentLoader.getPositionId(),
                    currentLoader.getPositionType(),
                    currentLoader.getStatisticsAdBean().getTrueEcpm(),
                    currentLoader.getStatisticsAdBean().getSourceId(),
                    false,
                    System.currentTimeMillis()
            );
        }
    }

    /**
     * 在UI线程中处理加载失败
     *
     * @param currentLoader 当前失败的广告加载器
     */
    protected void postHandleLoadFailed(AdLoader currentLoader) {
        // Handling is posted through ThreadUtils to the UI thread, so the guard flag and the
        // subclass callbacks run on that thread.
        ThreadUtils.runInUIThread(() -> {
            handleLoadFailed(currentLoader);
        }, false);
    }

    /**
     * 处理加载失败的情况（立即派发失败事件）
     *
     * @param currentLoader 当前失败的广告加载器
     */
    private void handleLoadFailedDirect(AdLoader currentLoader) {
        // Same one-shot guard as handleLoadFailed, but this path goes straight to
        // dispatchLoadFailed and skips onLoadFailed and the bid record.
        if (currentLoader.hasCallBackADLoadORADFailed) {
            return;
        }
        currentLoader.markParentHasProcess();
        currentLoader.hasCallBackADLoadORADFailed = true;
        dispatchLoadFailed(currentLoader);
    }

    /**
     * 在UI线程中处理加载失败（立即派发失败事件）
     *
     * @param currentLoader 当前失败的广告加载器
     */
    protected void postHandleLoadFailedDirect(AdLoader currentLoader) {
        // Posted to the UI thread for the same reason as postHandleLoadFailed.
        ThreadUtils.runInUIThread(() -> {
            handleLoadFailedDirect(currentLoader);
        }, false);
    }

    /**
     * 根据各源的ECPM计算自动策略结果，并通知调度器和后续分层组
     *
     * @param payMap        每个源的ECPM映射表
     * @param strategyIndex 策略索引
     * @param group         起始分层组
     */
    protected void computeStatistics(Map<String, Double> payMap, int strategyIndex, AdLoaderStratifyGroup group) {
        // This starting source name stays in place whenever no price is above zero, since the
        // maximum search uses a strict comparison against 0.
        String highestOcpmAdSource = CipherHelper.decrypt("");
        Map<String, AutoStrategySelector.AutoStrategyResult> resultMap = null;
        double highestOcpmValue = 0d;
        double totalOcpmValue = 0d;
        double totalOcpmValueHigh = 0d;
        AutoStrategySelector.AutoStrategyResult finalStrategyResult = null;
        // A single bridge is built for the whole call, and every non-null result below is passed
        // to it in map iteration order.
        AdWorker.BidBridge bidBridge = new AdWorker.BidBridge(worker);
        // An empty map skips everything, so sourceStatisticsMap becomes null and the final result
        // is a range built from zeros.
        if (payMap.size() > 0) {
            resultMap = new HashMap<>();
            int priceCount = 0;
            for (Map.Entry<String, Double> entry : payMap.entrySet()) {
                double currentValue = entry.getValue();
                String tempSourceKey = entry.getKey();
                // A negative price means the source gave no usable bid, so it is left out of the
                // maximum, the sum and the count.
                if (currentValue < 0) {
                    continue;
                }
                priceCount++;
                // The comparison is strict, so on a tie the source met first in iteration order
                // stays the highest.
                if (highestOcpmValue < currentValue) {
                    highestOcpmValue = currentValue;
                    highestOcpmAdSource = tempSourceKey;
                }
                totalOcpmValue += currentValue;
            }

            // This is the mean of the non-negative prices. For {a:10, b:30, c:-1}: priceCount is
            // 2, the total is 40 and the mean is 20, with b highest at 30. If every price is zero
            // or negative the mean stays 0, which also avoids dividing by a zero count.
            if (totalOcpmValue > 0) {
                totalOcpmValueHigh = totalOcpmValue / priceCount;
            }
            // The mean is written into the caller's map, so payMap is changed and the second loop
            // below visits this extra entry too.
            payMap.put(CipherHelper.decrypt(""), totalOcpmValueHigh);
            for (Map.Entry<String, Double> entry : payMap.entrySet()) {
                String tempSourceKey = entry.getKey();
                String finalSourceKey;
                // finalSourceKey is used only in the log strings; resultMap is still keyed by the
                // original key.
                if (CipherHelper.decrypt("").equals(tempSourceKey)) {
                    finalSourceKey = CipherHelper.decrypt("");
                } else {
                    finalSourceKey = tempSourceKey;
                }

                AutoStrategySelector.AutoStrategyResult result = null;
                // With a null group no lookup is made, and every key is stored with a null result.
                if (group != null) {
                    double price = entry.getValue();
                    boolean isFailed = false;
                    // 无效价格按最高价处理
                    if (price < 0) {
                        // In the example above, c is looked up at price 30 and marked failed, so
                        // its sourceTag is later replaced by b.
                        price = highestOcpmValue;
                        isFailed = true;
                    }
                    String trueStatistic = logTag + CipherHelper.decrypt("") +
                            sourceType + CipherHelper.decrypt("")
                            + finalSourceKey + CipherHelper.decrypt("")
                            + price + CipherHelper.decrypt("")
                            + stratifyLevel + CipherHelper.decrypt("");

                    // One strategy lookup is made per source, using the tier's level, the price
                    // (possibly substituted) and the original key.
                    result = AutoStrategySelector.selectStrategyOrDefault(strategyIndex, sourceType, stratifyLevel, price, tempSourceKey);
                    // The first result is taken as a seed and is then replaced by the
                    // highest-priced source's result. If that result is null, the createRange
                    // fallback further down fills it in.
                    if (finalStrategyResult == null) {
                        finalStrategyResult = result;
                    } else if (tempSourceKey.equals(highestOcpmAdSource)) {
                        finalStrategyResult = result;
                    }

                    if (result == null) {
                        trueStatistic = logTag + CipherHelper.decrypt("") + sourceType + CipherHelper.decrypt("")
                                + finalSourceKey + CipherHelper.decrypt("")
                                + price + CipherHelper.decrypt("");
                        // A missing strategy triggers a config request for the passed group's id,
                        // which may differ from this tier's id.
                        AdConfigManager.getInstance().requestForPosition(group.getGroupId());
                    } else {
                        // Every non-null result gets the tier-wide figures: bidPriceLow holds the
                        // highest price, bidPriceHigh holds the mean, and sourceName holds the top
                        // source.
                        result.bidPriceLow = highestOcpmValue;
                        result.bidPriceHigh = totalOcpmValueHigh;
                        result.sourceName = highestOcpmAdSource;
                        result.sourceTag = isFailed ? highestOcpmAdSource : result.sourceTag;
                        trueStatistic = logTag + CipherHelper.decrypt("") + sourceType + CipherHelper.decrypt("")
                                + finalSourceKey + CipherHelper.decrypt("")
                                + price + CipherHelper.decrypt("")
                                + result.describe();
                        bidBridge.setBidInfo(result);
                    }
                }
                // Null results are stored too, so the loop below treats a null entry the same as a
                // missing one.
                resultMap.put(tempSourceKey, result);
            }

            // Only mode 0 annotates the chain. Each loader gets its source type's result, or a
            // fresh range built from the highest price and the mean when none exists.
            if (loadMode == 0) {
                AdLoader adLoader = headLoader;
                while (adLoader != null) {
                    AutoStrategySelector.AutoStrategyResult result = resultMap.get(adLoader.getSource().getSourceType());
                    if (result == null) {
                        result = AutoStrategySelector.AutoStrategyResult.createRange(sourceType, highestOcpmValue, totalOcpmValueHigh, highestOcpmAdSource);
                    }
                    adLoader.appendAutoStrategyStatistics(result, null);
                    adLoader = adLoader.getNextLoader();
                }
            }
        }

        // The same map instance is shared by this tier and every tier reached in the loop below,
        // so a later change in one is seen by all.
        sourceStatisticsMap = resultMap;
        if (finalStrategyResult == null) {
            finalStrategyResult = AutoStrategySelector.AutoStrategyResult.createRange(sourceType, highestOcpmValue, totalOcpmValueHigh, highestOcpmAdSource);
        }
        //通知
        if (getWorker() != null) {
            // The worker keeps the final result under this tier's adPosId.
            getWorker().setAutoStrategyResult(adPosId, finalStrategyResult);
        }
        // The walk starts at the passed group, not at this. The BiddingAdLoaderGroup check runs
        // after advancing, so only tiers after the starting group receive strategyResult.
        AdLoaderStratifyGroup current = group;
        while (current != null) {
            current.sourceStatisticsMap = resultMap;
            current = current.nextGroup;
            if (current instanceof BiddingAdLoaderGroup) {
                BiddingAdLoaderGroup loaderGroup = (BiddingAdLoaderGroup) current;
                loaderGroup.strategyResult = finalStrategyResult;
            }
        }
    }

    /**
     * 创建统计对象
     *
     * @return 统计对象，默认为空
     */
    protected LoaderStatistics createStatistics() {
        // The base class creates no statistics object; subclasses that need one override this.
        return null;
    }

    /**
     * 添加观察者
     *
     * @param observer 观察者
     */
    protected void addObserver(Observer observer) {
    }

    /**
     * 缓存加载器
     *
     * @param sourceName 缓存键
     * @param loader     广告加载器
     */
    public void cacheLoader(String sourceName, AdLoader loader) {
        // Caching is delegated to the worker, keyed by the given name.
        worker.cacheLoader(sourceName, loader);
    }

    /**
     * 头节点是否为空
     *
     * @return 是否为空
     */
    public boolean isEmpty() {
        return headLoader == null;
    }

    /**
     * 选择最优的已加载广告
     *
     * @param loaderList 源的广告加载器列表
     * @return 最优的已加载广告加载器
     */
    protected AdLoader selectBestLoadedLoader(List<AdLoader> loaderList) {
        // A null or empty list yields null, as does a list in which no loader qualifies.
        if (loaderList == null || loaderList.size() == 0) {
            return null;
        }
        AdLoader bestLoader = null;
        for (AdLoader loader : loaderList) {
            // Loaders already handed over for showing are skipped even when they loaded
            // successfully.
            if (loader.isHasTransferShow()) {
                continue;
            }
            if (loader.loadSucceed) {
                // Higher eCPM wins, then higher priorityS, then higher weightL; a full tie keeps
                // the earlier loader. For example, eCPMs 5, 8 and 8 with priorities 1 and 2 on the
                // two 8s pick the second 8.
                if (bestLoader == null ||
                        bestLoader.getEcpm() < loader.getEcpm() ||
                        (bestLoader.getEcpm() == loader.getEcpm()
                                && (bestLoader.getPriorityS() < loader.getPriorityS() || bestLoader.getPriorityS() == loader.getPriorityS() && bestLoader.getWeightL() < loader.getWeightL()))
                ) {
                    bestLoader = loader;
                }
            }
        }
        return bestLoader;
    }

    /**
     * 获取竞价策略管理器
     *
     * @return 竞价策略管理器，可为null
     */
    @Nullable
    public BidStrategyManager getSourceConfig() {
        // The manager comes from the request info's loader, and is null when no request info was
        // supplied.
        return sourceConfig != null ? sourceConfig.getLoader() : null;
    }

    /**
     * 以当前策略索引计算自动策略统计
     */
    protected void applyStrategy(Map<String, Double> payMap, AdLoaderStratifyGroup group) {
        // This tier's own strategyIndex is always used in place of a caller-supplied one.
        computeStatistics(payMap, strategyIndex, group);
    }

    /**
     * 通知调度器处理当前广告位
     *
     * @param currentLoader 当前广告加载器
     */
    protected void loadNext(AdLoader currentLoader) {
        // The currentLoader argument is not used; only adPosId reaches the worker.
        getWorker().reportAdStatistics(adPosId);
    }

    /**
     * 调度器是否已处理当前广告位
     *
     * @return 是否已处理
     */
    protected boolean isAdPosHandled() {
        // A null worker counts as not handled.
        return getWorker() != null && getWorker().isPositionBidded(adPosId);
    }

    /**
     * 尝试从缓存池中取出更优的加载器作为头节点
     *
     * @param currentBestLoader 当前最优的加载器，可为null
     * @return 是否已替换头节点
     */
    protected boolean selectBestLoader(AdLoader currentBestLoader) {
        if (worker == null) {
            return false;
        }
        // Pool transfer applies only while the worker is in preload mode; otherwise the chain is
        // left as is.
        if (!worker.isPreloadMode()) {
            final String key = logTag + CipherHelper.decrypt("");
            return false;
        }
        AdCacheBase pool = AdCacheBase.getSharePool();
        // The final false is passed to a lookup of the shared pool by the worker's position type,
        // base position and virtual position ids; the chain is changed only further down.
        AdLoader findCacheLoader = pool.peekSharedLoader(worker.getPositionTypeKey(), worker.getBasePositionId(), worker.getVAdPosId(), false);
        if (findCacheLoader != null) {
            // A pooled loader that already belongs to this worker is not taken again; that case
            // falls through to return false.
            if (findCacheLoader.getTargetWorker() != worker) {
                final String key = logTag + CipherHelper.decrypt("");
                // With no current best, any loader found in the pool becomes the sole head, and
                // transferred is set.
                if (currentBestLoader == null) {
                    AdLoader bestLoader = pool.findLoader(worker.getPositionTypeKey(), worker.getBasePositionId(), worker.getVAdPosId());
                    if (bestLoader != null) {
                        final String bestKey = logTag + CipherHelper.decrypt("");
                        logBuffer.append(CipherHelper.decrypt(""));
                        setHeadLoader(bestLoader);
                        transferred = true;
                        return true;
                    }
                } else if (currentBestLoader.getEcpm() < findCacheLoader.getEcpm()) {
                    final String bestKey = logTag + CipherHelper.decrypt("");
                    AdLoader bestLoader = pool.findLoader(worker.getPositionTypeKey(), worker.getBasePositionId(), worker.getVAdPosId());
                    if (bestLoader != null) {
                        logBuffer.append(CipherHelper.decrypt(""));
                        // The displaced loader is unlinked and disconnected from this chain, then
                        // cached on the worker under workerId, and its statistics are copied to
                        // its own target worker before the pooled loader takes over.
                        removeLoader(currentBestLoader);
                        cacheLoader(workerId, currentBestLoader);
                        if (currentBestLoader.getTargetWorker() != null) {
                            currentBestLoader.getTargetWorker().copyLoaderStatistics(currentBestLoader.getSessionId(), currentBestLoader);
                        }
                        logBuffer.append(CipherHelper.decrypt(""));
                        setHeadLoader(bestLoader);
                        return true;
                    }
                }
            } else {
                final String recycleCacherKey = logTag + CipherHelper.decrypt("");
            }
        } else {
            final String emptyPoolLabel = logTag + CipherHelper.decrypt("");

            // The native pool is consulted only when the shared pool had nothing and the pool
            // manager reports ready for the base position and its strategy id.
            boolean hasPool = AdPoolManager.getInstance().isPoolReady(worker.getBasePositionId(), AutoStrategyCache.getStrategyId(worker.getBasePositionId()));
            // As in the shared-pool case, only a group with no current best takes a pooled loader;
            // the native loader found by position type becomes the sole head.
            if (currentBestLoader == null && hasPool) {
                final String tempCacheKey = logTag + CipherHelper.decrypt("");
                AdLoader tempAdLoader = AdCacheBase.getNativePool().loadByKey(worker.getPositionTypeString());
                if (tempAdLoader != null) {
                    final String tempLoaderCache = logTag + CipherHelper.decrypt("") + tempAdLoader.getPositionId() + CipherHelper.decrypt("") + tempAdLoader.getEcpmByProperty();
                    logBuffer.append(CipherHelper.decrypt(""));
                    setHeadLoader(tempAdLoader);
                    transferred = true;
                    return true;
                }
            } else if (!hasPool) {
                final String poolEmptyKey = CipherHelper.decrypt("") + worker.getBasePositionId() + CipherHelper.decrypt("");
            }
        }
        return false;
    }

    /**
     * 清除头节点加载器
     *
     * @param silent 是否销毁头节点加载器
     */
    public void clearHead(boolean silent) {
        // An empty chain is a no-op.
        if (headLoader == null) {
            return;
        }

        if (silent) {
            // Only a silent clear destroys the loader. Otherwise just the reference is dropped,
            // and tailLoader and the rest of the links stay as they were.
            headLoader.destroy();
        }

        headLoader = null;
    }

    /**
     * 是否是头部加载器（待展示）
     *
     * @param loader 待检查的加载器
     * @return 是否是头部加载器
     */
    public boolean isHeadLoader(AdLoader loader) {
        // The head is judged by the subclass's pick without detaching, which need not be the
        // headLoader field.
        AdLoader head = pickLoader(false);
        if (head != null && head == loader) {
            return true;
        }
        return false;
    }

    /**
     * 获取组ID
     *
     * @return 组ID
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * 获取广告位ID
     *
     * @return 广告位ID
     */
    public String getAdPosId2() {
        return this.adPosId;
    }

    /**
     * 获取加载模式
     *
     * @return 加载模式
     */
    public int getLoadMode() {
        return this.loadMode;
    }

    /**
     * 获取分层级别
     */
    public int getStratifyLevel() {
        return stratifyLevel;
    }

    /**
     * 获取链表中加载器的数量
     *
     * @return 加载器数量
     */
    public int getLoaderCount() {
        // The walk follows next links until null, so it counts correctly only on a chain without
        // loops, which isChainValid enforces by cutting them.
        AdLoader current = headLoader;
        int count = 0;
        while (current != null) {
            current = current.getNextLoader();
            count++;
        }
        return count;
    }

    /**
     * 是否开启竞价
     *
     * @return 是否开启竞价
     */
    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    /**
     * 通知展示失败
     *
     * @param errorInfo 错误信息
     */
    protected void notifyShowFailed(ErrorInfo errorInfo) {
        if (adListener == null) {
            return;
        }
        adListener.onAdShowFailed(errorInfo);
    }

    /**
     * 是否处理完成
     *
     * @param loader 待检查的加载器
     * @return 是否处理完成
     */
    protected boolean isParentProcessed(AdLoader loader) {
        return loader.isParentHasProcess();
    }

    /**
     * 是否完成
     *
     * @return 是否完成
     */
    public boolean isCompleted() {
        return completed;
    }

    /**
     * 获取广告工作器
     *
     * @return 广告工作器
     */
    public AdWorker getWorker() {
        return worker;
    }

    /**
     * 获取头节点加载器
     *
     * @return 头节点加载器
     */
    public AdLoader obtainHeadLoader() {
        // Unlike isHeadLoader, this passes true, so the subclass detaches the loader it returns.
        return pickLoader(true);
    }

    /**
     * Passes false for removeFromWorker, so the worker keeps the loader it hands out.
     */
    protected AdLoader obtainLoaderOnly(boolean detached) {
        return obtainLoader(detached, false);
    }

    protected AdLoader obtainLoader(boolean detached, boolean removeFromWorker) {
        // The choice of loader is made entirely by the worker.
        return worker.getBestCachedLoader(detached, removeFromWorker);
    }

    /**
     * 获取加载器列表
     *
     * @param loader 待处理的加载器
     * @param remove 是否移除
     * @return 加载器列表
     */
    protected AdLoader[] obtainLoaders(AdLoader loader, boolean remove) {
        // The lookup is scoped to this tier's groupId and worker, and the final false is fixed
        // here.
        return AdLoaderUtils.obtainLoaders(groupId, worker, loader, remove, false);
    }

    /**
     * 获取加载器
     *
     * @param loader 待处理的加载器
     * @param remove 是否移除
     * @return 加载器
     */
    protected AdLoader obtainLoader(AdLoader loader, boolean remove) {
        // Single-loader form of the lookup above, with the same groupId and worker scope.
        return AdLoaderUtils.obtainLoader(groupId, worker, loader, remove);
    }

    /**
     * 从调度器获取加载器
     *
     * @param sourceName 源名称
     * @param sourceKey  源参数
     * @return 加载器
     */
    protected AdLoader createLoader(String sourceName, int sourceKey) {
        // The loader is fetched from the worker's cache by source name, this tier's adPosId and
        // the source key; nothing is constructed here.
        return worker.getCachedLoader(sourceName, adPosId, sourceKey);
    }

    /**
     * 是否已从缓存池转移加载器
     *
     * @return 是否已转移
     */
    public boolean isTransferred() {
        return transferred;
    }

    /**
     * 设置下一个分层组
     *
     * @param group 下一个分层组
     */
    public void setNextGroup(AdLoaderStratifyGroup group) {
        // Only the exact same runtime class is accepted, so a subclass or sibling subclass throws
        // here, and a null group throws from getClass.
        if (group.getClass() != getClass()) {
            throw new IllegalArgumentException(CipherHelper.decrypt(""));
        }
        this.nextGroup = group;
    }

    /**
     * 获取下一个分层组
     *
     * @return 下一个分层组
     */
    public AdLoaderStratifyGroup getNextGroup() {
        return this.nextGroup;
    }

    /**
     * 设置开始时间
     *
     * @param restoreTime 开始时间
     */
    public void setStartTime(long restoreTime) {
        this.startTime = restoreTime;
    }

    /**
     * 获取开始时间
     *
     * @return 开始时间
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 是否已释放
     *
     * @return 是否已释放
     */
    public boolean isReleased() {
        return released;
    }

    /**
     * 将链上加载器的位置ID写入日志，直到指定加载器为止
     *
     * @param no         起始加载器
     * @param nextLoadNo 结束加载器
     */
    protected void logChain(AdLoader no, AdLoader nextLoadNo) {
        // Each id is written followed by a separator. The walk stops after writing nextLoadNo, or
        // runs to the end of the chain if that loader is never reached.
        while (no != null) {
            logBuffer.append(no.getPositionId());
            logBuffer.append(CipherHelper.decrypt(""));
            if (no == nextLoadNo) {
                break;
            }
            no = no.getNextLoader();
        }
    }

    /**
     * 是否已结束
     *
     * @return 是否已结束
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * 在链尾添加加载器
     *
     * @param loader 待添加的加载器
     */
    public void appendLoader(AdLoader loader) {
        // The edit is logged before the chain changes, so the trace still shows it if linking
        // later fails.
        logBuffer.append(CipherHelper.decrypt("")).append(loader.getPositionId()).append(CipherHelper.decrypt("")).append(loader.getWeightL()).append(CipherHelper.decrypt(""));
        // An empty chain takes the loader as head; otherwise the loader is linked after the tail
        // in both directions. Its own next link is not reset, so it should arrive unlinked.
        if (headLoader == null) {
            headLoader = loader;
        } else {
            tailLoader.setNextLoader(loader);
            loader.setPreLoader(tailLoader);
        }
        tailLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        // The index is taken after linking, so for example the third appended loader gets 2.
        loader.setCurrentIndex(indexOfLoader(loader));
    }

    /**
     * 将加载器移到链首
     *
     * @param loader 待添加的加载器
     */
    public void prependLoader(AdLoader loader) {
        logBuffer.append(CipherHelper.decrypt("")).append(loader.getPositionId()).append(CipherHelper.decrypt("")).append(loader.getWeightL()).append(CipherHelper.decrypt(""));
        // A loader that is already head is only logged.
        if (loader == headLoader) {
            return;
        }
        logBuffer.append(CipherHelper.decrypt(""));
        // The loader is unlinked from whichever tier owns it, without disconnecting it, so it can
        // be moved to the front.
        removeLoaderWithLog(loader, false);

        if (headLoader != null) {
            headLoader.setPreLoader(loader);
            loader.setNextLoader(headLoader);
            // An old head with no successor becomes the tail once the new loader sits in front of
            // it.
            if (headLoader.getNextLoader() == null) {
                tailLoader = headLoader;
            }
        } else {
            // Prepending into an empty chain makes the loader both head and tail, with both links
            // cleared.
            loader.setPreLoader(null);
            loader.setNextLoader(null);
            tailLoader = loader;
        }
        headLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        // After a prepend the index is 0, since the loader is now the head.
        loader.setCurrentIndex(indexOfLoader(loader));
    }

    /**
     * 查找第一个未加载的加载器
     *
     * @return 第一个未加载的加载器
     */
    public AdLoader findFirstUnloaded() {
        AdLoader loader = headLoader;
        while (loader != null) {
            // The first loader in chain order with no result is returned, whether or not later
            // loaders have finished.
            if (!loader.mHasLoadResult) {
                return loader;
            }
            loader = loader.getNextLoader();
        }
        return null;
    }

    /**
     * 判断前面的加载器是否均已有结果且未成功（或已超时）
     *
     * @param loader 当前加载器
     * @return 是否均已加载
     */
    protected boolean allPrecedingReady(AdLoader loader) {
        // Expects loader to be in a non-empty chain. The walk returns false as soon as an earlier
        // loader has no result yet, or succeeded without timing out.
        AdLoader current = headLoader;
        while (current != loader) {
            if (!current.mHasLoadResult) {
                return false;
            }
            if (!current.loadSucceed || current.isTimeOut) {
                current = current.getNextLoader();
                // The walk stops early when the next loader's weightL exceeds loader's. With chain
                // A(weight 1, failed), B(3), C(2), checking C passes A, sees B's 3 > 2 and returns
                // true without looking at B.
                if (current == null || current.getWeightL() > loader.getWeightL()) {
                    break;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取加载器在链中的位置（未找到时为链长度，链为空时为-1）
     *
     * @param loader 待查找的加载器
     * @return 位置
     */
    protected int indexOfLoader(AdLoader loader) {
        // For chain A, B, C: B gives 1, an absent D gives 3, and an empty chain gives -1.
        AdLoader current = headLoader;
        if (current == null) {
            return -1;
        }
        int index = 0;
        while (current != null && current != loader) {
            current = current.getNextLoader();
            index++;
        }
        return index;
    }

    /**
     * 检查链上加载器是否均已处理，发现循环引用时断开并上报
     */
    public boolean isChainValid() {
        // A loop is found by set membership, so the walk stops on the first repeated loader
        // instead of spinning forever.
        Set<AdLoader> visited = new HashSet<>();
        AdLoader current = headLoader;
        AdLoader last = null;
        while (current != null) {
            // The first loader whose parent has not processed it makes the chain invalid, before
            // any loop check for that node.
            if (!isParentProcessed(current)) {
                return false;
            }
            if (visited.contains(current)) {
                logBuffer.append(CipherHelper.decrypt(""));
                logChain(headLoader, current);
                logBuffer.append(CipherHelper.decrypt(""));

                // The link from the last distinct loader back into the loop is cut, so the chain
                // ends there. The trace is then reported with code 1 and the chain counts as
                // valid.
                AdLoader prev = last;
                if (prev != null) {
                    prev.setNextLoader(null);
                }
                StatisticsReporter.report(1, logBuffer.toString());
                return true;
            }
            visited.add(current);
            last = current;
            current = current.getNextLoader();
        }
        return true;
    }

    /**
     * 比较两个加载器的优先级(比较ECPM、层级优先级、权重)
     *
     * @param loader1 第一个加载器
     * @param loader2 第二个加载器
     * @return 比较结果（-1:loader2优先级高, 0:相等, 1:loader1优先级高）
     */
    protected int compareLoaders(AdLoader loader1, AdLoader loader2) {
        // A null loader always ranks below a non-null one, and two nulls compare equal.
        if (loader1 == null || loader2 == null) {
            if (loader1 != null && loader2 == null) {
                return 1;
            } else if (loader1 == null && loader2 != null) {
                return -1;
            } else {
                return 0;
            }
        }

        if (loader1.getEcpm() == loader2.getEcpm()) {
            if (loader1.getPriorityS() == loader2.getPriorityS()) {
                // Two non-null loaders never give 0: a full tie returns -1, so the second argument
                // wins however they are passed.
                return loader1.getWeightL() > loader2.getWeightL() ? 1 : -1;
            }
            return loader1.getPriorityS() > loader2.getPriorityS() ? 1 : -1;
        }
        // eCPM is compared as an exact double value, so only identical values reach the
        // tie-breakers.
        return loader1.getEcpm() > loader2.getEcpm() ? 1 : -1;
    }

    /**
     * 检查是否所有加载均已失败
     *
     * @return 是否所有加载均已失败
     */
    public boolean isAllLoadFailed() {
        // An empty chain counts as all failed. A loader that is still pending or has succeeded
        // makes it false, and timeouts play no part.
        AdLoader current = headLoader;
        while (current != null) {
            if (!current.mHasLoadResult) {
                return false;
            } else {
                if (current.loadSucceed) {
                    return false;
                }
            }
            current = current.getNextLoader();
        }
        return true;
    }

    /**
     * 设置唯一的头节点加载器
     *
     * @param loader 待处理的加载器
     */
    public void setHeadLoader(AdLoader loader) {
        logBuffer.append(CipherHelper.decrypt(""));
        // The chain is reduced to this one loader. Loaders linked before are no longer reachable
        // from head, but their links are not cleared here.
        headLoader = loader;
        tailLoader = loader;
        // Only an ownerless loader is adopted. Because its parent is null, removeLoader just logs
        // stray links without disconnecting. Head and tail are then set again and the parent
        // becomes this. A loader owned by another tier keeps that owner.
        if (loader.getParentAdLoaderStratifyGroup() == null) {
            logBuffer.append(CipherHelper.decrypt(""));
            removeLoader(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setParentAdLoaderStratifyGroup(this);
        }
    }

    /**
     * 移除加载器
     *
     * @param loader 待移除的加载器
     */
    public void removeLoader(AdLoader loader) {
        // Passing true means the loader is also disconnected after it is unlinked.
        removeLoaderWithLog(loader, true);
    }

    /**
     * 记录日志后移除加载器
     *
     * @param loader 待移除的加载器
     * @param remove 是否断开加载器
     */
    public void removeLoaderWithLog(AdLoader loader, boolean remove) {
        // Every removal is traced with the loader's position id and weight before the chain
        // changes.
        logBuffer.append(CipherHelper.decrypt("")).append(loader.getPositionId()).append(CipherHelper.decrypt("")).append(loader.getWeightL()).append(CipherHelper.decrypt(""));
        detachLoader(loader, remove);
    }

    /**
     * 从链中分离指定的加载器
     *
     * @param loader 待分离的加载器
     * @param remove 是否在移除后断开加载器
     */
    private void detachLoader(AdLoader loader, boolean remove) {
        if (loader == null) {
            return;
        }
        AdLoaderStratifyGroup group = loader.getParentAdLoaderStratifyGroup();
        // Only the owning tier edits the chain; other tiers hand the call on to the owner below.
        if (group == this) {
            AdLoader current = headLoader;
            if (loader != headLoader) {
                while (current != null && current != loader) {
                    current = current.getNextLoader();
                }
                if (current == headLoader) {
                    current = null;
                }
            }
            if (current != null) {
                // Removing the head moves head to the next loader; the tail is left as it was.
                if (current == headLoader) {
                    headLoader = current.getNextLoader();

                } else if (current == tailLoader) {
                    tailLoader = current.getPreLoader();
                    if (current.getPreLoader() != null) {
                        current.getPreLoader().setNextLoader(null);
                    }
                } else {
                    // A middle loader is removed by joining its neighbours in both directions.
                    if (current.getPreLoader() != null) {
                        current.getPreLoader().setNextLoader(current.getNextLoader());
                    }
                    if (current.getNextLoader() != null) {
                        current.getNextLoader().setPreLoader(current.getPreLoader());
                    }
                }
                // The removed loader's own links are cleared, so it can be appended or prepended
                // again.
                current.setPreLoader(null);
                current.setNextLoader(null);
            }
            // Disconnect happens even if the loader was not found in the chain, as long as this
            // tier owns it.
            if (remove) {
                loader.disconnect();
            }
        } else if (group != null) {
            // Delegating to the owner lets removal work no matter which tier currently holds the
            // loader.
            group.detachLoader(loader, remove);
        } else {
            // An ownerless loader is never unlinked here; stray links are only written to the log.
            if (loader.getPreLoader() != null || loader.getNextLoader() != null) {
                logBuffer.append(CipherHelper.decrypt(""));
                logBuffer.append(CipherHelper.decrypt(""));
            }
        }
    }

    /**
     * 无下一个分层组且链上加载器均已处理时请求加载
     */
    protected void retryLoad() {
        // Only the last tier in the nextGroup list retries; earlier tiers leave the work to the
        // next one.
        if (nextGroup != null) {
            //有下层，给下层处理
            return;
        }
        // requestLoad runs only when every loader in the chain has been processed by its parent,
        // or a loop was cut on the way.
        if (isChainValid()) {
            String key = logTag + CipherHelper.decrypt("");
            requestLoad();
        }
    }
}
