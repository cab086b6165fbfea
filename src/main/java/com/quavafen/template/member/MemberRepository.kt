package com.quavafen.template.member

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quavafen.billing.BillingClient
import com.quavafen.template.member.bean.MemberInfo

/**
 * 会员：当前状态与开通会员
 */
object MemberRepository {

    val memberInfoLiveData = MutableLiveData<MemberInfo>()

    fun getMemberInfo(): MemberInfo = memberInfoLiveData.value ?: MemberInfo()

    /** 开通会员：支付成功后向服务端刷新会员状态 */
    fun openPurchase(context: Context, source: String) {
        BillingClient.pay(context, source) { paid ->
            if (paid) MemberManager.refresh()
        }
    }
}
