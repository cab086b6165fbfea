/*
 * Binds each DPDrama in the list to an item_home_drama row: the title goes into the title text
 * view and Glide loads the cover image into the cover ImageView.
 */
package com.elnotra.variant_playlet.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotra.variant_playlet.R

class HomeDramaAdapter(private val items: List<DPDrama>) : BaseQuickAdapter<DPDrama, BaseViewHolder>(R.layout.item_home_drama, items) {

    override fun convert(helper: BaseViewHolder, item: DPDrama) {
        helper.setText(R.id.tv_drama_title, item.title)
        val coverImageView = helper.getView<ImageView>(R.id.iv_drama_cover)
        
        // Center-crop fills the view, and RGB_565 decoding uses two bytes per pixel instead of
        // four, giving up alpha.
        val options = RequestOptions()
            .centerCrop()
            .format(DecodeFormat.PREFER_RGB_565)
        Glide.with(mContext)
            .load(item.coverImage)
            .apply(options)
            .into(coverImageView)
    }
}
