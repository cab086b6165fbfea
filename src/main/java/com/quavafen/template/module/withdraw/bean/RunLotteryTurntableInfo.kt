/*
 * NewLuckyDrawView reduces rewardId modulo 8 to pick the ring cell where the spin stops.
 */
package com.quavafen.template.module.withdraw.bean

import androidx.annotation.Keep

/**
 * 一次抽奖的结果：奖励类型、金额、停在哪一格
 */
@Keep
class RunLotteryTurntableInfo {
    var rewardId: Int = 0
    var type: String = ""
    var amount: Double = 0.0
    var rewardRedpacket: Double = 0.0
}
