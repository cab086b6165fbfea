/*
 * Gives the ad SDK the list item's ad container to draw the native ad into.
 */
package com.quavafen.template.module.drama

import android.content.Context
import android.view.ViewGroup
import com.xm.ark.adcore.ad.view.style.INativeAdRender

/**
 * 热播列表信息流广告的渲染样式：广告放进列表项的广告容器
 */
class NativeAdRender(val context: Context, private val adContainer: ViewGroup) : INativeAdRender {

    override fun getAdContainer(): ViewGroup = adContainer
}
