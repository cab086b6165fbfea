/*
 * Abstract adapter whose overrides delegate to subclass hooks for the view type, holder creation
 * and item key.
 */
package com.quavafen.template.common.rv

import android.view.ViewGroup

/**
 * 以布局 id 作为 viewType 的列表适配器
 */
abstract class MultiItemAdapter<T> : BaseAdapter<T, BaseViewHolder<T>>() {

    abstract fun getLayoutId(position: Int): Int

    abstract fun onCreateItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T>

    abstract fun getItemKey(position: Int): String

    fun dataCount() = currentList.size

    override fun getKey(position: Int) = getItemKey(position)

    /**
     * The layout id serves as the view type, so onCreateViewHolder receives a layout id as
     * viewType.
     */
    override fun getItemViewType(position: Int) = getLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateItemHolder(parent, viewType)
}
