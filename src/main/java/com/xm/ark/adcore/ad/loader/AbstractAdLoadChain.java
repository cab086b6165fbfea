/*
 * Runs a waterfall load over the ad sources of one position by delegating to an
 * AdWaterfallController that is created once per chain. load() resets the controller and the
 * processor, may stop early through shouldSkipLoad or hasCachedAds, and otherwise asks the
 * processor for the candidate list. The fetch callback stores that list, hands it to the
 * controller and calls reloadAds, which either reports failure or starts the waterfall. The
 * base-class hooks for readiness, timeout, failure and loader ordering are routed through the
 * controller, and release destroys it.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

/**
 * 广告加载责任链抽象类
 * <p>
 * 负责管理同一广告位下多个广告源的加载链。
 * <p>
 * 子类需实现：
 * <ul>
 *   <li>{@link #shouldLoad()} - 判断是否需要请求</li>
 *   <li>{@link #hasCachedAds()} - 判断是否有缓存广告</li>
 * </ul>
 */
public abstract class AbstractAdLoadChain extends BaseAdLoader {

    /**
     * Returned by getTag, which passes it as the tag to both the controller and the processor in
     * prepareRequest.
     */
    protected static final String LOG_TAG = CipherHelper.decrypt("");

    /**
     * Final and built with this chain as owner, so the same controller survives every reload; it
     * is reset and re-initialised on each load and destroyed only in release.
     */
    protected final AdWaterfall loaderManager;
    protected String label;
    /**
     * Null until the first fetch completes and again after release; isEmpty treats null the same
     * as an empty list.
     */
    protected List<LoadCandidate> ads;
    protected AdListProcessor processor;

    public AbstractAdLoadChain(AdLoadHolder holder, PositionConfigBean config) {
        super(holder);
        this.needReload = true;
        this.loaderManager = new AdWaterfallController(this);
    }

    // ─────────────────── 初始化 ───────────────────

    /**
     * 列表加载完成的回调
     */
    private void onListLoaded(List list) {
        // The controller must receive the items before reloadAds calls startWaterfall, which is
        // why the list is set first.
        ads = list;
        loaderManager.setWaterfallItems(ads);
        reloadAds();
    }

    @Override
    public boolean isEmpty() {
        // Before the processor's callback arrives the chain always counts as empty, even if the
        // base loader is not.
        return super.isEmpty() || ads == null || ads.size() == 0;
    }

    // ─────────────────── 加载流程 ───────────────────

    /**
     * 重新加载广告列表
     * 清空缓存后检查列表，空则触发失败回调，否则开始瀑布流
     */
    protected void reloadAds() {
        // Guards against a fetch callback that arrives after release, when ads and the controller
        // are already gone.
        if (released) {
            return;
        }
        // Clearing first keeps loaders from an earlier round out of the new waterfall, whichever
        // branch follows.
        loaderCache.clear();
        if (isEmpty()) {
            // 广告位下的广告列表为空
            String msg = logTag + CipherHelper.decrypt("");
            // An empty list ends the request here; the waterfall is never started.
            notifyLoadFailed();
        } else {
            logBuffer.append(label).append(CipherHelper.decrypt(""));
            loaderManager.startWaterfall();
            stage.head = headLoader;
        }
    }



    /**
     * 委托给 loaderManager 处理
     */
    @Override
    protected boolean allPrecedingReady(AdLoader loader) {
        return loaderManager.tryLoadBest(loader);
    }

    /**
     * 额外判断渠道超时
     */
    @Override
    protected boolean isTimeout(AdLoader loader) {
        return super.isTimeout(loader) || loader.isChannelTimeout();
    }

    /**
     * 通知管理器并委托父类处理失败
     */
    @Override
    protected void dispatchLoadFailed(AdLoader loader) {
        // The controller hears that the loader closed before the base class handles the failure
        // and gets the result afterwards; onLoadFailed repeats this order with true, so the flag
        // tells the two failure paths apart.
        loaderManager.onLoaderClosed(loader, false);
        super.dispatchLoadFailed(loader);
        loaderManager.onLoaderResult(loader, false);
    }

    @Override
    protected void onLoadFailed(AdLoader loader) {
        loaderManager.onLoaderClosed(loader, true);
        super.onLoadFailed(loader);
        loaderManager.onLoaderResult(loader, true);
    }

    /**
     * 在加载开始时执行，重置并初始化 loaderManager 与 processor
     */
    protected void prepareRequest() {
        // processor has no assignment in this class, so it must be set before load() reaches this
        // line.
        loaderManager.reset();
        loaderManager.init(tagLabel, logTag, getTag());
        processor.setPosition(getTag(), logTag);
    }

    // ─────────────────── 核心加载逻辑 ───────────────────

    @Override
    public void load() {
        String msg = logTag + CipherHelper.decrypt("") + label + CipherHelper.decrypt("");

        prepareRequest();
        // prepareRequest runs before this check, so even a skipped load leaves the controller
        // reset.
        if (shouldSkipLoad()) {
            return;
        }
        if (hasCachedAds()) {
            // 缓存的广告位内存广告
            String cacheMsg = label + CipherHelper.decrypt("");
            // The cached-ads path calls the onEmptyResult hook and then reports failure without
            // fetching a list.
            onEmptyResult();
            notifyLoadFailed();
            return;
        }

        // 获取广告列表，然后执行加载流程
        processor.fetchAds(listsResponse -> onListLoaded(listsResponse));
    }

    @Override
    protected int compareLoaders(AdLoader loader1, AdLoader loader2) {
        // Never returns 0: when isHigherEcpm is false, including for equal prices, the result is
        // -1 whichever order the two loaders come in.
        return loaderManager.isHigherEcpm(loader1, loader2) ? 1 : -1;
    }

    protected String getTag() {
        return LOG_TAG;
    }

    // ─────────────────── 生命周期管理 ───────────────────

    @Override
    protected void finishLoading() {
        // 标记结束
        loaderManager.markFinished();
    }

    @Override
    protected void requestLoad() {
        // With logging on, walks the chain from headLoader, reading each loader's position id,
        // ecpm index and controller status, plus the best loader's price; super.requestLoad runs
        // either way.
        if (isLogEnabled()) {
            getTag();
            String debug = logTag + CipherHelper.decrypt("");
            for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
                String status = loaderManager.getLoaderStatus(loader);
                getTag();
                debug = logTag
                        + CipherHelper.decrypt("")
                        + loader.getPositionId()
                        + CipherHelper.decrypt("")
                        + loader.ecpmIndex
                        + CipherHelper.decrypt("")
                        + status;
            }
            if (bestLoader != null) {
                getTag();
                debug = logTag
                        + CipherHelper.decrypt("")
                        + bestLoader.getPositionId()
                        + CipherHelper.decrypt("")
                        + bestLoader.ecpmIndex
                        + CipherHelper.decrypt("")
                        + bestLoader.getEcpm()
                        + CipherHelper.decrypt("");
            }
            getTag();
            debug = logTag + CipherHelper.decrypt("");
        }
        super.requestLoad();
    }

    protected boolean isLogEnabled() {
        return LogUtils.isLogEnable();
    }

    //释放资源
    @Override
    public void release() {
        // Base release runs first; after this, reloadAds returns early on released and isEmpty is
        // true because ads is null.
        super.release();
        loaderManager.destroy();
        ads = null;
    }

    // ─────────────────── 抽象方法（子类实现） ───────────────────

    /**
     * 判断是否需要发起加载请求
     */
    protected abstract boolean shouldLoad();

    /**
     * 判断是否有缓存的广告可用
     */
    protected abstract boolean hasCachedAds();

    // ─────────────────── 回调方法（可选覆盖） ───────────────────

    @Override
    protected void onCleared() {
    }

    /**
     * Hook called only on the cached-ads path of load(); empty by default.
     */
    protected void onEmptyResult() {
    }

    @Override
    public void clearHead(boolean isFailToLoad) {
        // 不做处理
    }

    // ─────────────────── 默认实现 ───────────────────

    protected boolean shouldSkipLoad() {
        // 默认不跳过
        return false;
    }
}
