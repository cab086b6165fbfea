/*
 * Ad source with a caller-chosen type name whose init is a no-op, so it reports a type but never
 * does platform setup.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 未集成对应平台组件时的占位广告源：不初始化，也不产出广告
 */
public class PlaceholderAdSource extends AdSource {

    private final String sourceType;

    public PlaceholderAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    /**
     * Skips super.init, so isReady() stays false for this source.
     */
    @Override
    public void init(Context context, SceneAdParams params) {
    }
}
