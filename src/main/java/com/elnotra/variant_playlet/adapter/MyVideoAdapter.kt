/*
 * Binds each VideoInfo to an item_my_video row with a title, a rounded cover and a multi-select
 * check icon. Each item's isChecked picks the checked or unchecked icon, and isShowCheckOutLayout
 * decides whether the icon shows at all. Changing selection therefore means updating those fields
 * and rebinding the row.
 */
package com.elnotra.variant_playlet.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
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

// ------------------------------------- 视频封面
class MyVideoAdapter(
      private val items: List<VideoInfo>
) : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_my_video, items) {

      /**
       * helper is nullable in the signature, but the !! below make a non-null holder a
       * precondition: a null one throws NullPointerException.
       */
      override fun convert(helper: BaseViewHolder?, item: VideoInfo) {
            helper?.setText(R.id.tv_video_title, item.title)

            val coverImageView = helper?.getView<ImageView>(R.id.iv_video_cover)
            val checkIv = helper?.getView<ImageView>(R.id.iv_check)

            // An empty or null path loads the default icon resource instead of a file path.
            val coverPath = if (TextUtils.isEmpty(item.path)) R.mipmap.icon_video_default else item.path

            Glide.with(mContext)
                        .load(coverPath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(8f))))
                        .into(coverImageView!!)

            // The state icon is set as the view's background rather than its image; the visibility
            // check below compares with == true, so any value but true hides the icon.
            checkIv?.background = if (item.isChecked)
                  ContextCompat.getDrawable(mContext, R.mipmap.icon_checked)
            else
                  ContextCompat.getDrawable(mContext, R.mipmap.icon_uncheck)

            // 仅在展示多选布局时显示
            checkIv?.visibility = if (item.isShowCheckOutLayout == true) View.VISIBLE else View.GONE

            // 最后一项设置 20dp 底部间距
            if (helper!!.layoutPosition == items.size - 1) {
                  val contentCl = helper.getView<ConstraintLayout>(R.id.video_content)
                  (contentCl.layoutParams as RecyclerView.LayoutParams).bottomMargin = SizeUtils.dp2px(20f)
            }
      }
}
