/*
 * Lets the host take the Baidu content view and ask it to load data.
 */
package com.xm.ark.content.baidu;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * 百度资讯页对宿主开放的操作
 */
public interface IBaiduExpand {

    CpuAdView getContentView();

    void requestData();
}
