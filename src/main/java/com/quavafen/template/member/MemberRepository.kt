package com.quavafen.template.member

import androidx.lifecycle.MutableLiveData
import com.quavafen.template.CipherHelper
import com.quavafen.template.member.bean.MemberInfo
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse

/**
 * 会员信息：从服务端拉取，结果放入 memberInfoLive
 */
object MemberRepository {
    private val memberInfoLiveData = MutableLiveData<MemberInfo>()

    fun memberInfoLive(): MutableLiveData<MemberInfo> = memberInfoLiveData

    fun loadMemberInfo(callback: (MemberInfo?) -> Unit) {
        NetworkHub.request(ApiFactory.getUrl(CipherHelper.decrypt("")))
            .enqueue(object : IResponse<MemberInfo> {
                override fun onSuccess(response: MemberInfo?) {
                    if (response != null) memberInfoLiveData.value = response
                    callback(response)
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) = callback(null)
            })
    }
}
