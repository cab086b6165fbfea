/*
 * Fetches a preload configuration and warms ad loaders for the positions it lists, and can also
 * reload stratify groups and re-bid with cached ads. requestConfig lets only one configuration
 * request run at a time; its success handler passes the bean to handlePreLoad, which starts
 * min(queueSize, list size) load chains. Each chain takes the head of the shared position list,
 * and each load callback pulls the next head. A lock-guarded pendingKeys set, shared with
 * loadTask, stops the same key loading twice at once. When a forced preload leaves nothing in
 * loadingConfigs, startLoading begins caching exactly once per instance.
 */
package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.controller.AdProductRequester;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.loader.cache.AdCacheApi;
import com.xm.ark.adcore.ad.loader.cache.AdCacheBase;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.BidInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 获取广告配置并预加载。
 */
public class AdPreLoader {
    private static final String LOG_TAG = CipherHelper.decrypt("");

    /**
     * Keys with a load in flight: preload keys (vAdPosId or adPosId) and loadTask worker ids share
     * this set, so a collision between the two also blocks a load; HashSet is not thread-safe,
     * hence the lock.
     */
    private final Set<String> pendingKeys = new HashSet<>();
    /**
     * Configs whose preload has been started and not yet reported back; callbacks remove entries
     * from other threads, and finishLoading treats an empty list as "all preloads done".
     */
    private final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set once by startLoading, so caching starts at most once per instance.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * True while a config request is outstanding; both request callbacks clear it.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    private final AtomicBoolean pushStarted = new AtomicBoolean(false);

    /**
     * Defaults to 3 until a config arrives; it sets the number of preload chains and is also
     * passed to startCaching.
     */
    private int queueSize = 3;

    private void handlePreLoad(PreLoadBean preLoadBean,
                               boolean forceLoad) {
        // An uninitialised SDK drops the config without changing queueSize; requesting was already
        // cleared in onSuccess, so a later request can retry.
        if (!AdCore.isSdkReady()) {
            String noInitialize = CipherHelper.decrypt("") +
                    AdPreLoader.class.getCanonicalName() + CipherHelper.decrypt("");
            return;
        }

        // Assigned before the empty check, so even an empty position list updates the value that
        // startLoading later passes on.
        queueSize = preLoadBean.adLoadQueueSize;
        String queueSizeLog = CipherHelper.decrypt("") + queueSize;
        final List<PreLoadBean.AdConfigBean> list = preLoadBean.positionList;
        String positionListLog = CipherHelper.decrypt("") + list.toString();
        // With no positions there is no callback to call finishLoading, so it is called here; a
        // forced load with nothing in flight starts caching now.
        if (list.isEmpty()) {
            CipherHelper.decrypt("");
            finishLoading(forceLoad);
            return;
        }

        // Example: queueSize 3 with 5 positions gives 3 chains; with 2 positions, only 2.
        int numberOfThreads = queueSize;
        if (list.size() < numberOfThreads) {
            numberOfThreads = list.size();
        }

        for (int i = 0; i < numberOfThreads; i++) {
            // loadConfig removes entries from list, and several at once when it skips
            // already-cached or pending keys, so the list can empty before the loop ends.
            if (list.isEmpty()) {
                return;
            }
            loadConfig(list, list.get(0), forceLoad);
        }
    }

    /**
     * 所有预加载任务执行完后，启动广告缓存任务
     */
    private void finishLoading(boolean forceRefresh) {
        // Runs after every preload callback, so the load that empties loadingConfigs is the one
        // that starts caching; non-forced loads never start caching from here.
        if (forceRefresh) {
            if (loadingConfigs.isEmpty()) {
                startLoading();
            } else {
                CipherHelper.decrypt("");
            }
        } else {
            CipherHelper.decrypt("");
        }
    }

    /**
     * Continues the current chain with the list's head; once the list is drained the chain simply
     * ends.
     */
    private void loadNextConfig(List<PreLoadBean.AdConfigBean> list, boolean forceRefresh) {
        /* 做一个预加载队列处理 */
        if (!list.isEmpty()) {
            loadConfig(list, list.get(0), forceRefresh);
        }
    }

    /**
     * Read lock lets concurrent lookups proceed while addPending/removePending hold the write
     * lock.
     */
    private boolean containsPending(String adPosId) {
        boolean contains;
        try {
            lock.readLock().lock();
            contains = pendingKeys.contains(adPosId);
        } finally {
            lock.readLock().unlock();
        }

        return contains;
    }

    /**
     * Lazy holder idiom: the instance is built on first call through class initialisation, which
     * the JVM makes thread-safe.
     */
    public static AdPreLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 广告源增加到队列中
     *
     * @param adPosId 广告位ID
     */
    private void addPending(String adPosId) {
        lock.writeLock().lock();
        try {
            pendingKeys.add(adPosId);
        } finally {
            lock.writeLock().unlock();
        }

    }

    /**
     * Starts one load for config, or skips it and moves on to the next entry in the same chain; a
     * run of skipped entries recurses once per entry.
     */
    private void loadConfig(final List<PreLoadBean.AdConfigBean> list,
                            final PreLoadBean.AdConfigBean config, final boolean forceRefresh) {
        final String adPosId = config.adPosId;
        final String vAdPosId = config.vAdPosId;

        // Example: adPosId "100" with an empty vAdPosId gives key "100"; with vAdPosId "v1" the
        // key is "v1". The same key is used for the pool lookup and for pendingKeys.
        final String key = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // A loader for this key already sits in the waterfall pool, so the entry is dropped and
        // the chain moves on.
        if (AdCacheBase.getWaterfallPool().getLoader(key) != null) {
            String stored = CipherHelper.decrypt("") + adPosId +
                    CipherHelper.decrypt("") + vAdPosId;
            /* 广告已经存在，队列中继续添加广告配置 */
            list.remove(config);
            loadNextConfig(list, forceRefresh);
            return;
        }

        // Another load for this key is in flight, from this preload or from loadTask.
        if (containsPending(key)) {
            String loadingMessage = CipherHelper.decrypt("") + adPosId +
                    CipherHelper.decrypt("") + vAdPosId;

            list.remove(config);
            loadNextConfig(list, forceRefresh);
            return;
        }

        // Marked before the worker is built, so a concurrent loadConfig or loadTask for the same
        // key skips it.
        addPending(key);

        /* 加载一次广告 */
        final SceneAdRequest adRequest = new SceneAdRequest(adPosId);
        final AdWorker adWorker = new AdWorker(AdCore.getApplication(),
                adRequest, new AdWorkerParams(), new AdListener() {

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);

                // Clearing the key first lets a later pass or loadTask load it again.
                removePending(key);

                loadingConfigs.remove(config);
                CipherHelper.decrypt("");
                String failedMessage = CipherHelper.decrypt("") + adPosId +
                        CipherHelper.decrypt("") + vAdPosId;
                CipherHelper.decrypt("");
                String remaining = CipherHelper.decrypt("") + loadingConfigs.size() + CipherHelper.decrypt("") + loadingConfigs.toString();

                // A failure still advances the chain, so one bad position does not stall the rest
                // of the queue.
                loadNextConfig(list, forceRefresh);
                finishLoading(forceRefresh);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                removePending(key);

                loadingConfigs.remove(config);
                CipherHelper.decrypt("");
                String loadedMessage = CipherHelper.decrypt("") + adPosId +
                        CipherHelper.decrypt("") + vAdPosId;
                CipherHelper.decrypt("");
                String remaining = CipherHelper.decrypt("") + loadingConfigs.size() + CipherHelper.decrypt("") + loadingConfigs.toString();

                loadNextConfig(list, forceRefresh);
                finishLoading(forceRefresh);
            }
        });

        // The config is tracked before the load call, so a callback that fires during the call
        // still finds it to remove, and finishLoading sees the correct count.
        list.remove(config);
        loadingConfigs.add(config);
        // A non-empty vAdPosId selects the low-priority load path; otherwise the prefetch-fill
        // path is used.
        if (!TextUtils.isEmpty(vAdPosId)) {
            adWorker.loadLowPriority();
        } else {
            adWorker.loadPrefetchFill();
        }

        String loadingMessage = CipherHelper.decrypt("") + adPosId +
                CipherHelper.decrypt("") + vAdPosId;
        String remaining = CipherHelper.decrypt("") + loadingConfigs.size() + CipherHelper.decrypt("") + loadingConfigs.toString();
    }

    private void removePending(String adPosId) {
        lock.writeLock().lock();
        try {
            pendingKeys.remove(adPosId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void startLoading() {
        // Both start() and finishLoading end up here; the compare-and-set keeps startCaching to a
        // single call.
        if (started.compareAndSet(false, true)) {
            CipherHelper.decrypt("");
            /* 开始广告缓存任务 */
            CacheEligibilityManager.getInstance().startCaching(queueSize);
        }
    }

    /**
     * 预推送策略启动
     */
    void launchPreload() {
        // Starts AdPoolManager only on the first call.
        if (pushStarted.compareAndSet(false, true)) {
            CipherHelper.decrypt("");
            AdPoolManager.getInstance().start();
        }
    }

    public boolean isStarted() {
        return started.get();
    }

    /**
     * 广告命中汇报
     *
     * @param cacheWorker 缓存广告对象
     */
    void reportCachedAd(AdWorker cacheWorker) {
        if (null == cacheWorker) {
            return;
        }

        String positionId = cacheWorker.getBasePositionId();
        /* 广告内存的广告已具备自主竞价的竞价条件：1、开关打开；2、内存有广告 */
        PositionConfigBean configBean = AutoStrategyCache.getPositionConfig(positionId);
        // Re-bidding needs a position config with isCacheNotEmptyAutoBidding set; otherwise
        // nothing happens.
        if (configBean != null && configBean.isCacheNotEmptyAutoBidding()) {
            AdLoader cacheLoader = null;
            AdCacheApi cacheApi = AdCacheBase.getApiCache();
            // The API cache loader is preferred; only when it yields null is the waterfall pool
            // checked, keyed by the worker's effective position id.
            AdLoader apiCacheLoader = cacheApi.createLoader(cacheWorker.getPositionTypeKey(),
                    cacheWorker.getBasePositionId(), cacheWorker.getVAdPosId(), false);
            if (null != apiCacheLoader) {
                CipherHelper.decrypt("");
                cacheLoader = apiCacheLoader;
            } else {
                CipherHelper.decrypt("");
                AdLoader appCacheLoader = AdCacheBase.getWaterfallPool().getLoader(cacheWorker.getEffectivePositionId());
                if (null != appCacheLoader) {
                    CipherHelper.decrypt("");
                    cacheLoader = appCacheLoader;
                } else {
                    CipherHelper.decrypt("");
                }
            }

            if (null == cacheLoader) {
                return;
            }

            String holdMessage = CipherHelper.decrypt("") + positionId;
            String hitMessage = CipherHelper.decrypt("") + cacheLoader.getSource().getSourceType() + CipherHelper.decrypt("") + cacheLoader.getPositionId() + CipherHelper.decrypt("") + cacheLoader.getEcpm();

            // A clone is loaded so cacheWorker stays unchanged; the BidInfo carries the cached
            // loader's position, source type, eCPM, priority and cache time.
            AdWorker adWorker = AdWorker.cloneWorker(cacheWorker);
            BidInfo bidInfo = new BidInfo();
            bidInfo.setPositionId(cacheLoader.getPositionId());
            bidInfo.setSourceType(cacheLoader.getSource().getSourceType());
            bidInfo.setEcpm(cacheLoader.getEcpm());
            bidInfo.setPriority(cacheLoader.getStatisticsAdBean().getPriority());
            bidInfo.setCacheTime(cacheLoader.getCacheTime());

            String cacheMessage = CipherHelper.decrypt("") + cacheLoader.getEcpm();
            adWorker.loadWithBidInfo(bidInfo);
        }
    }

    /**
     * 请求广告，将得到的广告缓存
     *
     * @param loaderStratifyGroup 广告层
     */
    void requestLoad(AdLoaderStratifyGroup loaderStratifyGroup) {
        // Always takes the caching path, so the auto-push and chain-validity checks in loadTask
        // apply.
        loadTask(loaderStratifyGroup, true);
    }

    public void start() {
        startLoading();
    }

    /**
     * 获取配置中心最新策略
     */
    public void refreshConfig() {
        // Forced, so a successful response can start caching once preloads finish.
        requestConfig(true);
    }

    /**
     * 根据层级组装，得到广告对象并缓存
     */
    void loadTask(final AdLoaderStratifyGroup loaderStratifyGroup, final boolean setCache) {
        if (loaderStratifyGroup == null) {
            CipherHelper.decrypt("");
            return;
        }

        String positionId = loaderStratifyGroup.getGroupId();
        final String workId = loaderStratifyGroup.workerId;
        // Only caching loads are filtered: when a position config exists, it must allow auto-push
        // and the group's chain must be valid. Without a config, or when setCache is false, the
        // load goes ahead.
        if (setCache) {
            /* 要缓存，需要针对层级配置，判断是否需要自动推送配置 */
            String loadMessage = CipherHelper.decrypt("") + workId;
            String cacheMessage = loaderStratifyGroup.logTag + CipherHelper.decrypt("");

            PositionConfigBean configBean = AutoStrategyCache.getPositionConfig(positionId);
            if (configBean != null) {
                if (!configBean.isCacheEmptyAutoPush()) {
                    /* 广告位不满足预推送策略，跳出预加载 */
                    String availableMessage = CipherHelper.decrypt("") + workId;
                    String availableCauseMessage = loaderStratifyGroup.logTag + CipherHelper.decrypt("");
                    return;
                } else {
                    String availableMessage = CipherHelper.decrypt("") + workId;
                    String availableCauseMessage = loaderStratifyGroup.logTag + CipherHelper.decrypt("");
                }

                if (!loaderStratifyGroup.isChainValid()) {
                    String existMessage = CipherHelper.decrypt("") + workId;
                    String existLog = loaderStratifyGroup.logTag + CipherHelper.decrypt("");
                    return;
                }
            } else {
                String loadTask = CipherHelper.decrypt("") + workId;
                String loadLog = loaderStratifyGroup.logTag + CipherHelper.decrypt("");
            }
        } else {
            String loadTask = CipherHelper.decrypt("") + workId;
            String loadLog = loaderStratifyGroup.logTag + CipherHelper.decrypt("");
        }

        // Uses the worker id as its key, so repeated requests for the same group are dropped while
        // one is in flight.
        if (containsPending(workId)) {
            /* 任务队列已经存在，不重新加载 */
            String requiredTask = CipherHelper.decrypt("") + workId;
            String requiredLog = loaderStratifyGroup.logTag + CipherHelper.decrypt("");
        } else {
            addPending(workId);
            String log = CipherHelper.decrypt("") + workId;
            String cacheLog = loaderStratifyGroup.logTag + CipherHelper.decrypt("");
            AdWorker originWorker = loaderStratifyGroup.getWorker();
            // The clone's listener only clears the pending mark, so the group's original worker
            // and listener are left alone.
            AdWorker adWorker = AdWorker.cloneWorker(originWorker);
            adWorker.setListener(new AdListener() {

                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    removePending(workId);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    removePending(workId);
                }
            });

            /* 判断是否为降级调用 */
            if (originWorker.isFallbackLoad()) {
                // Four paths: fallback with cache uses loadWithWait, fallback without cache uses
                // loadWithoutCache, normal with cache uses loadHighPriority, normal without cache
                // uses reloadNormal.
                if (setCache) {
                    adWorker.loadWithWait();
                } else {
                    adWorker.loadWithoutCache();
                }
            } else {
                if (setCache) {
                    adWorker.loadHighPriority();
                } else {
                    adWorker.reloadNormal();
                }
            }
        }
    }

    public void requestConfig(final boolean forceLoad) {
        // Calls made while a request is outstanding are dropped along with their forceLoad.
        // Example: requestConfig(false) followed by refreshConfig() before the reply is handled
        // with forceLoad false.
        if (requesting.compareAndSet(false, true)) {
            AdProductRequester.getInstance(AdCore.getApplication()).requestPreLoadConfig(
                    new ICommonRequestListener() {

                @Override
                public void onFail(String msg) {
                    /* 容错机制，保证能再次请求 */
                    requesting.set(false);
                }

                @Override
                public void onSuccess(Object o) {
                    // Cleared before handling, so a new request may start while this response is
                    // still being processed.
                    requesting.set(false);
                    handleSuccess((PreLoadBean) o);
                }

                public void handleSuccess(PreLoadBean bean) {
                    handlePreLoad(bean, forceLoad);
                }
            });
        } else {
            CipherHelper.decrypt("");
        }
    }

    /**
     * Holds the single instance that getInstance returns.
     */
    private static class SingletonHolder {
        private static final AdPreLoader INSTANCE = new AdPreLoader();
    }
}
