/*
 * Plain holder for a widget drama: id defaults to 0, and title and coverImage default to null.
 */
package com.fenlevo.lib_widget.bean

import androidx.annotation.Keep

/**
 * 小组件展示的热播剧
 */
@Keep
class WidgetHotDramaBean {
    var id: Int = 0
    var title: String? = null
    var coverImage: String? = null
}
