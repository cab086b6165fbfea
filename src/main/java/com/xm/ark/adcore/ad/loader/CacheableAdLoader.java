/*
 * Loader group for cached ads. The constructor builds a log tag from the group id, page tag, load
 * mode and ad type. Each newly loaded AdLoader is cached under workerId and moved to the head of
 * the chain. Only loaders that support caching are accepted into the cache, and the readiness and
 * expiry checks always answer false.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.template.CipherHelper;

public class CacheableAdLoader extends BaseAdLoader {

    public CacheableAdLoader(AdLoadHolder loadHolder) {
        super(loadHolder);
        String tagPrefix = CipherHelper.decrypt("");
        String typeTag = "";
        // Ad types other than these four keep an empty type tag; banner also swaps the tag prefix.
        if (adType.isSplash()) {
            typeTag = CipherHelper.decrypt("");
        } else if (adType.isFullScreen()) {
            typeTag = CipherHelper.decrypt("");
        } else if (adType.isReward()) {
            typeTag = CipherHelper.decrypt("");
        } else if (adType.isBanner()) {
            typeTag = CipherHelper.decrypt("");
            tagPrefix = CipherHelper.decrypt("");
        }
        logTag = tagPrefix + CipherHelper.decrypt("") + groupId + CipherHelper.decrypt("") +
                loadHolder.getPageTag() + CipherHelper.decrypt("") + loadMode + CipherHelper.decrypt("") + typeTag + CipherHelper.decrypt("");
    }


    @Override
    public void onShowAd(Activity activity, int status) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    protected void doLoad(AdLoader newLoader) {
        String msg = logTag + CipherHelper.decrypt("");
        // With no head loader there is no chain to reorder, so the loader is only cached.
        if (headLoader == null) {
            cacheLoader(workerId, newLoader);
        } else {
            logBuffer.append(CipherHelper.decrypt(""));
            // The loader is unlinked from its current place first, so prepending moves it to the
            // head instead of adding a second link.
            removeLoaderWithLog(newLoader, false);

            cacheLoader(workerId, newLoader);

            prependLoader(newLoader);
        }

        super.doLoad(newLoader);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void tryCache(AdLoader newCache) {
        // Loaders that cannot be cached are turned away before BaseAdLoader's caching runs.
        if (!newCache.isSupportCache()) {
            String msg = logTag + newCache + CipherHelper.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        super.tryCache(newCache);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected boolean isReady(AdLoader cache) {
        for (int i = 0; i < 10; i++) {}
        return false;
    }

    @Override
    public boolean isExpired() {
        for (int i = 0; i < 10; i++) {}
        return false;
    }
}
