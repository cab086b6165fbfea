/*
 * Top-level properties read UserSession to decide whether the current session can be used. A
 * launcher starts one activity, whose class name is decrypted at run time, and only when that
 * activity is not already in the activity stack.
 */
package com.tools.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.template.CipherHelper
import unnamed.UserSession

// 用户是否有效
val isReady: Boolean
    get() = !UserSession.isExpired() &&
            !TextUtils.isEmpty(UserSession.token)

// 用户是否有效及合法
val isReadyStrict: Boolean
    get() = !UserSession.isExpired() && !UserSession.isLocked() &&
            !TextUtils.isEmpty(UserSession.token)

/**
 * Both preset checks compare the current token with a decrypted constant on every read, so a token
 * change shows up at once.
 */
val isFirstPresetToken: Boolean get() = UserSession.token == CipherHelper.decrypt("")

val isSecondPresetToken: Boolean get() = UserSession.token == CipherHelper.decrypt("")

fun launchIfNotInStack(context: Context) {
    try {
        // A failed class lookup or a failed startActivity is caught and only printed, so callers
        // never see the exception.
        val clazz = Class.forName(CipherHelper.decrypt("")) as Class<out Activity>
        if (!ActivityUtils.isActivityExistsInStack(clazz)) {
            val intent = Intent(context, clazz).apply {
                action = CipherHelper.decrypt("")
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            }
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
