package com.quavafen.template

/**
 * 应用开关：会员免广告。会员是付费状态，未开通时为 false。
 */
object AppConfig {
    @JvmStatic
    var vip = false

    @JvmStatic
    fun isVip(): Boolean = vip

    @JvmStatic
    fun shouldSkipAd(): Boolean = isVip()
}
