/*
 * consume only sets consumed to true, and pageNumber returns updatedEpisodeCount; nothing in this
 * class reads consumed.
 */
package com.quavafen.template.bean

import androidx.annotation.Keep

/**
 * 用户在当前短剧上的消息（更新的集数），展示一次后消费掉
 */
@Keep
class UserDramaMsg {
    var updatedEpisodeCount: Int = 0
    var consumed: Boolean = false
    /** 已解锁到的集数 */
    var count: Int = 0
    var remainingCount: Int = 0
    var memberRemainingCount: Int = 0

    fun pageNumber(): Int = updatedEpisodeCount

    fun consume() {
        consumed = true
    }
}
