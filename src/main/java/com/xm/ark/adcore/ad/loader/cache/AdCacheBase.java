package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 已加载未展示的广告缓存池。每个池按 key（广告位ID或广告位类型）保存按 ecpm 从高到低排列的广告，
 * 取用时跳过已展示和过期的广告。
 * 瀑布流池：按广告位缓存；高价池：按广告位类型缓存高价广告；共享池：同类型广告位间共享；原生池：兜底广告。
 */
public class AdCacheBase implements ICacheOperate {

    private static final AdCacheBase WATERFALL_POOL = new AdCacheBase();
    private static final AdCacheBase HIGH_ECPM_POOL = new AdCacheBase();
    private static final AdCacheBase SHARE_POOL = new AdCacheBase();
    private static final AdCacheBase NATIVE_POOL = new AdCacheBase();

    private final Map<String, List<AdCacheItem>> setMap = new HashMap<>();

    public static AdCacheBase getWaterfallPool() {
        return WATERFALL_POOL;
    }

    public static AdCacheBase getHighEcpmPool() {
        return HIGH_ECPM_POOL;
    }

    public static AdCacheBase getSharePool() {
        return SHARE_POOL;
    }

    public static AdCacheBase getNativePool() {
        return NATIVE_POOL;
    }

    public static ICacheOperate createWaterfallOperate(String cacheKey) {
        return WATERFALL_POOL;
    }

    public static ICacheOperate createHighEcpmOperate(String cacheKey) {
        return HIGH_ECPM_POOL;
    }

    public static ICacheOperate createNativeOperate(String cacheKey) {
        return NATIVE_POOL;
    }

    /**
     * 各池中所有可用的广告
     */
    public static List<AdCacheItem> allItems() {
        List<AdCacheItem> items = new ArrayList<>();
        for (AdCacheBase pool : new AdCacheBase[]{WATERFALL_POOL, HIGH_ECPM_POOL, SHARE_POOL, NATIVE_POOL}) {
            synchronized (pool) {
                for (List<AdCacheItem> list : pool.setMap.values()) {
                    pool.prune(list);
                    items.addAll(list);
                }
            }
        }
        return items;
    }

    private static boolean isUsable(AdCacheItem item) {
        return !item.ad.isHasTransferShow()
                && !item.ad.isCacheExpired(AdCacheManager.getInstance().getMaxCacheMillis());
    }

    private void prune(Collection<AdCacheItem> list) {
        Iterator<AdCacheItem> it = list.iterator();
        while (it.hasNext()) {
            if (!isUsable(it.next())) {
                it.remove();
            }
        }
    }

    private synchronized void store(String key, AdLoader loader) {
        if (key == null || loader == null) {
            return;
        }
        List<AdCacheItem> list = setMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            setMap.put(key, list);
        }
        for (AdCacheItem item : list) {
            if (item.ad == loader) {
                return;
            }
        }
        int index = 0;
        while (index < list.size() && list.get(index).ad.getEcpm() >= loader.getEcpm()) {
            index++;
        }
        list.add(index, new AdCacheItem(loader));
    }

    /**
     * 取 ecpm 最高的可用广告
     *
     * @param filter 为 null 时不过滤
     * @param remove 是否从池中取出
     */
    private synchronized AdLoader best(String key, Filter filter, boolean remove) {
        List<AdCacheItem> list = key != null ? setMap.get(key) : null;
        if (list == null) {
            return null;
        }
        prune(list);
        for (Iterator<AdCacheItem> it = list.iterator(); it.hasNext(); ) {
            AdCacheItem item = it.next();
            if (filter == null || filter.accept(item.ad)) {
                if (remove) {
                    it.remove();
                }
                return item.ad;
            }
        }
        return null;
    }

    public void putLoader(String key, AdLoader loader) {
        loader.setCache(true);
        store(key, loader);
    }

    public void putHighEcpmLoader(String key, AdLoader loader) {
        loader.setHighEcpmPoolCache();
        store(key, loader);
    }

    public AdLoader getLoader(String key) {
        return best(key, null, false);
    }

    public AdLoader peekLoader(String key, boolean bidding) {
        return best(key, biddingFilter(bidding), false);
    }

    public AdLoader peekWaterfallLoader(String key, boolean bidding) {
        return best(key, biddingFilter(bidding), false);
    }

    public AdLoader peekNativeLoader(String key, boolean bidding) {
        return best(key, biddingFilter(bidding), false);
    }

    /**
     * 取出 ecpm 最高的广告
     */
    public AdLoader loadByKey(String key) {
        return best(key, null, true);
    }

    /**
     * 同类型广告位共享的广告，不含本广告位自己加载的
     */
    public AdLoader peekSharedLoader(String typeKey, String positionId, String vAdPosId, boolean bidding) {
        Filter bid = biddingFilter(bidding);
        return best(typeKey, loader -> !isOwnedBy(loader, positionId, vAdPosId)
                && (bid == null || bid.accept(loader)), false);
    }

    /**
     * 取出共享池中 ecpm 最高的广告
     */
    public AdLoader findLoader(String typeKey, String positionId, String vAdPosId) {
        return best(typeKey, loader -> !isOwnedBy(loader, positionId, vAdPosId), true);
    }

    /**
     * 参与竞价时只比较尚未被其他调度器引用的广告
     */
    private static Filter biddingFilter(boolean bidding) {
        return bidding ? loader -> loader.getCacheQuoteCount() == 0 : null;
    }

    /**
     * 共享池中是否有指定广告位加载的广告
     */
    public synchronized boolean hasSharedCache(String effectivePositionId, String typeKey) {
        List<AdCacheItem> list = setMap.get(typeKey);
        if (list == null) {
            return false;
        }
        prune(list);
        for (AdCacheItem item : list) {
            AdWorker worker = item.ad.getTargetWorker();
            if (worker != null && TextUtils.equals(worker.getEffectivePositionId(), effectivePositionId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isOwnedBy(AdLoader loader, String positionId, String vAdPosId) {
        AdWorker worker = loader.getTargetWorker();
        return worker != null && (TextUtils.equals(worker.getBasePositionId(), positionId)
                || !TextUtils.isEmpty(vAdPosId) && TextUtils.equals(worker.getVAdPosId(), vAdPosId));
    }

    /**
     * 清掉已被调度器取用（引用过）、已展示或过期的广告
     */
    public synchronized void releaseCache(String key, ICacheOperate operate) {
        List<AdCacheItem> list = key != null ? setMap.get(key) : null;
        if (list == null) {
            return;
        }
        Iterator<AdCacheItem> it = list.iterator();
        while (it.hasNext()) {
            AdCacheItem item = it.next();
            if (item.ad.getCacheQuoteCount() > 0 || !isUsable(item)) {
                it.remove();
            }
        }
    }

    @Override
    public void cacheLoader(String key, AdLoader loader) {
        putLoader(key, loader);
    }

    /**
     * 按会话或广告位筛选后的第 index 个可用广告（不取出）
     */
    @Override
    public synchronized AdLoader getLoader(String key, String positionId, int index) {
        List<AdCacheItem> list = key != null ? setMap.get(key) : null;
        if (list == null) {
            return null;
        }
        prune(list);
        int count = 0;
        for (AdCacheItem item : list) {
            AdLoader loader = item.ad;
            if (positionId == null || positionId.equals(loader.getSessionId()) || positionId.equals(loader.getPositionId())) {
                if (count++ == index) {
                    return loader;
                }
            }
        }
        return null;
    }

    private interface Filter {
        boolean accept(AdLoader loader);
    }
}
