/*
 * Drives one ad load for a single position id and keeps the state of that load. Each public load
 * entry point clears the flags bitmask, sets one or two mode bits, and then calls requestLoad.
 * requestLoad checks SDK readiness, destruction and the global closed-position list, and may then
 * serve the request from a cache pool (selectLoader with bindTargetLoader, useCachedLoader, or the
 * precache check). Otherwise it requests the position config through AdProductRequester with a
 * per-session LoadResultHandler, whose onConfigLoaded builds and starts a loader chain and posts a
 * timeout. The listener wrapper from setListener updates worker state on every callback, and
 * reportAdStatistics builds per-session fill statistics from statusMap.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.cache.AdLoaderComparator;
import com.xm.ark.adcore.ad.controller.AdConfig2;
import com.xm.ark.adcore.ad.controller.AdProductRequester;
import com.xm.ark.adcore.ad.data.AdSourceItem;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerBase;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.AdLoadHolder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdLoaderRootStage;
import com.xm.ark.adcore.ad.loader.AdLoaderStageFactory;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.AdPoolManager;
import com.xm.ark.adcore.ad.loader.CacheEligibilityManager;
import com.xm.ark.adcore.ad.loader.cache.AdCacheBase;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategySelector;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdPositionStatus;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.BidInfo;
import com.xm.ark.adcore.core.bean.BidResponse;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.AdInspector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StatisticsReporter;

/**
 * 广告加载入口，实际的工作都委托给了AdLoader。
 */
public class AdWorker {

    /**
     * Created once per worker for the position id. It receives the request-start, config,
     * cache-hit, load and show events and supplies the statistics session and m-session id used in
     * reporting.
     */
    private final AdWorkerTracker delegate;

    /**
     * 广告位ID
     */
    private final String positionId;

    /**
     * 产品ID
     */
    private final String productId;

    /**
     * Not final, because destroyInternal sets it to null. cloneWorker falls back to the
     * application context when it finds null here.
     */
    private Context context;

    @Deprecated
    public static final String LEGACY_CONSTANT = CipherHelper.decrypt("");

    /**
     * Set only by loadWithBidResponse. dispatchBidResult turns its position config into a
     * config-loaded or config-failed callback.
     */
    private BidResponse bidResponse;

    /**
     * loader链
     */
    private AdLoaderStratifyGroup loaderChain;
    /**
     * Set by setLoaderAndLoad. The fallback branches in requestLoad and onConfigLoaded wrap this
     * loader in a chain instead of requesting a fresh config.
     */
    private AdLoader preloadLoader;

    /**
     * Set by loadWithBidInfo. getCachePrice returns its cache ecpm, and reportAdStatistics reads
     * its cache time, placement, source and priority whenever the bid flag is set.
     */
    private BidInfo bidInfo;

    /**
     * Set by setHighEcpmConfig. dispatchHighEcpmResult feeds it to a LoadResultHandler as the
     * position config, and getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * highEcpmTime becomes the config start time of the high-ecpm session. loadStartTime is used
     * as the finish time in config statistics while FLAG_CACHE is set.
     */
    private long highEcpmTime, loadStartTime;

    /**
     * The wrapper built in setListener. All load, fail, show and close callbacks pass through it,
     * so the worker can update its own state before the outer listener runs.
     */
    private AdListenerBase adListener;
    /**
     * Extra listeners added through addListener. The list is handed to the wrapper, and a
     * copy-on-write list lets addListener run while a callback is iterating over it.
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Guards the preload branch of requestLoad against a second concurrent load.
     * compareAndSet(false, true) sets it only there. markDestroyed and the timeout in
     * resetLoadState clear it, and trackMGet reports an error while it is still true.
     */
    private final AtomicBoolean loading;

    /* 加载模式标记位 */
    private static final int FLAG_PRELOAD = 0x1;
    /**
     * Each constant is a distinct power of two (1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024), so
     * any combination is unambiguous. For example, FLAG_FILL | FLAG_PRECACHE = 2 + 128 = 130.
     */
    private static final int FLAG_NATIVE = 1024;
    private static final int FLAG_FILL = 0x2;
    /**
     * The mode bitmask for the current load. resetAdState sets it to 0 at the start of every load
     * entry point, so modes from an earlier load never carry into the next one.
     */
    private int flags = 0;
    private static final int FLAG_BID = 4;
    private static final int FLAG_CACHE = 64;
    private static final int FLAG_FALLBACK = 8;
    private static final int FLAG_PRECACHE = 128;
    private static final int FLAG_PREFETCH = 256;
    private static final int FLAG_SPLASH = 512;
    private static final int FLAG_SCENE = 32;
    /**
     * Set by setNotifyFlag and read by isLoadFinished. Like every other bit, the next load entry
     * point clears it.
     */
    private static final int FLAG_LOAD_FINISHED = 0x10;

    /**
     * Set true by markDestroyed (which runs on every load or fail callback) and set false just
     * before a config-driven chain starts. When the timeout fires and this is still false,
     * resetLoadState reports a load timeout to the registry.
     */
    private boolean isFinished;

    /**
     * Set by bindTargetLoader on this worker and on the loader's target worker, so both report
     * isPreloaded once a cached loader has been bound.
     */
    private boolean hasLoaded;

    /**
     * 请求时间戳
     */
    private long requestTime;
    /**
     * Kept so cloneWorker can rebuild a worker with the same request. setAdPath changes it in
     * place.
     */
    private SceneAdRequest request;
    /**
     * Copied from the position config. Its decimal string is the key for the high-ecpm, share and
     * native pools, and it stays 0 until a config has been seen.
     */
    private int positionType;
    private String positionTypeName;
    /**
     * The pool key used to release or store this worker's ad. It holds the effective position id,
     * or the position-type string in FLAG_CACHE and FLAG_NATIVE modes.
     */
    protected String cacheKey;
    /**
     * The virtual position id from the config. When it is non-empty it replaces positionId as the
     * effective id, and it is the key for the registry's in-use check.
     */
    private String vAdPosId;
    /**
     * Bound to the main looper, so the load timeout posted in onConfigLoaded always runs on the UI
     * thread. markDestroyed removes every callback posted through it.
     */
    private final Handler mainHandler;
    /**
     * Set only by destroyInternal. Once set, requestLoad, showOnUi and both LoadResultHandler
     * callbacks do nothing.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private long lastLoadTime;
    /**
     * Created lazily and grown only while debug mode is on. See getStatusMessage.
     */
    private StringBuilder logBuilder;
    /**
     * Set by the wrapper's onAdClosed. startLoad clears it when it replaces the chain, and it
     * suppresses the debug toast for a closed ad.
     */
    private boolean isClosed;
    /**
     * Volatile, so a write from the callback thread is visible to other threads. It is cleared on
     * construction and on each requestLoad, and set by the wrapper's onAdFailed when the message
     * equals a fixed constant.
     */
    volatile boolean isTimedOut;
    private AdWorkerParams params;
    /**
     * Starts as a fixed prefix followed by the position id. setSessionKey can replace it.
     */
    private String sessionKey;
    /**
     * Built lazily by getCacheOperate and then reused for the rest of the worker's life.
     */
    private ICacheOperate cacheOperate;

    /**
     * 每个会话ID对应一个加载状态
     */
    private final Map<String, AdPositionStatus> statusMap = new ConcurrentHashMap<>();

    /**
     * Same as the four-argument constructor with no params and no listener.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest request) {
        this(context, request, null, null);
    }

    /**
     * Same as the four-argument constructor with no listener.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    /**
     * Runs on any thread. It resolves ids, wraps the listener and creates the tracker, but it does
     * not start a load.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());

        // The request id is checked against the config manager's product ids. If it is a known
        // product, the position id is looked up from it. Otherwise the id is used directly as the
        // position id and productId stays null, which is then the source name passed to AdConfig2.
        if (AdConfigManager.getInstance().hasProductId(request.getAdProductId())) {
            productId = request.getAdProductId();
            positionId = AdConfigManager.getInstance().getPositionId(productId);
        } else {
            productId = null;
            positionId = request.getAdProductId();
        }
        this.params = params;
        setListener(listener);

        this.request = request;

        // The session key depends on positionId, so it can only be built after the branch above
        // has resolved the position id.
        sessionKey = CipherHelper.decrypt("") + positionId;

        loading = new AtomicBoolean(false);
        delegate = new AdWorkerTracker(positionId);
        isTimedOut = false;
    }

    /**
     * True only when every bit of flagCheck is set. With flags = 130, hasFlag(FLAG_FILL) is true
     * and hasFlag(FLAG_BID) is false.
     */
    private boolean hasFlag(int flagCheck) {
        boolean result = (flags & flagCheck) == flagCheck;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * ORs the bit in, leaving other bits as they are. Setting the same bit twice has no extra
     * effect.
     */
    private void addFlag(int flag) {
        flags = flag | flags;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * ANDs with the complement to clear only the given bits. For example, flags 130 with
     * clearFlag(128) gives 2.
     */
    private void clearFlag(int flag) {
        flags = ~flag & flags;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 填充预加载类型
     */
    private void fillPreloadType(StatisticsAdBean statisticsAdBean, AdStatisticsBean adStatisticsBean) {
        // The preload type is chosen by the first matching test, so the order matters. Bid gives
        // 3. FLAG_CACHE gives 4. Neither fill nor scene gives 0. Prefetch gives 1, splash gives 2,
        // and anything else gives 0.
        statisticsAdBean.setMSessionId(adStatisticsBean.getLandingUrl());
        // For example, loadPrefetchFill (PREFETCH | FILL) passes the first three tests and lands
        // on 1. loadHighPriority (SPLASH | FILL) gives 2, and loadWithoutCache (SCENE only) falls
        // to the final 0.
        if (isBidLoad()) {
            statisticsAdBean.setPreloadType(3);
        } else if (isPreloadOnly()) {
            statisticsAdBean.setPreloadType(4);
        } else if (!isFromCache() && !isSceneLoad()) {
            statisticsAdBean.setPreloadType(0);
        } else if (isPrefetchLoad()) {
            statisticsAdBean.setPreloadType(1);
        } else if (isSplashMode()) {
            statisticsAdBean.setPreloadType(2);
        } else {
            statisticsAdBean.setPreloadType(0);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Accepts nulls and returns the loader with the higher ecpm. When both are null it returns
     * null.
     */
    private AdLoader pickHigherEcpm(AdLoader loader1, AdLoader loader2) {
        if (loader2 == null) {
            for (int i = 0; i < 10; i++) {
            }
            return loader1;
        }

        if (loader1 == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return loader2;
        }

        // Ties go to the first argument. With ecpm 5.0 against 5.0, loader1 wins, which
        // selectLoader uses to prefer the waterfall candidate on equal price.
        if (loader1.getEcpm() >= loader2.getEcpm()) {
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return loader1;
        }

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return loader2;
    }

    /**
     * Runs on the UI thread through showInternal. It does nothing after destroy or before any
     * chain exists.
     */
    private void showOnUi(Activity activity, int index) {
        if (!isDestroyed()) {
            // The show request is tracked and reported before the chain's show, so the statistics
            // record the request even if show fails at once.
            if (loaderChain != null) {
                delegate.trackShowRequest(this, positionId, loaderChain.getAdPosId2());
                StatisticsReporter.reportShowRequest(positionId, loaderChain.getAdPosId2());
                loaderChain.show(activity, index);
            }
        }

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Called from a background executor in requestLoad. It moves the high-ecpm dispatch onto the
     * UI thread, where LoadResultHandler runs.
     */
    private void postHighEcpmResult() {
        ThreadUtils.runInUIThread(() -> dispatchHighEcpmResult());

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * The body of the load timeout posted in onConfigLoaded.
     */
    private void resetLoadState() {
        // compareAndSet clears the guard only if it is still set, so a timeout that fires after a
        // callback has already cleared it changes nothing.
        loading.compareAndSet(true, false);
        if (!isFinished) {
            AdWorkerRegistry.getInstance().onLoadTimeout(this);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 用相同的请求参数创建一个新的AdWorker
     */
    public static AdWorker cloneWorker(AdWorker worker) {
        // Builds a fresh worker for the same request and params, with no listener attached. A
        // destroyed source worker has a null context, so the application context is used instead.
        Context context = worker.context;
        if (context == null) {
            context = AdCore.getApplication();
        }
        // The same params object is shared with the clone, so its event data is reset before the
        // clone reuses it.
        if (worker.params != null) {
            worker.params.resetEventDataJsonObject();
        }
        AdWorker result = new AdWorker(context, worker.request, worker.params);

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return result;
    }

    /**
     * Serves a load from a cached loader. It builds a holder for this worker, updates the
     * statistics of the loader's original target worker, wraps the loader in a chain and starts
     * it.
     */
    private void bindTargetLoader(PositionConfigBean positionConfig, AdLoader loader, String sessionId) {
        AdLoadHolder holder = new AdLoadHolder();
        holder.setAdWorker(this);
        holder.setSourceName(positionId);
        holder.setListener(adListener);
        holder.setContext(context);
        holder.setWorkerParams(params);
        // 加载流程配置ID
        holder.setPageTag(positionConfig.getStgId());
        // 广告位类型
        holder.setPriority(positionConfig.getAdPositionType());
        holder.setSourceTag(sessionId);
        // 加载策略类型
        holder.setPosition(loader.getPriorityS() == 0 ? 0 : 1);

        // The target worker is the one the cached loader was first loaded for. Its statistics bean
        // is what records how the cache was used.
        AdWorker targetAdWorker = loader.getTargetWorker();
        if (targetAdWorker != null) {

            targetAdWorker.hasLoaded = true;

            // For bid or FLAG_CACHE target workers, only FLAG_CACHE copies module and position
            // names into the bean. Every other mode records a strategy type that depends on
            // whether the config is a local-cache config.
            if (targetAdWorker.isBidLoad() || targetAdWorker.isPreloadOnly()) {

                if (targetAdWorker.isPreloadOnly()) {
                    loader.getStatisticsAdBean().setAdModule(positionConfig.getModuleId());
                    loader.getStatisticsAdBean().setAdModuleName(positionConfig.getModuleName());
                    loader.getStatisticsAdBean().setAdPosName(positionConfig.getAdPosName());
                    loader.getStatisticsAdBean().setAdPositionType(positionConfig.getAdPositionType());
                    loader.getStatisticsAdBean().setAdPositionTypeName(positionConfig.getAdPositionTypeName());
                }

            } else {

                if (positionConfig.isLocalCacheConfig()) {
                    loader.getStatisticsAdBean().setStgType(CipherHelper.decrypt(""));
                } else {
                    loader.getStatisticsAdBean().setStgType(CipherHelper.decrypt(""));
                }
            }
        }

        // Replaces any previous chain reference without releasing it. startLoad is the only path
        // that releases an old chain.
        loaderChain = AdLoaderStageFactory.create(holder, loader);

        hasLoaded = true;

        getStatusMessage(CipherHelper.decrypt("") + loader.getSource().getSourceType());
        getStatusMessage(CipherHelper.decrypt("") + loader.getPriorityS());
        getStatusMessage(CipherHelper.decrypt("") + loader.getWeightL());
        getStatusMessage(CipherHelper.decrypt(""));
        getStatusMessage(CipherHelper.decrypt("") + loader.getPositionId());
        delegate.afterCacheHit(positionConfig);

        // 缓存命中的会话也有上报记录
        StatisticsAdBean statisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfig);
        statisticsAdBean.setSessionId(sessionId);
        statisticsAdBean.setAdPosId(positionId);
        statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
        getStatus(sessionId).setStatisticsAdBean(statisticsAdBean);

        // The chain is started only after the status bean is stored, so callbacks fired during
        // load already find that session's statistics.
        loaderChain.load();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Called by the wrapper on every load or fail callback. It cancels the pending timeout, clears
     * the loading guard and marks the chain finished. It does not set the destroyed flag.
     */
    private void markDestroyed() {
        mainHandler.removeCallbacksAndMessages(null);
        loading.compareAndSet(true, false);

        isFinished = true;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like postHighEcpmResult, but for the bid response prepared by loadWithBidResponse.
     */
    private void postBidResult() {
        ThreadUtils.runInUIThread(() -> dispatchBidResult());

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * The shared body of every load entry point, so the flags must already be set when it runs.
     */
    private void requestLoad() {
        // Fails through the wrapper, which also runs markDestroyed, before any config or cache
        // work.
        if (!AdCore.isSdkReady()) {
            if (adListener != null) {
                adListener.onAdFailed(CipherHelper.decrypt(""));
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // A destroyed worker returns here without any callback.
        if (isDestroyed()) {
            String msg = CipherHelper.decrypt("");

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // A missing config or a stale strategy cache only triggers a background fetch (unless one
        // is already running). This load still continues with whatever cached config exists and
        // does not wait for the fetch.
        boolean isConfigReady = AdConfigManager.getInstance().isReady();
        boolean needsRefresh = AutoStrategyCache.needsRefresh();
        if (!isConfigReady || needsRefresh) {
            if (!isConfigReady) {
                String readyMsg = CipherHelper.decrypt("");
                CipherHelper.decrypt("");
            } else {
                String readyMsg = CipherHelper.decrypt("");
                CipherHelper.decrypt("");
            }

            if (!AdConfigManager.getInstance().isLoading()) {
                AdConfigManager.getInstance().fetchConfigFromServer();
            } else {
                String readyMsg = CipherHelper.decrypt("");
                CipherHelper.decrypt("");
            }
        }

        // Cleared for each new load, so a timeout from the previous load does not stick.
        isTimedOut = false;

        GlobalConfigBean globalConfigBean = AutoStrategyCache.getGlobalConfig();
        List<String> closePositionList = null;
        if (globalConfigBean != null) {
            closePositionList = globalConfigBean.closePositionList;
        }
        String closePositionStr = CipherHelper.decrypt("") + GlobalConfigBean.listToString(closePositionList);
        // A null or empty close list never blocks a load. A position on the list fails through the
        // listener.
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionId)) {
            String configMsg = CipherHelper.decrypt("");
            CipherHelper.decrypt("");

            // 广告位已关闭
            if (adListener != null) {
                adListener.onAdFailed(CipherHelper.decrypt(""));
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // Marked as soon as the load is known to proceed, before the mode-specific branches, so
        // every later path counts as a started request.
        delegate.onRequestStart();

        //是否是预加载
        if (isPreloadOnly()) {
            // FLAG_CACHE loads never request a config. The item given to setHighEcpmConfig is
            // dispatched on a background executor and then on the UI thread.
            String bidLog = CipherHelper.decrypt("") + positionId;
            //子线程调用
            CommonCachedExecutors.getInstance().execute(() -> postHighEcpmResult());

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // Native loads also skip the config request and use the BidResponse given to
        // loadWithBidResponse.
        if (isNativeMode()) {
            String bidLog = CipherHelper.decrypt("") + positionId;

            //子线程调用
            CommonCachedExecutors.getInstance().execute(() -> postBidResult());

            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // The request start time. startLoad subtracts it from the current time to get how long the
        // config took.
        requestTime = SystemClock.uptimeMillis();

        // Only the locally cached config is read here. A null result gives bid strategy type 0 and
        // skips every branch that needs a config.
        PositionConfigBean positionConfig = AutoStrategyCache.getPositionConfig(positionId);
        int bidStrategyType = positionConfig != null ? positionConfig.getBidStrategyType() : 0;
        String adbLog = CipherHelper.decrypt("") + getBasePositionId() + CipherHelper.decrypt("") + AdConfig2.kindName(bidStrategyType);

        // Each requestLoad gets its own session id, which keys its entry in statusMap.
        String sessionId = StatisticsReporter.newSessionId();

        // Preload mode (reloadAd) reports a preload event. It then tries, in order, the virtual-id
        // in-use check, the loading guard, the current unshown loader and the cache pools, before
        // falling through to a config request.
        if (isPreloadMode()) {

            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
            statisticsAdBean.setAdPosId(positionId);
            statisticsAdBean.setSessionId(sessionId);
            StatisticsReporter.reportPreload(statisticsAdBean);

            if (positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                positionType = positionConfig.getAdPositionType();
                positionTypeName = positionConfig.getAdPositionTypeName();

                delegate.onPositionConfig(positionConfig, sessionId);
                cacheKey = getEffectivePositionId();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    // If another registered worker uses the same virtual id, this load returns
                    // without a callback and before the loading guard is taken.
                    boolean isSameAdPosIdInUse = AdWorkerRegistry.getInstance().isInUse(vAdPosId, this);
                    if (isSameAdPosIdInUse) {
                        String logInfo = positionId + " " + vAdPosId + CipherHelper.decrypt("");

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return;
                    }
                    String infoLog = positionId + " " + vAdPosId + CipherHelper.decrypt("");
                }

            }

            // Only the first concurrent preload gets past this check. Later calls return without a
            // callback until markDestroyed or the timeout clears the guard.
            if (!loading.compareAndSet(false, true)) {
                String msg = CipherHelper.decrypt("");

                if (Build.BRAND.equals(CipherHelper.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return;
            }

            // A chain that is still running and whose current loader has not been shown already
            // holds a usable ad, so it is reported as loaded without a new request.
            if (!isAllLoadersFinished()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isHasTransferShow()) {
                    String cachedLog = CipherHelper.decrypt("");
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    return;
                }
            }

            String adScene = null;
            if (getParams() != null) {
                adScene = getParams().getAdScene();
            }

            // The ad scene from the params goes to the tracker before the cache lookup, so cache
            // hits are also reported with their scene.
            delegate.setAdScene(adScene);

            if (positionConfig != null) {

                vAdPosId = positionConfig.getVAdPosId();
                positionType = positionConfig.getAdPositionType();
                positionTypeName = positionConfig.getAdPositionTypeName();

                // Looks for the highest-ecpm cached loader across the pools. A hit is bound and
                // started here and ends this load.
                AdLoader loader = selectLoader(positionConfig);

                if (loader != null) {
                    bindTargetLoader(positionConfig, loader, sessionId);

                    // For strategies that are not single-kind, a product request is still sent
                    // after a cache hit. It has no listener, so its result is not handled by this
                    // worker.
                    if (!AdConfig2.isSingleKind(bidStrategyType)) {
                        AdConfig2 adsProductInfo = AdConfig2.newBuilder()
                                .setSourceName(productId)
                                .setPlaceId(positionId)
                                .setRequestId(sessionId)
                                .setEcpm(getCachePrice())
                                .setTimeout(getLoadMode())
                                .setAdStyle(bidStrategyType)
                                .build();
                        AdProductRequester.getInstance(context).request(adsProductInfo);
                    }

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    return;
                }
            }
        }

        // Fallback mode (setLoaderAndLoad) wraps the supplied loader in a chain directly when a
        // cached config exists, and bypasses the config request.
        if (isFallbackLoad() && positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
            positionType = positionConfig.getAdPositionType();
            positionTypeName = positionConfig.getAdPositionTypeName();
            cacheKey = getEffectivePositionId();

            if (preloadLoader != null) {
                useCachedLoader(positionConfig, preloadLoader);

                String adLog = positionId + " " + vAdPosId + CipherHelper.decrypt("");
            }

            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        // Precache mode (loadPushCacheSafe) checks whether the waterfall pool already holds a
        // loader under the effective id. If so, it reports loaded without loading anything.
        if (isPrecacheLoad() && positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
            String cacheId = getEffectivePositionId();
            // A miss here falls through to the normal config request below.
            if (AdCacheBase.getWaterfallPool().getLoader(cacheId) != null) {
                String cacheLog = positionId + " " + vAdPosId + CipherHelper.decrypt("");

                delegate.afterCacheHit(positionConfig);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }

                return;
            }

        }

        String infoLog = CipherHelper.decrypt("") + positionId + CipherHelper.decrypt("");

        // Records when the config request began. onConfigFailed and onConfigLoaded measure config
        // latency from this time.
        AdPositionStatus status = getStatus(sessionId);
        status.setConfigStartTime(SystemClock.uptimeMillis());

        // The listener is bound to this session id. Config results reach onConfigLoaded or
        // onConfigFailed for this session only.
        AdConfig2 adsProductInfo = AdConfig2.newBuilder()
                .setSourceName(productId)
                .setPlaceId(positionId)
                .setRequestId(sessionId)
                .setEcpm(getCachePrice())
                .setTimeout(getLoadMode())
                .setAdStyle(bidStrategyType)
                .setListener(new LoadResultHandler(this, sessionId))
                .build();
        // The AdProductRequester singleton is obtained from this worker's context.
        AdProductRequester.getInstance(context).request(adsProductInfo);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Moves show-failure tracking to the UI thread. The outer listener is called separately by the
     * wrapper.
     */
    private void dispatchError(ErrorInfo errorInfo) {
        ThreadUtils.runInUIThread(() -> dispatchErrorInternal(errorInfo));

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Takes the same path as a config reply, but the config comes from the stored BidResponse
     * under a new session. A failed config is passed on with error code -1.
     */
    private void dispatchBidResult() {
        String infoLog = CipherHelper.decrypt("");
        // A missing response or a missing position config fails at once through the listener.
        if (bidResponse != null && bidResponse.getPositionConfig() != null) {
            String sessionId = StatisticsReporter.newSessionId();

            AdPositionStatus status = getStatus(sessionId);
            status.setConfigStartTime(SystemClock.uptimeMillis());

            if (bidResponse.getPositionConfig().isSuccess()) {
                LoadResultHandler handler = new LoadResultHandler(this, sessionId);
                handler.onConfigLoaded(bidResponse.getPositionConfig());
            } else {
                LoadResultHandler handler = new LoadResultHandler(this, sessionId);
                handler.onConfigFailed(-1, bidResponse.getPositionConfig().errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(CipherHelper.decrypt(""));
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 用已有的Loader直接创建加载链
     */
    private void useCachedLoader(PositionConfigBean positionConfig, AdLoader loader) {
        // Builds a chain from an existing loader, like bindTargetLoader, but tags the holder with
        // the loader's own session id. It marks a start load instead of a cache hit and stores no
        // session statistics bean.
        AdLoadHolder holder = new AdLoadHolder();
        holder.setAdWorker(this);
        holder.setSourceName(positionId);
        holder.setListener(adListener);
        holder.setContext(context);
        holder.setWorkerParams(params);
        // 加载流程配置ID
        holder.setPageTag(positionConfig.getStgId());
        // 广告位类型
        holder.setPriority(positionConfig.getAdPositionType());
        // 加载策略类型
        holder.setPosition(loader.getPriorityS() == 0 ? 0 : 1);
        holder.setSourceTag(loader.getSessionId());

        loaderChain = AdLoaderStageFactory.create(holder, loader);

        getStatusMessage(CipherHelper.decrypt("") + loader.getSource().getSourceType());
        getStatusMessage(CipherHelper.decrypt("") + loader.getPriorityS());
        getStatusMessage(CipherHelper.decrypt("") + loader.getWeightL());
        getStatusMessage(CipherHelper.decrypt(""));
        getStatusMessage(CipherHelper.decrypt("") + loader.getPositionId());

        delegate.afterStartLoad(positionConfig);

        loaderChain.load();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Tracks the failure against the current loader, if any, with the given error details.
     */
    private void dispatchErrorInternal(ErrorInfo errorInfo) {
        delegate.trackShowFailed(this, getCurrentLoader(), errorInfo);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Null unless loadWithBidInfo supplied a BidInfo. It is sent as the ecpm in every AdConfig2
     * and copied into load statistics.
     */
    public Double getCachePrice() {
        if (bidInfo == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return null;
        }

        Double price = bidInfo.getCacheEcpm();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return price;
    }

    /**
     * 加载广告
     */
    private void startLoad(String sessionId, PositionConfigBean positionConfig) {
        // Without an ad config and without a bid strategy there is nothing to load, so it returns
        // early and leaves the chain as it is.
        boolean isNull = positionConfig.getAdConfig() == null;
        if (isNull && !positionConfig.isBidStrategy()) {

            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // In debug mode, a toast warns when a loaded, unshown and unclosed ad is about to be
        // thrown away by the new load.
        if (loaderChain != null) {
            if (AdCore.isDebugEnabled()) {
                AdLoader adLoader = getCurrentLoader();
                if (adLoader != null && !adLoader.isHasTransferShow() && !isClosed) {
                    String msg = CipherHelper.decrypt("");
                    String msg1 = CipherHelper.decrypt("");
                    ToastUtils.showShort(CipherHelper.decrypt(""));
                }
            }

            isClosed = false;
            // The old chain is released before the reference is replaced, so its loaders stop
            // before the new chain is created.
            loaderChain.release();
        }

        // For example, requestTime 1000 and a current time of 1350 give a config time of 350 ms,
        // which is passed to the factory as the cost time.
        long configTaken = SystemClock.uptimeMillis() - requestTime;

        // The factory's preload mode is true for fill, bid, scene, FLAG_CACHE and native loads. It
        // is false for reloadAd (PRELOAD only) and for fallback loads.
        boolean preload = isFromCache() || isBidLoad() || isSceneLoad() || isPreloadOnly() || isNativeMode();

        AdLoaderFactory.AdLoaderFactoryParams factoryParams = new AdLoaderFactory.AdLoaderFactoryParams();
        factoryParams.sessionId = sessionId;
        factoryParams.productId = productId;
        factoryParams.preloadMode = preload;
        factoryParams.context = context;
        factoryParams.worker = this;
        factoryParams.positionConfig = positionConfig;
        factoryParams.request = request;
        factoryParams.costTime = configTaken;

        // The factory can return null. onConfigLoaded checks for that and reports failure to every
        // listener.
        loaderChain = AdLoaderFactory.create(factoryParams);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Destroy is always posted to the UI thread, so it runs on the same thread as the callbacks
     * that check the destroyed flag.
     */
    public void destroyAsync() {
        ThreadUtils.runInUIThread(() -> {
            destroyInternal();
        }, false);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Sets the destroyed flag first, so callbacks still in flight see it. It then detaches the
     * outer listener, unregisters the worker and drops the context and params.
     */
    private void destroyInternal() {
        String msg = this + CipherHelper.decrypt("");

        destroyed.set(true);
        if (adListener != null) {
            adListener.setListener(null);
        }

        // The current loader is destroyed only when the registry still had this worker and the ad
        // has already been shown. An unshown loader is left alone, so the wrapper's onAdLoaded can
        // still put it into a pool.
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {

            boolean isWorkerActive = AdWorkerRegistry.getInstance().unregister(this);
            if (!isWorkerActive) {
                String msg1 = this + CipherHelper.decrypt("");
            } else if (currentLoader.isHasTransferShow()) {
                String msg1 = this + CipherHelper.decrypt("") + currentLoader;
                destroyLoader(currentLoader);
            }
        }

        // A destroyed worker keeps no context or params, so cloneWorker has to fall back to the
        // application context.
        context = null;
        params = null;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 销毁广告Loader
     */
    private void destroyLoader(AdLoader currentLoader) {
        // Accepts null. Destroying the loader is delegated to the loader itself.
        if (currentLoader == null) {

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return;
        }

        currentLoader.getParentAdLoaderStratifyGroup();
        currentLoader.destroy();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Returns the status for the session and creates one on the first lookup. A new status takes
     * the position setting from the config manager at that moment, and entries are never removed
     * here.
     */
    AdPositionStatus getStatus(String sessionId) {
        AdPositionStatus status;
        // Because entries are created on demand, every session-keyed getter (isCallbackIgnored,
        // getRequestCount and the others) works for any session id, including ones never loaded.
        if (statusMap.containsKey(sessionId)) {
            status = statusMap.get(sessionId);
        } else {
            status = new AdPositionStatus();
            status.setPositionSetting(AdConfigManager.getInstance().shouldRequestPosition(positionId));
            statusMap.put(sessionId, status);
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return status;
    }

    /**
     * Reads the ignore flag of the session's status. An unknown session gets a new default status.
     */
    public boolean isCallbackIgnored(String sessionId) {
        boolean callbackIgnored = getStatus(sessionId).isCallbackIgnored();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return callbackIgnored;
    }

    /**
     * 当前上报，是否属于本加载链中的loader
     */
    public boolean isLoaderActive(AdLoader loader) {
        // Membership is decided by the loader's parent group pointing back to this worker, not by
        // scanning the chain. With no chain, no loader counts as active.
        if (loaderChain != null) {
            boolean result = loader.getParentAdLoaderStratifyGroup() != null && loader.getParentAdLoaderStratifyGroup().getWorker() == this;

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return result;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return false;
    }

    /**
     * Counts the groups in the chain and skips a root stage wrapper. Root then A then B gives 2,
     * and a null chain gives 0. onConfigLoaded multiplies the wait limit by this count.
     */
    public int getLoaderCount() {
        AdLoaderStratifyGroup stage = loaderChain;
        if (stage instanceof AdLoaderRootStage) {
            stage = ((AdLoaderRootStage) stage).getFirstStage();
        }

        int count = 0;
        while (stage != null) {
            stage = stage.getNextGroup();
            count++;
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return count;
    }

    /**
     * Asks the chain to pick its current loader, with false passed as the argument, and returns
     * null when there is no chain.
     */
    public AdLoader getCurrentLoader() {
        if (loaderChain != null) {

            AdLoader currentLoader = loaderChain.pickLoader(false);

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return currentLoader;
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return null;
    }

    /**
     * The source of the current loader, or null when there is no chain or no loader.
     */
    public AdSource getAdSource() {
        AdLoader currentLoader = getCurrentLoader();
        AdSource adSource = currentLoader != null ? currentLoader.getSource() : null;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return adSource;
    }

    /**
     * 在主线程展示广告
     */
    public void showInternal(Activity activity, int errorCode, AdWorkerParams params) {
        // Non-null params replace the worker's params before the show, so the show sees the
        // caller's event data. The show itself is posted to the UI thread.
        if (params != null) {
            this.params = params;
        }
        ThreadUtils.runInUIThread(() -> {
            showOnUi(activity, errorCode);
        });

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 清除当前上报缓存的广告
     */
    public void releaseCache(String positionId) {
        // The pool is chosen by mode, as in getCacheOperate: high-ecpm for FLAG_CACHE, native for
        // FLAG_NATIVE, and waterfall otherwise. The passed key is usually cacheKey.
        ICacheOperate operate = getCacheOperate();
        if (isPreloadOnly()) {
            AdCacheBase.getHighEcpmPool().releaseCache(positionId, operate);
        } else if (isNativeMode()) {
            AdCacheBase.getNativePool().releaseCache(positionId, operate);
        } else {
            AdCacheBase.getWaterfallPool().releaseCache(positionId, operate);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 加载链上的所有节点是否都已结束
     */
    public boolean isAllLoadersFinished() {
        // A null chain counts as finished. Unlike getLoaderCount, the walk starts at loaderChain
        // itself, so a root stage is checked as well.
        if (loaderChain == null) {

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return true;
        }

        for (AdLoaderStratifyGroup node = loaderChain; node != null; node = node.getNextGroup()) {
            if (!node.isFinished()) {

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }

                return false;
            }
        }

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return true;
    }

    @Keep
    public boolean isReady() {
        if (loaderChain != null) {
            boolean result = loaderChain.isLoaded();

            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return result;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return false;
    }

    /**
     * Null after destroyInternal.
     */
    public AdWorkerParams getParams() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return params;
    }

    /**
     * Writes into the session's statistics bean. That bean must already exist, which
     * bindTargetLoader or onConfigLoaded ensures before any loader runs.
     */
    public void setAutoConfig(String sessionId, boolean value) {
        getStatus(sessionId).getStatisticsAdBean().setHasAutoConfig(value);

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Delegated to the tracker.
     */
    public AdStatisticsBean getStatisticsSession() {
        AdStatisticsBean adStatisticsBean = delegate.getStatisticsSession();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return adStatisticsBean;
    }

    /**
     * Synchronized so that two loaders finishing together cannot both report one session. The
     * reported flag limits each session to one fill report. The pooled ad under cacheKey is
     * released at the end even when the session was already reported.
     */
    public synchronized void reportAdStatistics(String sessionId) {
        AdPositionStatus status = getStatus(sessionId);
        boolean isPositionReported = status.isReported();
        int fillCount = status.getFillCount();
        int autoConfigCount = status.getAutoConfigWtfCount();
        int requestNum = status.getUnitRequestNum();
        String requestType = status.getUnitRequestType();

        StatisticsAdBean statisticsAdBean = status.getStatisticsAdBean();

        boolean isUseLocalStg = statisticsAdBean.isUseLocalStg();
        String fetchLocalStgReason = statisticsAdBean.getFetchLocalStgReason();
        statisticsAdBean.setMSessionId(delegate.getMSessionId());

        // Reported sessions only skip the report. The cache release after this block still runs.
        if (!isPositionReported) {
            AdLoader loader = getCurrentLoader();

            long requestStartTime = statisticsAdBean != null ? statisticsAdBean.getStartRequestTime() : status.getLoadStartTime();

            long requestFinishTime = SystemClock.uptimeMillis();

            // With a current loader, the report is built from that loader's data. Without one, the
            // session bean alone is reported with its own request time.
            if (loader != null) {
                StatisticsAdBean statusBean;
                // A loader from the shared code pool that came from another session has no bean
                // for this session, so the session bean is reported. In bid mode it also gets
                // copies of its own placement fields.
                if (loader.isAdCodeSharePoolCache() && !loader.getSessionId().equals(sessionId)) {
                    String sLog = CipherHelper.decrypt("");
                    String sLog2 = CipherHelper.decrypt("") + positionId;
                    String sLog3 = CipherHelper.decrypt("");

                    if (isBidLoad()) {
                        statisticsAdBean.setCurrentPlacementId(statisticsAdBean.getPlacementId());
                        statisticsAdBean.setCurrentSourceId(statisticsAdBean.getSourceId());
                        statisticsAdBean.setCurrentPlacementEcpm(statisticsAdBean.getAdEcpm());
                        statisticsAdBean.setCurrentPlacementPriority(statisticsAdBean.getPriority());
                        statisticsAdBean.setCacheTake(SystemClock.elapsedRealtime() - bidInfo.getCacheTime());
                    }
                    statusBean = statisticsAdBean;
                } else {
                    // Otherwise the loader's own bean is reported, stamped with the loader's
                    // position id. The session bean is kept only as the source of the auto-config
                    // flag.
                    StatisticsAdBean loaderBean = loader.getStatisticsAdBean();
                    loaderBean.setPlacementId(loader.getPositionId());

                    if (isBidLoad()) {
                        loaderBean.setCurrentPlacementId(loader.getPositionId());
                        loaderBean.setCurrentSourceId(loader.getSource().getSourceType());
                        loaderBean.setCurrentPlacementEcpm(loader.getEcpm());
                        loaderBean.setCurrentPlacementPriority(loader.getStatisticsAdBean().getPriority());
                        loaderBean.setCacheTake(loader.getCacheTime() - bidInfo.getCacheTime());
                    }

                    statusBean = statisticsAdBean;
                    statisticsAdBean = loaderBean;
                }

                String requestLog = CipherHelper.decrypt("") + positionId;
                String finalIds = CipherHelper.decrypt("") + statisticsAdBean.getPlacementId() + CipherHelper.decrypt("") + statisticsAdBean.getAdPosId() + CipherHelper.decrypt("") + statisticsAdBean.getAdEcpm();

                // Fills the preload type on whichever bean is being reported.
                fillPreloadType(statisticsAdBean, getStatisticsSession());

                // In bid mode the cached bid's placement, source, ecpm and priority are recorded
                // beside the actual winner, so the two can be compared.
                if (isBidLoad()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));

                    statisticsAdBean.setCachePlacementId(bidInfo.getPlacementId());
                    statisticsAdBean.setCacheSourceId(bidInfo.getSourceId());
                    statisticsAdBean.setCachePlacementEcpm(bidInfo.getCacheEcpm());
                    statisticsAdBean.setCachePlacementPriority(bidInfo.getPriority());

                } else if (isPreloadOnly()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (isNativeMode()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (isPrefetchLoad()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (isSplashMode()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                }

                // Records which worker the loader was first loaded for, as a hash code.
                if (loader.getTargetWorker() != null) {
                    statisticsAdBean.setTargetAdWorkerHashCode(loader.getTargetWorker().hashCode());
                }

                statisticsAdBean.setHasAutoConfig(statusBean.getHasAutoConfig());
                statisticsAdBean.setFillCount(fillCount);
                statisticsAdBean.setAutoConfigWtfCount(autoConfigCount);
                statisticsAdBean.setUnitRequestNum(requestNum);
                statisticsAdBean.setUnitRequestType(requestType);

                statisticsAdBean.setUseLocalStg(isUseLocalStg);
                statisticsAdBean.setFetchLocalStgReason(fetchLocalStgReason);

                // The elapsed time is measured from the session's business load start. For
                // example, a load start of 2000 and a finish of 2600 give 600 ms.
                requestStartTime = status.getLoadStartTime();
                long wasteTime = requestFinishTime - requestStartTime;
                // A zero or negative gap is measured again against the current uptime.
                if (wasteTime <= 0L) {
                    wasteTime = SystemClock.uptimeMillis() - requestStartTime;
                }

                delegate.setLoadTake(wasteTime);

                CipherHelper.decrypt("");
                CipherHelper.decrypt("");
                CipherHelper.decrypt("");
                String message = CipherHelper.decrypt("") + statisticsAdBean.getPlacementId() + CipherHelper.decrypt("") + wasteTime;
                CipherHelper.decrypt("");
                CipherHelper.decrypt("");

                // When the chain has a source config, that config reports the price result.
                // Otherwise StatisticsReporter reports the fill directly.
                if (loaderChain != null && loaderChain.getSourceConfig() != null) {
                    loaderChain.getSourceConfig().onPriceResult(statisticsAdBean, requestStartTime, requestFinishTime, wasteTime);
                } else {
                    StatisticsReporter.reportFill(statisticsAdBean, requestStartTime, requestFinishTime, wasteTime);
                }

                // 标记当前位置已经上报
                status.setReported(true);

                // Only the first report of the session notifies the tracker with the chain.
                if (status.isFirstReport()) {
                    status.setFirstReport(false);
                    delegate.onFirstReport(loaderChain);
                }

                StatisticsAdBean loaderBean = loader.getStatisticsAdBean();
                // Records a loaded bid with the loader's true ecpm, source and session ids, and
                // the current wall-clock time.
                BidRecordManager.getInstance().notifyLoaded(true, loaderBean.getSessionId(), loader.getSourceSessionId(), loaderBean.getAdPosId(), loader.getPositionId(), loader.getPositionType(), loaderBean.getTrueEcpm(), loaderBean.getSourceId(), false, System.currentTimeMillis());

            } else if (statisticsAdBean != null) {

                // Without a loader, the session bean is reported with this worker's own hash and
                // its recorded request time.
                fillPreloadType(statisticsAdBean, getStatisticsSession());
                if (isBidLoad()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (isPreloadOnly()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (isNativeMode()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (isPrefetchLoad()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (isSplashMode()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                }
                statisticsAdBean.setTargetAdWorkerHashCode(hashCode());
                statisticsAdBean.setFillCount(fillCount);
                statisticsAdBean.setAutoConfigWtfCount(autoConfigCount);

                statisticsAdBean.setUnitRequestNum(requestNum);
                statisticsAdBean.setUnitRequestType(requestType);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                if (loaderChain != null && loaderChain.getSourceConfig() != null) {
                    loaderChain.getSourceConfig().onPriceResult(statisticsAdBean, requestStartTime, requestFinishTime, statisticsAdBean.getAdRequestTake());
                } else {
                    StatisticsReporter.reportFill(statisticsAdBean, requestStartTime, requestFinishTime, statisticsAdBean.getAdRequestTake());
                }

                CipherHelper.decrypt("");
                CipherHelper.decrypt("");
                CipherHelper.decrypt("");
                String logDetail = CipherHelper.decrypt("") + positionId + CipherHelper.decrypt("") + statisticsAdBean.getAdRequestTake();
                CipherHelper.decrypt("");
                CipherHelper.decrypt("");

                delegate.setLoadTake(statisticsAdBean.getAdRequestTake());

                // 标记当前位置已经上报
                status.setReported(true);

                if (status.isFirstReport()) {
                    status.setFirstReport(false);
                    delegate.onFirstReport(loaderChain);
                }
            }

            // The source config is finished after either kind of report, so later price results
            // for this chain are not expected.
            if (loaderChain != null && loaderChain.getSourceConfig() != null) {
                loaderChain.getSourceConfig().finish();
            }

        } else {

            String wantLog = CipherHelper.decrypt("") + positionId;
            CipherHelper.decrypt("");
        }

        // 清除当前上报缓存的广告
        releaseCache(cacheKey);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 从各缓存池中选出ecpm最高的Loader
     */
    private AdLoader selectLoader(PositionConfigBean positionConfig) {
        // Candidates come from three pools. The high-ecpm pool is searched only when eligible, the
        // shared code pool always, and the waterfall pool only when the config enables cache.
        String waterfallPositionId = getEffectivePositionId();
        String statefulTypeKey = getPositionTypeStr();
        String shareTypeKey = getPositionTypeKey();

        AdLoader statefulLoader;
        // A miss in the high-ecpm pool is reported back to the eligibility manager under the type
        // key.
        if (CacheEligibilityManager.getInstance().isHighEcpmEnabled(positionId, positionConfig)) {
            CipherHelper.decrypt("");
            statefulLoader = AdCacheBase.getHighEcpmPool().peekLoader(statefulTypeKey, false);
            if (statefulLoader != null) {
                String idLog = CipherHelper.decrypt("") + statefulLoader.getPositionId();
                String ecpmLog = CipherHelper.decrypt("") + statefulLoader.getEcpm();
            } else {
                CipherHelper.decrypt("");
                CacheEligibilityManager.getInstance().onHighEcpmMiss(statefulTypeKey);
            }
        } else {
            CipherHelper.decrypt("");
            statefulLoader = null;
        }

        // The shared pool is searched by type key, base position id and virtual id, with false
        // passed as the final argument.
        AdLoader selfLoader = AdCacheBase.getSharePool().peekSharedLoader(shareTypeKey, getBasePositionId(), getVAdPosId(), false);
        // Records whether the shared pool holds cache for this position. The null-out check below
        // uses it.
        boolean pushHandled = AdCacheBase.getSharePool().hasSharedCache(waterfallPositionId, shareTypeKey);

        if (selfLoader != null) {
            String idLog = CipherHelper.decrypt("") + selfLoader.getPositionId();
            String ecpmLog = CipherHelper.decrypt("") + selfLoader.getEcpm();
        } else {
            CipherHelper.decrypt("");
        }

        AdLoader wfLoader;
        // With cache disabled in the config, the waterfall pool is not searched at all.
        if (positionConfig.isEnableCache()) {
            CipherHelper.decrypt("");

            wfLoader = AdCacheBase.getWaterfallPool().getLoader(waterfallPositionId);
            if (wfLoader != null) {
                String idLog = CipherHelper.decrypt("") + wfLoader.getPositionId();
                String ecpmLog = CipherHelper.decrypt("") + wfLoader.getEcpm();
            } else {
                CipherHelper.decrypt("");
            }
        } else {
            CipherHelper.decrypt("");
            wfLoader = null;
        }

        // The high-ecpm candidate beats the shared candidate on a tie, and the waterfall candidate
        // beats both on a tie. For example, high 8.0, shared 10.0 and waterfall 9.0 select the
        // shared loader.
        AdLoader a1 = pickHigherEcpm(statefulLoader, selfLoader);
        AdLoader a2 = pickHigherEcpm(wfLoader, a1);

        // Without a high-ecpm or waterfall candidate, a shared-pool candidate counts only if the
        // share pool reports cache for this position. Otherwise nothing is selected.
        if (statefulLoader == null && wfLoader == null && !pushHandled) {
            CipherHelper.decrypt("");
            a2 = null;
        }

        if (a2 != null) {

            // A high-ecpm loader that lost records its own ecpm and the winning ecpm in its
            // statistics.
            if (statefulLoader != null && a2 != statefulLoader) {
                statefulLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(statefulLoader.getEcpm());
                double pickPositionEcpm = a2.getEcpm();
                statefulLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(pickPositionEcpm);
            }

            String logResult = CipherHelper.decrypt("") + a2.getPositionId();

            // The winner's cache quote count goes up before it is returned to be bound.
            a2.addCacheQuoteCount();

            if (a2.isHighEcpmPoolCache()) {
                cacheKey = statefulTypeKey;
            }

            if (a2.isAdCodeSharePoolCache()) {
                cacheKey = shareTypeKey;
            }
            cacheKey = waterfallPositionId;

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return a2;
        }

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return null;
    }

    /**
     * 根据加载链中各节点的优先级记录请求类型
     */
    private void updateTrackingStatus(String sessionId) {
        // Records the unit request type from the stratify levels in the chain. Levels below 2 and
        // levels of 2 or more are tracked separately.
        AdLoaderStratifyGroup root = loaderChain, node = root;

        boolean isPageInContainer = root instanceof AdLoaderRootStage;

        boolean isPreloadMode = false, isPreloadDoneInContainer = false;

        while (node != null) {

            // The walk starts at loaderChain itself, so a root stage's own level is checked as
            // well.
            int priority = node.getStratifyLevel();

            boolean isCachingRequestFinished = priority < 2;

            if (isCachingRequestFinished) {
                if (!isPreloadMode) {
                    isPreloadMode = true;
                }
            } else {
                if (!isPreloadDoneInContainer) {
                    isPreloadDoneInContainer = true;
                }
            }

            // Stops once both kinds of level have been seen, because the result cannot change
            // after that. Levels [0, 1, 3] stop at the group with level 3.
            if (isPreloadMode && isPreloadDoneInContainer) {
                break;
            }

            node = node.getNextGroup();
        }

        String status;
        // Two facts pick one of four constants: whether any level of 2 or more exists, and whether
        // the chain is wrapped in a root stage.
        if (isPreloadDoneInContainer) {
            status = isPageInContainer ? CipherHelper.decrypt("") : CipherHelper.decrypt("");
        } else {
            status = isPageInContainer ? CipherHelper.decrypt("") : CipherHelper.decrypt("");
        }

        getStatus(sessionId).setUnitRequestType(status);
    }

    /**
     * Runs on the UI thread. It turns the stored high-ecpm item into a config reply for a new
     * session, and a failed item is passed on with error code -1.
     */
    private void dispatchHighEcpmResult() {

        if (highEcpmItem != null) {
            String sessionId = StatisticsReporter.newSessionId();

            AdPositionStatus status = getStatus(sessionId);
            // Config latency for this session is measured from the time given to
            // setHighEcpmConfig, not from the current time.
            status.setConfigStartTime(highEcpmTime);

            if (highEcpmItem.isSuccess()) {
                LoadResultHandler handler = new LoadResultHandler(this, sessionId);
                handler.onConfigLoaded(highEcpmItem);
            } else {
                LoadResultHandler handler = new LoadResultHandler(this, sessionId);
                handler.onConfigFailed(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(CipherHelper.decrypt(""));
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Gives outside code a narrow view of a worker: its finished flag, tracker bid state and
     * session bid price.
     */
    public static final class BidBridge {
        /**
         * A strong reference, so a bridge keeps its worker reachable.
         */
        private final AdWorker worker;

        public BidBridge(AdWorker worker) {
            this.worker = worker;
        }

        public boolean isFinished() {
            boolean isFinished = worker.isFinished;

            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return isFinished;
        }

        /**
         * Passes the auto-strategy result straight to the tracker. The per-session
         * setAutoStrategyResult on the worker is separate.
         */
        public void setBidInfo(AutoStrategySelector.AutoStrategyResult result) {
            worker.delegate.setAutoStrategyResult(result);
            for (int i = 0; i < 10; i++) {
            }
        }

        public void clearHighEcpm() {
            worker.delegate.clearHighEcpm();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }

        public void resetBidState() {
            worker.delegate.resetBidState();

            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }

        /**
         * Writes the same price and source into both the current and the maximum fields. Nothing
         * is written when the session has no statistics bean yet.
         */
        public void setBidPrice(double price, String sourceId, String sessionId) {
            AdPositionStatus status = worker.getStatus(sessionId);
            StatisticsAdBean statisticsAdBean = status.getStatisticsAdBean();
            if (statisticsAdBean != null) {
                statisticsAdBean.setBidPriceMax(price);
                statisticsAdBean.setBidPrice(price);
                statisticsAdBean.setBidSourceIdMax(sourceId);
                statisticsAdBean.setBidSourceId(sourceId);
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
    }

    /**
     * 广告位配置拉取结果的处理
     */
    private static class LoadResultHandler implements AdLoadListener {

        /**
         * Every config reply is handled for this session id, so one worker can have several
         * handlers without their statistics mixing.
         */
        private final String sessionId;
        private final AdWorker worker;

        /**
         * Created per request in requestLoad, dispatchBidResult and dispatchHighEcpmResult.
         */
        public LoadResultHandler(AdWorker worker, String sessionId) {
            this.sessionId = sessionId;
            this.worker = worker;
        }

        /**
         * Adds the message to the debug log and then fails through the wrapper, which runs
         * markDestroyed.
         */
        private void notifyFailed(String errorMsg) {
            worker.getStatusMessage(errorMsg);
            if (worker.adListener != null) {
                worker.adListener.onAdFailed(errorMsg);
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }

        /**
         * Used when the factory produced no chain. In bid mode the session is reported first, so
         * the bid still gets a fill record.
         */
        private void notifyAllFailed() {
            if (worker.isBidLoad()) {
                CipherHelper.decrypt("");
                worker.reportAdStatistics(sessionId);
            }

            if (worker.adListener != null) {
                worker.adListener.onAdFailed(CipherHelper.decrypt("") + worker.productId + CipherHelper.decrypt("") + worker.positionId + CipherHelper.decrypt(""));
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }

        /**
         * Fails with the config's position name followed by a fixed suffix.
         */
        private void notifyConfigFailed(PositionConfigBean positionConfig) {
            worker.getStatusMessage(positionConfig.getAdPosName());
            if (worker.adListener != null) {
                worker.adListener.onAdFailed(positionConfig.getAdPosName() + CipherHelper.decrypt(""));
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }

        /**
         * Does nothing for a destroyed worker. Otherwise it reports a config-result event with the
         * error and then fails on the UI thread.
         */
        @Override
        public void onConfigFailed(int errorCode, String errorMsg) {

            if (worker != null && !worker.isDestroyed()) {

                // The start time stored by the requester of this session. Its difference from now
                // is the wasted time, so a start of 5000 and now at 5400 give 400 ms.
                long actionStartTime = worker.getStatus(sessionId).getConfigStartTime();

                // Code -2 is logged on a separate path from other codes. The reporting below is
                // the same for all codes.
                if (errorCode == -2) {
                    CipherHelper.decrypt("");
                    String errorLog = CipherHelper.decrypt("") + worker.positionId + CipherHelper.decrypt("") + errorCode + " " + errorMsg + CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");
                } else {
                    String errorLog = worker.positionId + CipherHelper.decrypt("") + errorCode + " " + errorMsg;
                }

                long wastedTime = SystemClock.uptimeMillis() - actionStartTime;
                String errorPackage = CipherHelper.decrypt("") + worker.positionId + CipherHelper.decrypt("") + wastedTime;

                StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
                statisticsAdBean.setTargetAdWorkerHashCode(worker.hashCode());
                statisticsAdBean.setSessionId(sessionId);
                statisticsAdBean.setAdPosId(worker.positionId);
                statisticsAdBean.setStartRequestTime(actionStartTime);

                // In FLAG_CACHE mode the finish time is the start time given to setHighEcpmConfig.
                // Other modes use the current uptime.
                if (worker.isPreloadOnly()) {
                    statisticsAdBean.setFinishRequestTime(worker.loadStartTime);
                } else {
                    statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }

                // The strategy type is chosen by the same order of flag tests used in
                // onConfigLoaded, with a fixed constant when no flag matches.
                if (worker.isBidLoad()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isPreloadOnly()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isNativeMode()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isPrefetchLoad()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isSplashMode()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                }

                // The load mode is the flags written in binary, for example "10000010" for FILL |
                // PRECACHE.
                statisticsAdBean.setConfigResultCode(errorCode);
                statisticsAdBean.setConfigResultMessage(errorMsg);
                statisticsAdBean.setLoadMode(worker.getFlagsBinary());

                if (worker.params != null) {
                    statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }

                // The inspector event uses code 3 with the position id and the error message.
                StatisticsReporter.reportConfigResult(statisticsAdBean);
                AdInspector.getInstance(worker.context).report(3, worker.positionId, "", "", errorMsg);

                //切换线程
                ThreadUtils.runInUIThread(() -> notifyFailed(errorMsg));

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return;
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }

        /**
         * Handles a config that arrived for this session. It updates the worker from the config,
         * retries the cache paths with the fresh config, and otherwise builds, starts and times a
         * new loader chain.
         */
        @Override
        public void onConfigLoaded(PositionConfigBean positionConfig) {

            // Replies for a destroyed worker are dropped without any callback.
            if (worker != null && !worker.isDestroyed()) {

                worker.vAdPosId = positionConfig.getVAdPosId();
                worker.positionType = positionConfig.getAdPositionType();
                worker.positionTypeName = positionConfig.getAdPositionTypeName();

                worker.delegate.onPositionConfig(positionConfig, sessionId);

                // Waterfall-style modes key the cache by the effective position id. FLAG_CACHE and
                // FLAG_NATIVE key it by the position type, for example "3".
                if (!worker.isPreloadOnly() && !worker.isNativeMode()) {
                    worker.cacheKey = worker.getEffectivePositionId();
                } else {
                    worker.cacheKey = String.valueOf(positionConfig.getAdPositionType());
                }

                // Auto or bid strategy configs ask the config manager to refresh its configs if
                // needed. The current load continues.
                if (positionConfig.isAutoStrategy() || positionConfig.isBidStrategy()) {
                    String strategyTag = StatisticsReporter.autoStrategyTag;

                    String infoLog = worker.getBasePositionId() + CipherHelper.decrypt("");

                    AdConfigManager.getInstance().requestConfigIfNeeded();
                }

                // The preload checks run again here because requestLoad only saw the locally
                // cached config, and this one may be newer.
                if (worker.isPreloadMode()) {

                    if (!TextUtils.isEmpty(worker.vAdPosId)) {
                        boolean isSameAdPosIdInUse = AdWorkerRegistry.getInstance().isInUse(worker.vAdPosId, worker);
                        if (isSameAdPosIdInUse) {
                            String logInfo = CipherHelper.decrypt("") + worker.positionId + CipherHelper.decrypt("") + worker.vAdPosId + CipherHelper.decrypt("");

                            for (int i = 0; i < 10; i++) {
                            }
                            return;
                        }

                        String infoLog = CipherHelper.decrypt("") + worker.positionId + CipherHelper.decrypt("") + worker.vAdPosId + CipherHelper.decrypt("");
                    }

                    // A cache hit binds and starts the cached loader, and no new chain is built
                    // for this session.
                    AdLoader loader = worker.selectLoader(positionConfig);
                    if (loader != null) {
                        worker.bindTargetLoader(positionConfig, loader, sessionId);

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return;
                    }
                }

                // A fallback load that still has its supplied loader uses it under this config.
                if (worker.isFallbackLoad() && worker.preloadLoader != null) {
                    worker.useCachedLoader(positionConfig, worker.preloadLoader);

                    String adLog = worker.positionId + " " + worker.vAdPosId + CipherHelper.decrypt("");

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    return;
                }

                // Precache mode checks the waterfall pool under the cacheKey just computed.
                if (worker.isPrecacheLoad() && AdCacheBase.getWaterfallPool().getLoader(worker.cacheKey) != null) {
                    String cacheLog = worker.positionId + " " + worker.vAdPosId + CipherHelper.decrypt("");

                    worker.delegate.afterCacheHit(positionConfig);

                    if (worker.adListener != null) {
                        worker.adListener.onAdLoaded();
                    }

                    for (int i = 0; i < 10; i++) {
                    }
                    return;
                }

                // From this point a real chain load begins.
                worker.delegate.afterStartLoad(positionConfig);

                int prio = positionConfig.getAdPositionType();
                // bestWaiting is the wait per stratify level, looked up by position type. It sets
                // both the reported wait and the timeout below.
                int waitLimit = AdConfigManager.getInstance().getConfigById(prio).bestWaiting;

                AdPositionStatus status = worker.getStatus(sessionId);

                // The config start time stored by the requester. It becomes the start of the
                // config-result event.
                long startRequestTime = status.getConfigStartTime();

                // 配置为空且有策略ID时直接回调失败
                if (positionConfig.isEmpty() && !TextUtils.isEmpty(positionConfig.getStgId())) {

                    // An empty config that still carries a strategy id is reported as a successful
                    // config fetch (code 0) and then failed on the UI thread with the position
                    // name.
                    StatisticsAdBean statisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfig);

                    statisticsAdBean.setTargetAdWorkerHashCode(worker.hashCode());
                    StatisticsReporter.fillStrategy(statisticsAdBean, positionConfig);

                    statisticsAdBean.setSessionId(sessionId);
                    statisticsAdBean.setAdPosId(worker.positionId);
                    statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());

                    if (worker.isBidLoad()) {
                        statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                    } else if (worker.isPreloadOnly()) {
                        statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                    } else if (worker.isNativeMode()) {
                        statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                    } else if (worker.isPrefetchLoad()) {
                        statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                    } else if (worker.isSplashMode()) {
                        statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                    } else {
                        statisticsAdBean.setStgType(positionConfig.isConfigFromCache() ? CipherHelper.decrypt("") : CipherHelper.decrypt(""));
                    }

                    statisticsAdBean.setUseLocalStg(positionConfig.isConfigFromCache());

                    if (worker.isPreloadOnly()) {
                        statisticsAdBean.setFinishRequestTime(worker.loadStartTime);
                    } else {
                        statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                    }

                    statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                    statisticsAdBean.setConfigResultCode(0);
                    statisticsAdBean.setStratifyBestWaiting(waitLimit);

                    statisticsAdBean.setLoadMode(worker.getFlagsBinary());

                    if (worker.params != null) {
                        statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                    }

                    StatisticsReporter.reportConfigResult(statisticsAdBean);

                    String logInfo = worker.positionId + " " + worker.vAdPosId + CipherHelper.decrypt("");

                    //切换线程
                    ThreadUtils.runInUIThread(() -> notifyConfigFailed(positionConfig));

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    return;
                }

                // The business load start is stored in the session status. reportAdStatistics
                // measures the load time from it.
                long bizLoadStartTime = SystemClock.uptimeMillis();

                status.setLoadStartTime(bizLoadStartTime);

                // This bean is stored as the session bean and later receives loader data, bid
                // prices and auto-config flags before reportAdStatistics sends it.
                StatisticsAdBean statisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfig);

                statisticsAdBean.setSessionId(sessionId);
                statisticsAdBean.setAdPosId(worker.positionId);

                statisticsAdBean.setStartRequestTime(bizLoadStartTime);

                if (worker.isBidLoad()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isPreloadOnly()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isNativeMode()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isPrefetchLoad()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isSplashMode()) {
                    statisticsAdBean.setStgType(CipherHelper.decrypt(""));
                } else {
                    statisticsAdBean.setStgType(positionConfig.isConfigFromCache() ? CipherHelper.decrypt("") : CipherHelper.decrypt(""));
                }

                long bestWaiting = waitLimit;
                statisticsAdBean.setStratifyBestWaiting(bestWaiting);

                statisticsAdBean.setUseLocalStg(positionConfig.isConfigFromCache());
                statisticsAdBean.setFetchLocalStgReason(positionConfig.getUseLocalStgReason());

                statisticsAdBean.setLoadMode(worker.getFlagsBinary());

                if (worker.params != null) {
                    statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }

                statisticsAdBean.setCachePrice(worker.getCachePrice());
                StatisticsReporter.fillStrategy(statisticsAdBean, positionConfig);

                // Stored before startLoad, so loaders created by the factory already find their
                // session bean.
                status.setStatisticsAdBean(statisticsAdBean);

                // A second, separate bean reports the config result, measured from the config
                // start time and not from the load start.
                StatisticsAdBean statisticsAdBean1 = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfig);

                StatisticsReporter.fillStrategy(statisticsAdBean1, positionConfig);

                statisticsAdBean1.setSessionId(sessionId);
                statisticsAdBean1.setTargetAdWorkerHashCode(worker.hashCode());
                statisticsAdBean1.setAdPosId(worker.positionId);
                statisticsAdBean1.setStartRequestTime(startRequestTime);
                if (worker.isBidLoad()) {
                    statisticsAdBean1.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isPreloadOnly()) {
                    statisticsAdBean1.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isNativeMode()) {
                    statisticsAdBean1.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isPrefetchLoad()) {
                    statisticsAdBean1.setStgType(CipherHelper.decrypt(""));
                } else if (worker.isSplashMode()) {
                    statisticsAdBean1.setStgType(CipherHelper.decrypt(""));
                } else {
                    statisticsAdBean1.setStgType(positionConfig.isConfigFromCache() ? CipherHelper.decrypt("") : CipherHelper.decrypt(""));
                }

                statisticsAdBean1.setUseLocalStg(positionConfig.isConfigFromCache());
                statisticsAdBean1.setFetchLocalStgReason(positionConfig.getUseLocalStgReason());

                if (worker.isPreloadOnly()) {
                    statisticsAdBean1.setFinishRequestTime(worker.loadStartTime);
                } else {
                    statisticsAdBean1.setFinishRequestTime(SystemClock.uptimeMillis());
                }

                statisticsAdBean1.setConfigResultCode(0);
                statisticsAdBean1.setStratifyBestWaiting(bestWaiting);
                statisticsAdBean1.setLoadMode(worker.getFlagsBinary());

                if (worker.params != null) {
                    statisticsAdBean1.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }

                // The config result is reported before the loader chain is built, so it is sent
                // even when startLoad later yields no chain.
                StatisticsReporter.reportConfigResult(statisticsAdBean1);

                //保存请求的广告信息到内存
                worker.getStatusMessage(CipherHelper.decrypt("") + worker.productId);
                worker.getStatusMessage(CipherHelper.decrypt("") + worker.positionId);
                worker.getStatusMessage(CipherHelper.decrypt("") + positionConfig.getCpAdPosId());
                worker.getStatusMessage(CipherHelper.decrypt("") + positionConfig.getVAdPosId());
                worker.getStatusMessage(CipherHelper.decrypt("") + positionConfig.getAdPosName());
                worker.getStatusMessage(CipherHelper.decrypt("") + positionConfig.getStgId());

                String requestAdIdsLog = CipherHelper.decrypt("") + worker.productId + CipherHelper.decrypt("") + worker.positionId + CipherHelper.decrypt("");
                String vAdPositionIdLog = CipherHelper.decrypt("") + worker.productId + CipherHelper.decrypt("") + worker.positionId + CipherHelper.decrypt("") + positionConfig.getVAdPosId();

                // Releases any previous chain and builds the new one from this config.
                worker.startLoad(sessionId, positionConfig);

                // No chain means nothing can load, so every listener is told about the failure on
                // the UI thread.
                if (worker.loaderChain == null) {
                    String noChainLog = CipherHelper.decrypt("") + worker.productId + CipherHelper.decrypt("") + worker.positionId + CipherHelper.decrypt("");

                    ThreadUtils.runInUIThread(() -> notifyAllFailed());

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    return;
                }

                // Must run after the chain exists, because it walks the chain's groups.
                worker.updateTrackingStatus(sessionId);

                String confirmLog = CipherHelper.decrypt("") + worker.positionId;

                // 加载链先置否
                worker.isFinished = false;

                // isFinished is cleared just before this so that a timeout can tell a chain that
                // never reported apart from one that did.
                worker.loaderChain.load();

                // The timeout below scales with the number of groups in the chain.
                int loaderCount = worker.getLoaderCount();

                // Earlier callbacks are removed, so only one timeout is pending. The delay is the
                // per-level wait times the group count, for example 3000 ms times 3 groups gives
                // 9000 ms.
                worker.mainHandler.removeCallbacksAndMessages(null);
                // 超过各层等待时间之和后，结束本次加载
                worker.mainHandler.postDelayed(() -> {
                    worker.resetLoadState();

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                }, waitLimit * loaderCount);

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return;
            }

            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
    }

    /**
     * 包装外部listener，在回调中维护AdWorker自身的状态
     */
    public void setListener(IAdListener listener) {
        // Replaces any previous wrapper. The outer listener and the shared listeners list are both
        // passed to the new wrapper, which updates worker state before calling super.
        adListener = new AdListenerBase(listener, listeners) {

            // Fail callbacks stop the timeout and clear the loading guard before the outer
            // listener is told.
            @Override
            public void onAdFailed(String errorMsg) {
                String logInfo = AdWorker.this + CipherHelper.decrypt("");

                AdWorker.this.markDestroyed();
                // Only a message equal to this fixed constant marks the load as timed out.
                if (CipherHelper.decrypt("").equals(errorMsg)) {
                    AdWorker.this.isTimedOut = true;
                }
                super.onAdFailed(errorMsg);

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            // Show tracking is posted to the UI thread, and the outer listener's show callback is
            // called from this method.
            @Override
            public void onAdShowed() {
                ThreadUtils.runInUIThread(() -> {
                    recordShowed();
                });

                super.onAdShowed();

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            private void recordShowed() {
                delegate.trackShow(AdWorker.this, AdWorker.this.getCurrentLoader());

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            // A load callback stops the timeout, clears the loading guard and marks the chain
            // finished before the outer listener runs.
            @Override
            public void onAdLoaded() {
                String msg = AdWorker.this + CipherHelper.decrypt("");

                AdWorker.this.markDestroyed();

                super.onAdLoaded();

                // If the worker was destroyed meanwhile, a fresh and unshown ad would go unused. A
                // non-cache loader with nonzero priority is put into the high-ecpm pool (in
                // FLAG_CACHE mode) or the waterfall pool under cacheKey.
                if (AdWorker.this.isDestroyed()) {
                    AdLoader loader = AdWorker.this.getCurrentLoader();
                    if (loader != null) {
                        if (!loader.isHasTransferShow() && !loader.isCache()) {
                            if (loader.getPriorityS() != 0) {
                                if (AdWorker.this.isPreloadOnly()) {
                                    AdCacheBase.getHighEcpmPool().putHighEcpmLoader(AdWorker.this.cacheKey, loader);
                                } else {
                                    AdCacheBase.getWaterfallPool().putLoader(AdWorker.this.cacheKey, loader);
                                }
                            }
                        }
                    }
                }

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            // The closed mark lets startLoad skip the debug warning for an ad the user already
            // closed.
            @Override
            public void onAdClosed() {
                AdWorker.this.isClosed = true;
                super.onAdClosed();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            // The failure is tracked on the UI thread and then passed on to the outer listener.
            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                AdWorker.this.dispatchError(errorInfo);
                super.onAdShowFailed(errorInfo);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }
        };

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * bidInfo must be assigned before requestLoad, because getCachePrice reads it while the
     * AdConfig2 request is built.
     */
    public void loadWithBidInfo(BidInfo bidInfo) {
        resetAdState();
        addFlag(FLAG_BID);
        this.bidInfo = bidInfo;
        requestLoad();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Native mode skips the config request and uses this response in dispatchBidResult.
     */
    public void loadWithBidResponse(BidResponse bidResponse) {
        resetAdState();
        this.bidResponse = bidResponse;
        addFlag(FLAG_NATIVE);
        requestLoad();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Only this method sets the load-finished bit. The next load entry point clears it.
     */
    public void setNotifyFlag() {
        addFlag(FLAG_LOAD_FINISHED);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * FILL | PRECACHE (130) sends requestLoad to the precache check, which reports loaded at once
     * when the waterfall pool already holds this position.
     */
    @Keep
    public void loadPushCacheSafe() {
        resetAdState();
        addFlag(FLAG_FILL);
        addFlag(FLAG_PRECACHE);

        requestLoad();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * FLAG_CACHE (64) makes requestLoad dispatch this item as the config, with no server request.
     * The two times become the config start time and the reported finish time.
     */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long time, long startTime) {
        resetAdState();
        addFlag(FLAG_CACHE);
        highEcpmItem = item;
        highEcpmTime = time;
        loadStartTime = startTime;
        requestLoad();
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Clears every mode bit, including FLAG_LOAD_FINISHED, so each entry point starts from a clean
     * mask.
     */
    private void resetAdState() {
        flags = 0;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Replaces the key built in the constructor. getSessionKey returns whatever was set last.
     */
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * PRELOAD (1) sends requestLoad through the preload branch, which reuses an unshown current ad
     * or a pooled ad before requesting a config.
     */
    public void reloadAd() {
        String msg = this + CipherHelper.decrypt("");

        resetAdState();
        addFlag(FLAG_PRELOAD);

        requestLoad();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * FILL only (2) matches none of requestLoad's special branches, so it goes straight to a
     * config request, and getLoadMode returns -1.
     */
    public void reloadNormal() {
        resetAdState();
        addFlag(FLAG_FILL);
        requestLoad();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * FALLBACK (8) makes the load wrap this loader in a chain directly, in requestLoad when a
     * cached config exists, or else in onConfigLoaded.
     */
    public void setLoaderAndLoad(AdLoader loader) {
        resetAdState();
        addFlag(FLAG_FALLBACK);
        preloadLoader = loader;

        requestLoad();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * PREFETCH | FILL gives load mode 4 and preload type 1.
     */
    public void loadPrefetchFill() {
        resetAdState();
        addFlag(FLAG_PREFETCH);
        addFlag(FLAG_FILL);

        requestLoad();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * PREFETCH | SCENE. Both bits make startLoad pass preload mode to the factory.
     */
    public void loadLowPriority() {
        resetAdState();
        addFlag(FLAG_PREFETCH);
        addFlag(FLAG_SCENE);

        requestLoad();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * SPLASH | FILL gives load mode 5 and preload type 2.
     */
    public void loadHighPriority() {
        resetAdState();
        addFlag(FLAG_SPLASH);
        addFlag(FLAG_FILL);

        requestLoad();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * The close passes through the wrapper, which marks the worker closed, and then the current
     * loader is destroyed.
     */
    public void closeAd() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            destroyLoader(loader);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * The int is passed through to the chain's show as its index.
     */
    public void showAd(Activity activity, int errorCode) {
        showInternal(activity, errorCode, null);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Shows with index -1 and replaces the worker's params first.
     */
    public void showAdWithParams(Activity activity, AdWorkerParams params) {
        showInternal(activity, -1, params);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Shows with index -1 and keeps the current params.
     */
    public void showAdInActivity(Activity activity) {
        showInternal(activity, -1, null);

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * SCENE only (32). fillPreloadType gives 0 and getLoadMode gives -1.
     */
    public void loadWithoutCache() {
        resetAdState();
        addFlag(FLAG_SCENE);
        requestLoad();

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * SPLASH | SCENE gives load mode 5.
     */
    public void loadWithWait() {
        resetAdState();
        addFlag(FLAG_SPLASH);
        addFlag(FLAG_SCENE);

        requestLoad();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Stores the value in the session status, creating that status if needed.
     */
    public void recordCandidateCount(String sessionId, int requestValue) {
        getStatus(sessionId).setRequestValue(requestValue);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The fill count is copied into the session's fill report by reportAdStatistics.
     */
    public void incrementFillCount(String sessionId) {
        AdPositionStatus status = getStatus(sessionId);
        status.setFillCount(status.getFillCount() + 1);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * The unit request count is copied into the fill report and returned by getRequestCount.
     */
    public void incrementRequestCount(String sessionId) {
        AdPositionStatus status = getStatus(sessionId);
        status.setUnitRequestNum(status.getUnitRequestNum() + 1);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * The first matching test wins: bid gives 2, prefetch 4, splash 5, native 6, and no match
     * gives -1. For example, SPLASH | SCENE gives 5.
     */
    public int getLoadMode() {
        if (isBidMode()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return 2;
        }
        if (isBidLoad()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return 3;
        }
        if (isPrefetchLoad()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return 4;
        }
        if (isSplashMode()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return 5;
        }
        if (isNativeMode()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return 6;
        }
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return -1;
    }

    /**
     * Returns the unit request type that updateTrackingStatus recorded for the session, and null
     * for a session it never handled.
     */
    public String getStatusMessageFor(String sessionId) {
        String status = getStatus(sessionId).getUnitRequestType();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return status;
    }

    /**
     * A null path is ignored. The path is written into the shared request, so clones made from it
     * see the change.
     */
    public void setAdPath(SceneAdPath adPath) {
        if (adPath == null) {
            String s = CipherHelper.decrypt("");

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return;
        }

        String sLog = CipherHelper.decrypt("") + adPath.getActivityEntrance() + CipherHelper.decrypt("") + adPath.getActivitySource();
        request.setAdPath(adPath);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * True only after setNotifyFlag and before the next load entry point.
     */
    public boolean isLoadFinished() {
        boolean isLoadFinished = hasFlag(FLAG_LOAD_FINISHED);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isLoadFinished;
    }

    /**
     * Tracks a get on this worker. While a load is still running, it also tracks a show failure
     * with code 500.
     */
    @Keep
    public void trackMGet() {
        delegate.trackGet(this);

        if (loading.get()) {
            dispatchError(new ErrorInfo(500, CipherHelper.decrypt("")));
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Shows a debug toast through the worker's context and tracks a prepare with the current ad
     * scene.
     */
    @Deprecated
    @Keep
    public void trackMPrepare() {
        if (AdCore.isDebugEnabled()) {
            Toast.makeText(context, CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show();
        }

        AdWorkerTracker processor = delegate;
        processor.trackPrepare(params != null ? params.getAdScene() : null);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Tests FLAG_FILL, which loadPushCacheSafe, reloadNormal, loadPrefetchFill and
     * loadHighPriority set.
     */
    public boolean isFromCache() {
        boolean isFromCache = hasFlag(FLAG_FILL);

        for (int i = 0; i < 10; i++) {
        }

        return isFromCache;
    }

    /**
     * Tests FLAG_CACHE, which only setHighEcpmConfig sets.
     */
    public boolean isPreloadOnly() {
        boolean preloadOnly = hasFlag(FLAG_CACHE);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return preloadOnly;
    }

    /**
     * Tests FLAG_BID, which only loadWithBidInfo sets.
     */
    public boolean isBidLoad() {
        boolean isBidLoad = hasFlag(FLAG_BID);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isBidLoad;
    }

    /**
     * Tests the same FLAG_BID bit as isBidLoad.
     */
    public boolean isBidMode() {
        boolean isBidMode = hasFlag(FLAG_BID);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isBidMode;
    }

    /**
     * Tests FLAG_SPLASH, which loadHighPriority and loadWithWait set.
     */
    public boolean isSplashMode() {
        boolean isSplashMode = hasFlag(FLAG_SPLASH);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isSplashMode;
    }

    /**
     * Tests FLAG_NATIVE, which only loadWithBidResponse sets.
     */
    public boolean isNativeMode() {
        boolean isNativeMode = hasFlag(FLAG_NATIVE);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isNativeMode;
    }

    /**
     * Tests FLAG_PRECACHE, which only loadPushCacheSafe sets.
     */
    public boolean isPrecacheLoad() {
        boolean isPrecacheLoad = hasFlag(FLAG_PRECACHE);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isPrecacheLoad;
    }

    /**
     * Tests FLAG_PREFETCH, which loadPrefetchFill and loadLowPriority set.
     */
    public boolean isPrefetchLoad() {
        boolean isPrefetchLoad = hasFlag(FLAG_PREFETCH);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isPrefetchLoad;
    }

    /**
     * Tests FLAG_SCENE, which loadLowPriority, loadWithoutCache and loadWithWait set.
     */
    public boolean isSceneLoad() {
        boolean isSceneLoad = hasFlag(FLAG_SCENE);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isSceneLoad;
    }

    /**
     * Tests FLAG_FALLBACK, which only setLoaderAndLoad sets.
     */
    public boolean isFallbackLoad() {
        boolean isFallbackLoad = hasFlag(FLAG_FALLBACK);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isFallbackLoad;
    }

    /**
     * Tests FLAG_PRELOAD, which only reloadAd sets.
     */
    public boolean isPreloadMode() {
        boolean isPreloadMode = hasFlag(FLAG_PRELOAD);

        for (int i = 0; i < 10; i++) {
        }

        return isPreloadMode;
    }

    /**
     * Created once and then returned on every call. The first call fixes the pool type from the
     * mode and the cacheKey at that moment, and later loads reuse that operate.
     */
    public ICacheOperate getCacheOperate() {
        ICacheOperate co = cacheOperate;
        if (co != null) {

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return co;
        }

        // High-ecpm for FLAG_CACHE, native for FLAG_NATIVE, and waterfall for everything else,
        // matching releaseCache.
        if (isPreloadOnly()) {
            cacheOperate = AdCacheBase.createHighEcpmOperate(cacheKey);
        } else if (isNativeMode()) {
            cacheOperate = AdCacheBase.createNativeOperate(cacheKey);
        } else {
            cacheOperate = AdCacheBase.createWaterfallOperate(cacheKey);
        }

        ICacheOperate result = cacheOperate;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return result;
    }

    /**
     * Stores the loader for the session through the memoized cache operate.
     */
    public void cacheLoader(String sessionId, AdLoader cacheData) {
        getCacheOperate().cacheLoader(sessionId, cacheData);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Looks up a loader by session, position id and index through the memoized cache operate.
     */
    public AdLoader getCachedLoader(String sessionId, String positionId, int index) {
        AdLoader loader = getCacheOperate().getLoader(sessionId, positionId, index);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return loader;
    }

    /**
     * 获取缓存池中ecpm最高的广告
     *
     * @param isAutoStrategy 是否包含高价广告池
     */
    public AdLoader getBestCachedLoader(boolean isAutoStrategy, boolean isBidStrategy) {
        // Builds a candidate list from the pools and returns the first after sorting. The share
        // and waterfall candidates are always added, so the list is never empty and get(0) cannot
        // fail, but any entry can be null.
        String waterfallPositionId = getEffectivePositionId();
        String statefulTypeKey = getPositionTypeStr();
        String oriPositionTypeKey = getPositionTypeKey();
        String prioKey = getPositionTypeString();

        List<AdLoader> loaders = new ArrayList<>();

        // The high-ecpm pool is searched only when the caller asks for it.
        if (isAutoStrategy) {
            loaders.add(AdCacheBase.getHighEcpmPool().peekLoader(statefulTypeKey, isBidStrategy));
        }

        loaders.add(AdCacheBase.getSharePool().peekSharedLoader(oriPositionTypeKey, getBasePositionId(), getVAdPosId(), isBidStrategy));
        loaders.add(AdCacheBase.getWaterfallPool().peekWaterfallLoader(waterfallPositionId, isBidStrategy));

        PositionConfigBean bean = AutoStrategyCache.getPositionConfig(positionId);
        // The native pool is searched only when the pool manager enables it for this position and
        // its cached config.
        boolean nativeStageEnabled = AdPoolManager.getInstance().isNativePoolEnabled(positionId, bean);
        if (nativeStageEnabled) {
            loaders.add(AdCacheBase.getNativePool().peekNativeLoader(prioKey, isBidStrategy));
        }

        // The order, including where null entries go, comes from AdLoaderComparator.
        Collections.sort(loaders, new AdLoaderComparator());
        AdLoader loader = loaders.get(0);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return loader;
    }

    /**
     * The position type as a decimal string, for example "0" before any config, used as the native
     * pool key.
     */
    public String getPositionTypeString() {
        String position = String.valueOf(positionType);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return position;
    }

    /**
     * The same string as getPositionTypeString, used as the shared pool key.
     */
    public String getPositionTypeKey() {

        String position = String.valueOf(positionType);

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return position;
    }

    /**
     * The same string again, used as the high-ecpm pool key.
     */
    public String getPositionTypeStr() {

        String position = String.valueOf(positionType);

        for (int i = 0; i < 10; i++) {
        }

        return position;
    }

    /**
     * Delegated to the tracker for the given session.
     */
    public long getRequestTime(String sessionId) {
        long takeTime = delegate.getRequestTime(sessionId);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return takeTime;
    }

    /**
     * The constructor's key, or the last one passed to setSessionKey.
     */
    public String getSessionKey() {
        String sessionKey = this.sessionKey;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return sessionKey;
    }

    /**
     * The virtual id when it is non-empty, otherwise the position id. A worker for position "p1"
     * with virtual id "v9" is keyed as "v9".
     */
    public String getEffectivePositionId() {
        String mappedKey;

        if (TextUtils.isEmpty(vAdPosId)) {
            mappedKey = this.positionId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return mappedKey;
        }

        mappedKey = vAdPosId;

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return mappedKey;
    }

    /**
     * Null or empty until a config supplies it.
     */
    public String getVAdPosId() {
        String adPositionId = vAdPosId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return adPositionId;
    }

    /**
     * The current chain, which can be a root stage wrapping the first group, or null.
     */
    public AdLoaderStratifyGroup getLoaderNode() {
        AdLoaderStratifyGroup group = loaderChain;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return group;
    }

    /**
     * The position type copied from the last config, 0 before any config.
     */
    public int getPositionType() {
        int type = positionType;

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return type;
    }

    /**
     * False with no chain or no current loader.
     */
    public boolean isNativeRender() {
        boolean isNativeRender = getCurrentLoader() != null && getCurrentLoader().isSupportNativeRender();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isNativeRender;
    }

    /**
     * Returns the session's reported flag, which reportAdStatistics sets after its first report.
     */
    public boolean isPositionBidded(String sessionId) {
        boolean status = getStatus(sessionId).isReported();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return status;
    }

    /**
     * Null unless setHighEcpmConfig supplied an item.
     */
    public Double getBidLimitEcpm() {
        if (highEcpmItem == null) {

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return null;
        }

        Double limit = highEcpmItem.bidLimitEcpm;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return limit;
    }

    /**
     * Returns the wrapper, not the raw listener passed in, so calls through it also update the
     * worker.
     */
    public IAdListener2 getListener() {
        AdListenerBase listener = adListener;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return listener;
    }

    /**
     * Package-private. Added listeners are shared by every wrapper that setListener builds later.
     */
    void addListener(IAdListener listener) {
        listeners.add(listener);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * The resolved position id from the constructor, never the virtual id.
     */
    public String getBasePositionId() {
        String baseId = positionId;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return baseId;
    }

    /**
     * The unit request count of the session, 0 for a new session.
     */
    public int getRequestCount(String sessionId) {
        int count = getStatus(sessionId).getUnitRequestNum();

        for (int i = 0; i < 10; i++) {
        }

        return count;
    }

    /**
     * Binary digits of the flag mask, for example 130 gives "10000010" and 0 gives "0".
     */
    public String getFlagsBinary() {
        String binaryPresentation = Integer.toBinaryString(flags);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return binaryPresentation;
    }

    /**
     * Null when there is no current loader.
     */
    public AdSourceItem getAdInfo() {
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdSourceItem info = loader.getAdInfo();

            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return info;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return null;
    }

    /**
     * A null result is ignored. Otherwise the bid fields of the session bean are filled, provided
     * that bean exists.
     */
    public void setAutoStrategyResult(String sessionId, AutoStrategySelector.AutoStrategyResult result) {
        if (result == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        StatisticsAdBean statisticsAdBean = getStatus(sessionId).getStatisticsAdBean();
        if (statisticsAdBean != null) {
            statisticsAdBean.setBidSourceId(result.sourceTag);
            statisticsAdBean.setBidSourceIdMax(result.sourceName);
            statisticsAdBean.setBidPrice(result.bidPrice);
            statisticsAdBean.setBidPriceMax(result.bidPriceLow);
            statisticsAdBean.setAutoStrategyVersion(result.autoStrategyId);
            // A configured strategy type of 0 or more is copied as it is. A negative one is
            // replaced by type 2.
            if (statisticsAdBean.getAutoStrategyTypeConfig() >= 0) {
                statisticsAdBean.setAutoStrategyType(statisticsAdBean.getAutoStrategyTypeConfig());
            } else {
                statisticsAdBean.setAutoStrategyType(2);
            }
            AutoStrategyConfig.AutoStrategyConfigItem item = result.strategyItem;
            if (item != null) {
                statisticsAdBean.setBidLevel(item.getAbscissa());
                statisticsAdBean.setBidRange(result.strategyItem.getBidPriceLow(), result.strategyItem.getBidPriceHigh());
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 把loader的统计信息复制到会话的统计数据上
     */
    public void copyLoaderStatistics(String sessionId, AdLoader loader) {
        // Copies the loader's request ids, source, placement and ecpm values into the session
        // bean. Nothing is copied when the session has no bean.
        AdPositionStatus status = getStatus(sessionId);
        StatisticsAdBean loaderBean = loader.getStatisticsAdBean();
        StatisticsAdBean statisticsAdBean = status.getStatisticsAdBean();
        if (statisticsAdBean != null) {
            statisticsAdBean.setCsjRequestId(loaderBean.getCsjRequestId());
            statisticsAdBean.setPlacementRequestId(loaderBean.getPlacementRequestId());
            statisticsAdBean.setSourceId(loaderBean.getSourceId());
            statisticsAdBean.setPlacementId(loaderBean.getPlacementId());
            statisticsAdBean.setAdEcpm(loaderBean.getAdEcpm());
            statisticsAdBean.setAdEcpmReveal(loaderBean.getTrueEcpm());
            statisticsAdBean.setOpenShare(loaderBean.isOpenShare());
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Null until a config, a cache selection or a fallback load sets it.
     */
    public String getCacheKey() {
        String key = cacheKey;
        for (int i = 0; i < 10; i++) {
        }
        return key;
    }

    /**
     * True once bindTargetLoader has bound a cached loader for or to this worker.
     */
    public boolean isPreloaded() {
        boolean preloaded = hasLoaded;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return preloaded;
    }

    /**
     * Reads the flag that only destroyInternal sets.
     */
    public boolean isDestroyed() {
        boolean isDestroyed = destroyed.get();

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return isDestroyed;
    }

    /**
     * 追加一行调试日志，返回完整日志；非调试模式不记录
     */
    public String getStatusMessage(String message) {
        // Outside debug mode nothing is appended and a fixed constant is returned. In debug mode
        // each message is added as a line and the whole log is returned, so after "a" and "b" the
        // result is "a\nb\n".
        if (!AdCore.isDebugEnabled()) {
            String statusMessage = CipherHelper.decrypt("");

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return statusMessage;
        }

        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }

        logBuilder.append(message);
        logBuilder.append("\n");

        String result = logBuilder.toString();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return result;
    }

    /**
     * Returns the whole debug log. Outside debug mode nothing is ever appended, so it returns an
     * empty log.
     */
    public String getDebugLog() {
        String log;
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }

        log = logBuilder.toString();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return log;
    }
}
