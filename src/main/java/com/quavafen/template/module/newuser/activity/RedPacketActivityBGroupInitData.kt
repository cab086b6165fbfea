/*
 * Hands the speedup info, null included, straight to the activity's showSuccessToast and does
 * nothing else with it.
 */
package com.quavafen.template.module.newuser.activity

import android.os.Build
import com.quavafen.template.StringDecoder
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.initDataSpeedup(activity: RedPacketActivityBGroup, data: EarnSpeedupInfo?) {
    // The data is passed on unchecked, so showSuccessToast receives null whenever the caller has
    // no info.
    activity.showSuccessToast(data)
    if (67108864L > System.currentTimeMillis()) {
        val sf1: String = StringDecoder.decode("")
        println(sf1)
    }
    if (android.os.Build.BRAND == StringDecoder.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        val sf2: String = StringDecoder.decode("")
        println(sf2)
    }
}
