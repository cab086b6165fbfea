/*
 * showGuide opens the widget guide page through a fixed ARouter path, navigating from the given
 * context.
 */
package com.quavafen.template.appwidget

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 桌面小组件引导
 */
object WidgetGuideHelper {

    /** 打开小组件引导页；from 为入口（-1：我的页） */
    @JvmStatic
    fun showGuide(context: Context, from: Int) {
        ARouter.getInstance().build("/widget/WidgetGuideActivity").navigation(context)
    }
}
