/*
 * Binds one recommended-drama card. It gives the root an 88dp-wide layout with margins chosen by
 * position, then loads the cover and sets the title.
 */
package com.quavafen.template.module.follow

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.databinding.ItemRecommendBinding
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama
import com.tools.base.utils.ext.dp
import unnamed.ImageLoader

class DramaRecommendHolder(view: View, override val adapter: DramaRecommendAdapter) : BaseViewHolder<Drama>(view, adapter) {

    private val binding = ItemRecommendBinding.bind(view)

    /**
     * One params object per holder is changed and reassigned on every bind instead of being
     * created anew.
     */
    private val layoutParams = ConstraintLayout.LayoutParams(dp(88), ConstraintLayout.LayoutParams.WRAP_CONTENT)

    override fun bind(position: Int, payloads: List<Any>) {
        val item: Drama = dramaAdapter.getItem(position) ?: return
        // 设置 margin
        when (position) {
            0 -> {
                layoutParams.setMargins(dp(0), 0, dp(4), 0)
            }
            dramaAdapter.itemCount - 1 -> {
                layoutParams.setMargins(dp(4), 0, dp(16), 0)
            }
            else -> {
                layoutParams.setMargins(dp(4), 0, dp(4), 0)
            }
        }
        binding.root.layoutParams = layoutParams

        binding.apply {
            ImageLoader.load(cover, item.coverImage)
            title.text = item.title
        }
    }

    val dramaAdapter: DramaRecommendAdapter
        get() = adapter

}
