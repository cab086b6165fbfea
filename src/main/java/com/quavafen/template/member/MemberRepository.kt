/*
 * Holds the member state in one LiveData. loadMemberInfo fills it from the server, and a paid
 * purchase refreshes it through MemberManager.
 */
package com.quavafen.template.member

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quavafen.billing.BillingClient
import com.quavafen.template.CipherHelper
import com.quavafen.template.member.bean.MemberInfo
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse

/**
 * 会员：当前状态与开通会员
 */
object MemberRepository {

    val memberInfoLiveData = MutableLiveData<MemberInfo>()

    /**
     * Before any successful fetch, this returns a fresh non-member MemberInfo, which is not
     * stored.
     */
    fun getMemberInfo(): MemberInfo = memberInfoLiveData.value ?: MemberInfo()

    fun memberInfoLive(): MutableLiveData<MemberInfo> = memberInfoLiveData

    /** 从服务端拉取会员状态，结果放入 memberInfoLiveData */
    fun loadMemberInfo(callback: (MemberInfo?) -> Unit) {
        NetworkHub.request(ApiFactory.getUrl(CipherHelper.decrypt("")))
            .enqueue(object : IResponse<MemberInfo> {
                override fun onSuccess(response: MemberInfo?) {
                    // A null body leaves the last known state in place; the callback still gets
                    // null, the same as on failure.
                    if (response != null) memberInfoLiveData.value = response
                    callback(response)
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) = callback(null)
            })
    }

    /** 开通会员：支付成功后向服务端刷新会员状态 */
    fun openPurchase(context: Context, source: String) {
        // Only a payment reported as paid triggers a refresh; when paid is false, the state stays
        // unchanged.
        BillingClient.pay(context, source) { paid ->
            if (paid) MemberManager.refresh()
        }
    }
}
