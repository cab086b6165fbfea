package com.quavafen.template.module.funactivity.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 首页活动横幅
 */
class Fun360Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
