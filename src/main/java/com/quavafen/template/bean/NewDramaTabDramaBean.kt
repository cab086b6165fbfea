/*
 * Page holder: current and pages start at 1, and records is null until assigned. RecordsBean
 * fields start at 0 or null.
 */
package com.quavafen.template.bean

import androidx.annotation.Keep

/**
 * 首页分类下的一页短剧
 */
@Keep
class NewDramaTabDramaBean {
    var records: MutableList<RecordsBean>? = null
    var current: Int = 1
    var pages: Int = 1

    @Keep
    class RecordsBean {
        var sourceId: Long = 0
        var title: String? = null
        var coverImage: String? = null
        var total: Int = 0
        var status: Int = 0
    }
}
