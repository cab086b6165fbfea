/*
 * Binds a regular drama card the same way as the large one, and also hides the tag row.
 */
package com.quavafen.template.module.drama.holder

import android.view.View
import com.quavafen.template.R
import com.quavafen.template.bean.NewDramaTabDramaBean
import com.quavafen.template.databinding.ItemDramaNormalBinding
import com.quavafen.template.module.drama.data.AdapterData
import unnamed.ImageLoader

/**
 * 首页短剧：封面、标题、集数
 */
class DramaHomeNormalItemHolder(val binding: ItemDramaNormalBinding) : BasePaperHolder(binding) {

    override fun bindData(dataWrapper: AdapterData<*>) {
        // data must be a RecordsBean, or this cast throws.
        val bean = dataWrapper.data as NewDramaTabDramaBean.RecordsBean
        ImageLoader.load(binding.dramaCover, bean.coverImage)
        binding.dramaTitle.text = bean.title
        binding.total.text = context.getString(R.string.follow_update_status_total, bean.total)
        // Hidden on every bind, so a recycled view never shows a tag row.
        binding.tagContainer.visibility = View.GONE
        // bindingAdapterPosition is read when tapped, not when bound.
        binding.root.setOnClickListener { listener?.invoke(bindingAdapterPosition, bean) }
    }
}
