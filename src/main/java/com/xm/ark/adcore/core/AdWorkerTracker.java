/*
 * Per-AdWorker statistics session. It fills an AdStatisticsBean with times, preload state, report
 * status, impressions and result codes, and keeps per-session config times for measuring elapsed
 * time. A random m-session id is made once and stored in the bean's landing-url field. Calls are
 * expected in load order: onRequestStart, then onPositionConfig, then a cache hit or a fresh load,
 * then the get and show tracking.
 */
package com.xm.ark.adcore.core;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategySelector;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录一个 AdWorker 的统计会话：请求/展示的时间点与结果。
 */
class AdWorkerTracker {

    private final AdStatisticsBean session = new AdStatisticsBean();
    /**
     * Concurrent map, so config times can be recorded and read from different threads. Entries are
     * never removed here.
     */
    private final Map<String, Long> requestTimes = new ConcurrentHashMap<>();
    /**
     * Fixed for the tracker's lifetime; every session of this worker shares it.
     */
    private final String mSessionId = UUID.randomUUID().toString();
    private String adScene;
    private long loadTake;
    private boolean fromCache;
    private boolean firstReported;
    private AutoStrategySelector.AutoStrategyResult autoStrategyResult;
    private boolean highEcpm = true;

    AdWorkerTracker(String positionId) {
        session.setSlotId(positionId);
        // AdWorker reads the m-session id back through getLandingUrl()
        session.setLandingUrl(mSessionId);
    }

    void onRequestStart() {
        session.setStartTime(System.currentTimeMillis());
        // A new request resets the first-report flag; onFirstReport sets it again.
        firstReported = false;
    }

    void onPositionConfig(PositionConfigBean positionConfig, String sessionId) {
        // uptimeMillis is monotonic, so wall-clock changes do not skew getRequestTime. A repeated
        // sessionId overwrites the earlier time.
        requestTimes.put(sessionId, SystemClock.uptimeMillis());
    }

    /**
     * 会话从拿到配置到现在经过的毫秒数
     */
    long getRequestTime(String sessionId) {
        Long start = requestTimes.get(sessionId);
        // An unknown sessionId gives 0. Example: stored at 5000 and now 5800 gives 800.
        return start == null ? 0L : SystemClock.uptimeMillis() - start;
    }

    void afterCacheHit(PositionConfigBean positionConfig) {
        fromCache = true;
        // Cache hit and fresh load each set both flags, so the last one called wins.
        session.setPreloaded(true);
    }

    void afterStartLoad(PositionConfigBean positionConfig) {
        fromCache = false;
        session.setPreloaded(false);
    }

    void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    void setLoadTake(long loadTake) {
        this.loadTake = loadTake;
        // The end time is derived, not measured. Example: start 1000 and take 250 give end 1250.
        // That assumes onRequestStart already set the start time.
        session.setEndTime(session.getStartTime() + loadTake);
    }

    void onFirstReport(AdLoaderStratifyGroup loaderChain) {
        firstReported = true;
    }

    void setAutoStrategyResult(AutoStrategySelector.AutoStrategyResult result) {
        autoStrategyResult = result;
    }

    void clearHighEcpm() {
        highEcpm = false;
    }

    void resetBidState() {
        // Clears the strategy result and restores highEcpm to its initial true.
        autoStrategyResult = null;
        highEcpm = true;
    }

    AdStatisticsBean getStatisticsSession() {
        return session;
    }

    String getMSessionId() {
        return mSessionId;
    }

    void trackPrepare(String adScene) {
        // A null scene keeps the earlier one.
        if (adScene != null) {
            this.adScene = adScene;
        }
        // Stamps the request time whether or not a scene was given.
        session.setRequestTime(System.currentTimeMillis());
    }

    void trackGet(AdWorker worker) {
        session.setReportStatus(AdStatisticsBean.CODE_PARTIAL);
    }

    void trackShowRequest(AdWorker worker, String positionId, String adPosId) {
        session.setPlacementId(adPosId);
    }

    void trackShow(AdWorker worker, AdLoader loader) {
        session.setShowTime(System.currentTimeMillis());
        // Counts every show call, so repeated shows add up. Example: two shows give 2.
        session.setImpressionCount(session.getImpressionCount() + 1);
        // A later show failure overwrites this with CODE_FAILED, and the reverse also holds.
        session.setResultCode(AdStatisticsBean.CODE_SUCCESS);
    }

    void trackShowFailed(AdWorker worker, AdLoader loader, ErrorInfo errorInfo) {
        session.setResultCode(AdStatisticsBean.CODE_FAILED);
        // With a null errorInfo the earlier error code stays in the bean.
        if (errorInfo != null) {
            session.setErrorCode(errorInfo.getCode());
        }
    }
}
