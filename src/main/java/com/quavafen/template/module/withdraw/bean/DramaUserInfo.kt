/*
 * Plain holder of balance, level and earning flags; every field defaults to zero or false.
 */
package com.quavafen.template.module.withdraw.bean

import androidx.annotation.Keep

/**
 * 用户收益信息：余额、等级、收益模式
 */
@Keep
class DramaUserInfo {
    var amount: Double = 0.0
    var level: Int = 0
    var earnType: Int = 0
    var isCanSign: Boolean = false
    var newUserReward: Double = 0.0
}
