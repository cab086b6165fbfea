/*
 * Wraps DPSdk behind MediaSdkFacade as one eagerly created singleton, reached through getInstance.
 * init passes the SDK's init result on to the caller. isDPInited asks DPSdk directly, while
 * hasDpSDK always reports true.
 */
package com.quavafen.template.pangrowth

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig

/**
 * 聚合 sdk（短剧 sdk）的实现
 */
class MediaServiceImpl private constructor() : MediaSdkFacade {

    override fun init(application: Application, initResult: (isSuccess: Boolean, msg: String?) -> Unit) {
        // The builder's listener only relays success and the message, so initResult runs when
        // DPSdk finishes initializing.
        val config = DPSdkConfig.Builder()
            .initListener { isSuccess, msg -> initResult(isSuccess, msg) }
            .build()
        DPSdk.init(application, SETTING_FILE, config)
    }

    // 聚合页、全屏 Draw 页与新闻页：应用内没有入口打开它们
    override fun openMediaAllInOneActivity(context: Context) {}

    override fun openMediaDrawFullScreenActivity(context: Context) {}

    override fun openNewsActivity(context: Context) {}

    override fun hasDpSDK(): Boolean = true

    override fun isDPInited(): Boolean = DPSdk.isInitSuccess()

    override val drawFragment: Fragment?
        get() = DramaApiHelper.widget?.fragment

    companion object {
        private const val SETTING_FILE = "SDK_Setting_csj.json"
        private val instance = MediaServiceImpl()

        @JvmStatic
        fun getInstance(): MediaServiceImpl = instance
    }
}
