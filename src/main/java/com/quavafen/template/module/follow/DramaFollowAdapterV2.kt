/*
 * An adapter for the editable followed-drama list: rows inflate item_follow_v2, are bound by
 * DramaFollowHolderV2 and are keyed by sourceId text. Its helpers change the base selection state
 * and then rebind rows so holders redraw their select icons.
 */
package com.quavafen.template.module.follow

import android.view.ViewGroup
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.common.rv.MultiItemAdapter
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama

class DramaFollowAdapterV2 : MultiItemAdapter<Drama>() {

    override fun getLayoutId(position: Int): Int = R.layout.item_follow_v2

    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Drama> {
        val v = inflater.inflate(R.layout.item_follow_v2, parent, false)
        return DramaFollowHolderV2(v, this)
    }

    override fun getItemKey(position: Int): String {
        val item = getItem(position)
        return item?.sourceId.toString()
    }

    fun refresh() {
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Clears the selection first, so the rebound rows all show the unselected icon.
     */
    fun resetSelection() {
        clearSelection()
        notifyItemRangeChanged(0, dataCount())
    }

    fun selectAll() {
        // Keys use the same sourceId text as getItemKey, so the holder's isKeySelected check finds
        // them.
        addSelectedKeys(currentList.map { it.sourceId.toString() })
        notifyItemRangeChanged(0, dataCount())
    }

}
