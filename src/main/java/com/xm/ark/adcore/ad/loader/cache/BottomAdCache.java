/*
 * Holds a bottom ad pool in its own AdCacheBase namespace, using the same key-prefixing pattern as
 * the code-share cache: each keyed method joins cacheName with the caller's id and delegates to a
 * base helper. Stored loaders are marked as bottom-pool entries. AdRequest builders choose
 * caching, fallback loader, preload and final flag per call. The class overrides isEnabled to
 * return false, and on trim it asks AdPoolManager to clear everything.
 */
package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdPoolManager;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class BottomAdCache extends AdCacheBase implements BottomCacheApi {

    public BottomAdCache() {
        // Appends a decoded suffix to the inherited cacheName so every key built here starts with
        // the combined name.
        cacheName = cacheName + CipherHelper.decode("");
    }

    public BottomAdCache(String keyPrefix) {
        // The base constructor alone sets the name here; no suffix is added.
        super(keyPrefix);
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    public boolean hasLoader(String cacheKey, boolean isBidding) {
        // Checks the prefixed key and passes isBidding to checkLoader unchanged.
        boolean isAvailable = checkLoader(cacheName + cacheKey, isBidding);
        return isAvailable;
    }

    @Override
    public AdLoader newLoader(String id, boolean isBidding) {
        String key = cacheName + id;
        // Cache-backed request with no fallback loader and preload off; isBidding becomes the
        // final flag.
        AdRequest request = AdRequest.AdRequestBuilder.builder(key)
                .withCache(true)
                .withLoader(null)
                .withPreload(false)
                .withFlag(isBidding)
                .build();
        AdLoader adLoader = buildLoader(request);
        return adLoader;
    }

    @Override
    public AdLoader createLoaderWithFlags(String cacheKey, @Nullable AdLoader bridge, boolean makeNew, boolean forceLoad) {
        String value = cacheName + cacheKey;
        // makeNew goes to withPreload and forceLoad to withFlag, with bridge as the fallback
        // loader.
        AdRequest request = AdRequest.AdRequestBuilder.builder(value)
                .withCache(true)
                .withLoader(bridge)
                .withPreload(makeNew)
                .withFlag(forceLoad)
                .build();
        AdLoader adLoader = buildLoader(request);
        return adLoader;
    }

    @Override
    public AdLoader[] loadLoaders(String code, @Nullable AdLoader caller, boolean priority) {
        String fullKey = cacheName + code;
        // Always cache-backed with the final flag on; caller is the fallback loader and priority
        // the preload value.
        AdRequest request = AdRequest.AdRequestBuilder.builder(fullKey)
            .withCache(true)
            .withLoader(caller)
            .withPreload(priority)
            .withFlag(true)
            .build();
        return fetchLoaders(request);
    }

    @Override
    public AdLoader getLoader(String alien, String positionId, int adType) {
        // Only alien receives the prefix; positionId and adType are forwarded as given.
        return findLoader(cacheName + alien, positionId, adType);
    }

    @Override
    public int getCount(String alien, boolean dual) {
        // Counts loaders under the prefixed key, passing dual through to countLoaders.
        int count = countLoaders(cacheName + alien, dual);
        return count;
    }

    @Override
    public void addBottomLoader(String id, AdLoader loader) {
        appendLoader(cacheName + id, loader);
    }

    @Override
    protected void onTrim(int level) {
        CipherHelper.decode("");
        // The level argument is not consulted, so every trim call asks AdPoolManager to clear all.
        AdPoolManager.getInstance().clearAll();
    }

    @Override
    public Set<AdCacheItem> findSet(String code) {
        return findSetInternal(cacheName + code);
    }

    @Override
    public Collection<? extends SortedSet<AdCacheItem>> allSets() {
        return collectAllSets();
    }

    @Override
    public Set<AdCacheItem> fetchSet(String codeId, boolean cacheable) {
        return loadSet(cacheName + codeId, cacheable);
    }

    @Override
    public void removeBottomByKey(String source) {
        // Removes the entire set under the prefixed key.
        removeSet(cacheName + source);
    }

    @Override
    public void putBottomLoader(String tag, AdLoader loader) {
        // Marks the loader as a bottom-pool entry before storing it under the prefixed key.
        loader.setBottomAdPoolCache();
        storeLoader(cacheName + tag, loader);
    }

    @Override
    public void putLoader(String tag, AdLoader loader) {
        // Routed through putBottomLoader, so generic stores also set the bottom-pool mark.
        putBottomLoader(tag, loader);
    }

    @Override
    public void putOperate(String codeId, ICacheOperate cacher) {
        // Copies the other cache's set for the bare key into this cache under the prefixed key.
        putSet(cacheName + codeId, cacher.findSet(codeId));
    }

    @Override
    public String dump(String codeId) {
        String key = cacheName + codeId;
        // Header first. If a set exists, the key follows, then each item's position id with a
        // separator; otherwise only the header is returned.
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
    public AdLoader createLoader(String positionId) {
        // Differs from newLoader: caching is off while preload and the final flag are on, with no
        // fallback loader.
        AdRequest request = AdRequest.AdRequestBuilder.builder(cacheName + positionId)
                .withCache(false)
                .withLoader(null)
                .withPreload(true)
                .withFlag(true)
                .build();
        return buildLoader(request);
    }
}
