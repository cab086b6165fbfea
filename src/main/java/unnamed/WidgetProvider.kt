/*
 * An ARouter service for checking, preparing and pinning a widget; requestPin takes a guide flag
 * and a no-argument callback.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 小组件添加服务（各 ROM 的添加方式），由 WidgetNotifier 按类型查找
 */
interface WidgetProvider : IProvider {
    fun isWidgetAdded(context: Context): Boolean
    fun prepareWidget(context: Context)
    fun requestPin(context: Context, showGuide: Boolean, callback: () -> Unit)
}
