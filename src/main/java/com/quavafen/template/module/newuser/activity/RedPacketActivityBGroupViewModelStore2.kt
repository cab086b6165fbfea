/*
 * Returns the activity's ViewModelStore through a function type so a caller can get it lazily. The
 * activity owns the store, so ViewModels kept in it last through configuration changes and are
 * cleared when the activity finishes.
 */
package com.quavafen.template.module.newuser.activity

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import com.quavafen.template.CipherHelper

/**
 * 提供 Activity 的 ViewModelStore
 */
class RedPacketActivityBGroupViewModelStore2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val store = activity.viewModelStore
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return store
    }
}
