/*
 * Provides the activity's default ViewModelProvider.Factory through a function type, so a caller
 * can get it lazily. The property is read each time invoke runs, not stored when the object is
 * built, and the factory comes back unchanged.
 */
package com.quavafen.template.module.newuser.activity

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.quavafen.template.CipherHelper

/**
 * 提供 Activity 默认的 ViewModelProvider.Factory
 */
class RedPacketActivityBGroupViewModelFactory3(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = activity.defaultViewModelProviderFactory
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return factory
    }
}
