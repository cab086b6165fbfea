/*
 * Wraps an activity as a zero-argument function that returns that activity's default
 * ViewModelProvider.Factory, so it can be passed wherever a () -> ViewModelProvider.Factory is
 * expected.
 */
package com.quavafen.template.pangrowth.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.quavafen.template.CipherHelper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DramaDetailViewModelFactory3(private val thisViewModels: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    public final fun factoryOf(): ViewModelProvider.Factory {
        val factory: ViewModelProvider.Factory = thisViewModels.getDefaultViewModelProviderFactory()
        val now: Long = System.currentTimeMillis()
        if (67108864L > now) {
            println(CipherHelper.decrypt(""))
        }
        return factory
    }

    /**
     * Delegates to factoryOf, so each call asks the activity again instead of reusing a factory
     * from an earlier call.
     */
    public override fun invoke(): ViewModelProvider.Factory {
        val factory: ViewModelProvider.Factory = factoryOf()
        val now: Long = System.currentTimeMillis()
        if (67108864L > now) {
            println(CipherHelper.decrypt(""))
        }
        return factory
    }
}
