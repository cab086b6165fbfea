/*
 * Holds the followed and recommended drama lists, both null by default. Serializable lets the bean
 * travel in an Intent or Bundle.
 */
package com.quavafen.template.module.newuser.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 追剧配置：已追的剧与推荐的剧
 */
@Keep
class DramaConfigBean : Serializable {
    var followDramaList: ArrayList<Drama>? = null
    var recommendDramaList: ArrayList<Drama>? = null

    @Keep
    class Drama : Serializable {
        var sourceId: Int = 0
        var title: String? = null
        var coverImage: String? = null
        var playEpisode: Int = 0
        var status: Int = 0
        var total: Int = 0
        var type: Int = 0
        var isEditStatus: Boolean = false
    }
}
