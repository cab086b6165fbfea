/*
 * Binds a large drama card with cover, title and episode count; a tap reports the position and the
 * record to the listener.
 */
package com.quavafen.template.module.drama.holder

import com.quavafen.template.R
import com.quavafen.template.bean.NewDramaTabDramaBean
import com.quavafen.template.databinding.ItemDramaBigBinding
import com.quavafen.template.module.drama.data.AdapterData
import unnamed.ImageLoader

/**
 * 首页大图短剧：封面、标题、集数
 */
class DramaHomeBigItemHolder(val binding: ItemDramaBigBinding) : BasePaperHolder(binding) {

    override fun bindData(dataWrapper: AdapterData<*>) {
        // data must be a RecordsBean, or this cast throws ClassCastException.
        val bean = dataWrapper.data as NewDramaTabDramaBean.RecordsBean
        ImageLoader.load(binding.ivDramaCover, bean.coverImage)
        binding.tvDramaTitle.text = bean.title
        binding.tvTotal.text = context.getString(R.string.follow_update_status_total, bean.total)
        // The position is read at tap time, so it follows any moves made after binding.
        binding.root.setOnClickListener { listener?.invoke(bindingAdapterPosition, bean) }
    }
}
