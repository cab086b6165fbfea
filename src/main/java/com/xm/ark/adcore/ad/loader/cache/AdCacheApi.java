/*
 * Declares the operations of an ad-loader cache keyed by ad id or position id, on top of
 * ICacheOperate. Callers can store or append loaders, fetch them or build new ones with optional
 * scene, source and fallback-loader qualifiers, check whether entries or workers are present, and
 * remove a key's entries.
 */
package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.AdLoader;

public interface AdCacheApi extends ICacheOperate {
    /**
     * Constant shared by every implementer, set once from CipherHelper.decode when the interface
     * is initialized.
     */
    String prefix = CipherHelper.decode("");

    void removeByKey(String key);

    void addLoader(String id, AdLoader loader);

    boolean containsWorker(String key, String value);

    AdLoader[] loadLoaders(String id, @Nullable String modeId,
                           @Nullable String scene, @Nullable AdLoader filter,
                           boolean forceCode);

    void putShared(String code, AdLoader loader);

    AdLoader createLoader(String positionId, @Nullable String sceneId, @Nullable String sourceId, boolean enable);

    boolean isCached(String positionId, @Nullable String sceneId, @Nullable String sourceId);
    AdLoader newLoader(String positionId, @Nullable String pid, @Nullable String alien);

    AdLoader createLoaderWithFlags(String positionId, @Nullable String pid, @Nullable String alien, @Nullable AdLoader filter, boolean enable, boolean cache);
}
