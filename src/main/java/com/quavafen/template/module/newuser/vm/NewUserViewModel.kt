/*
 * Fetches the user record, stores its token on ApiFactory, and moves the launch flow on to
 * MainActivity.
 */
package com.quavafen.template.module.newuser.vm

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse
import com.quavafen.template.CipherHelper
import com.quavafen.template.module.main.MainActivity
import com.tools.base.wechat.bean.UserInfo

/**
 * 新用户启动：获取用户信息，进入下一页
 */
class NewUserViewModel : ViewModel() {

    /**
     * 进入首页并结束当前页面
     */
    fun startNext(activity: Activity) {
        // The current page finishes right after, so pressing back from MainActivity does not
        // return to it.
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    /**
     * 获取用户信息（Token、uid、过期时间），成功后设置请求 Token
     */
    fun fetchUserInfo(onSuccess: (UserInfo) -> Unit, onError: (String) -> Unit) {
        NetworkHub.request(ApiFactory.createApi(CipherHelper.decrypt("")))
            .enqueue(object : IResponse<UserInfo?> {
                override fun onSuccess(response: UserInfo?) {
                    // A successful call with no body counts as an error with an empty message.
                    if (response == null) {
                        onError("")
                        return
                    }
                    // The token is set before onSuccess, so requests made from that callback
                    // already carry it.
                    ApiFactory.setToken(response.token)
                    onSuccess(response)
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    onError(errorMessage ?: "")
                }
            })
    }
}
