/*
 * Carries the amount of one random withdrawal, which defaults to 0.0.
 */
package com.quavafen.template.module.withdraw.bean

import androidx.annotation.Keep

/**
 * 随机提现申请的结果：本次提现金额
 */
@Keep
class RandomWithdrawApplyBean {
    var money: Double = 0.0
}
