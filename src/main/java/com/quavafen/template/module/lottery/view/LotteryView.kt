/*
 * Shows the lottery entry only when a LotteryInfo is present. A null info hides it with GONE, so
 * it takes no layout space.
 */
package com.quavafen.template.module.lottery.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.quavafen.template.module.withdraw.bean.LotteryInfo

/**
 * 抽奖入口
 */
class LotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** 抽奖信息到了就显示入口，没有则不显示 */
    fun setLotteryInfo(info: LotteryInfo?) {
        visibility = if (info != null) VISIBLE else GONE
    }
}
