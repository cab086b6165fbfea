/*
 * Starts the app's SDKs in a fixed order: the AppLog analytics first, then the ad SDK, and only
 * inside the ad SDK's completion callback the media SDK through MediaInitHelper. The media step
 * runs only when the current process name equals the package name, so other processes of the app
 * get analytics and ads but no media SDK. The app IDs and the channel are constants, read through
 * private getters.
 */
package com.elnotra.variant_playlet.pangrowth

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.telravik.tool.utils.Logger
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.u13f0
import com.quavafen.template.pangrowth.AdSdkInitializer

/**
 * 提供 sdk 初始化方法
 */
object SdkInitHelper {

     const val LOG_TAG = "Sdk_Init_Helper"

    private const val APP_LOG_ID = 462000
    private const val AD_APP_ID = 5366677

    private const val CHANNEL = "jv_duo_duo"

    private fun initMediaSdk(application: Application, initCallback: (Boolean, String?) -> Unit) {
        MediaInitHelper.init(application, initCallback)
    }

    private fun initAppLog(application: Application) {
        // The AppLog ID is passed as its decimal string; for example, 462000 becomes "462000".
        val config = InitConfig(getAppLogAppId().toString(), CHANNEL)
        config.setUriConfig(u13f0.й(0))
        // Log messages and throwables reported by AppLog are routed to logError.
        config.setLogger { logMsg, e -> logError(logMsg, e) }
        config.setAbEnable(true)
        config.setAutoStart(true)
        AppLog.init(application, config)
    }

    private fun initAdSdk(application: Application, initCallback: () -> Unit) {
        AdSdkInitializer.initSdk(application, getAdAppId().toString(), initCallback)
    }

    /**
     * Scans the running processes for the entry whose pid matches this process. If none matches,
     * the result stays empty, which cannot equal a package name, so the caller treats it as a
     * non-main process.
     */
    private fun getProcessName(application: Application): String {
        val pid = android.os.Process.myPid()
        val activityManager = application.applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        for (appProcess in activityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName
            }
        }
        return processName
    }

    fun init(app: Application) {
        Logger.log(LOG_TAG,"开始初始化短剧sdk")

        // Computed before any SDK starts, then captured by the ad SDK callback below.
        val isMainProcess = (app.applicationContext.packageName == getProcessName(app))
        initAppLog(app)
        initAdSdk(app) {
            // the media SDK is only started in the main process
            if (isMainProcess) {
                // The result is ignored here; MediaInitHelper still logs it and sets isDPInited.
                initMediaSdk(app) { isSuccess, msg->
                }
            }
        }
    }

    private fun logError(logMsg: String?, e: Throwable?){

    }

    private fun getAppLogAppId(): Int {
        return APP_LOG_ID
    }

    private fun getAdAppId(): Int {
        return AD_APP_ID
    }
}
