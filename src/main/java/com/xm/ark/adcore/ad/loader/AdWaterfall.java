/*
 * Declares the controller operations: setup (init, setSceneId, setWaterfallItems), start,
 * per-loader result callbacks, status and ecpm comparison queries, and finish or teardown. The
 * interface itself enforces no implementation and no call order.
 */
package com.xm.ark.adcore.ad.loader;

import java.util.List;

/**
 * 瀑布流控制器：按价格分级依次加载广告源，记录各加载器结果并选出可展示的最佳加载器
 */
public interface AdWaterfall {

    void init(String positionId, String logPrefix, String sessionId);

    void reset();

    void destroy();

    void setSceneId(String sceneId);

    void setWaterfallItems(List<LoadCandidate> list);

    void startWaterfall();

    boolean tryLoadBest(AdLoader loader);

    void onLoaderResult(AdLoader loader, boolean success);

    void onLoadFailed(AdLoader loader, int errorCode);

    void onLoaderClosed(AdLoader loader, boolean isOldCalled);

    String getLoaderStatus(AdLoader loader);

    boolean isHigherEcpm(AdLoader newLoader, AdLoader showLoader);

    void markFinished();

    boolean isFinished();
}
