/*
 * episodeNumber just reads episode, which defaults to 0 until it is set.
 */
package com.quavafen.template.bean

import androidx.annotation.Keep

/**
 * 解锁剧集的结果：解锁到的集数
 */
@Keep
class DramaUnlockEpisode {
    var episode: Int = 0

    fun episodeNumber(): Int = episode
}
