/*
 * Base for the home list holders: it keeps the item context and an optional click listener that
 * subclasses call with the position and the item data.
 */
package com.quavafen.template.module.drama.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quavafen.template.module.drama.data.AdapterData

/**
 * 首页列表项的基类：点击回调给列表的监听
 */
abstract class BasePaperHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context
    /**
     * While this is null, taps do nothing, because subclasses call it with ?.invoke.
     */
    protected var listener: ((index: Int, any: Any) -> Unit)? = null

    fun setItemListener(listener: ((index: Int, any: Any) -> Unit)?) {
        this.listener = listener
    }

    abstract fun bindData(dataWrapper: AdapterData<*>)

    open fun recycle() {}
}
