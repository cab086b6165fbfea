package com.xm.ark.adcore.ad.view.style;

/**
 * 原生广告的自定义渲染样式
 */
public interface INativeAdRender {
}
