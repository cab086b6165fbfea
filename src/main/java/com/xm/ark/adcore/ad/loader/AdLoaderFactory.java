/*
 * Builds the load chain for one position: config items are copied and sorted, each becomes a
 * loader, and consecutive loaders with the same priority share one BiddingAdLoaderGroup linked to
 * the next through setNextGroup. The first group is wrapped in an AdLoaderRootStage, and every
 * group gets its own AdLoadHolder filled from the worker and request parameters.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按广告位配置创建加载链：广告源按分层序号分层，层内按 ecpm、权重从高到低排列
 */
public class AdLoaderFactory {

    public static AdLoaderStratifyGroup create(AdLoaderFactoryParams params) {
        PositionConfigBean config = params.positionConfig;
        // Copies the configured list so sorting never reorders the bean's own list; a null list
        // gives an empty chain.
        List<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        if (config.getAdConfig() != null) {
            items.addAll(config.getAdConfig());
        }
        // Priority ascending, then ecpm descending, then weight descending. Example: (p1,e10,w1),
        // (p0,e5,w2), (p0,e8,w1), (p0,e8,w3) sort to (p0,e8,w3), (p0,e8,w1), (p0,e5,w2),
        // (p1,e10,w1).
        Collections.sort(items, (a, b) -> {
            if (a.getPriority() != b.getPriority()) {
                return Integer.compare(a.getPriority(), b.getPriority());
            }
            if (a.getEcpmPrice() != b.getEcpmPrice()) {
                return Double.compare(b.getEcpmPrice(), a.getEcpmPrice());
            }
            return Integer.compare(b.getWeight(), a.getWeight());
        });
        AdWorker worker = params.worker;
        AdLoaderStratifyGroup first = null;
        AdLoaderStratifyGroup current = null;
        for (PositionConfigBean.PositionConfigItem item : items) {
            AdLoader loader = createLoader(params, item, null, null).loader;
            // Items whose source is unknown or whose loader cannot be built are skipped, so a
            // priority level with no buildable loader gets no group at all.
            if (loader == null) {
                continue;
            }
            // Because the list is sorted by priority, each level passes this test once and gets
            // exactly one group; in the example, p0 and p1 each make one group, the first holding
            // three loaders.
            if (current == null || current.getStratifyLevel() != item.getPriority()) {
                AdLoaderStratifyGroup group = new BiddingAdLoaderGroup(createHolder(params, item.getPriority()));
                if (current == null) {
                    first = group;
                } else {
                    current.setNextGroup(group);
                }
                current = group;
            }
            current.appendLoader(loader);
        }
        // Returns null when no loader was built, an empty config included; the root's holder takes
        // the first group's level.
        return first == null ? null : new AdLoaderRootStage(createHolder(params, first.getStratifyLevel()), first);
    }

    /**
     * 为一个广告源配置创建加载器；广告源未注册或不支持时 loader 为 null
     */
    public static LoadResult createLoader(AdLoaderFactoryParams params, PositionConfigBean.PositionConfigItem item,
                                          GlobalConfigBean.ConfigItem itemConfig, AdLoaderListener listener) {
        LoadResult result = new LoadResult();
        // Looks up the registered source by the item's platform name; an unknown platform yields a
        // result whose loader is null.
        AdSource source = AdSourceManager.requireInstance().getSource(item.getAdPlatform());
        if (source == null) {
            return result;
        }
        AdWorker worker = params.worker;
        result.loader = AdComponentLoaderFactory.createLoader(params.context, source, item,
                worker.getListener(), worker.getParams(), params.sessionId);
        if (result.loader != null) {
            // Attaches the worker so the loader can report its position type.
            result.loader.targetWorker = worker;
        }
        return result;
    }

    private static AdLoadHolder createHolder(AdLoaderFactoryParams params, int level) {
        AdWorker worker = params.worker;
        AdLoadHolder holder = new AdLoadHolder();
        holder.setAdWorker(worker);
        holder.setSourceName(worker.getBasePositionId());
        holder.setListener(worker.getListener());
        holder.setContext(params.context);
        holder.setWorkerParams(worker.getParams());
        holder.setPageTag(params.positionConfig.getStgId());
        holder.setPriority(level);
        // Level 0 maps to position 0, every other level to 1.
        holder.setPosition(level == 0 ? 0 : 1);
        // The session ID serves as both source tag and ad unit ID, and fromCache mirrors
        // preloadMode.
        holder.setSourceTag(params.sessionId);
        holder.setAdUnitId(params.sessionId);
        holder.setFromCache(params.preloadMode);
        return holder;
    }

    public static class AdLoaderFactoryParams {
        public String sessionId;
        public String productId;
        public boolean preloadMode;
        public Context context;
        public AdWorker worker;
        public PositionConfigBean positionConfig;
        public SceneAdRequest request;
        /** 拉取配置耗时 */
        public long costTime;
        public boolean cacheable;
        public List<String> sourceList;
        public List<String> sourceTags;
    }

    public static class LoadResult {
        public AdLoader loader;
        /** 是否提示（调试） */
        public boolean showToast;
        public String message;
    }
}
