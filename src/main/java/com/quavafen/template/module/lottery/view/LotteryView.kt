package com.quavafen.template.module.lottery.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 抽奖入口
 */
class LotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
