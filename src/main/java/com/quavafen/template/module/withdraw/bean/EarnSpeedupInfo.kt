/*
 * Result of one speedup reward: red packet, experience, level change and withdraw flag. Unset
 * fields stay zero or false.
 */
package com.quavafen.template.module.withdraw.bean

import androidx.annotation.Keep

/**
 * 看广告加速的奖励结果
 */
@Keep
class EarnSpeedupInfo {
    var isHaveReward: Boolean = false
    var rewardRedpacket: Double = 0.0
    var rewardExp: Int = 0
    var isCanWithdraw: Boolean = false
    var levelUp: Boolean = false
    var level: Int = 0
    var money: Double = 0.0
}
