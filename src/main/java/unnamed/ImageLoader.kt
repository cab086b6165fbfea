/*
 * Static helpers for Java callers: load hands off to the base library's loader, while loadImage
 * loads through Glide with corners rounded by the radius cut to whole pixels, so 7.9 rounds by 7.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 列表封面加载
 */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, url: String?) =
        com.tools.base.utils.ImageLoader.loadImage(view.context, view, url)

    /** 圆角图片（头像） */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, radius: Float) =
        Glide.with(view).load(url).transform(RoundedCorners(radius.toInt())).into(view)
}
