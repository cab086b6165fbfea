/*
 * Makes one GET request per call for the reward withdrawal config and passes the result to the
 * callback. A failed request reaches the callback as null, the same as a null body, so callers
 * can't tell the two apart.
 */
package unnamed

import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse
import com.quavafen.template.CipherHelper
import com.quavafen.template.bean.AlipayRewardConfigBean

/**
 * 支付宝红包提现配置：金额与是否可提现；请求失败时回调 null
 */
object AlipayRewardConfigRepository {

    @JvmStatic
    fun requestConfig(callback: (AlipayRewardConfigBean?) -> Unit) {
        NetworkHub.request(ApiFactory.createApi(CipherHelper.decrypt("")))
            .get(object : IResponse<AlipayRewardConfigBean?> {
                override fun onSuccess(response: AlipayRewardConfigBean?) = callback(response)

                override fun onFailure(errorCode: String?, errorMessage: String?) = callback(null)
            })
    }
}
