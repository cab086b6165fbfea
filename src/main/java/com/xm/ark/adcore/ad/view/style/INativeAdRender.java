package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;

/**
 * 原生广告的自定义渲染样式
 */
public interface INativeAdRender {

    /** 广告绑定到的容器 */
    ViewGroup getAdContainer();
}
