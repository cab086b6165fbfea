/*
 * Callbacks from a news page for load errors and for ad and content clicks and impressions, with
 * impression counts passed as strings.
 */
package com.xm.ark.content.base.info;

/**
 * 资讯页面内的展示与点击回调
 */
public interface InfoExpandListener {

    void loadDataError(String msg);

    void onAdClick();

    void onAdImpression(String count);

    void onContentClick();

    void onContentImpression(String count);
}
