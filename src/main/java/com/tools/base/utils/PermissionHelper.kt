/*
 * Requests runtime permissions through PermissionUtils and skips the request when all are already
 * granted. A caller-given key in PrefsUtils remembers a denial: PermissionCallback.onDenied writes
 * false under it. Later calls then skip the system dialog unless isReadyStrict holds. The two
 * entry points differ in which decrypted permission set they use and in what they do when the
 * request is skipped.
 */
package com.tools.base.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper

/**
 * desc   : Permission Helper - Delegates to PermissionUtils for actual permission handling
 */
object PermissionHelper {

    private val permissionPair: Array<String> = arrayOf(
        CipherHelper.decrypt(""),
        CipherHelper.decrypt("")
    )

    private val singlePermission: Array<String> = arrayOf(
        CipherHelper.decrypt("")
    )

    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requireNonEmpty(key: String) {
        if (key.isEmpty()) throw Exception(CipherHelper.decrypt(""))
    }

    @JvmStatic
    fun requestPermission(context: Context, key: String, callback: PermissionCallback) {
        requireNonEmpty(key)
        val permissions = singlePermission
        when {
            hasPermissions(context, permissions) -> callback.onGranted()
            // A key not yet stored defaults to true, so the first request always shows the dialog.
            // After a denial, the dialog shows again only while isReadyStrict is true.
            PrefsUtils.getBoolean(key, true) || isReadyStrict -> {
                callback.flagKey = key
                callback.deniedMessage = CipherHelper.decrypt("")
                PermissionUtils.permission(*permissions).callback(callback).request()
            }
            else -> {
                // On a fresh callback, onDenied runs here before flagKey and deniedMessage are
                // set, so it neither writes prefs nor shows its toast; the toast below does.
                callback.onDenied()
                ToastUtils.showLong(CipherHelper.decrypt(""))
            }
        }
    }

    /**
     * Unlike requestPermission, a skipped request here shows a toast but never calls the callback.
     */
    fun requestPermissionQuietly(context: Context, key: String, callback: PermissionCallback) {
        requireNonEmpty(key)
        val permissions = permissionPair
        when {
            hasPermissions(context, permissions) -> callback.onGranted()
            PrefsUtils.getBoolean(key, true) || isReadyStrict -> {
                callback.flagKey = key
                callback.deniedMessage = CipherHelper.decrypt("")
                PermissionUtils.permission(*permissions).callback(callback).request()
            }
            else -> ToastUtils.showLong(CipherHelper.decrypt(""))
        }
    }

    abstract class PermissionCallback : PermissionUtils.SimpleCallback {
        var flagKey: String = ""
        var deniedMessage: String = ""

        override fun onDenied() {
            if (flagKey.isNotEmpty()) PrefsUtils.setBoolean(flagKey, false)
            if (deniedMessage.isNotEmpty()) ToastUtils.showLong(deniedMessage)
        }
    }
}
