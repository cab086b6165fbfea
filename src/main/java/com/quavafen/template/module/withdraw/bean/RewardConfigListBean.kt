/*
 * Orders cells by rewardId, which has no getter, so sorting a list puts the cells in id order.
 * Int.compareTo cannot overflow the way a subtraction could.
 */
package com.quavafen.template.module.withdraw.bean

import androidx.annotation.Keep

/**
 * 九宫格的一格奖励：格子序号、奖励类型、数值、描述
 */
@Keep
class RewardConfigListBean(
    private val rewardId: Int,
    private val rewardType: String,
    private val rewardValue: String,
    private val rewardDesc: String
) : Comparable<RewardConfigListBean> {

    fun getRewardType(): String = rewardType

    fun getRewardValue(): String = rewardValue

    fun getRewardDesc(): String = rewardDesc

    override fun compareTo(other: RewardConfigListBean): Int = rewardId.compareTo(other.rewardId)
}
