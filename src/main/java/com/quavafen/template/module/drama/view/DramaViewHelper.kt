/*
 * One shared instance keeps the home-screen widgets current. refresh sends an explicit broadcast
 * to the withdraw-progress widget and asks the 2x2 drama widget to redraw; release stops that
 * widget's timer.
 */
package com.quavafen.template.module.drama.view

import android.content.Intent
import com.fenlevo.lib_widget.widgets.ui.WithDrawProgressWidget
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.appwidget.DramaPin2x2WidgetProvider

/**
 * 桌面小组件随数据更新：刷新提现进度与短剧小组件，释放时停止短剧轮播
 */
class DramaViewHelper private constructor() {

    fun refresh() {
        val context = EventTracker.appContext()
        // setClass makes the broadcast explicit, so only WithDrawProgressWidget receives it.
        context.sendBroadcast(Intent(WithDrawProgressWidget.ACTION_REFRESH).setClass(context, WithDrawProgressWidget::class.java))
        DramaPin2x2WidgetProvider.refreshWidget(context, CipherHelper.decrypt(""))
    }

    fun release() = DramaPin2x2WidgetProvider.cancelTimer()

    // the red packets call these around their ads; the helper keeps no cache or player of its own to act on
    fun clearCache() {}

    fun onAdShown() {}

    fun onVideoFinished() {}

    fun onVideoEnd() {}

    companion object {
        /**
         * Created eagerly, and the private constructor keeps it the only instance.
         */
        private val instance = DramaViewHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
