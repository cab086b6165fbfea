/*
 * Fallback holder for view types with no layout of their own: a bare View that shows nothing.
 */
package com.quavafen.template.module.drama.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quavafen.template.module.drama.data.AdapterData

/**
 * 没有对应样式的列表项：空白
 */
class EmptyHolder(context: Context, parent: ViewGroup) : BasePaperHolder(ViewBinding { View(context) }) {

    // Ignores its data, so any AdapterData fits.
    override fun bindData(dataWrapper: AdapterData<*>) {}
}
