/*
 * Wraps one loader in a new BiddingAdLoaderGroup for the holder, calling disconnect on it before
 * appending it, and returns that group as the whole chain.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 用已加载好的广告（缓存池或预加载得到）直接组成加载链
 */
public class AdLoaderStageFactory {

    public static AdLoaderStratifyGroup create(AdLoadHolder holder, AdLoader loader) {
        BiddingAdLoaderGroup group = new BiddingAdLoaderGroup(holder);
        loader.disconnect();
        group.appendLoader(loader);
        return group;
    }
}
