/*
 * Keeps ad loaders in a pool shared across ad codes, on top of AdCacheBase. Each keyed method
 * joins cacheName with the caller's id and hands the joined key to a base helper such as
 * storeLoader, appendLoader, fetchLoaders, buildLoader, findLoader or removeSet, so all entries
 * sit under one namespace in the inherited setMap. Lookups and builds are described as AdRequest
 * objects that set cache use, scene, source, a fallback loader, preload and a final flag.
 * containsWorker and dump read setMap directly; containsWorker prunes and may filter a set before
 * matching workers.
 */
package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.AdWorker;

import java.util.Collection;
import java.util.HashSet;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

// 广告代码共享缓存实现类，继承自基础缓存类，实现广告重用逻辑
public final class AdCodeShareCache extends AdCacheBase implements AdCacheApi {

    /**
     * Appends a decoded suffix to the inherited cacheName, and every key this instance builds
     * starts with the result.
     */
    public AdCodeShareCache() {
        cacheName = cacheName + CipherHelper.decode("");
    }

    /**
     * Leaves naming to the base constructor; unlike the no-argument constructor, no suffix is
     * appended.
     */
    public AdCodeShareCache(String keyPrefix) {
        super(keyPrefix);
    }

    @Override
    public void putShared(String adId, AdLoader loader) {
        // Marks the loader as a code-share-pool entry before it is stored under cacheName plus
        // adId.
        loader.setAdCodeSharePoolCache();
        storeLoader(cacheName + adId, loader);
    }

    @Override
    public AdLoader[] loadLoaders(String adId, @Nullable String priority,
                                  @Nullable String ext, @Nullable AdLoader defaultLoader,
                                  boolean forceLoad) {
        String cacheKey = cacheName + adId;
        // Always cache-backed with the final flag on. priority and ext become the scene and source
        // ids, defaultLoader the fallback loader, and forceLoad the preload value.
        AdRequest request = AdRequest.AdRequestBuilder.builder(cacheKey)
            .withCache(true)
            .withSceneId(priority)
            .withSourceId(ext)
            .withLoader(defaultLoader)
            .withPreload(forceLoad)
            .withFlag(true)
            .build();
        return fetchLoaders(request);
    }

    @Override
    public void addLoader(String adId, AdLoader loader) {
        appendLoader(cacheName + adId, loader);
    }

    @Override
    public AdLoader newLoader(String adId, @Nullable String priority, @Nullable String ext) {
        String cacheKey = cacheName + adId;
        // Unlike createLoader, this request turns caching off and sets no loader, preload or final
        // flag, so builder defaults apply to those.
        AdRequest request = AdRequest.AdRequestBuilder.builder(cacheKey)
            .withCache(false)
            .withSceneId(priority)
            .withSourceId(ext)
            .build();
        return buildLoader(request);
    }

    @Override
    public AdLoader getLoader(String cacheKey, String adId, int forceCache) {
        // The prefix goes onto cacheKey only; adId and forceCache pass to findLoader unchanged.
        return findLoader(cacheName + cacheKey, adId, forceCache);
    }

    @Override
    public boolean containsWorker(String cacheKey, String adId) {
        // No key can be formed from a null adId, so it returns false before setMap is touched.
        if (adId == null) {
            return false;
        }
        // The prefix is applied to adId, not cacheKey. For example, containsWorker("p1", "a1")
        // scans the set stored under cacheName + "a1" and is true if some loader's target worker
        // has effective position id "p1".
        String fullKey = cacheName + adId;

        if (setMap.containsKey(fullKey)) {
            NavigableSet<AdCacheItem> adCacheItems = setMap.get(fullKey);
            if (adCacheItems != null && !adCacheItems.isEmpty()) {
                // The set is pruned in place before the scan, so entries that pruneSet removes are
                // not matched.
                pruneSet(adCacheItems);
            }
            if (AdCore.isDebugEnabled()) {
                String debugInfo = CipherHelper.decode("") + fullKey + CipherHelper.decode("") + adCacheItems.toString();
            }

            Set<AdCacheItem> serverCodeIds = adCacheItems;
            // When the config manager asks to skip ads, only items whose loader shouldDrop rejects
            // are copied into a new HashSet; the set held in setMap is left as it is.
            if (AdConfigManager.getInstance().shouldSkipAd()) {
                serverCodeIds = new HashSet<>();
                for (AdCacheItem item : adCacheItems) {
                    if (!shouldDrop(item.loader)) {
                        serverCodeIds.add(item);
                    }
                }
            }

            // Items with no target worker are passed over. The first match returns true; otherwise
            // control falls through to false.
            for (AdCacheItem item : serverCodeIds) {
                AdWorker worker = item.loader.getTargetWorker();
                if (worker != null) {
                    if (worker.getEffectivePositionId().equals(cacheKey)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public Set<AdCacheItem> findSet(String scene) {
        return findSetInternal(cacheName + scene);
    }

    @Override
    public Collection<? extends SortedSet<AdCacheItem>> allSets() {
        return collectAllSets();
    }

    @Override
    public String dump(String tag) {
        String key = cacheName + tag;
        // Starts with a decoded header. If a set exists, it appends the key and then each item's
        // position id with a separator, in set order. A missing set yields only the header.
        StringBuilder builder = new StringBuilder(CipherHelper.decode(""));
        NavigableSet<AdCacheItem> set = setMap.get(key);
        if (set != null) {
            builder.append(CipherHelper.decode(""));
            builder.append(key);
            builder.append(CipherHelper.decode(""));
            for (AdCacheItem item : set) {
                builder.append(item.loader.getPositionId());
                builder.append(CipherHelper.decode(""));
            }
        }
        return builder.toString();
    }

    @Override
    public Set<AdCacheItem> fetchSet(String sort, boolean preLoad) {
        String key = cacheName + sort;
        return loadSet(key, preLoad);
    }

    @Override
    public void removeByKey(String adId) {
        String key = cacheName + adId;
        // Drops the whole set under the prefixed key, not a single loader.
        removeSet(key);
    }

    @Override
    public void putOperate(String cacheKey, ICacheOperate cacher) {
        // Asks the other cache for its set under the bare key, then stores that set here under the
        // prefixed key.
        putSet(cacheName + cacheKey, cacher.findSet(cacheKey));
    }

    @Override
    public void putLoader(String tag, AdLoader loader) {
        // Routed through putShared, so loaders stored via the generic interface get the code-share
        // mark too.
        putShared(tag, loader);
    }

    @Override
    public boolean isCached(String scene, @Nullable String width, @Nullable String height) {
        // width and height go to the base in the places the interface calls sceneId and sourceId.
        return isCachedInternal(cacheName + scene, width, height);
    }

    @Override
    public AdLoader createLoader(String name, @Nullable String pid, @Nullable String angle, boolean flag) {
        // Cache-backed build with no fallback loader or preload; flag becomes the request's final
        // flag.
        return buildLoader(AdRequest.AdRequestBuilder.builder(cacheName + name)
                .withCache(true)
                .withSceneId(pid)
                .withSourceId(angle)
                .withFlag(flag)
                .build());
    }

    @Override
    public AdLoader createLoaderWithFlags(String name, @Nullable String pid, @Nullable String angle, @Nullable AdLoader bridge, boolean flag, boolean event) {
        String key = cacheName + name;
        // Like createLoader, but bridge is passed as the fallback loader and flag as preload,
        // while event, not flag, feeds withFlag.
        AdRequest request = AdRequest.AdRequestBuilder.builder(key)
                .withCache(true)
                .withSceneId(pid)
                .withSourceId(angle)
                .withLoader(bridge)
                .withPreload(flag)
                .withFlag(event)
                .build();
        return buildLoader(request);
    }
}
