/*
 * Looks up ModuleAppApi and WidgetProvider through ARouter by class, giving null when none is
 * registered; @JvmStatic gives Java callers static methods.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 其他模块取得应用接口（ModuleAppApi）的入口：按类型经 ARouter 查找（路径已隐藏）
 */
object WidgetNotifier {

    @JvmStatic
    fun getNotifier(): ModuleAppApi? = ARouter.getInstance().navigation(ModuleAppApi::class.java)

    @JvmStatic
    fun widgetProvider(): WidgetProvider? = ARouter.getInstance().navigation(WidgetProvider::class.java)
}
