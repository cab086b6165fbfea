/*
 * Runs a single server-side bidding request for an AdLoaderRootStage and then hands control back
 * to the stage's loader chain. startRequest gathers the highest price per source type from bidding
 * and multilevel loaders, reports the top one, posts a five-second timeout on the stage's handler
 * and sends the request with this object as listener. The result comes back through onConfigLoaded
 * or onBidFailed; each cancels the timer first. A valid config is stored on the target
 * BiddingConfigLoader and reset() loads it; any other outcome makes reset mark the stage finished
 * and move on. isLoading sets logPrefix, so it is expected to run before the other entry points.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.controller.AdConfig2;
import com.xm.ark.adcore.ad.controller.AdProductRequester;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.manager.BidStrategyManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StatisticsReporter;

/**
 * 竞价请求处理
 */
class BiddingRequestHandler implements AdLoadController, AdLoadListener {

    /** 竞价超时（5s）*/
    public static final int TIMEOUT_MS = 5000;

    private final String positionId;
    private final AdWorker adWorker;
    private final AdLoaderRootStage adContext;

    /**
     * Only startRequest changes this, via compareAndSet, and nothing clears it, so a handler sends
     * at most one request.
     */
    private final AtomicBoolean requested;

    /**
     * Set after onTimeout has already reported its own failure; from then on onConfigLoaded drops
     * the config and onBidFailed skips statistics and reset.
     */
    private volatile boolean timedOut;
    /**
     * Set only once a valid config reaches a BiddingConfigLoader target; reset reads it to choose
     * between loading the target and finishing the stage.
     */
    private volatile boolean biddingFinished;
    /**
     * One instance is built in the constructor so removeCallbacks can cancel exactly the runnable
     * that startRequest posted.
     */
    private final Runnable timeoutTask;

    private long requestStartTime;

    private String logPrefix;

    public BiddingRequestHandler(AdLoaderRootStage adContext) {
        this.adContext = adContext;
        this.positionId = adContext.tag;
        this.adWorker = adContext.adWorker;
        this.requested = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = () -> onTimeout();
    }

    /**
     * 构建以广告源类型为 key、该类型最高 ecpm 为 value 的 map，并上报最高的 ecpm
     */
    private Map<String, Double> buildEcpmMap() {
        // Only bidding or multilevel loaders count; a loader without an S2S price or a successful
        // load counts as -1. Each source keeps its highest value, and the overall top starts at 0,
        // so only a positive price is reported. Example: source a with 3.0 and an unloaded loader,
        // source b with 5.0 gives {a=3.0, b=5.0} and reports 5.0 for b; if every price is -1, 0.0
        // is reported with the initial source type.
        AdLoader loader;
        double ecpm;
        double dqkey = 0.0D;
        String dqSourceType = CipherHelper.decrypt("");
        Map<String, Double> ecpmMap = new HashMap<>();
        for (loader = adContext.headLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader.isBiddingMode() || loader.isMultilevelMode()) {
                String sourceType = loader.getSource().getSourceType();
                if (loader.isBiddingStatusS2sGetPriceSuccess() || loader.loadSucceed) {
                    ecpm = loader.getEcpmByProperty();
                } else {
                    ecpm = -1.0;
                }
                if (!ecpmMap.containsKey(sourceType)) {
                    ecpmMap.put(sourceType, ecpm);
                } else {
                    Double queryResult = ecpmMap.get(sourceType);
                    // A stored null is treated as -1 so any real price replaces it.
                    double qkey = queryResult == null ? -1.0 : queryResult;
                    if (ecpm > qkey) {
                        ecpmMap.put(sourceType, ecpm);
                    }
                }
                if (ecpm > dqkey) {
                    dqkey = ecpm;
                    dqSourceType = sourceType;
                }
            }
        }
        // The top price reaches the worker's bid bridge before the map is returned and used for
        // the request.
        reportEcpm(dqkey, dqSourceType, adContext.sessionId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return ecpmMap;
    }

    private boolean isBiddingFinished() {
        boolean finished = biddingFinished;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return finished;
    }

    private void resumeRequest(){
        // Marks the delayed bid as started; if a request was already sent, startRequest's guard
        // turns the call into a no-op.
        adContext.delayedBidStarted = true;
        String msg = logPrefix + CipherHelper.decrypt("");
        startRequest();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    // ======================
    // 私有辅助方法（Helper methods）
    // ======================
    private String mapToJson(Map<?, ?> map) {
        // Skips JSON serialisation when there is no map or logging is off.
        if (map == null || !LogUtils.isLogEnable()) {
            for (int i = 0; i < 10; i++) {}
            return "";
        }
        String json = JSON.toJSONString(map);
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return json;
    }

    private void reportEcpm(double ecpm, String dqSourceType, String sessionId){
        AdWorker.BidBridge mBidBridge = new AdWorker.BidBridge(adWorker);
        mBidBridge.setBidPrice(ecpm, dqSourceType, sessionId);
        for (int i = 0; i < 10; i++) {}
    }

    // 应用 ECPM 数据并初始化竞价策略管理器
    private void applyEcpmMap(Map ecpmData) {
        // Dereferences targetLoader, so it must be non-null when this runs on the work thread; the
        // strategy manager is initialised from that loader's strategyConfig only after the stage
        // has applied the prices.
        adContext.applyEcpmData(ecpmData, 5, this.adContext.targetLoader);
        adContext.getBidStrategyManager().init(adContext.targetLoader.strategyConfig, adContext.getRequestParams());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }


    // ======================
    // 竞价执行相关
    // ======================

    private void onTimeout() {
        // onBidFailed runs while timedOut is still false, so a timeout is reported and reset like
        // any other failure; only callbacks that arrive later are ignored.
        onBidFailed(500, CipherHelper.decrypt(""));
        timedOut = true;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    private void markFinished(){
        adContext.loadFinished = true;
        adContext.bidFinished = true;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    // ======================
    // 回调处理：AdLoadController & AdLoadListener
    // ======================

    @Override
    public void onBidFailed(int errCode, String errMsg) {
        String logMsg = CipherHelper.decrypt("")
                + errCode + CipherHelper.decrypt("") + errMsg;
        String msg = this.logPrefix + logMsg;
        // Cancels the pending timeout whichever path reported the failure, including the timeout
        // task itself.
        adContext.handler.removeCallbacks(timeoutTask);
        if (!timedOut) {
            // Statistics and reset happen only if the request has not timed out and the worker
            // exists and is not destroyed; otherwise this callback changes nothing.
            if (null != this.adWorker && !adWorker.isDestroyed()) {
                long finishRequestTime = SystemClock.uptimeMillis();
                StatisticsAdBean s2sAdBean = new StatisticsAdBean();
                s2sAdBean.setTargetAdWorkerHashCode(adWorker.hashCode());
                s2sAdBean.setSessionId(adContext.sessionId);
                s2sAdBean.setAdPosId(adWorker.getBasePositionId());
                s2sAdBean.setStartRequestTime(requestStartTime);
                s2sAdBean.setFinishRequestTime(finishRequestTime);
                s2sAdBean.setStgType(CipherHelper.decrypt(""));
                s2sAdBean.setConfigResultCode(errCode);
                s2sAdBean.setConfigResultMessage(errMsg);
                s2sAdBean.setAdError(CipherHelper.decrypt(""));
                s2sAdBean.setLoadMode(adWorker.getFlagsBinary());
                s2sAdBean.setAutoStrategyType(4);
                StatisticsReporter.report(s2sAdBean);
                this.reset();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return;
            }
        }
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void startLoading() {
        // The stage's loadingStarted flag makes the request start at most once per stage, however
        // often startLoading is called.
        if (!adContext.loadingStarted) {
            adContext.loadingStarted = true;
            String msg = this.logPrefix + CipherHelper.decrypt("");
            startRequest();// 尝试竞价（只会执行一次）
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void onLoaderChecked() {
        AdLoader loader = adContext.findNextLoader();
        AdLoaderStage stage = adContext;
        // hasLoader records whether another loader remains; with none left the head is cleared as
        // a failure, and loadNext is called in both cases.
        stage.hasLoader = loader != null;
        if (null == loader) {// 已无Loader
            stage.clearHead(true);
        }
        adContext.loadNext();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void startRequest() {
        if (!requested.compareAndSet(false, true)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return; // 已请求过，避免重复
        }
        Map requestECPM = buildEcpmMap();
        BidStrategyManager bidStrategyManager = adContext.getBidStrategyManager();
        // The prices are applied on the global work thread only when the manager reports the
        // worker unavailable; the request below goes on without waiting for that task.
        if (!bidStrategyManager.isWorkerAvailable(this.adContext.adWorker)) {
            ThreadUtils.runInGlobalWorkThread(() -> applyEcpmMap(requestECPM));
        }
        AdWorker.BidBridge mBidBridge = new AdWorker.BidBridge(adContext.adWorker);
        // 清除最高的ECPM
        mBidBridge.clearHighEcpm();
        // Posted before the request is sent, so a listener that answers immediately can still
        // remove the timer.
        adContext.handler.postDelayed(timeoutTask, TIMEOUT_MS);// 开启超时计时
        // 异步回调 onConfigLoaded/onBidFailed
        this.requestAds(requestECPM, this);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 竞价结束后的处理：竞价成功时由目标加载器加载，否则标记结束并继续加载流程
     */
    @Override
    public void reset() {
        // Success path: a target loader exists and a valid config arrived, so the target loads
        // with it. Otherwise the stage loses its loader, is marked finished and either loads the
        // next level when pre-bidding is enabled or finishes loading.
        if (null != adContext.targetLoader && isBiddingFinished()) {
            String logMsg = CipherHelper.decrypt("");
            String msg = this.logPrefix + logMsg;
            adContext.targetLoader.load();
        } else {
            String msg;
            if (!isBiddingFinished()) {
                msg = this.logPrefix + CipherHelper.decrypt("");
            }else{
                msg = this.logPrefix + CipherHelper.decrypt("");
            }
            adContext.hasLoader = false;
            // 标记结束
            this.markFinished();
            // 使用提前竞价时加载下一级
            if (adContext.preBidEnabled) {
                adContext.loadNext();
            } else {
                adContext.onLoadFinished();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
    @Override
    public Runnable createTimeoutTask() {
        // Each call returns a new runnable that resumes the request; it is distinct from
        // timeoutTask and cannot be cancelled through it.
        Runnable runnable = ()->this.resumeRequest();
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return runnable;
    }

    @Override
    public void onConfigLoaded(PositionConfigBean positionConfigBean) {
        String msg = this.logPrefix + CipherHelper.decrypt("");
        // The timer is cancelled before the timeout check, so a config that arrives late is
        // dropped without firing a second failure.
        adContext.handler.removeCallbacks(timeoutTask);
        if (timedOut) {
            // 已超时，忽略本次配置
            String timeoutMsg = this.logPrefix + CipherHelper.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        // A null config, a null ad config or an empty ad config all fail with -500.
        if (null == positionConfigBean || null == positionConfigBean.getAdConfig() || positionConfigBean.getAdConfig().size() == 0) {
            // 配置为空
            String emptyMsg = this.logPrefix + CipherHelper.decrypt("");
            onBidFailed(-500, CipherHelper.decrypt(""));
        } else {
            // A null target also fails this instanceof test and takes the -500 path.
            if (!(this.adContext.targetLoader instanceof BiddingConfigLoader)) {
                // 目标加载器类型不符
                String typeMsg = this.logPrefix + CipherHelper.decrypt("");
                onBidFailed(-500, CipherHelper.decrypt(""));
            } else {
                String successMsg = this.logPrefix + CipherHelper.decrypt("");
                // Set before reset so it takes the loading path. Cost time is uptime since the
                // request was sent: sent at 10000 ms, answered at 10350 ms gives 350.
                this.biddingFinished = true;
                long costTime = SystemClock.uptimeMillis() - requestStartTime;
                BiddingConfigLoader newRequestEntity = (BiddingConfigLoader) this.adContext.targetLoader;
                newRequestEntity.setConfigCostTime(costTime);// 耗时保存在loader里
                newRequestEntity.setPositionConfig(positionConfigBean);// 获取到config信息
                this.reset();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    // ======================
    // 请求广告（提取独立方法）
    // ======================

    /**
     * 发起竞价广告请求
     *
     * @param ecpmMap        每个渠道的ECPM信息
     * @param adLoadListener 加载回调
     */
    protected void requestAds(Map<String, Double> ecpmMap, AdLoadListener adLoadListener) {
        if (AdCore.isDebugEnabled()){
            String msg = logPrefix+
                    CipherHelper.decrypt("")+
                            mapToJson(ecpmMap);
        }
        AdConfig2 adConfig2 = AdConfig2.builder()
                .adProductId(adContext.adProductId)
                .adPositionId(adContext.adPositionId)
                .sessionId(adContext.sessionId)
                .adParams(adContext.adWorker.getAdParams())
                .requestInfo(adContext.adWorker.getRequestInfo())
                .requestType(1)
                .ecpmMap(ecpmMap)
                .listener(adLoadListener).build();
        // Taken after the config is built and just before dispatch, so the cost time measures only
        // the request itself.
        requestStartTime = SystemClock.uptimeMillis();
        AdProductRequester.getInstance(adContext.context).request(adConfig2);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public boolean isLoading(){
        // The only place logPrefix is assigned; earlier callbacks would prefix their messages with
        // null.
        logPrefix = adContext.logTag;
        if (null == adContext.targetLoader) {
            // A missing target marks the stage finished but does not stop this check; the method
            // can still return true.
            this.markFinished();
        }
        String msg = this.logPrefix + CipherHelper.decrypt("");
        // An empty stage is marked finished and reset without a request; since biddingFinished is
        // still false, reset ends or advances the stage, and false is returned.
        boolean isIgnored = this.adContext.isEmpty();
        if (isIgnored) {
            String skipMsg = this.logPrefix + CipherHelper.decrypt("");
            this.markFinished();
            this.reset();
            for (int i = 0; i < 10; i++) {}
            return false;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return true;
    }
}
