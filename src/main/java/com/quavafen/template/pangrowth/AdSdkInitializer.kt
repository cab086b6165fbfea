/*
 * Initializes the ByteDance ad SDK (TTAdSdk) with a fixed configuration built around the given app
 * id. It passes success on to the caller's callback. initSdk is the public entry point and
 * delegates to the private initTTAdSdk. No state is kept between calls.
 */
package com.quavafen.template.pangrowth

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.quavafen.template.CipherHelper

/**
 * 头条广告SDK初始化
 */
object AdSdkInitializer {
    @JvmField
    val logTag = CipherHelper.decrypt("")

    /**
     * Only the ad SDK is started here, so the callback fires once TTAdSdk reports success.
     */
    fun initSdk(context: Context, appId: String, callback: () -> Unit) {
        // 头条广告
        initTTAdSdk(context, appId, callback)
    }

    /**
     * 初始化头条广告sdk
     */
    private fun initTTAdSdk(context: Context, appId: String, callback: () -> Unit) {
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(CipherHelper.decrypt(""))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(true)
                .build(),
            object : TTAdSdk.InitCallback {
                // On failure the code and message are only joined into a local string, and the
                // caller's callback is not invoked.
                override fun fail(code: Int, message: String) {
                    CipherHelper.decrypt("")
                    val append = CipherHelper.decrypt("") + code +
                            CipherHelper.decrypt("") + message
                }

                override fun success() {
                    callback()
                    CipherHelper.decrypt("")
                    CipherHelper.decrypt("")
                }
            })
    }
}
