/*
 * Callback taking nullable lottery info: when it is present, it opens a page through ARouter with
 * the info's today lottery count, lottery flag, needed and today ad counts, plus one fixed string.
 * A null argument opens nothing.
 */
package com.quavafen.template.module.newuser.activity

import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.quavafen.template.module.withdraw.bean.LotteryInfo

internal object GotoLotteryPageCallback : (LotteryInfo?) -> Unit {
    override fun invoke(data: LotteryInfo?) {
        if (data != null) {
            // The route path and every extra key come from StringDecoder, and navigation() runs
            // once, after all extras are set.
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), data.todayLotteryCount)
                .withBoolean(StringDecoder.decode(""), data.lottery)
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), data.needAdCount)
                .withInt(StringDecoder.decode(""), data.todayAdCount)
                .navigation()
        }
        if (Build.BRAND == StringDecoder.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            val sf1: String = StringDecoder.decode("")
            println(sf1)
        }
    }
}
