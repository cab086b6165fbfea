/*
 * An adapter for the recommended-drama list: each row inflates item_recommend, is bound by
 * DramaRecommendHolder and is keyed by sourceId text, which becomes "null" when the position has
 * no item.
 */
package com.quavafen.template.module.follow

import android.view.ViewGroup
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.common.rv.MultiItemAdapter
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama

class DramaRecommendAdapter : MultiItemAdapter<Drama>() {

    override fun getLayoutId(position: Int): Int = R.layout.item_recommend

    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Drama> {
        val v = inflater.inflate(R.layout.item_recommend, parent, false)
        return DramaRecommendHolder(v, this)
    }

    override fun getItemKey(position: Int): String {
        val item = getItem(position)
        return item?.sourceId.toString()
    }

}
