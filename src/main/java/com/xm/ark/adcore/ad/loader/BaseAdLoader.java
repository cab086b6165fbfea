/*
 * Abstract chain built on the bidding group: the constructor reads the per-position-type
 * bestWaiting as the loader timeout and records the ad type, and subclasses call the protected
 * helpers to load, cache, time out and finish loaders. A timed-out loader is flagged and routed
 * through dispatchLoadFailed, which in the parent just re-evaluates the layer. release stops
 * further rounds and then calls the onCleared hook.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;

import unnamed.AdTypes;

/**
 * 加载链基类：在分层组之上记录最佳加载器、单个加载器（渠道）超时和请求数，供瀑布流控制器调度
 */
public abstract class BaseAdLoader extends BiddingAdLoaderGroup {

    /** 是否需要重新加载 */
    protected boolean needReload;
    /** 已停止加载（释放后不再启动下一轮） */
    protected boolean loadStopped;
    /** 单个加载器的超时（毫秒） */
    protected final long loaderTimeout;
    /** 请求数记录的 key */
    protected final String recordKey;
    /** 当前阶段（瀑布流开始时的头加载器） */
    protected final LoadStage stage = new LoadStage();
    /** 已选出的最佳加载器 */
    protected AdLoader bestLoader;
    private final LoadRecorder loadRecorder;
    /** 广告类型：只有开屏可由调度器的模式得知，其余为 OTHER */
    protected final AdType adType;

    public BaseAdLoader(AdLoadHolder holder) {
        super(holder);
        // The same bestWaiting value the parent group uses as its layer timeout; it is reused here
        // as the per-loader timeout and as the age limit in isExpired.
        loaderTimeout = AdConfigManager.getInstance().getConfigById(worker.getPositionType()).bestWaiting;
        recordKey = adPosId;
        loadRecorder = new LoadRecorder(groupId);
        // Only SPLASH or OTHER is ever stored here.
        adType = new AdType(worker.isSplashMode() ? AdTypes.SPLASH : AdTypes.OTHER);
    }

    public void onShowAd(Activity activity, int status) {
    }

    /**
     * 发起加载器的加载
     */
    protected void doLoad(AdLoader newLoader) {
        newLoader.load();
    }

    /**
     * 将加载器存入调度器的缓存
     */
    public void tryCache(AdLoader newCache) {
        cacheLoader(workerId, newCache);
    }

    protected boolean isReady(AdLoader cache) {
        return cache.isCache();
    }

    public boolean isExpired() {
        // Expiry is judged on the head loader alone, using loaderTimeout as the age limit; an
        // empty chain is never expired.
        return headLoader != null && headLoader.isCacheExpired(loaderTimeout);
    }

    public LoadRecorder getLoadRecorder() {
        return loadRecorder;
    }

    /**
     * 加载器是否已超时
     */
    protected boolean isTimeout(AdLoader loader) {
        return loader.isTimeOut;
    }

    /**
     * 单个加载器超时：按失败处理
     */
    protected void handleLoaderTimeout(AdLoader loader) {
        loader.isTimeOut = true;
        // isTimeOut is left set before dispatching, so later checks through isTimeout see it. In
        // BiddingAdLoaderGroup, dispatchLoadFailed just re-runs requestLoad.
        dispatchLoadFailed(loader);
    }

    /**
     * 已选出展示的加载器后，结束尚未发起加载的加载器
     *
     * @param destroy 是否同时销毁
     */
    protected void finishLoader(AdLoader loader, boolean destroy) {
        loader.markParentHasProcess();
        if (destroy) {
            loader.destroy();
        }
    }

    /**
     * 通知监听方加载失败
     */
    protected void notifyLoadFailed() {
        // finished is set before the listener is told, so later results reaching requestLoad are
        // only cached and are not judged as winners.
        finishLoading();
        if (adListener != null) {
            adListener.onAdFailed(CipherHelper.decrypt("") + groupId);
        }
    }

    protected void finishLoading() {
        finished = true;
    }

    protected boolean needLoadNext() {
        // A new round is wanted only while a reload is requested and neither stop nor release has
        // happened; release sets loadStopped, so after it this is always false.
        return needReload && !loadStopped && !released;
    }

    protected void startNextLoad() {
        // Passes bestLoader, which may still be null, to loadNext.
        loadNext(bestLoader);
    }

    @Override
    public void release() {
        // super.release marks the group released and cancels its timeout through dispatchRelease,
        // before loadStopped is set and the subclass hook runs.
        super.release();
        loadStopped = true;
        onCleared();
    }

    protected void onCleared() {
    }

    protected static class LoadStage {
        AdLoader head;
    }

    protected static class AdType {
        private final String name;

        AdType(String name) {
            this.name = name;
        }

        boolean isSplash() {
            return AdTypes.SPLASH.equals(name);
        }

        boolean isFullScreen() {
            return AdTypes.INTERSTITIAL.equals(name);
        }

        boolean isReward() {
            return AdTypes.REWARDED.equals(name);
        }

        boolean isBanner() {
            return AdTypes.BANNER.equals(name);
        }
    }
}
