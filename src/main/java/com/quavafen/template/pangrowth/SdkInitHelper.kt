/*
 * Runs the app's SDK startup chain in order: AppLog, then the ad SDK, then, only in the main
 * process, the media service followed by a drama list request. If DPSdk already reports success,
 * init returns true at once. Otherwise the callback is driven by the media service result, so it
 * is not called in a non-main process or when ad SDK init reports failure.
 */
package com.quavafen.template.pangrowth

import android.app.ActivityManager
import com.telravik.tool.utils.Logger
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.u13f0
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.quavafen.template.CipherHelper
import com.quavafen.template.application.PlayLetApplication

object SdkInitHelper {

    @JvmField
    val logTag = CipherHelper.decrypt("")

    // SDK 参数（隐藏的值为空时取设置 playlet.appLogId / playlet.adAppId）
    private val appLogAppId = CipherHelper.decrypt("").ifEmpty { System.getProperty("playlet.appLogId", "0") }
    /**
     * As with appLogAppId, the id falls back to "0" when both the decrypted value and the property
     * are empty. Later toInt parsing throws NumberFormatException for a non-numeric id.
     */
    private val adAppId = CipherHelper.decrypt("").ifEmpty { System.getProperty("playlet.adAppId", "0") }
    private val channel = CipherHelper.decrypt("")

    fun init(callback: ((isInitSuccess: Boolean) -> Unit)? = null) {
        // 如果已经初始化过，直接返回回调
        if (DPSdk.isInitSuccess()) {
            callback?.invoke(true)
            Logger.log(logTag, CipherHelper.decrypt(""))
            return
        }
        Logger.log(logTag, CipherHelper.decrypt(""))
        // 获取当前进程名
        val isMainProcess = (PlayLetApplication.getInstance().applicationContext.packageName == getProcessName())
        // 1、AppLog 初始化配置
        initAppLog()

        // 2、广告sdk初始化
        initAdSdk {
            // isMainProcess is computed before the ad SDK starts by comparing the package name
            // with getProcessName. An empty name, meaning no matching process, counts as non-main.
            if (isMainProcess) {
                // 3、初始化聚合sdk
                initMediaServiceWith { isInitSuccess, msg ->
                    callback?.invoke(isInitSuccess)
                    if (isInitSuccess) {
                        Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                        // After a successful init the drama list is requested once and its result
                        // is discarded.
                        DramaApiHelper.requestDramaList { _: List<DPDrama>? ->
                        }
                    } else {
                        Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + msg)
                    }
                }
            } else {
                Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            }
        }
    }

    /**
     * Same as init, but requires a non-null callback.
     */
    fun init3(callback: (isInitSuccess: Boolean) -> Unit) = init(callback)

    private fun initAdSdk(callback: () -> Unit) {
        // The id goes String to Int to String, so a non-numeric id fails here before TTAdSdk is
        // called.
        AdSdkInitializer.initSdk(PlayLetApplication.getInstance(), getAdAppId().toString(), callback)
    }

    private fun initMediaServiceWith(initMediaServiceResult: (Boolean, String?) -> Unit) {
        MediaServiceImpl.getInstance().init(PlayLetApplication.getInstance(), initMediaServiceResult)
    }



    private fun getAppLogId(): Int {
        return appLogAppId.toInt()
    }

    private fun getAdAppId(): Int {
        return adAppId.toInt()
    }

    private fun initAppLog() {
        val config = InitConfig(getAppLogId().toString(), channel)
        // 1、日志服务器地区： 日志上报和SDK配置拉取的服务器地址。
        config.setUriConfig(u13f0.й(0))

        // 2、日志库debuger开关：日志库内部的调试开关，包括日志SDK、URLConnection、ok3.http的相关调试信息。
        config.setLogger { _, _ -> }

        // 3、AB控制机制： 默认不启用本地的缓存机制，每次启动时如果获取不到服务器端新的配置数据，则会使用SDK代码中的默认值。
        // 打开enable的设置之后，即便本次获取不到服务器端的数据，也会使用保存在本地缓存中的AB配置数据，并把AB版本号上报给服务器端。
        config.setAbEnable(true)

        // 4、进程内开启 autoTrack： 默认开启
        config.setAutoStart(true)

        AppLog.init(PlayLetApplication.getInstance(), config)
    }


    /**
     * Scans running app processes for this pid and returns "" if none matches; with several
     * matches the last one wins.
     */
    private fun getProcessName(): String {
        val pid = android.os.Process.myPid()
        var processName = ""

        val manager = PlayLetApplication.getInstance().applicationContext.getSystemService(ActivityManager::class.java)
        val processInfo = manager.runningAppProcesses
        for (process in processInfo) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }

}
