/*
 * LotteryView shows its entry whenever an instance exists, whatever the counters hold.
 */
package com.quavafen.template.module.withdraw.bean

import androidx.annotation.Keep

/**
 * 抽奖进度：今日看广告数、解锁一次抽奖需要的广告数、今日抽奖次数与上限
 */
@Keep
class LotteryInfo {
    var todayAdCount: Int = 0
    var needAdCount: Int = 0
    var todayLotteryCount: Int = 0
    var limitLotteryCount: Int = 0
    var lottery: Boolean = false
}
