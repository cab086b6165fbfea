/*
 * Records whether the widget was added by writing a boolean through PrefsUtils under the key
 * widget_added.
 */
package com.fenlevo.lib_widget.utils

import android.content.Context
import com.telravik.tool.utils.PrefsUtils

/**
 * 小组件的本地记录
 */
object WidgetSettings {
    private const val KEY_ADDED = "widget_added"

    @JvmStatic
    fun markWidgetAdded(context: Context, added: Boolean) = PrefsUtils.putBoolean(KEY_ADDED, added)
}
