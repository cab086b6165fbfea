/*
 * Drives a tiered ad waterfall: it chooses which LoadCandidate entries to request, watches each
 * request for a result or a timeout, and declares a winner once a successful loader is not blocked
 * by an earlier pending tier. startWaterfall and each recorded result post messages to a
 * main-looper Handler, which leads to startLoad. startLoad runs one background pass at a time; the
 * pass computes a rank range with getWaterfallRange and requests it through loadRange, and
 * overlapping requests fold into one follow-up pass through pendingRetry. Results arrive through
 * onLoaderResult or a timeout message, markLoaderResult records them once per source session, and
 * tryLoadBest decides whether the waterfall is finished, after which results go to the loader
 * chain's next-load logic. Passes do nothing until setWaterfallItems supplies the list, and the
 * scans treat that list as ordered by ascending rank.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ChannelAdapter;
import unnamed.ChannelFactory;

/**
 * 默认的瀑布流控制器实现
 * <p>
 * 功能：
 * 1. 在主线程处理加载结果
 * 2. 管理加载顺序和超时处理
 */
public class AdWaterfallController implements AdWaterfall {

    /**
     * Message kinds and arg1 values for the main-thread handler; MSG_RESULT carries the success
     * flag in arg1, the loader's ecpmIndex in arg2 and its position id in obj.
     */
    private static final int MSG_RESULT = 2;
    private static final int RESULT_TYPE_FAILED = 1;
    private static final int RESULT_TYPE_SUCCESS = 2;

    private String logPrefix;
    protected final Handler handler;
    /**
     * Source session ids whose result markLoaderResult has already reported; reset and destroy
     * clear it, which lets a session report again.
     */
    protected final Set<String> sourceSessionIds;
    private final ChannelFactory channelFactory;

    /**
     * Set when startLoad is called while a pass is running; doLoadInBackground clears it
     * afterwards and posts a single follow-up MSG_NEXT_WATERFALL, so any number of overlapping
     * requests collapse into one extra pass.
     */
    protected final AtomicBoolean pendingRetry = new AtomicBoolean(false);
    private final BaseAdLoader loaderChain;
    /**
     * True while a background pass is queued or running; only the caller that flips it from false
     * to true in startLoad starts a pass, and the pass's finally block flips it back.
     */
    private final AtomicBoolean isLoading;
    /**
     * 是否已经有展示的加载器
     */
    private final AtomicBoolean isFinishedFlag;
    private static final int MSG_LOADER_TIMEOUT = 0x0004;
    /**
     * Means no rank; ranks and hints are tested with > 0, so in those checks a rank of 0 is
     * handled the same as NO_INDEX.
     */
    private static final int NO_INDEX = -1;
    private static final int MSG_NEXT_WATERFALL = 0x0003;


    private String sceneId;
    private String sessionId;
    private String tag;
    /**
     * Candidates in waterfall order; each has a rank tier, its loader and a consumed flag that
     * loadRange sets once a request is accepted.
     */
    protected List<LoadCandidate> waterfallItems;


    public AdWaterfallController(BaseAdLoader loaderChain) {
        this.loaderChain = loaderChain;
        this.isLoading = new AtomicBoolean(false);
        this.isFinishedFlag = new AtomicBoolean(false);
        this.sourceSessionIds = new HashSet<>();
        // Bound to the main looper, so results, follow-up passes and timeouts are handled one at a
        // time on the main thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_RESULT) {
                    boolean isSuccess = msg.arg1 == RESULT_TYPE_SUCCESS;
                    // A failed result carries no price hint, so its follow-up pass is posted with
                    // NO_INDEX.
                    int ecpmIndex = isSuccess ? msg.arg2 : NO_INDEX;
                    String from = (String) msg.obj;

                    // 已经完成加载，由loader关闭
                    if (isFinishedFlag.get()) {
                        String resultText = CipherHelper.decrypt("") + from
                                + CipherHelper.decrypt("")
                                + CipherHelper.decrypt(isSuccess ? "" : "");
                        String logText = logPrefix + resultText + CipherHelper.decrypt("");
                        // With a winner already chosen, no further passes are scheduled; the
                        // loader chain decides whether to start its next load.
                        loadNext();

                        return;
                    }

                    // Re-posting instead of calling startLoad directly queues the pass behind
                    // messages already waiting on the handler.
                    obtainMessage(MSG_NEXT_WATERFALL, ecpmIndex, 0, from).sendToTarget();
                } else if (msg.what == MSG_NEXT_WATERFALL) {
                    String from = msg.obj == null ? null : (String) msg.obj;
                    int ecpmIndex = msg.arg1;

                    // A stopped chain drops the pass without touching isLoading or pendingRetry.
                    if (!loaderChain.loadStopped) {
                        startLoad(from, ecpmIndex);
                    }
                } else if (msg.what == MSG_LOADER_TIMEOUT) {
                    // Loader超时监测
                    AdLoader loader = (AdLoader) msg.obj;
                    onLoaderTimeout(loader);
                }
            }
        };
        channelFactory = new ChannelFactory();

    }


    /**
     * Returns the rank of the first candidate in list order whose loader has a successful result
     * that did not time out, or NO_INDEX; e.g. with rank 1 failed and ranks 2 and 3 succeeded it
     * returns 2.
     */
    private int findBestEcpmIndex() {
        // 遍历已加载列表
        for (LoadCandidate item : waterfallItems) {
            final AdLoader adLoader = item.loader;

            boolean isSuccess = adLoader.mHasLoadResult
                    && adLoader.loadSucceed
                    && !adLoader.isChannelTimeout();

            if (isSuccess) {
                String debugMessage = logPrefix + CipherHelper.decrypt("")
                        + item.loader.getEcpm() + CipherHelper.decrypt("") + item.rank
                        + CipherHelper.decrypt("");
                final int _rank = item.rank;
                return _rank;
            }
        }
        return NO_INDEX;
    }


    private void removeTimeoutMessage(AdLoader loader) {
        // Handler matches the loader object by identity, so only this loader's pending timeout is
        // dropped.
        this.getHandler().removeMessages(MSG_LOADER_TIMEOUT, loader);
    }


    /**
     * Runs on a global worker thread; reason and ecpmIndex only feed log text, because each pass
     * recomputes its range from the loaders' current state.
     */
    private void doLoadInBackground(String reason, int ecpmIndex) {
        try {
            // This early return still resets isLoading in finally but skips the pendingRetry check
            // below, so a queued retry stays set until a later pass completes.
            if (isFinishedFlag.get() || waterfallItems == null) {
                if (isLogEnable()) {
                    String s1 = CipherHelper.decrypt("") + reason
                            + CipherHelper.decrypt("")
                            + CipherHelper.decrypt(ecpmIndex > 0 ? "" : "");
                    String text = logPrefix + s1 + CipherHelper.decrypt("");
                }
                return;
            }

            // 等待加载的范围
            final int[] waterfallRange = getWaterfallRange();
            // A null range means nothing is left to request: every candidate has a result, or the
            // scan reached an answered candidate ranked past the best success.
            if (waterfallRange == null) {
                return;
            }

            // 加载指定区间的广告
            loadRange(waterfallRange[0], waterfallRange[1]);
            String loadedText = logPrefix + CipherHelper.decrypt("") + reason
                    + CipherHelper.decrypt("");
        } finally {
            // Cleared before the retry check so the follow-up pass posted below can acquire the
            // flag in startLoad.
            isLoading.compareAndSet(true, false);
        }
        // A finished waterfall drops the retry; otherwise one fresh pass is posted with no price
        // hint.
        if (pendingRetry.compareAndSet(true, false)) {
            if (isFinishedFlag.get()) {
                return;
            }
            String msg = logPrefix + CipherHelper.decrypt("");
            handler.obtainMessage(MSG_NEXT_WATERFALL, NO_INDEX, 0, null).sendToTarget();
        }
    }

    private void scheduleTimeout(AdLoader loader) {
        // 加入超时队列
        final Handler _handler = getHandler();
        final Message _msg = _handler.obtainMessage(
                MSG_LOADER_TIMEOUT, loader);
        // The delay is loaderChain.loaderTimeout milliseconds; onLoaderClosed removes the message
        // if the loader closes first.
        _handler.sendMessageDelayed(_msg, loaderChain.loaderTimeout);
    }

    private boolean isLogEnable() {
        return LogUtils.isLogEnable();
    }

    private Handler getHandler() {
        return handler;
    }


    /**
     * Handles an expired request: the loader is flagged as timed out, a failed result is recorded
     * for its session, the winner check reruns, and only then is the chain told. Flagging first
     * means findBestEcpmIndex and getLoaderStatus already see the timeout, and a later result from
     * the same source session through onLoaderResult is dropped.
     */
    private void onLoaderTimeout(AdLoader loader) {
        String _mMsg = logPrefix + CipherHelper.decrypt("") + loader.getPositionId()
                + CipherHelper.decrypt("");
        final AdLoader _loader = loader;
        _loader.onChannelTimeout();
        markLoaderResult(loader, false);
        tryLoadBest(loader);
        String _mMsg1 = logPrefix + CipherHelper.decrypt("");
        loaderChain.handleLoaderTimeout(loader);
    }


    /**
     * 清理瀑布流控制器，释放所有资源
     */
    @Override
    public void destroy() {
        if (handler != null) {
            // A null token removes every pending message, including scheduled timeouts and queued
            // passes.
            handler.removeCallbacksAndMessages(null);
        }

        sourceSessionIds.clear();
        // With the list gone, doLoadInBackground returns at once and tryLoadBest reports true
        // without choosing a winner.
        waterfallItems = null; // 释放items引用
        return;
    }

    @Override
    public void init(String positionId, String logPrefix, String sessionId) {
        this.logPrefix = logPrefix;
        this.sessionId = sessionId;
        this.tag = positionId;
        return;
    }


    @Override
    public void reset() {
        // Unlike destroy, keeps the candidate list and the finished flag; clearing the ids lets
        // each source session report a result again.
        sourceSessionIds.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getLoaderStatus(AdLoader loader) {
        // Picks one of five status parts from the loader's state: succeeded, failed after the
        // parent processed it, failed otherwise, load never called, or load called with no result
        // yet; the part chosen by isChannelTimeout goes in front.
        String _isChannelTimeout = loader.isChannelTimeout() ? CipherHelper.decrypt("") : "";
        final String statusText =
                (loader.mHasLoadResult ?
                        (loader.loadSucceed ? CipherHelper.decrypt("") :
                                (loader.isParentHasProcess() ? CipherHelper.decrypt("") : CipherHelper.decrypt(""))) :
                        (!loader.hasCallLoad() ? CipherHelper.decrypt("") : CipherHelper.decrypt("")));
        return _isChannelTimeout + statusText;
    }


    @Override
    public void onLoadFailed(AdLoader loader, int errorCode) {
        if (loader.mHasLoadResult) {
            final int ecpmIndex = loader.ecpmIndex;
        }
        // Only writes a warning under the position tag; results reach the waterfall through
        // onLoaderResult or a timeout, not through here.
        LogUtils.logwArea(tag, logPrefix + CipherHelper.decrypt(""));
    }

    /**
     * 启动加载
     */
    protected void startLoad(String from, int ecpmIndex) {
        // The caller that wins this compare-and-set starts the background pass; a caller that
        // loses only sets pendingRetry.
        if (isLoading.compareAndSet(false, true)) {
            if (isLogEnable() && !TextUtils.isEmpty(from)) {
                String s2 = ecpmIndex > 0
                        ? CipherHelper.decrypt("") + ecpmIndex + CipherHelper.decrypt("")
                        : CipherHelper.decrypt("");
                String content = logPrefix + CipherHelper.decrypt("") + from
                        + CipherHelper.decrypt("") + s2;
            }

            ThreadUtils.runInGlobalWorkThread(() -> doLoadInBackground(from, ecpmIndex));
        } else {
            if (isLogEnable() && !TextUtils.isEmpty(from)) {
                String s2 = ecpmIndex > 0
                        ? CipherHelper.decrypt("") + ecpmIndex + CipherHelper.decrypt("")
                        : CipherHelper.decrypt("");
                String content = logPrefix + CipherHelper.decrypt("") + from
                        + CipherHelper.decrypt("") + s2;
            }
            pendingRetry.set(true);
        }
    }


    @Override
    public void onLoaderResult(AdLoader loader, boolean success) {
        // Results from any source go through markLoaderResult, which drops repeats for a source
        // session already recorded.
        markLoaderResult(loader, success);
    }


    @WorkerThread
    protected int[] getWaterfallRange() {
        final int bestEcpmIndex = findBestEcpmIndex();
        // The starting point is the first candidate still waiting to be requested or answered.
        final LoadCandidate mustStart = findNextItem(bestEcpmIndex);
        if (mustStart == null) {
            if (isLogEnable()) {
                int realEcpmIndex = bestEcpmIndex;
                if (bestEcpmIndex == NO_INDEX) {
                    // 没有找到最佳加载器
                    realEcpmIndex = waterfallItems.get(waterfallItems.size() - 1).rank;
                }
                String _from = bestEcpmIndex > 0
                        ? CipherHelper.decrypt("") + realEcpmIndex + CipherHelper.decrypt("")
                        : CipherHelper.decrypt("");
                String _msg = logPrefix + _from + CipherHelper.decrypt("");
            }

            return null;
        }

        // With a successful rank known, the range runs from the start rank through that rank, e.g.
        // start 2 and success at rank 4 gives [2, 4]; if the start rank lies past it the range is
        // empty and loadRange requests nothing.
        if (bestEcpmIndex > 0) {
            // 有更高价格的，直接加载到此处
            return new int[]{mustStart.rank, bestEcpmIndex};
        }

        // 此时没有高价的加载器，加入若干加载器
        final int rank = mustStart.rank;
        final GlobalConfigBean configBean = AutoStrategyCache.getGlobalConfig();
        // Without a global config the window extends 3 ranks beyond the start.
        final int waterfallDropNum = configBean != null ?
                configBean.waterfallDropNum : 3;
        final int max = rank + waterfallDropNum;
        // The window is capped at the last candidate's rank and is inclusive; e.g. start rank 2
        // with drop number 3 gives [2, 5], or [2, 4] when the last candidate's rank is 4.
        final int endHeight = Math.min(waterfallItems.get(waterfallItems.size() - 1).rank, max);

        if (isLogEnable()) {
            String desc = logPrefix + CipherHelper.decrypt("")
                    + mustStart.loader.getPositionId() + CipherHelper.decrypt("") + mustStart.loader.getEcpm()
                    + CipherHelper.decrypt("") + rank + CipherHelper.decrypt("") + waterfallDropNum
                    + CipherHelper.decrypt("") + rank + CipherHelper.decrypt("")
                    + endHeight + CipherHelper.decrypt("");
        }

        return new int[]{rank, endHeight};
    }

    @Override
    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
        return;
    }

    @Override
    public boolean tryLoadBest(AdLoader loader) {
        // A null loader is accepted here; it only affects the position id used in log text.
        final String positionId = loader != null ? loader.getPositionId() : "";

        if (isLogEnable()) {
            String _mMsg = logPrefix + CipherHelper.decrypt("") + positionId
                    + CipherHelper.decrypt("");
        }
        // With no list, an empty list or a winner already chosen, this returns true without
        // changing anything.
        if (waterfallItems != null && waterfallItems.size() != 0 && !isFinishedFlag.get()) {
            LoadCandidate bestItem = null;
            // 是否已经遇到过未完成或未加载的加载器
            boolean hasPending = false;
            int prevRank = 0;
            // Walks the tiers in order: answered failures are passed over, and the first candidate
            // still unrequested or unanswered marks its rank as pending, after which only
            // candidates of that same rank are checked. E.g. rank 1 pending then rank 1 success
            // picks the success, but rank 1 pending then rank 2 success stops with no winner.
            for (LoadCandidate item : waterfallItems) {
                final int nowItemRank = item.rank;
                if (hasPending) {
                    if (isLogEnable()) {
                        String text = logPrefix + CipherHelper.decrypt("") + prevRank
                                + CipherHelper.decrypt("");
                    }
                    if (prevRank != nowItemRank) {
                        if (isLogEnable()) {
                            String text = logPrefix + CipherHelper.decrypt("") + prevRank
                                    + CipherHelper.decrypt("");
                        }
                        break;
                    }
                }

                if (item.consumed.get()) {
                    final AdLoader adLoader = item.loader;
                    if (adLoader.mHasLoadResult) {
                        if (adLoader.loadSucceed) {
                            if (isLogEnable()) {
                                final String icRes = getLoaderStatus(item.loader);
                                String text = logPrefix + CipherHelper.decrypt("") + item.loader.getPositionId()
                                        + CipherHelper.decrypt("") + nowItemRank + CipherHelper.decrypt("")
                                        + icRes + CipherHelper.decrypt("");
                            }

                            bestItem = item;
                            break;
                        }
                        if (isLogEnable()) {
                            final String loaderStatus = getLoaderStatus(item.loader);
                            String entry = logPrefix + CipherHelper.decrypt("") + item.loader.getPositionId()
                                    + CipherHelper.decrypt("") + nowItemRank + CipherHelper.decrypt("")
                                    + loaderStatus;
                        }
                        // A failure leaves hasPending unchanged, so failures never block a success
                        // in a later tier.
                        prevRank = nowItemRank;
                        continue;
                    }
                    if (isLogEnable()) {
                        String entry = logPrefix + CipherHelper.decrypt("") + item.loader.getPositionId()
                                + CipherHelper.decrypt("") + nowItemRank + CipherHelper.decrypt("");
                    }
                } else if (isLogEnable()) {
                    String entry = logPrefix + CipherHelper.decrypt("") + item.loader.getPositionId()
                            + CipherHelper.decrypt("") + nowItemRank
                            + CipherHelper.decrypt("");
                }
                prevRank = nowItemRank;
                hasPending = true;
            }
            if (bestItem != null) {
                final AdLoader bestLoader = bestItem.loader;
                // Setting the flag first makes later results route to loadNext and makes further
                // passes return at once.
                isFinishedFlag.set(true);
                String entry = logPrefix + sceneId + CipherHelper.decrypt("")
                        + bestLoader.getPositionId() + CipherHelper.decrypt("") + bestLoader.ecpmIndex
                        + CipherHelper.decrypt("") + bestLoader.getEcpm()
                        + CipherHelper.decrypt("");

                AdLoader chainNextLoader;
                // Walks the chain from its head and closes each loader whose load was never
                // called; the next link is read before finishLoader so the walk does not depend on
                // what that call does to the link.
                for (AdLoader nextLoader = loaderChain.headLoader; null != nextLoader; nextLoader = chainNextLoader) {
                    chainNextLoader = nextLoader.getNextLoader();
                    if (!nextLoader.hasCallLoad()) {
                        loaderChain.finishLoader(nextLoader, true);
                        if (isLogEnable()) {
                            String closedEntry = logPrefix + CipherHelper.decrypt("")
                                    + nextLoader.getPositionId() + CipherHelper.decrypt("") + nextLoader.ecpmIndex
                                    + CipherHelper.decrypt("");
                        }
                    }
                }
            }

            // False means nothing has succeeded yet or an earlier pending tier still blocks the
            // success.
            return bestItem != null;
        }
        if (isLogEnable()) {
            String prefix = logPrefix + CipherHelper.decrypt("") + positionId
                    + CipherHelper.decrypt("");
        }
        return true;
    }


    @Override
    public void setWaterfallItems(List<LoadCandidate> list) {
        waterfallItems = list;
        return;
    }


    /**
     * Used once a winner exists; asks the loader chain whether it wants another load and starts it
     * if so.
     */
    protected void loadNext() {
        boolean loadNext = loaderChain.needLoadNext();

        if (loadNext) {
            String msg = logPrefix + CipherHelper.decrypt("");
            loaderChain.startNextLoad();
        }

    }

    @Override
    public void startWaterfall() {
        // Starts the first pass with no source label and no price hint, through the same
        // single-pass guard as later passes.
        startLoad(null, NO_INDEX);
        return;
    }

    protected void markLoaderResult(AdLoader loader, boolean loadSuccess) {
        // Each source session reports once; after a timeout records a failure, a later real result
        // for that session is a no-op.
        if (isSessionLoaded(loader)) {
            return;
        }
        // Recorded before notifying the adapter and posting, so a re-entrant report made during
        // onLoadResult is already dropped.
        sourceSessionIds.add(loader.getSourceSessionId());

        final ChannelAdapter adapter = getChannelAdapter(loader);
        adapter.onLoadResult(loader, loadSuccess);
        // Posting the result instead of acting on it here moves the follow-up onto the main
        // thread, whatever thread reported it.
        handler.obtainMessage(MSG_RESULT, loadSuccess ? RESULT_TYPE_SUCCESS : RESULT_TYPE_FAILED,
                loader.ecpmIndex, loader.getPositionId()).sendToTarget();
        return;
    }

    @Override
    public boolean isFinished() {
        return isFinishedFlag.get();
    }


    protected void loadRange(int startRank, int endRank) {
        // Ranks are compared inclusively at both ends; consumed candidates are skipped, so a
        // loader is requested at most once.
        for (LoadCandidate item : waterfallItems) {
            final int itemRank = item.rank;
            final boolean inRange = itemRank >= startRank && itemRank <= endRank;
            if (inRange) {
                if (item.consumed.get()) {
                    if (isLogEnable()) {
                        final String _loaderStatus = getLoaderStatus(item.loader);
                        String _mMsg = logPrefix + CipherHelper.decrypt("") + item.loader.getPositionId()
                                + CipherHelper.decrypt("") + item.rank + CipherHelper.decrypt("")
                                + _loaderStatus + CipherHelper.decrypt("");
                    }
                    continue;
                }
                ChannelAdapter adapter = getChannelAdapter(item.loader);
                // Only an accepted request is counted, marked consumed and given a timeout; a
                // refused candidate stays unconsumed, so findNextItem can return it again on a
                // later pass.
                if (adapter.tryLoad(item.loader)) {
                    loaderChain.getLoadRecorder().recordRequest(loaderChain.recordKey);
                    item.consumed.set(true);
                    scheduleTimeout(item.loader);
                    String mAppName = logPrefix + CipherHelper.decrypt("") + item.loader.getPositionId()
                            + CipherHelper.decrypt("") + item.rank + CipherHelper.decrypt("")
                            + adapter.getChannelName() + CipherHelper.decrypt("");
                    continue;
                }
                String mMine1 = logPrefix + CipherHelper.decrypt("") + item.loader.getPositionId()
                        + CipherHelper.decrypt("") + item.rank + CipherHelper.decrypt("")
                        + adapter.getChannelName()
                        + CipherHelper.decrypt("");
            }
        }
    }


    @Override
    public void onLoaderClosed(AdLoader loader, boolean isOldCalled) {
        // Cancelling the timeout first keeps a loader that already closed from being reported as
        // timed out later.
        removeTimeoutMessage(loader);
        tryLoadBest(loader);
    }

    protected ChannelAdapter getChannelAdapter(AdLoader loader) {
        final ChannelAdapter adapter = channelFactory.getAdapter(loader);
        return adapter;
    }


    protected boolean isSessionLoaded(@NonNull AdLoader loader) {
        return sourceSessionIds.contains(loader.getSourceSessionId());
    }


    @Override
    public void markFinished() {
        // Ends the waterfall from outside without a winner from tryLoadBest; passes then stop and
        // results go to loadNext.
        isFinishedFlag.set(true);
    }

    @Override
    public boolean isHigherEcpm(AdLoader newLoader, AdLoader showLoader) {
        // Different ecpmIndex values: the larger wins. Equal values: 1-based list positions
        // decide, and newLoader counts as higher only when it appears after showLoader; it also
        // counts as higher when showLoader is absent or is the same object, and never when
        // newLoader is absent.
        boolean ecpmCompare = newLoader.ecpmIndex == showLoader.ecpmIndex;

        if (ecpmCompare) { // 价格相同的，判断在列表中的位置
            int curIndex = 0;
            int loaderIndex = 0;
            int index = 0;
            first:
            for (LoadCandidate item : waterfallItems) {

                index++; // 取下标
                if (item.loader == newLoader) {
                    curIndex = index;
                } else if (item.loader == showLoader) {
                    loaderIndex = index;
                }
                if (curIndex > 0 && loaderIndex > 0) {
                    break first;
                }
            }
            index = curIndex > loaderIndex ? 1 : 0;
            return index != 0;
        } else {
            return newLoader.ecpmIndex > showLoader.ecpmIndex;
        }

    }

    protected LoadCandidate findNextItem(int ecpmIndex) {
        // Returns the first candidate not yet requested, or requested but unanswered. The
        // ecpmIndex limit is tested only on answered candidates and ends the scan at the first one
        // ranked past it; e.g. with limit 2 a failed rank-3 item ends the scan, while an
        // unrequested rank-3 item is still returned.
        for (LoadCandidate item : waterfallItems) {
            if (!item.consumed.get()) {
                return item;
            }
            if (!item.loader.mHasLoadResult) {
                return item;
            }
            if (ecpmIndex > 0 && item.rank > ecpmIndex) {
                String msg = logPrefix + CipherHelper.decrypt("");
                break;
            }
        }
        return null;
    }

}
