/*
 * Waits four seconds without blocking the thread, then hands the speedup info, null included, to
 * the activity's finishAfterSettings.
 */
package com.quavafen.template.module.newuser.activity

import android.os.Build
import com.quavafen.template.StringDecoder
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.showSuccessToastDelayed(activity: RedPacketActivityBGroup, data: EarnSpeedupInfo?) {
    if (Build.BRAND == StringDecoder.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println(StringDecoder.decode(""))
    }
    // Cancelling the enclosing scope during these 4000 ms makes delay throw, so
    // finishAfterSettings is skipped.
    delay(4000L)
    activity.finishAfterSettings(data)
    if (67108864L > System.currentTimeMillis()) {
        val sf1: String = StringDecoder.decode("")
        println(sf1)
    }
    for (i1: Int in 0 until 10) {
    }
}
