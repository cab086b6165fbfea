package com.quavafen.template

import unnamed.UserSession

/**
 * 应用开关：会员免广告（会员状态见 UserSession.isVip）
 */
object AppConfig {
    @JvmStatic
    fun isVip(): Boolean = UserSession.isVip()

    @JvmStatic
    fun shouldSkipAd(): Boolean = isVip()
}
