/*
 * Binds one followed-drama row by loading the cover and setting the title and watched-episode
 * count. It picks the status tag's text and background from the item's status and passes moreView
 * to bindChildClick.
 */
package com.quavafen.template.module.follow

import android.view.View
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.databinding.ItemFollowBinding
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama
import unnamed.ImageLoader
import unnamed.ResourceUtils2

class DramaFollowHolder(view: View, override val adapter: DramaFollowAdapter) : BaseViewHolder<Drama>(view, adapter) {

    private val binding = ItemFollowBinding.bind(view)

    override fun bind(position: Int, payloads: List<Any>) {
        // If the position has no item, bind returns early and the row keeps whatever it showed
        // before.
        val item: Drama = dramaAdapter.getItem(position) ?: return
        binding.apply {
            ImageLoader.load(cover, item.coverImage)
            title.text = item.title
            watchCount.text = String.format(ResourceUtils2.getString(R.string.follow_watch_count), item.playEpisode)
            // Status 1 shows the finished label on bg_follow_update. Any other status formats the
            // total into the total string on bg_follow_total, so a total of 40 is filled into
            // follow_update_status_total.
            if (item.status == 1) { // 更新完毕
                tag.text = ResourceUtils2.getString(R.string.follow_update_status_updated)
                tag.background = ResourceUtils2.getDrawable(R.drawable.bg_follow_update)
            } else {
                tag.text = String.format(ResourceUtils2.getString(R.string.follow_update_status_total), item.total)
                tag.background = ResourceUtils2.getDrawable(R.drawable.bg_follow_total)
            }

            bindChildClick(moreView)
        }
    }

    /**
     * Returns adapter typed as DramaFollowAdapter, so bind can call that adapter's members.
     */
    val dramaAdapter: DramaFollowAdapter
        get() = adapter

}
