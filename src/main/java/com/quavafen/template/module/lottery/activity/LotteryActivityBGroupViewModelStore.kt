/*
 * Zero-argument function object that returns the given activity's ViewModelStore when invoked, so
 * it can be passed wherever a () -> ViewModelStore producer is expected; the store is read on each
 * call, not cached.
 */
package com.quavafen.template.module.lottery.activity

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import com.quavafen.template.CipherHelper
import kotlin.jvm.internal.Lambda

class LotteryActivityBGroupViewModelStore(val activity: ComponentActivity):
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val store = activity.viewModelStore
        if (Math.floorDiv(12, 10)<0) { println(CipherHelper.decrypt("")) }
        if (System.currentTimeMillis()<(Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
        return store
    }
}
