/*
 * Mutable video record with selection flags, marked deprecated in favour of VideoInfoBean.
 */
package com.elnotra.variant_playlet.data

import androidx.room.PrimaryKey

@Deprecated("use VideoInfoBean")
class VideoInfo2 {

    @PrimaryKey(autoGenerate = true)
    var id = 0

    var title = ""
    var extra = ""
    var path = ""
    var type = 1
    var position = 1
    var checked = false//是否被选中
    var showCheckOutLayout = false //是否展示多选布局

    /**
     * Clears text and selection state but leaves id, type and position unchanged.
     */
    fun reset() {
        this.title = ""
        this.extra = ""
        this.path = ""
        this.checked = false
        this.showCheckOutLayout = false
    }


}
