/*
 * Binds each saved VideoInfo to an item_collection row: the title is set as text, and Glide loads
 * the cover with a cross-fade and 8dp rounded corners. The list passed in also decides which row
 * counts as last and gets extra bottom margin.
 */
package com.elnotra.variant_playlet.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elnotra.variant_playlet.R
import com.elnotra.variant_playlet.data.VideoInfo

class MyCollectionAdapter(private val items: List<VideoInfo>) :
      BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_collection, items) {

      override fun convert(helper: BaseViewHolder, item: VideoInfo) {
            helper.setText(R.id.tv_video_title, item.title)

            val coverImageView = helper.getView<ImageView>(R.id.iv_video_cover)
            // An empty or null path falls back to the bundled default icon, so Glide receives
            // either a resource id or the path string.
            val coverPath = if (TextUtils.isEmpty(item.path)) R.mipmap.icon_video_default else item.path

            Glide.with(mContext)
                        .load(coverPath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(8f))))
                        .into(coverImageView)

            // 最后一项设置 20dp 底部间距
            if (helper.layoutPosition == items.size - 1) {
                  // The cast assumes video_content is the row's root view, since only a direct
                  // child of the RecyclerView carries RecyclerView.LayoutParams; with 5 items, the
                  // row at position 4 gets the margin.
                  val contentCl = helper.getView<ConstraintLayout>(R.id.video_content)
                  (contentCl.layoutParams as RecyclerView.LayoutParams).bottomMargin = SizeUtils.dp2px(20f)
            }

      }

}
