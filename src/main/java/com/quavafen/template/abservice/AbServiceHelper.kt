/*
 * Fetches an AB value by code over NetworkHub and always answers through the callback, on success
 * and on failure alike.
 */
package com.quavafen.template.abservice

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse
import com.quavafen.template.CipherHelper

/**
 * AB实验值请求：服务端返回实验配置，其 configData 中带有实验值；请求失败或无值时回调空串
 */
object AbServiceHelper {

    fun requestAbValue(code: Int, callback: (String) -> Unit) {
        NetworkHub.request(ApiFactory.createApi(CipherHelper.decrypt("")))
            .param(CipherHelper.decrypt(""), code)
            .enqueue(object : IResponse<AbConfigBean?> {
                override fun onSuccess(data: AbConfigBean?) {
                    val configData = data?.configData
                    // Null data or an empty configData skips parsing, and a parsed object without
                    // an abValue also ends up as an empty string.
                    val abValue = if (configData.isNullOrEmpty()) null
                    else JSON.parseObject(configData, ConfigData::class.java)?.abValue
                    callback(abValue ?: "")
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    // Failure details are dropped, so callers see the same empty result as for a
                    // missing value.
                    callback("")
                }
            })
    }
}
