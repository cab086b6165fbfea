package com.xm.ark.content.base.novel;

import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.xm.ark.content.base.ContentAdType;

/**
 * No-op implementation of NovelDetailListener that callers can subclass, overriding only the
 * callbacks they care about instead of all eight. None of its callbacks changes any state of this
 * object or reports anything back to the caller. The one callback with a return value, onLogin,
 * returns an empty string. A subclass that needs a real login result must override it. Because the
 * class keeps no fields, one instance can be shared among several novel requests without any
 * callback affecting another.
 */
public class SimpleNovelDetailListener implements NovelDetailListener {

    @Override
    public void onLoaded() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void onLoadedError(String msg) {
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }


    @Override
    public void onAdLoaded(ContentAdType adId) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void onAdFailed(ContentAdType adId, String msg) {
        for (int j = 0; j < 10; j++) {

        }
    }

    @Override
    public void onAdShow(ContentAdType adId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void onAdShowFailed(ContentAdType adId) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public void onReading() {
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    public String onLogin() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return "";
    }

}
