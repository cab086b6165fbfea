/*
 * Wraps an activity as a zero-argument function that returns that activity's ViewModelStore, so it
 * can be passed wherever a () -> ViewModelStore is expected.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import com.quavafen.template.CipherHelper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DramaDetailViewModelStore2(private val thisViewModels: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    public final fun storeOf(): ViewModelStore {
        // The store is fetched from the activity on every call rather than captured once, and
        // invoke goes through this method.
        val store: ViewModelStore = thisViewModels.getViewModelStore()
        val now: Long = System.currentTimeMillis()
        if (67108864L > now) {
            println(CipherHelper.decrypt(""))
        }
        return store
    }

    public override fun invoke(): ViewModelStore {
        val store: ViewModelStore = storeOf()
        val now: Long = System.currentTimeMillis()
        if (now < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return store
    }
}
