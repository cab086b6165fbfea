/*
 * Runs one layer: load starts every unloaded loader in the linked chain at once and arms a
 * main-thread timeout of bestWaiting ms. Each result funnels through requestLoad, and the layer
 * ends in onWin or onAllFailed. onWin caches the other successes, may chain to loadNext and
 * notifies the listener, while onAllFailed hands off to nextGroup when there is one. isLoaded,
 * pickLoader and show fall through to nextGroup when this layer has no winner.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategySelector;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一层广告源：同层并发请求，在最长等待时间内按 ecpm 竞价选出最优的一个。
 * 排在前面（ecpm 更高）的都失败后，先返回的成功者直接胜出；超时后取已成功中最优的；
 * 本层全部失败时交给下一层，没有下一层则回调失败。
 */
public class BiddingAdLoaderGroup extends AdLoaderStratifyGroup {

    /** 本层的自动出价策略结果，由上一层算出 */
    AutoStrategySelector.AutoStrategyResult strategyResult;

    /**
     * Main-looper handler, so the timeout runs on the UI thread; removing the callback in onWin,
     * onAllFailed and dispatchRelease keeps it from firing after the layer ends.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = this::onTimeout;
    /**
     * Set only in onWin and cleared when pickLoader detaches it; null means this layer has nothing
     * to show.
     */
    private AdLoader winner;

    public BiddingAdLoaderGroup(AdLoadHolder holder) {
        super(holder);
    }

    private List<AdLoader> loaders() {
        List<AdLoader> list = new ArrayList<>();
        // Builds a fresh snapshot of the linked chain on each call, so loaders appended later are
        // seen at the next evaluation.
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            list.add(loader);
        }
        return list;
    }

    @Override
    public void load() {
        // A finished or released layer never restarts, so a second load call does nothing.
        if (released || finished) {
            return;
        }
        startTime = SystemClock.uptimeMillis();
        // An empty layer fails at once without arming the timeout, which passes control straight
        // to nextGroup.
        if (headLoader == null) {
            onAllFailed();
            return;
        }
        handler.postDelayed(timeoutTask, AdConfigManager.getInstance().getConfigById(worker.getPositionType()).bestWaiting);
        for (AdLoader loader : loaders()) {
            // Loaders that already have a result are not requested again and are not counted as
            // requests.
            if (!loader.mHasLoadResult) {
                if (adPosId != null) {
                    worker.incrementRequestCount(adPosId);
                }
                loader.load();
            }
        }
        // Evaluates once right away, so a layer whose loaders already succeeded can win without
        // waiting for a callback.
        requestLoad();
    }

    /**
     * 有结果返回时重新评估本层
     */
    @Override
    protected void requestLoad() {
        // Successes that arrive after the layer has finished are still put into the cache rather
        // than dropped.
        if (finished && !released) {
            cacheOthers();
        }
        if (finished || released) {
            return;
        }
        for (AdLoader loader : loaders()) {
            // The first loader in chain order that succeeded, has not been shown and passes
            // allPrecedingReady wins. E.g. with A, B, C in order and B succeeding while A is still
            // loading, whether B wins now depends on that check.
            if (loader.loadSucceed && !loader.isHasTransferShow() && allPrecedingReady(loader)) {
                onWin(loader);
                return;
            }
        }
        // The layer fails only when every loader failed; pending loaders leave it waiting for more
        // results or for the timeout.
        if (isAllLoadFailed()) {
            onAllFailed();
        }
    }

    private void onTimeout() {
        if (finished || released) {
            return;
        }
        List<AdLoader> list = loaders();
        for (AdLoader loader : list) {
            // Loaders with no result by the deadline are flagged as timed out before the best
            // already-loaded one is chosen.
            if (!loader.mHasLoadResult) {
                loader.isTimeOut = true;
            }
        }
        AdLoader best = selectBestLoadedLoader(list);
        if (best != null) {
            onWin(best);
        } else {
            onAllFailed();
        }
    }

    private void onWin(AdLoader loader) {
        // finished is set first, so results arriving during or after this method are only cached
        // by requestLoad.
        finished = true;
        completed = true;
        handler.removeCallbacks(timeoutTask);
        winner = loader;
        loader.hasCallBackADLoadORADFailed = true;
        loader.markParentHasProcess();
        if (strategyResult != null) {
            loader.appendAutoStrategyStatistics(strategyResult,
                    AutoStrategySelector.findEcpmInterval(loader.getEcpm(), strategyResult));
        }
        cacheOthers();
        if (preload && loader.isSupportCache()) {
            // 预加载（填充缓存）的加载链：胜出者也放入缓存，供该广告位下一个 AdWorker 直接取用
            cacheLoader(workerId, loader);
        }
        // Fill counts, statistics copying and loadNext happen only when the layer has a position
        // id; the listener is told in either case.
        if (adPosId != null) {
            worker.incrementFillCount(adPosId);
            worker.copyLoaderStatistics(adPosId, loader);
            loadNext(loader);
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /**
     * 本层未胜出的成功者（含胜出后才返回的）放入缓存
     */
    private void cacheOthers() {
        for (AdLoader other : loaders()) {
            if (other != winner && other.loadSucceed && !other.isHasTransferShow() && other.isSupportCache()) {
                cacheLoader(workerId, other);
            }
        }
    }

    private void onAllFailed() {
        finished = true;
        handler.removeCallbacks(timeoutTask);
        // With a next layer, this layer stays incomplete and the listener is not notified here;
        // the next layer's own outcome decides.
        if (nextGroup != null) {
            nextGroup.load();
            return;
        }
        completed = true;
        if (adPosId != null) {
            // loadNext gets null because no loader won.
            loadNext(null);
        }
        if (adListener != null) {
            adListener.onAdFailed(CipherHelper.decrypt("") + groupId);
        }
    }

    @Override
    protected void dispatchLoadFailed(AdLoader currentLoader) {
        // Both failure paths only re-evaluate the layer; the outcome is decided in requestLoad.
        requestLoad();
    }

    @Override
    protected void onLoadFailed(AdLoader currentLoader) {
        requestLoad();
    }

    @Override
    public boolean isLoaded() {
        // A winner that has already been shown no longer counts as loaded, and then the next layer
        // is asked.
        if (winner != null && !winner.isHasTransferShow()) {
            return true;
        }
        return nextGroup != null && nextGroup.isLoaded();
    }

    @Override
    public AdLoader pickLoader(boolean detached) {
        if (winner == null) {
            return nextGroup != null ? nextGroup.pickLoader(detached) : null;
        }
        AdLoader loader = winner;
        // A detached pick removes the winner from the chain and clears it, so isLoaded and show
        // then fall through to nextGroup or fail.
        if (detached) {
            removeLoader(loader);
            winner = null;
        }
        return loader;
    }

    @Override
    public void show(Activity activity, int fromPosition) {
        if (winner == null && nextGroup != null) {
            nextGroup.show(activity, fromPosition);
            return;
        }
        // This is reached only with no winner and no next layer, or with a winner already shown;
        // both cases report a show failure instead of showing twice.
        if (winner == null || winner.isHasTransferShow()) {
            notifyShowFailed(new ErrorInfo(-1, CipherHelper.decrypt("")));
            return;
        }
        winner.show(activity);
    }

    @Override
    public void release() {
        super.release();
        dispatchRelease();
    }

    @Override
    protected void dispatchRelease() {
        // Cancelling the timeout here keeps a released layer from timing out; onTimeout also
        // checks released in case it was already dequeued.
        handler.removeCallbacks(timeoutTask);
        released = true;
    }
}
