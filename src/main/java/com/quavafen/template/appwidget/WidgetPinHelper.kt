/*
 * Asks the launcher to pin the 2x2 widget, falling back to a guide page where pinning is
 * unavailable, and reports whether that widget is already on the home screen. Xiaomi or Vivo ROMs
 * and launchers without pin support go to showGuide, which forwards to
 * WidgetGuideManager.openGuide only when allowed. A null context returns without doing anything,
 * and an API level below O only logs.
 */
package com.quavafen.template.appwidget

import android.annotation.TargetApi
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.utils.Logger
import com.quavafen.template.CipherHelper

object WidgetPinHelper {
    private val TAG = CipherHelper.decrypt("")
    @JvmStatic
    @TargetApi(Build.VERSION_CODES.O)
    fun requestPinWidget(
        context: Context?,
        widgetId: Int,
        showGuide: Boolean = true
    ) {
        if (context == null) {
            return
        }

        // 小米与VIVO直：直接走引导页
        if (RomUtils.isXiaomi() || RomUtils.isVivo()) {
            showGuide(context, showGuide)
            return
        }

        // 1. 检查API版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O the request is only logged, and no guide is shown, unlike the ROM
            // and launcher-support fallbacks.
            Logger.logError(TAG, CipherHelper.decrypt(""))
            return
        }

        // 2. 获取AppWidgetManager实例
        val appWidgetManager = AppWidgetManager.getInstance(context)
        if (appWidgetManager == null || !appWidgetManager.isRequestPinAppWidgetSupported) {
            showGuide(context, showGuide)
            return
        }

        // 3. 定义要添加的Widget提供者
        val widgetProvider = ComponentName(context, DramaPin2x2WidgetProvider::class.java)
        // 4. 构造额外的Intent数据
        val options = Bundle()
        // 5. 创建成功回调的PendingIntent
        val successIntent = Intent(context, DramaPin2x2WidgetProvider::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent. It
        // sends an explicit broadcast to the widget provider when the launcher confirms the pin.
        val successPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            successIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 6. 请求固定Widget
        try {
            appWidgetManager.requestPinAppWidget(widgetProvider, options, successPendingIntent)
        } catch (e: Exception) {
            // A failed request is only logged; the guide is not opened.
            Logger.logError(TAG, CipherHelper.decrypt(""))
        }
    }
    /**
     * 引导提示
     */
    @JvmStatic
    fun showGuide(
        context: Context,
        allowGuide: Boolean
    ) {
        if (!allowGuide) {
            return
        }
        WidgetGuideManager.openGuide(context)
    }
    /**
     * 检查指定提供者是否已经固定在桌面
     */
    fun hasPinnedWidget(context: Context?, providerClass: Class<*>): Boolean {
        if (context == null) {
            return false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val manager = AppWidgetManager.getInstance(context.applicationContext)
        val component = ComponentName(context, providerClass)
        // The result is true only when the API is O or later, the launcher supports pin requests
        // and at least one instance exists. On a launcher without pin support it reports false
        // even if the widget was placed by hand.
        val supported = manager != null && manager.isRequestPinAppWidgetSupported
        val installedIds = if (supported) manager.getAppWidgetIds(component) else null
        return supported && installedIds != null && installedIds.isNotEmpty()
    }
    /**
     * A null intent or a missing extra both count as false.
     */
    fun isWidgetIntent(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        return intent.getBooleanExtra(CipherHelper.decrypt(""), false)
    }
}
