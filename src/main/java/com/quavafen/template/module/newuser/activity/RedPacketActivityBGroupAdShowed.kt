/*
 * Runs after an ad shows: it logs under the activity's tag, suspends four seconds, then ends the
 * activity's loading UI.
 */
package com.quavafen.template.module.newuser.activity

import android.os.Build
import com.telravik.tool.utils.Logger
import com.quavafen.template.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.onAdShowedDelayed(activity: RedPacketActivityBGroup) {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println(StringDecoder.decode(""))
    }
    Logger.log(activity.logTag, StringDecoder.decode(""))
    // If the scope is cancelled during this delay, finishLoadingUi is skipped.
    delay(4000L)
    activity.finishLoadingUi()
    for (i1: Int in 0 until 10) {
    }
}
