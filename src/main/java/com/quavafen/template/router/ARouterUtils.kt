/*
 * Starts a WeChat login from the activity currently on top and reports (true, token) or (false,
 * failure value) to the optional callback.
 */
package com.quavafen.template.router

import com.blankj.utilcode.util.ActivityUtils
import com.tools.base.wechat.vm.WeChatLoginViewModel

/**
 * 登录入口：在当前页面发起微信登录，回调是否成功与 token（失败时为原因）
 */
object ARouterUtils {

    /**
     * Lets Java call ARouterUtils.login without going through INSTANCE.
     */
    @JvmStatic
    fun login(type: String, result: ((Boolean, String) -> Unit)?) {
        val activity = ActivityUtils.getTopActivity()
        WeChatLoginViewModel(activity.application).loginWithWeChat(activity,
            { result?.invoke(true, it.token) }, { result?.invoke(false, it) })
    }
}
