/*
 * Reports a named analytics event with no extra properties.
 */
package com.quavafen.template.module.follow

import com.tools.base.utils.Analytics

/**
 * 事件上报
 */
object FollowHelper {
    @JvmStatic
    fun report(event: String) = Analytics.trackEvent(event, null)
}
