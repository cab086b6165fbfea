/*
 * Handles WeChat authorization through UMShareAPI and turns the returned platform data into a
 * logged-in session. loginWithWeChat requests platform info, and on completion parseUserInfo reads
 * the openId, token, avatar and nickname from the map and passes them to WeChatApi.fetchUserInfo.
 * When the server succeeds, it sets the global API token, stores session values through
 * PrefsUtils, posts an EventBus2 event, and hands the UserInfo to the caller on the UI thread.
 * isTokenValid later reads the stored values back, and logout removes the WeChat authorization.
 * Authorization and server failures reach the caller as a message string through onError; a
 * missing WeChat app only shows a toast.
 */
package com.tools.base.wechat.vm

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.utils.PrefsUtils
import com.telravik.tool.utils.ThreadUtils2
import com.quavafen.template.CipherHelper
import com.tools.base.utils.DateUtils2
import com.tools.base.utils.GlobalContext
import com.tools.base.wechat.bean.UserInfo
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.base.utils.toast.ToastUtils
import unnamed.WeChatApi

/**
 * Description : 微信登录处理相关ViewModel代码
 */
class WeChatLoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 登录取消时弹出toast提示
     */
    private fun showLoginToast() {
        // Uses the application context from GlobalContext instead of an activity, so the toast can
        // be shown from any callback.
        ToastUtils.showSingleToast(
            GlobalContext.getInstance().context,
            CipherHelper.decrypt("")
        )
    }

    /**
     * 获取授权用户信息
     * @param data 原始数据
     */
    private fun parseUserInfo(
        data: Map<String, String>,
        onSuccess: (UserInfo) -> Unit,
        onError: (String) -> Unit
    ) {
        // openId and token are required and stay nullable, while the avatar and nickname fall back
        // to empty strings so a map without them still proceeds.
        val openId = data[CipherHelper.decrypt("")]
        val headImage = data[CipherHelper.decrypt("")] ?: ""
        val nickname = data[CipherHelper.decrypt("")] ?: ""
        val token = data[CipherHelper.decrypt("")]

        // The server is called only when both token and openId exist; otherwise the caller gets
        // onError without any network request.
        if (token != null && openId != null) {
            WeChatApi.fetchUserInfo(token, openId, headImage, nickname, {
                // 设置Http请求Token信息至全局
                ApiFactory.setToken(it.token)
                LogUtils.e(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt("")
                )
                // 登录信息本地存储
                PrefsUtils.putString(CipherHelper.decrypt(""), it.expiredTime)
                PrefsUtils.putString(CipherHelper.decrypt(""), it.token)
                PrefsUtils.putString(CipherHelper.decrypt(""), headImage)
                PrefsUtils.putString(CipherHelper.decrypt(""), nickname)
                PrefsUtils.putString(CipherHelper.decrypt(""), it.uid)
                // 通知其他模块已登录信息
                EventBus2.post(
                    CipherHelper.decrypt(""), Bundle().apply {
                        putInt(CipherHelper.decrypt(""), 3)
                        putString(CipherHelper.decrypt(""), it.token)
                    })
                // Storage and the event happen before the success callback, so anything the caller
                // does next can already read the new session.
                dispatchLoginSuccess(it, onSuccess)
            }, {
                // A server failure is reported with a fixed message; the underlying error is not
                // passed on.
                onError(CipherHelper.decrypt(""))
            })
        } else {
            onError(CipherHelper.decrypt(""))
        }

    }

    /**
     * 线程切换分发登录成功事件
     */
    private fun dispatchLoginSuccess(userInfo: UserInfo, onSuccess: (UserInfo) -> Unit) {
        // Switching to the UI thread lets onSuccess touch views regardless of which thread the
        // server callback ran on.
        ThreadUtils2.runOnUiThread {
            // 执行成功回调
            onSuccess(userInfo)
        }
    }

    /**
     * 判断Token是否有效
     */
    fun isTokenValid(): Boolean {
        // A missing or empty expiry becomes 0, which always counts as expired. The check uses >=,
        // so if the expiry parses to 1000 and the current time is 1000, the token is already
        // expired. A valid result also needs a non-empty second stored string.
        val exp = PrefsUtils.getString(CipherHelper.decrypt(""))
        val expiredTime =
            if (!StringUtils.isEmpty(exp)) DateUtils2.parseToMillisStrict(exp) else 0L
        val expired = System.currentTimeMillis() >= expiredTime
        return !StringUtils.isEmpty(PrefsUtils.getString(CipherHelper.decrypt(""))) && !expired
    }

    /**
     * 退出微信登录
     */
    fun logout(activity: Activity, callback: () -> Unit) {
        // Only onComplete calls the callback; on error or cancel the caller is never notified.
        UMShareAPI.get(activity)
            .deleteOauth(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
                    callback()
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                }
            })
    }

    /**
     * 登录授权微信，获取Json数据，并通过Open Id获取AT和用户信息
     * @param activity 上下文
     * @param onSuccess 登录成功回调
     * @param onError 登录失败回调
     */
    fun loginWithWeChat(
        activity: Activity,
        onSuccess: (UserInfo) -> Unit,
        onError: (String) -> Unit
    ) {
        val uMShareAPI = UMShareAPI.get(activity)
        val weChatInstalled = uMShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)
        // When WeChat is not installed, only a toast is shown and neither onSuccess nor onError
        // runs.
        if (weChatInstalled) {
            uMShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {

                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    platInfo: Map<String, String>?
                ) {
                    // A completed authorization with no data map is treated as a failure.
                    if (platInfo != null) {
                        parseUserInfo(platInfo, onSuccess, onError)
                    } else {
                        onError(CipherHelper.decrypt(""))
                    }
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    // If t or its message is null, Kotlin string concatenation appends the text
                    // "null".
                    onError(CipherHelper.decrypt("") + t?.message)
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    // Cancellation shows its own toast and then still reports through onError, so
                    // the caller treats it like any other failure.
                    showLoginToast()
                    onError(CipherHelper.decrypt(""))
                }

            })
        } else {
            ToastUtils.showSingleToast(
                GlobalContext.getInstance().context,
                CipherHelper.decrypt("")
            )
        }
    }
}
