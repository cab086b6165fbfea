/*
 * Wraps a TTDrawFeedAd; every accessor, view binding and event forward comes unchanged from
 * ToutiaoNativeAdData, which takes it as a TTNativeAd.
 */
package com.xm.ark.adcore.ad.data.result;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲 Draw 视频信息流广告数据
 */
public class DrawFeedNativeAd extends ToutiaoNativeAdData {

    public DrawFeedNativeAd(TTDrawFeedAd drawFeedAd, IAdListener adListener, AdLoader adLoader) {
        super(drawFeedAd, adListener, adLoader);
    }
}
