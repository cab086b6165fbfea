/*
 * Picks a holder per item type, ad or drama, and resumes or pauses ad holders as they enter and
 * leave the window.
 */
package com.quavafen.template.module.drama

import android.view.ViewGroup
import com.quavafen.template.R
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.common.rv.BaseViewHolder

/**
 * 热播列表：短剧与信息流广告
 */
class DramaTabHotPlayAdapter : BaseAdapter<DramaTabDramaBean, BaseViewHolder<DramaTabDramaBean>>() {

    /**
     * The key is the drama id as text, or an empty string when the item, its drama or the id is
     * missing.
     */
    override fun getKey(position: Int): String = getItem(position)?.drama?.id?.toString() ?: ""

    /**
     * A missing item is treated as a drama.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.type ?: DramaTabDramaBean.TYPE_DRAMA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DramaTabDramaBean> {
        // Any type other than TYPE_AD gets the drama layout.
        return if (viewType == DramaTabDramaBean.TYPE_AD) {
            AdHolder(inflater.inflate(R.layout.item_drama_hot_play_ad, parent, false), this)
        } else {
            DramaHolder(inflater.inflate(R.layout.item_drama_hot_play, parent, false), this)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<DramaTabDramaBean>) {
        (holder as? AdHolder)?.resume()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<DramaTabDramaBean>) {
        (holder as? AdHolder)?.pause()
    }
}
