/*
 * The state lives only in memory; reset picks the reminder style, and markDone stamps the time and
 * falls back to the balance style.
 */
package com.quavafen.template.lpush

import android.text.format.DateUtils

/**
 * 常驻通知栏的状态：广播触发时每天展示一次提醒样式（类型 4），其余时候展示余额样式（类型 5）
 */
object NotifyStateManager {

    private var state = DramaNotificationHelper.NOTIFY_TYPE_5
    private var doneTime = 0L

    /**
     * doneTime starts at 0, which is never today, so the first check after each process start
     * returns true.
     */
    fun shouldNotify(): Boolean = !DateUtils.isToday(doneTime)

    fun reset() {
        state = DramaNotificationHelper.NOTIFY_TYPE_4
    }

    fun markDone() {
        doneTime = System.currentTimeMillis()
        state = DramaNotificationHelper.NOTIFY_TYPE_5
    }

    fun getState(): Int = state
}
