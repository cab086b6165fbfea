/*
 * Configures and starts the short-drama SDK through DPSdk, building a DPSdkConfig from a stored
 * font preference and from the mutable flags on this object, then calling DPSdk.init. Set
 * disableABTest, newUser and aliveSec before init, because they are copied into the builder when
 * it runs. isTeenMode is different: it is read each time the privacy controller is queried. When
 * the SDK reports completion, the listener records the outcome in isDPInited, registers
 * liveListener and then forwards the result to the caller.
 */
package com.elnotra.variant_playlet.pangrowth

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.telravik.tool.utils.Logger
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.dp.ILiveListener

@Keep
object MediaInitHelper {
    const val TAG = "MediaInitHelper"

    /**
     * Written only by the init listener, so it stays false until the SDK reports completion, and
     * stays false if startup fails.
     */
    var isDPInited = false
    var disableABTest = false
    @JvmField
    var isTeenMode = false
    var newUser = false
    var aliveSec = 0
    var dramaFreeSet: Int = -1
    var dramaLockSet: Int = -1

    internal val liveListener = ILiveListener { isSuccess ->
        "live init result=$isSuccess"

    }

    /**
     * Wraps initDp so that any exception is printed and not rethrown to the caller.
     */
    fun init(application: Application, initResult: (Boolean, String?) -> Unit) {
        try {
            initDp(application, initResult)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initDp(application: Application, initResult: (Boolean, String?) -> Unit) {
        val sp = application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
        // A missing key reads as false, which selects FONT_NORMAL; a stored true selects FONT_XL.
        val xlFont = sp?.getBoolean("sp_key_xl_font", false) ?: false
        val builder = DPSdkConfig.Builder()
            .debug(true)
            .disableABTest(disableABTest)
            .newUser(newUser)
            .aliveSeconds(aliveSec)
            .needInitAppLog(false)
            .initListener(object : DPSdkConfig.InitListener {
                override fun onInitComplete(isSuccess: Boolean, errorMsg: String?) {
                    isDPInited = isSuccess
                    "init result=$isSuccess, msg=$errorMsg"
                    Logger.log(SdkInitHelper.LOG_TAG,"初始化短剧sdk 结果："+isSuccess)
                    // The live listener is registered whether init succeeded or failed, and before
                    // the caller's callback runs.
                    DPSdk.liveService().registerLiveListener(liveListener)
                    initResult(isSuccess, errorMsg)
                }
            })
            .fontStyle(if (xlFont) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL else DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL)

        builder.luckConfig(
            DPSdkConfig.LuckConfig()
                .application(application)
                .enableLuck(false)
        )
        val config = builder.build()
        // The controller reads isTeenMode on each query, so a change made after init is still
        // seen.
        config.setPrivacyController(object : IDPPrivacyController() {
            override fun isTeenagerMode(): Boolean {
                return isTeenMode
            }
        })
        DPSdk.init(application, "SDK_Setting_csj.json", config);
    }
}
