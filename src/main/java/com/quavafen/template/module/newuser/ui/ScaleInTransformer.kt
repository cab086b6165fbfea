/*
 * Shrinks pages linearly with distance from the center. With minScale 0.8, position 0.5 gives 0.9,
 * and position 1 or beyond gives 0.8.
 */
package com.quavafen.template.module.newuser.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * 页面缩放效果：居中页原大小，越远离中间越小，最小为 minScale
 */
class ScaleInTransformer(private val minScale: Float) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val scale = max(minScale, 1 - abs(position) * (1 - minScale))
        page.scaleX = scale
        page.scaleY = scale
    }
}
