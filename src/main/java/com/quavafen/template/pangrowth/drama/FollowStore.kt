/*
 * Tracks followed drama ids in one process-wide set and mirrors each add or remove into PrefsUtils
 * as true or false, under a decrypted prefix joined to the id.
 */
package com.quavafen.template.pangrowth.drama

import com.quavafen.template.CipherHelper
import com.telravik.tool.utils.PrefsUtils

/**
 * 已追的短剧：追剧标记按短剧 id 存在本地，详情页据此显示追剧图标
 */
object FollowStore {
    private val followedIds = HashSet<Long>()

    /**
     * Returns the live set itself, not a copy.
     */
    fun getFollowedIds(): HashSet<Long> = followedIds

    fun addFollowedId(id: Int) {
        followedIds.add(id.toLong())
        PrefsUtils.putBoolean(CipherHelper.decrypt("") + id, true)
    }

    fun removeFollowedId(id: Int) {
        followedIds.remove(id.toLong())
        PrefsUtils.putBoolean(CipherHelper.decrypt("") + id, false)
    }
}
