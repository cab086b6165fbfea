/*
 * Passes an ad request id and its ad source item on to AdRewardUtils.report for reporting.
 */
package unnamed

import com.quavafen.template.CipherHelper
import com.xm.ark.adcore.ad.data.AdSourceItem

/**
 * 广告数据上报处理工具类
 **/
object AdReporter {
    @JvmField
    val TAG: String = CipherHelper.decrypt("")
    
    fun reportAdData(adRequestId:String?, adSourceItem: AdSourceItem?) {
        // A null item ends the call with no report, while a null request id is still passed on as
        // is.
        if (adSourceItem == null) {
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        AdRewardUtils.report(adRequestId, adSourceItem)
        for (i in 0 until 10) {
        }
   }
}
