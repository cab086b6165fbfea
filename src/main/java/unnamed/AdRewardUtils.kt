package unnamed

import com.xm.ark.adcore.ad.data.AdSourceItem

/**
 * 看完视频广告后向服务端核对奖励时用的标识：广告位与这次展示的广告源、价格
 */
object AdRewardUtils {
    @JvmStatic
    fun buildRewardKey(key: String?, adInfo: AdSourceItem): String =
        listOf(key.orEmpty(), adInfo.adSourceId.orEmpty(), adInfo.price.toString()).joinToString("_")
}
