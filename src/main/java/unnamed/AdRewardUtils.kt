/*
 * Builds the key used to check a reward with the server from the ad slot, ad source and price, and
 * reports a shown ad's source and price to the server without waiting for the outcome.
 */
package unnamed

import com.quavafen.template.CipherHelper
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse
import com.xm.ark.adcore.ad.data.AdSourceItem

/**
 * 看完视频广告后向服务端核对奖励时用的标识：广告位与这次展示的广告源、价格
 */
object AdRewardUtils {
    /**
     * A null key or source id becomes an empty part, so key null with source "s1" gives "_s1_"
     * followed by the price text.
     */
    @JvmStatic
    fun buildRewardKey(key: String?, adInfo: AdSourceItem): String =
        listOf(key.orEmpty(), adInfo.adSourceId.orEmpty(), adInfo.price.toString()).joinToString("_")

    /** 展示过的广告上报服务端：广告位、广告源与价格；结果不回调 */
    @JvmStatic
    fun report(requestId: String?, adInfo: AdSourceItem) {
        NetworkHub.request(ApiFactory.createApi(CipherHelper.decrypt("")))
            .param(CipherHelper.decrypt(""), requestId)
            .param(CipherHelper.decrypt(""), adInfo.adSourceId)
            .param(CipherHelper.decrypt(""), adInfo.price)
            .enqueue(object : IResponse<Any?> {
                override fun onSuccess(response: Any?) {}

                override fun onFailure(errorCode: String?, errorMessage: String?) {}
            })
    }
}
