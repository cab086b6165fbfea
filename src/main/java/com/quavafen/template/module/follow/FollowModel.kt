/*
 * Wraps the follow endpoints: fetchConfig gets the followed and recommended dramas, and follow and
 * cancelFollow each send one drama id. Every call is a fresh request with no cache, and each
 * result goes to exactly one of its two callbacks.
 */
package com.quavafen.template.module.follow

import com.quavafen.template.CipherHelper
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse

/**
 * 追剧：已追与推荐的短剧，追剧与取消追剧
 */
object FollowModel {

    fun fetchConfig(successBlock: (DramaConfigBean) -> Unit, failBlock: (String?) -> Unit) {
        NetworkHub.request(ApiFactory.getUrl(CipherHelper.decrypt("")))
            .enqueue(object : IResponse<DramaConfigBean> {
                override fun onSuccess(response: DramaConfigBean?) {
                    // A null body counts as a failure with a null message, so successBlock always
                    // gets a config.
                    if (response != null) successBlock(response) else failBlock(null)
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    failBlock(errorMessage)
                }
            })
    }

    fun follow(id: Int, callback: () -> Unit, errorBlock: (String?) -> Unit) {
        NetworkHub.request(ApiFactory.getUrl(CipherHelper.decrypt("")))
            .param(CipherHelper.decrypt(""), id)
            .enqueue(object : IResponse<Any> {
                // Any success calls callback, even with an empty body.
                override fun onSuccess(response: Any?) = callback()

                override fun onFailure(errorCode: String?, errorMessage: String?) = errorBlock(errorMessage)
            })
    }

    fun cancelFollow(id: Int, callback: () -> Unit, errorBlock: (String?) -> Unit) {
        NetworkHub.request(ApiFactory.getUrl(CipherHelper.decrypt("")))
            .param(CipherHelper.decrypt(""), id)
            .enqueue(object : IResponse<Any> {
                // Same contract as follow: a success never inspects the body.
                override fun onSuccess(response: Any?) = callback()

                override fun onFailure(errorCode: String?, errorMessage: String?) = errorBlock(errorMessage)
            })
    }
}
