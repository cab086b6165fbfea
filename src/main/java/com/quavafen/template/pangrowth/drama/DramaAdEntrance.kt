/*
 * Names the place an unlock ad was requested from; only one entrance exists.
 */
package com.quavafen.template.pangrowth.drama

/**
 * 解锁广告的入口
 */
enum class DramaAdEntrance {
    VideoDialogDramaUnlockDpWidgetBlock
}
