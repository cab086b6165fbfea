package com.quavafen.template.member

import com.quavafen.template.CipherHelper
import com.quavafen.template.member.bean.MemberInfo
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse

/**
 * 会员状态：从服务端刷新
 */
object MemberManager {

    fun refresh() {
        NetworkHub.request(ApiFactory.getUrl(CipherHelper.decrypt("")))
            .enqueue(object : IResponse<MemberInfo> {
                override fun onSuccess(response: MemberInfo?) {
                    if (response != null) MemberRepository.memberInfoLiveData.value = response
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {}
            })
    }
}
