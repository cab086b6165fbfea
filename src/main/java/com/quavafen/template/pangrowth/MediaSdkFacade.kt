/*
 * Declares the contract for a media SDK wrapper. init reports success and an optional message;
 * after that, the open methods launch screens and drawFragment supplies an embeddable fragment,
 * which may be null. Process checks are left to the caller.
 */
package com.quavafen.template.pangrowth

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment

interface MediaSdkFacade {
    /**
     * 初始化，如果需要在主进程中，请自行判断
     */
    fun init(application: Application, initResult: (isSuccess: Boolean, msg: String?) -> Unit)

    /**
     * 打开聚合刷视频列表界面
     */
    fun openMediaAllInOneActivity(context: Context)

    /**
     * 打开全屏Draw视频界面
     */
    fun openMediaDrawFullScreenActivity(context: Context)

    /**
     * 打开新闻界面
     */
    fun openNewsActivity(context: Context)


    /**
     * 判断聚合sdk是否引入
     */
    fun hasDpSDK(): Boolean

    /**
     * 判断DP sdk是否初始化完成
     */
    fun isDPInited(): Boolean

    /**
     * 聚合内部的短剧播放界面
     * */
    val drawFragment: Fragment?
}
