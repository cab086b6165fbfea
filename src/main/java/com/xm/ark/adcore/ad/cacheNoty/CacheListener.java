package com.xm.ark.adcore.ad.cacheNoty;

/**
 * 缓存池中出现可用广告时通知出价
 */
public interface CacheListener {

    /**
     * @param position 广告位类型
     * @param ecpm     出价
     * @param expire   剩余有效时长（毫秒）
     */
    void onEcpm(int position, double ecpm, long expire);
}
