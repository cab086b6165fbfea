/*
 * Returns the activity's default ViewModelProvider.Factory as a function with no arguments, which
 * fits wherever a factory-producer lambda is expected. Each call to invoke reads
 * defaultViewModelProviderFactory at that moment rather than when the object is built.
 */
package com.quavafen.template.module.newuser.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.quavafen.template.CipherHelper

/**
 * 提供 Activity 默认的 ViewModelProvider.Factory
 */
class RedPacketActivityBGroupViewModelFactory1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = activity.defaultViewModelProviderFactory
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        for (i in 0 until 10) {}
        return factory
    }
}
