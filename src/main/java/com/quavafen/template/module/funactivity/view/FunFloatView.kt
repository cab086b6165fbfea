package com.quavafen.template.module.funactivity.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 首页悬浮活动入口
 */
class FunFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
