/*
 * Called by the per-position query with the best bid and that item's remaining time.
 */
package com.xm.ark.adcore.ad.cacheNoty;

/**
 * 查询某类广告位当前缓存最高出价的结果；没有缓存时 ecpm 与 expire 为 0
 */
public interface FetchCallback {

    void onResult(double ecpm, long expire);
}
