package com.xm.ark.adcore.ad.data.result;

/**
 * 信息流（原生）广告数据，T 为平台 SDK 的广告对象
 */
public abstract class NativeAd<T> {
}
