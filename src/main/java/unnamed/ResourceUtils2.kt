/*
 * getString and getDrawable resolve ids against the application from GlobalContext, so they need
 * no activity; screenWidth reads the activity's current display metrics in pixels.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.tools.base.utils.GlobalContext

/**
 * 应用资源读取
 */
object ResourceUtils2 {
    @JvmStatic
    fun getString(id: Int): String = GlobalContext.getInstance().application.getString(id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(GlobalContext.getInstance().application, id)

    /** 屏幕宽度（像素） */
    @JvmStatic
    fun screenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
}
