/*
 * Callbacks for a novel detail page: loading and reading, plus load, show and failure events for
 * each ad type; onLogin is the one callback that returns a value to the page.
 */
package com.xm.ark.content.base.novel;

import com.xm.ark.content.base.ContentAdType;
import com.xm.ark.content.base.ContentListener;

/**
 * 小说详情页回调
 */
public interface NovelDetailListener extends ContentListener {

    void onLoaded();

    void onAdLoaded(ContentAdType adId);

    void onAdFailed(ContentAdType adId, String msg);

    void onAdShow(ContentAdType adId);

    void onAdShowFailed(ContentAdType adId);

    void onReading();

    String onLogin();
}
