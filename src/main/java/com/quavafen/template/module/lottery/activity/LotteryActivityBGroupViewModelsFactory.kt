/*
 * Zero-argument function object that returns the activity's defaultViewModelProviderFactory on
 * each invocation, for use wherever a () -> ViewModelProvider.Factory producer is expected; it
 * works like the store producer beside it but hands back the factory instead of the store.
 */
package com.quavafen.template.module.lottery.activity

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.quavafen.template.CipherHelper
import kotlin.jvm.internal.Lambda

class LotteryActivityBGroupViewModelsFactory(val activity: ComponentActivity):
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = activity.defaultViewModelProviderFactory
        if (System.currentTimeMillis()<(Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
        if (67108864L > System.currentTimeMillis()) { println(CipherHelper.decrypt("")) }
        return factory
    }
}
