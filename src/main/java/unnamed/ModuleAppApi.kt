/*
 * An ARouter provider through which other modules ask the app module for account, user and channel
 * data, open its pages, and drive the video-reward and drama steps. Methods that report back take
 * an optional Kotlin function, so a caller may pass null when it does not need the outcome.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.xm.ark.adcore.ad.data.AdSourceItem
import org.json.JSONObject

/**
 * 应用模块对其他模块提供的接口（ModuleAppService）
 */
interface ModuleAppApi : IProvider {
    fun getAppName(): String
    fun getUserId(): String
    fun getWxUserInfo(): JSONObject
    fun getChannelName(): String
    fun requestLogin(type: String, result: ((Boolean, String) -> Unit)?)
    fun openSettings(context: Context?)
    fun openWithDraw(context: Context?)
    fun goToMainTab(context: Context?, type: Int)
    fun viewVideoAdWithEncrypt(sourceInfo: AdSourceItem, fetchEncryptParam: ((JSONObject?) -> Unit)?)
    fun finishOneVideo(rewardRate: String, sourceInfo: AdSourceItem, callback: ((Boolean) -> Unit)?)
    fun getLaunchActivity(): Class<*>
    fun refreshDrama()
    fun releaseDrama()
    fun startLpush()
    fun gotoDirectWithDraw()
}
