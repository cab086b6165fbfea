/*
 * Holds one ad-load request together with the ad worker, listener, context and parameters it
 * belongs to, plus state such as priority, loading flag, cache origin and retry count. Lombok's
 * @Data generates the accessors. copy() creates a new holder that shares the same referenced
 * objects, including the scene request info.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.manager.BidStrategyManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.List;

import lombok.Data;

/**
 * 广告请求 与 广告对象关联
 */
@Data
public class AdLoadHolder {
    private AdWorker adWorker;
    private int position;
    private String adUnitId;
    private String sourceName;
    @Nullable
    private IAdListener2 listener;
    private Context context;
    private AdWorkerParams workerParams;
    private String pageTag;

    //请求的优先级
    private int priority;
    private String sourceTag;
    //是否在请求中
    private boolean loading;
    private String adSource;
    private int rank;
    //是否是缓存广告
    private boolean fromCache;
    private int retryCount;
    /**
     * Copies made by copy() point to this same object, so its counter and lists are shared between
     * them.
     */
    private SceneRequestInfo requestInfo;

    @Data
    public static class SceneRequestInfo {
        /**
         * Only incrementCounter changes this from outside, because the explicit private setter
         * stops Lombok from generating a public one.
         */
        private volatile int counter = 0;
        private int slot;
        private SceneAdRequest request;
        private long timestamp;
        private BidStrategyManager loader;
        /** 广告位下的广告源列表与标签 */
        private List<String> sourceList;
        private List<String> sourceTags;

        /**
         * Returns the tag list, not sourceList.
         */
        public List<String> getAll() {
            return sourceTags;
        }

        private void setCounter(int counter) {
            this.counter = counter;
        }

        /**
         * Synchronized because ++ on a volatile field is a read then a write, so concurrent calls
         * could lose counts.
         */
        public synchronized void incrementCounter() {
            this.counter++;
        }
    }

    /**
     * Field assignments copy references, so the copy and the original share the same worker,
     * listener, context and request info objects.
     */
    public AdLoadHolder copy() {
        AdLoadHolder adLoadHolder = new AdLoadHolder();
        adLoadHolder.adWorker = this.adWorker;
        adLoadHolder.adUnitId = this.adUnitId;
        adLoadHolder.position = this.position;
        adLoadHolder.sourceName = this.sourceName;
        adLoadHolder.listener = this.listener;
        adLoadHolder.context = this.context;
        adLoadHolder.workerParams = this.workerParams;
        adLoadHolder.pageTag = this.pageTag;
        adLoadHolder.priority = this.priority;
        adLoadHolder.sourceTag = this.sourceTag;
        adLoadHolder.loading = this.loading;
        adLoadHolder.adSource = this.adSource;
        adLoadHolder.fromCache = this.fromCache;
        adLoadHolder.retryCount = this.retryCount;
        adLoadHolder.requestInfo = this.requestInfo;
        return adLoadHolder;
    }
}
