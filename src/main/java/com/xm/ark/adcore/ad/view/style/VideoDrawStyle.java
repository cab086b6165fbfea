/*
 * INativeAdRender that returns a fixed container and stores button colors set by callers.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Draw 视频广告的样式：广告铺满 Draw 容器，按钮颜色可由广告参数指定
 */
public class VideoDrawStyle implements INativeAdRender {

    private final ViewGroup adContainer;
    /**
     * Stored as the caller's array reference. Neither color has a getter in this class.
     */
    private int[] btnBackgroundColors;
    private int btnTextColor;

    /**
     * context is accepted but not stored.
     */
    public VideoDrawStyle(Context context, ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setBtnBackgroundColors(int[] colors) {
        this.btnBackgroundColors = colors;
    }

    public void setBtnTextColor(int color) {
        this.btnTextColor = color;
    }
}
