/*
 * Decides when to prompt the user to add the widget and opens a web guide page. shouldShowGuide
 * uses a stored Application reference to skip prompting once the widget is pinned. It then works
 * from preference values read and written through PrefsUtils. On first launch it returns true and
 * stores tomorrow's date. Later it returns true on the day matching that stored date while the
 * guide flag is true, writing false to a flag each time it returns true.
 */
package com.quavafen.template.appwidget

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.xm.ark.adcore.web.CommonWebViewActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object WidgetGuideManager {
    @JvmField
    val PREF_NAME = CipherHelper.decrypt("")
    private val GUIDE_URL = CipherHelper.decrypt("")
    /**
     * Null until init or setApplication runs; while null, hasPinnedWidget reports false, so the
     * installed-widget check never blocks the guide.
     */
    private var application: Application? = null

    // 设置Application引用
    fun setApplication(app: Application?) {
        application = app
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    // 获取Application引用
    fun getApplication(): Application? {
        return application
    }

    private var initialized: Boolean = false
    /**
     * Only the first call stores the Application; setApplication overwrites it regardless of this
     * guard.
     */
    fun init(application: Application) {
        if (initialized) {
            return
        }
        this.application = application
        initialized = true
    }
    /**
     * 判断是否需要引导
     */
    fun shouldShowGuide(): Boolean {
        // 检查是否已安装小组件
        if (WidgetPinHelper.hasPinnedWidget(
                application,
                DramaPin2x2WidgetProvider::class.java
            )
        ) {
            return false
        }
        // 首次启动时立即引导，并记录明天的日期
        if (isFirstLaunch()) {
            saveNextDay()
            PrefsUtils.putBoolean(CipherHelper.decrypt(""), false)
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return true
        }
        // Both dates use the same pattern and default locale, so the check below is plain string
        // equality. If first launch saved Tuesday's string, the guide can match on Tuesday but not
        // on Wednesday or later, since nothing saves a newer date.
        val today = SimpleDateFormat(CipherHelper.decrypt(""), Locale.getDefault()).format(Date())
        val lastDate = PrefsUtils.getString(CipherHelper.decrypt(""), "")


        // 到达记录的日期且引导标志允许时引导
        if (lastDate == today && readFlag()) {
            PrefsUtils.putBoolean(CipherHelper.decrypt(""), false)
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return true
        }
        return false
    }
    /**
     * 跳转到引导页面
     */
    fun openGuide(context: Context) {
        EventTracker.trackGuideEvent(
            utid = null,
            openedFrom = CipherHelper.decrypt("")
        )
        // No new-task flag is added, so callers are expected to pass an Activity context.
        val intent = Intent(context, CommonWebViewActivity::class.java)
        intent.putExtra(CipherHelper.decrypt(""), GUIDE_URL)
        intent.putExtra(CipherHelper.decrypt(""), false)
        intent.putExtra(CipherHelper.decrypt(""), false)
        context.startActivity(intent)
    }
    /**
     * 读取引导标志
     */
    private fun readFlag(): Boolean {
        // An unset flag counts as true, so the guide stays allowed until something writes false.
        val result = PrefsUtils.getBoolean(CipherHelper.decrypt(""), true)
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        return result
    }

    /**
     * 判断是否首次启动
     */
    private fun isFirstLaunch(): Boolean {
        return PrefsUtils.getBoolean(CipherHelper.decrypt(""), true)
    }
    /**
     * 保存下一天日期
     */
    private fun saveNextDay() {
        val calendar = Calendar.getInstance()
        // Adding to DAY_OF_YEAR rolls over month and year ends, so 31 December becomes 1 January
        // of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val nextDate = calendar.time
        val nextStr = SimpleDateFormat(CipherHelper.decrypt(""), Locale.getDefault()).format(nextDate)
        PrefsUtils.putString(CipherHelper.decrypt(""), nextStr)
    }
}
