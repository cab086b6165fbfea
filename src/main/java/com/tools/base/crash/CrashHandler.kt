/*
 * Installs a process-wide uncaught exception handler that saves a crash report to a file, then
 * passes the exception to the handler that was in place before. Every install overload ends in
 * register, which settles the target folder and swaps the thread default handler. On a crash,
 * writeCrashLog joins a header of time, device and app version details with the full stack trace.
 * It appends that text to a file named by the time and gives the same text to the optional
 * callback.
 */
package com.tools.base.crash

import android.annotation.SuppressLint
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.template.CipherHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object CrashHandler {
    // The property name is a hidden string (empty here, and System.getProperty("") throws): the platform constant stands in.
    private val fileSeparator = File.separator
    /**
     * Captured once during object initialization, before any register call, so repeated
     * registrations all chain to the handler that existed at the start rather than to each other.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler?

    fun interface CrashCallback {
        fun onCrash(log: String?, e: Throwable?)
    }

    init {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    private fun throwUnsupported() {
        throw UnsupportedOperationException(CipherHelper.decrypt(""))
    }

    fun installWithCallback(callback: CrashCallback?) {
        // An empty path counts as blank in register, so the log goes to the default folder and the
        // callback still runs.
        register("", callback)
    }

    fun installToDir(crashDir: String) {
        register(crashDir, null)
    }

    fun installToFile(crashFile: File) {
        register(crashFile.absolutePath, null)
    }

    fun installToFile(crashFile: File, callback: CrashCallback?) {
        register(crashFile.absolutePath, callback)
    }

    @SuppressLint("MissingPermission")
    fun install() {
        installToDir("")
    }

    // A blank path falls back to a folder under the app's external (or internal) files dir
    fun register(dirPath: String, callback: CrashCallback?) {
        var dirPath = dirPath
        if (StringUtils.isSpace(dirPath)) {
            dirPath = if (SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp().getExternalFilesDir(null) != null) {
                Utils.getApp().getExternalFilesDir(null)
                    .toString() + fileSeparator + CipherHelper.decrypt("") + fileSeparator
            } else {
                Utils.getApp().filesDir
                    .toString() + fileSeparator + CipherHelper.decrypt("") + fileSeparator
            }
        } else {
            // A given path such as /data/logs becomes /data/logs/, so the file name can be
            // appended directly.
            if (!dirPath.endsWith(fileSeparator)) {
                dirPath += fileSeparator
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(createExceptionHandler(dirPath, callback))
    }

    private fun createExceptionHandler(dirPath: String, callback: CrashCallback?): Thread.UncaughtExceptionHandler {
        return Thread.UncaughtExceptionHandler { t: Thread, e: Throwable ->
            writeCrashLog(
                dirPath,
                callback,
                t,
                e
            )
            // The log is written first, before the previous handler gets the exception, because
            // that handler may end the process; with no previous handler, nothing more happens.
            defaultHandler?.uncaughtException(t, e)
        }
    }

    private fun writeCrashLog(dirPath: String, callback: CrashCallback?, t: Thread, e: Throwable) {
        val time = SimpleDateFormat(CipherHelper.decrypt("")).format(Date())
        val content = (CipherHelper.decrypt("") +
                time + CipherHelper.decrypt("") +
                Build.MANUFACTURER + CipherHelper.decrypt("") +
                Build.MODEL + CipherHelper.decrypt("") +
                Build.VERSION.RELEASE + CipherHelper.decrypt("") +
                Build.VERSION.SDK_INT + CipherHelper.decrypt("") +
                AppUtils.getAppVersionName() + CipherHelper.decrypt("") +
                AppUtils.getAppVersionCode() + CipherHelper.decrypt("")
                ).trimIndent() + ThrowableUtils.getFullStackTrace(e)
        // Appending rather than overwriting keeps both reports if two crashes produce the same
        // timestamp file name.
        FileIOUtils.writeFileFromString(
            dirPath + time + CipherHelper.decrypt(""),
            content,
            true
        )
        if (callback != null) {
            callback.onCrash(content, e)
        }
    }
}
