/*
 * report sets progressLive synchronously, so it must run on the main thread, and observers see
 * only the latest bean.
 */
package com.quavafen.template.pangrowth.drama

import androidx.lifecycle.MutableLiveData
import com.quavafen.template.bean.DramaTabDramaBean

/**
 * 短剧 tab 的观看进度：详情页每播一集上报一次
 */
object DramaTabReporter {
    val progressLive = MutableLiveData<DramaTabDramaBean>()

    fun report(bean: DramaTabDramaBean) {
        progressLive.value = bean
    }
}
