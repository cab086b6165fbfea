/*
 * intervalValue returns interval unchanged, and the default of 0 holds until it is set.
 */
package com.quavafen.template.bean

import androidx.annotation.Keep

/**
 * 免费播放间隔：每看多少集插一次解锁
 */
@Keep
class FeedsInterval {
    var interval: Int = 0

    fun intervalValue(): Int = interval
}
