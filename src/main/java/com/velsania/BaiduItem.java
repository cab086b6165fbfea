/*
 * Wraps one Baidu content data object and forwards title, impression and click calls to it, so
 * rows work through this wrapper rather than with the SDK object directly.
 */
package com.velsania;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

/**
 * 百度内容条目
 */
public class BaiduItem implements FeedItem {
    private final IBasicCPUData data;

    public BaiduItem(IBasicCPUData data) {
        this.data = data;
    }

    public String getTitle() {
        return data.getTitle();
    }

    /**
     * 条目展示时上报给百度
     */
    public void onImpression(View view) {
        data.onImpression(view);
    }

    public void handleClick(View view) {
        data.handleClick(view);
    }
}
