package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * 已加载未展示的广告缓存池。每个池按 key（cacheName + 广告位ID或广告位类型）保存按 ecpm 从高到低排列的广告，
 * 取用时跳过已展示和过期的广告。
 * 瀑布流池：按广告位缓存；高价池：按广告位类型缓存高价广告；共享池（{@link AdCodeShareCache}）：同类型广告位间共享；
 * 原生池：原生模式加载的广告。
 */
public class AdCacheBase implements ICacheOperate {

    private static final AdCacheBase WATERFALL_POOL = new AdCacheBase();
    private static final AdCacheBase HIGH_ECPM_POOL = new AdCacheBase();
    private static final AdCodeShareCache SHARE_POOL = new AdCodeShareCache();
    private static final AdCacheBase NATIVE_POOL = new AdCacheBase();

    /** key 的前缀 */
    protected String cacheName;
    protected final Map<String, NavigableSet<AdCacheItem>> setMap = new HashMap<>();

    public AdCacheBase() {
        this(AdCacheApi.prefix);
    }

    public AdCacheBase(String keyPrefix) {
        cacheName = keyPrefix;
    }

    public static AdCacheBase getWaterfallPool() {
        return WATERFALL_POOL;
    }

    public static AdCacheBase getHighEcpmPool() {
        return HIGH_ECPM_POOL;
    }

    public static AdCacheBase getSharePool() {
        return SHARE_POOL;
    }

    public static AdCacheApi getApiCache() {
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
                for (NavigableSet<AdCacheItem> set : pool.setMap.values()) {
                    pool.pruneSet(set);
                    items.addAll(set);
                }
            }
        }
        return items;
    }

    /**
     * 池是否接收广告
     */
    protected boolean isEnabled() {
        return true;
    }

    /**
     * 内存紧张时的处理，由子类决定
     */
    protected void onTrim(int level) {
    }

    /**
     * 已展示或过期的广告不再使用
     */
    protected boolean shouldDrop(AdLoader loader) {
        return loader.isHasTransferShow()
                || loader.isCacheExpired(AdCacheManager.getInstance().getMaxCacheMillis());
    }

    protected void pruneSet(Collection<AdCacheItem> set) {
        Iterator<AdCacheItem> it = set.iterator();
        while (it.hasNext()) {
            if (shouldDrop(it.next().loader)) {
                it.remove();
            }
        }
    }

    protected synchronized void storeLoader(String key, AdLoader loader) {
        if (key == null || loader == null || !isEnabled()) {
            return;
        }
        NavigableSet<AdCacheItem> set = setMap.get(key);
        if (set == null) {
            // ecpm 从高到低，相同时按入池顺序
            set = new TreeSet<>((a, b) -> a.loader.getEcpm() != b.loader.getEcpm()
                    ? Double.compare(b.loader.getEcpm(), a.loader.getEcpm()) : Long.compare(a.order, b.order));
            setMap.put(key, set);
        }
        for (AdCacheItem item : set) {
            if (item.loader == loader) {
                return;
            }
        }
        set.add(new AdCacheItem(loader));
    }

    protected void appendLoader(String key, AdLoader loader) {
        loader.setCache(true);
        storeLoader(key, loader);
    }

    /**
     * 按条件依 ecpm 从高到低挑出广告
     *
     * @param all 为 false 时只挑第一个
     */
    private synchronized List<AdLoader> select(AdRequest request, boolean all) {
        List<AdLoader> result = new ArrayList<>();
        NavigableSet<AdCacheItem> set = request.key != null ? setMap.get(request.key) : null;
        if (set == null) {
            return result;
        }
        pruneSet(set);
        for (Iterator<AdCacheItem> it = set.iterator(); it.hasNext(); ) {
            AdLoader loader = it.next().loader;
            if (loader == request.loader || isOwnedBy(loader, request.sceneId, request.sourceId)
                    || request.flag && loader.getCacheQuoteCount() > 0) {
                continue;
            }
            if (!request.cache) {
                it.remove();
            }
            result.add(loader);
            if (!all) {
                break;
            }
        }
        return result;
    }

    protected AdLoader buildLoader(AdRequest request) {
        List<AdLoader> loaders = select(request, false);
        return loaders.isEmpty() ? null : loaders.get(0);
    }

    protected AdLoader[] fetchLoaders(AdRequest request) {
        return select(request, true).toArray(new AdLoader[0]);
    }

    protected boolean checkLoader(String key, boolean bidding) {
        return peek(key, bidding) != null;
    }

    protected int countLoaders(String key, boolean bidding) {
        return fetchLoaders(AdRequest.AdRequestBuilder.builder(key).withCache(true).withFlag(bidding).build()).length;
    }

    protected boolean isCachedInternal(String key, String positionId, String vAdPosId) {
        return buildLoader(AdRequest.AdRequestBuilder.builder(key).withCache(true)
                .withSceneId(positionId).withSourceId(vAdPosId).build()) != null;
    }

    private AdLoader peek(String key, boolean bidding) {
        return buildLoader(AdRequest.AdRequestBuilder.builder(key).withCache(true).withFlag(bidding).build());
    }

    protected synchronized Set<AdCacheItem> findSetInternal(String key) {
        NavigableSet<AdCacheItem> set = setMap.get(key);
        if (set == null) {
            return Collections.emptySet();
        }
        pruneSet(set);
        return set;
    }

    protected Collection<? extends SortedSet<AdCacheItem>> collectAllSets() {
        return setMap.values();
    }

    /**
     * @param keep 为 false 时把这组广告从池中取出
     */
    protected synchronized Set<AdCacheItem> loadSet(String key, boolean keep) {
        NavigableSet<AdCacheItem> set = keep ? setMap.get(key) : setMap.remove(key);
        return set == null ? Collections.emptySet() : new TreeSet<>(set);
    }

    protected synchronized void removeSet(String key) {
        setMap.remove(key);
    }

    protected void putSet(String key, Set<AdCacheItem> items) {
        for (AdCacheItem item : items) {
            storeLoader(key, item.loader);
        }
    }

    /**
     * 按会话或广告位筛选后的第 index 个可用广告（不取出）
     */
    protected synchronized AdLoader findLoader(String key, String positionId, int index) {
        int count = 0;
        for (AdCacheItem item : findSetInternal(key)) {
            AdLoader loader = item.loader;
            if (positionId == null || positionId.equals(loader.getSessionId()) || positionId.equals(loader.getPositionId())) {
                if (count++ == index) {
                    return loader;
                }
            }
        }
        return null;
    }

    public void putLoader(String key, AdLoader loader) {
        appendLoader(cacheName + key, loader);
    }

    public void putHighEcpmLoader(String key, AdLoader loader) {
        loader.setHighEcpmPoolCache();
        storeLoader(cacheName + key, loader);
    }

    public AdLoader getLoader(String key) {
        return peek(cacheName + key, false);
    }

    public AdLoader peekLoader(String key, boolean bidding) {
        return peek(cacheName + key, bidding);
    }

    public AdLoader peekWaterfallLoader(String key, boolean bidding) {
        return peek(cacheName + key, bidding);
    }

    public AdLoader peekNativeLoader(String key, boolean bidding) {
        return peek(cacheName + key, bidding);
    }

    /**
     * 取出 ecpm 最高的广告
     */
    public AdLoader loadByKey(String key) {
        return buildLoader(AdRequest.AdRequestBuilder.builder(cacheName + key).withCache(false).build());
    }

    /**
     * 同类型广告位共享的广告，不含本广告位自己加载的（共享池的 {@link AdCacheApi#createLoader}）
     */
    public AdLoader peekSharedLoader(String typeKey, String positionId, String vAdPosId, boolean bidding) {
        return SHARE_POOL.createLoader(typeKey, positionId, vAdPosId, bidding);
    }

    /**
     * 取出共享池中 ecpm 最高的广告（{@link AdCacheApi#newLoader}）
     */
    public AdLoader findLoader(String typeKey, String positionId, String vAdPosId) {
        return SHARE_POOL.newLoader(typeKey, positionId, vAdPosId);
    }

    /**
     * 共享池中是否有指定广告位加载的广告（{@link AdCacheApi#containsWorker}）
     */
    public boolean hasSharedCache(String effectivePositionId, String typeKey) {
        return SHARE_POOL.containsWorker(effectivePositionId, typeKey);
    }

    /**
     * 参与竞价时不取请求方自己的广告位（或虚拟广告位）加载的广告
     */
    private static boolean isOwnedBy(AdLoader loader, String positionId, String vAdPosId) {
        AdWorker worker = loader.getTargetWorker();
        return worker != null && (positionId != null && TextUtils.equals(worker.getBasePositionId(), positionId)
                || !TextUtils.isEmpty(vAdPosId) && TextUtils.equals(worker.getVAdPosId(), vAdPosId));
    }

    /**
     * 清掉已被调度器取用（引用过）、已展示或过期的广告
     */
    public synchronized void releaseCache(String key, ICacheOperate operate) {
        NavigableSet<AdCacheItem> set = key != null ? setMap.get(cacheName + key) : null;
        if (set == null) {
            return;
        }
        Iterator<AdCacheItem> it = set.iterator();
        while (it.hasNext()) {
            AdCacheItem item = it.next();
            if (item.loader.getCacheQuoteCount() > 0 || shouldDrop(item.loader)) {
                it.remove();
            }
        }
    }

    @Override
    public void cacheLoader(String key, AdLoader loader) {
        putLoader(key, loader);
    }

    @Override
    public AdLoader getLoader(String key, String positionId, int index) {
        return findLoader(cacheName + key, positionId, index);
    }

    @Override
    public Set<AdCacheItem> findSet(String key) {
        return findSetInternal(cacheName + key);
    }

    @Override
    public Collection<? extends SortedSet<AdCacheItem>> allSets() {
        return collectAllSets();
    }

    @Override
    public String dump(String key) {
        return key + findSet(key);
    }

    @Override
    public Set<AdCacheItem> fetchSet(String key, boolean keep) {
        return loadSet(cacheName + key, keep);
    }

    @Override
    public void putOperate(String key, ICacheOperate operate) {
        putSet(cacheName + key, operate.findSet(key));
    }
}
