package unnamed

import android.widget.ImageView

/**
 * 列表封面加载
 */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, url: String?) =
        com.tools.base.utils.ImageLoader.loadImage(view.context, view, url)
}
