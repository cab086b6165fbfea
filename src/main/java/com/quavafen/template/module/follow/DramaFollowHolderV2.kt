/*
 * Binds one row of the editable follow list. It sets the same cover, title, watch count and status
 * text as the plain row, without the tag background. It also sets a select icon from the adapter's
 * selected keys, and shows the icon and the cover mask only while the item is in edit status.
 */
package com.quavafen.template.module.follow

import android.view.View
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.databinding.ItemFollowV2Binding
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import unnamed.ImageLoader
import unnamed.ResourceUtils2

class DramaFollowHolderV2(view: View, override val adapter: DramaFollowAdapterV2) :
    BaseViewHolder<Drama>(view, adapter) {

    private val binding = ItemFollowV2Binding.bind(view)

    override fun bind(position: Int, payloads: List<Any>) {
        val item: Drama = dramaAdapter.getItem(position) ?: return
        binding.apply {
            ImageLoader.load(cover, item.coverImage)
            title.text = item.title
            watchCount.text = String.format(ResourceUtils2.getString(R.string.follow_watch_count), item.playEpisode)
            if (item.status == 1) { // 更新完毕
                tag.text = ResourceUtils2.getString(R.string.follow_update_status_updated)
            } else {
                tag.text = String.format(ResourceUtils2.getString(R.string.follow_update_status_total), item.total)
            }
            // The key is built as in getItemKey and selectAll, so rows added by selectAll show
            // icon_select once the adapter rebinds them.
            if (dramaAdapter.isKeySelected(item.sourceId.toString())) {
                select.setImageResource(R.mipmap.icon_select)
            } else {
                select.setImageResource(R.mipmap.ic_unselect)
            }
            // Edit status is read from each item, so a row changes only after its item's flag is
            // set and the row is rebound, for example by refresh.
            if (item.isEditStatus) {
                select.show()
                coverMask.show()
            } else {
                select.hide()
                coverMask.hide()
            }
        }
    }

    val dramaAdapter: DramaFollowAdapterV2
        get() = adapter

}
