/*
 * Manages the home-screen widget backed by WithDrawProgressWidget. It asks the launcher to pin
 * that widget and checks whether instances already exist. It keeps a hot-drama list and a widget
 * style number in PrefsUtils, and sends broadcasts addressed to the widget receiver.
 * runWithWidgetCheck is the gate: logged-in or guest users and background apps go straight to the
 * caller's callback, and otherwise showPinWidgetOrRun decides between the callback and a pin
 * request. The pinRequested flag is shared in memory by these methods, so it resets with the
 * process unless setPinRequested is called.
 */
package com.fenlevo.lib_widget.widgets.manager

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.telravik.tool.utils.ThreadUtils2
import com.fenlevo.lib_widget.bean.WidgetHotDramaBean
import com.fenlevo.lib_widget.utils.Rom
import com.fenlevo.lib_widget.utils.WidgetSettings
import com.fenlevo.lib_widget.widgets.ui.WithDrawProgressWidget
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.template.CipherHelper
import com.tools.base.utils.Analytics
import com.tools.base.utils.DateUtils2
import kotlin.jvm.JvmStatic
import unnamed.UserSession
import unnamed.WidgetNotifier
import unnamed.WidgetProvider

/**
 * 桌面小组件业务逻辑管理器
 */
object WidgetManager {

    /**
     * 小组件日志标识
     */
    @JvmField
    val logTag: String = CipherHelper.decrypt("")

    /** 添加小组件成功回调广播 action */
    private val pinSuccessAction: String = CipherHelper.decrypt("")

    @JvmField
    val logTagSecondary: String = CipherHelper.decrypt("")

    /** 是否已请求过添加小组件 */
    private var pinRequested: Boolean = false

    /**
     * 申请添加小组件
     * @param context 上下文
     * @param receiverClass 小组件
     * @param source 事件来源
     */
    private fun requestPinWidget(context: Context, receiverClass: Class<*>, source: String) {
        // Pinning exists only on API 26+ and only when the launcher reports
        // isRequestPinAppWidgetSupported. On older systems the else branch just logs. On a
        // launcher without support nothing happens at all.
        val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
        val componentName = ComponentName(context, receiverClass)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported) {
                Logger.i(logTag, CipherHelper.decrypt(""))

                // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates one
                // PendingIntent instead of creating a new one. That PendingIntent is what the
                // launcher fires once the user accepts the pin.
                val successIntent = Intent()
                successIntent.action = pinSuccessAction
                // The two PushAutoTrackHelper calls around getBroadcast pass the intent and the
                // resulting PendingIntent to the Sensors Analytics push auto-tracking helper. They
                // do not change what is broadcast.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, successIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                val successPendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    successIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(successPendingIntent, context, 0, successIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                // 添加小组件申请
                appWidgetManager?.requestPinAppWidget(componentName, Bundle(), successPendingIntent)

                // Analytics is sent only for vivo and Xiaomi ROMs, detected here with RomUtils.
                // Every other ROM sends the pin request without any tracking event.
                if (RomUtils.isVivo()) {
                    Analytics.trackEventArgs(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""),
                        source,
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt("")
                    )
                } else if (RomUtils.isXiaomi()) {
                    Analytics.trackEventArgs(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""),
                        source,
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt("")
                    )
                }
            }
        } else {
            Logger.i(logTag, CipherHelper.decrypt(""))
        }
    }

    /**
     * 获取当前时间字符串
     * @return String
     */
    private fun currentTimeString(): String {
        // The result is appended to preference keys by recordDailyStamps and checkWidgetEvent. The
        // granularity of the format pattern therefore decides which calls share a stamp.
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat(CipherHelper.decrypt("")))
    }

    /**
     * 检查是否添加桌面小组件回调
     * @param provider 小组件
     * @param context 上下文
     */
    private fun onAddWidgetCheck(provider: WidgetProvider, context: Context) {
        // Runs 200 ms after prepareWidget on vivo devices. The log, the tracking event and the
        // WidgetSettings write happen only on the branch where isWidgetAdded returns false. When
        // it returns true, nothing is done.
        if (!provider.isWidgetAdded(context)) {
            Logger.d(logTag, CipherHelper.decrypt(""))
            Analytics.trackEventArgs(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                WithDrawProgressWidget.getStatusText(),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
            WidgetSettings.markWidgetAdded(context, true)
        }
    }

    /**
     * 检查桌面上是否已存在该小组件
     * @param context 上下文
     * @param receiverClass 小组件
     * @return Boolean，true代表已存在
     */
    private fun checkActiveWidget(context: Context, receiverClass: Class<*>): Boolean {
        // getAppWidgetIds lists every placed instance of that provider, so an empty array means
        // none is on the home screen.
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, receiverClass))
        return ids.isNotEmpty()
    }

    /**
     * 检查桌面上是否已存在该小组件
     * @param context 上下文
     * @return Boolean，true代表已存在
     */
    @JvmStatic
    fun hasActiveWidget(context: Context, receiverClass: Class<*>): Boolean {
        // @JvmStatic lets Java callers use WidgetManager.hasActiveWidget directly instead of going
        // through INSTANCE.
        return checkActiveWidget(context, receiverClass)
    }

    /**
     * 去添加小组件
     * @param context 上下文
     * @param markRequested 是否记录为已请求添加
     * @param addWidgetCallback 无需申请添加时执行的回调
     */
    private fun showPinWidgetOrRun(context: Context, markRequested: Boolean, addWidgetCallback: () -> Unit) {
        // The checks run in order: a widget already on the home screen, then an earlier request.
        // Either one runs the callback. Only when both fail is a pin requested. In that branch the
        // callback is not run, so the caller's action is skipped.
        if (checkActiveWidget(context, WithDrawProgressWidget::class.java)) {
            Logger.d(logTag, CipherHelper.decrypt(""))
            addWidgetCallback()
            return
        }
        if (pinRequested) {
            addWidgetCallback()
            return
        }
        Analytics.trackEventArgs(
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""),
            WithDrawProgressWidget.getStatusText(),
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""),
            ""
        )
        requestPinWidget(context, WithDrawProgressWidget::class.java, WithDrawProgressWidget.getStatusText())
        // With markRequested false the flag stays unset, so the next call will track and request
        // again.
        if (markRequested) {
            pinRequested = true
        }
    }

    /**
     * 设置小组件是否已申请
     * @param requested Boolean
     */
    fun setPinRequested(requested: Boolean) {
        this.pinRequested = requested
    }

    /**
     * 去添加桌面小组件
     * @param context 上下文
     */
    fun addWidget(context: Context) {
        // Returns silently when WidgetNotifier has no provider. The branches differ by ROM: vivo
        // prepares and then checks after a 200 ms delay; Xiaomi and Huawei only persist the added
        // flag when a widget already exists; all other ROMs request a pin every time. Each
        // requestPin call passes false and a no-op callback.
        val provider = WidgetNotifier.widgetProvider() ?: return
        when {
            Rom.isVivo() -> {
                provider.prepareWidget(context)
                ThreadUtils2.postDelayed({ onAddWidgetCheck(provider, context) }, 200L)
            }
            Rom.isXiaomi() || Rom.isHuawei() -> {
                if (provider.isWidgetAdded(context)) {
                    WidgetSettings.markWidgetAdded(context, true)
                } else {
                    provider.requestPin(context, false) { }
                }
            }
            else -> provider.requestPin(context, false) { }
        }
    }

    /**
     * 获取小组件展示的剧单集合
     * @return List<WidgetHotDramaBean>
     */
    fun getHotDramaList(): List<WidgetHotDramaBean> {
        // A null or empty preference string, or a stored array with no elements, yields emptyList.
        // Otherwise the parsed beans are returned as they are.
        val jsonString = PrefsUtils.getString(CipherHelper.decrypt(""))
        if (!jsonString.isNullOrEmpty()) {
            val dramaBeans = JSON.parseArray(jsonString, WidgetHotDramaBean::class.java)
            if (dramaBeans.isNotEmpty()) {
                return dramaBeans
            }
        }
        return emptyList()
    }

    /**
     * 是否已请求过添加小组件
     * @return Boolean 注 true代表请求过
     */
    fun isPinRequested(): Boolean {
        return pinRequested
    }

    /**
     * 获取添加至桌面的小组件类型
     * @return Int
     */
    fun getWidgetStyle(): Int {
        // Returns 1 when no style has been saved, which is the same default toggleWidgetStyle
        // uses.
        return PrefsUtils.getInt(CipherHelper.decrypt(""), 1)
    }

    /**
     * 记录各时段的每日标记
     */
    fun recordDailyStamps() {
        // Each of the three windows is tested on its own. Whenever the current time falls inside
        // one, true is written under that window's prefix plus currentTimeString. Repeated calls
        // inside the same window only rewrite true.
        if (DateUtils2.isInTimeRange(CipherHelper.decrypt(""), CipherHelper.decrypt(""))) {
            Logger.d(logTag, CipherHelper.decrypt("") + currentTimeString())
            PrefsUtils.putBoolean(CipherHelper.decrypt("") + currentTimeString(), true)
        }
        if (DateUtils2.isInTimeRange(CipherHelper.decrypt(""), CipherHelper.decrypt(""))) {
            Logger.d(logTag, CipherHelper.decrypt("") + currentTimeString())
            PrefsUtils.putBoolean(CipherHelper.decrypt("") + currentTimeString(), true)
        }
        if (DateUtils2.isInTimeRange(CipherHelper.decrypt(""), CipherHelper.decrypt(""))) {
            Logger.d(logTag, CipherHelper.decrypt("") + currentTimeString())
            PrefsUtils.putBoolean(CipherHelper.decrypt("") + currentTimeString(), true)
        }
    }

    /**
     *  检测事件是否应该上报
     *  @param key 当天唯一记录 key
     *  @param startTime 开始时间
     *  @param endTime 结束时间
     *  @param eventName 事件名称，仅供打印调试用
     *  @return 是否应该上报
     */
    fun checkWidgetEvent(key: String, startTime: String, endTime: String, eventName: String): Boolean {
        // Returns true only when now lies within startTime..endTime and the flag stored under key
        // + startTime + currentTimeString is false. For example, key K, start S and time string T
        // look up KST. The method never writes that flag, so it keeps returning true until
        // something else stores it.
        var isEvent = false
        if (DateUtils2.isInTimeRange(startTime, endTime)) {
            Logger.d(logTag, CipherHelper.decrypt("") + key + startTime + currentTimeString())
            val calledEvent = PrefsUtils.getBoolean(key + startTime + currentTimeString())
            Logger.i(logTag, eventName + CipherHelper.decrypt("") + currentTimeString() + CipherHelper.decrypt("") + startTime + "-" + endTime + CipherHelper.decrypt("") + calledEvent + "  ")
            if (!calledEvent) {
                isEvent = true
            }
        } else {
            Logger.i(logTag, eventName + CipherHelper.decrypt("") + startTime + CipherHelper.decrypt("") + endTime)
        }

        return isEvent
    }

    /**
     * 拉取热播剧集合
     */
    fun fetchHotDramaList() {
        // On success, a non-empty array replaces the cached JSON and tells the notifier to refresh
        // the drama view. An empty array, null data or a failure leaves the previous cache
        // untouched. The failure branch only logs.
        NetworkHub.request(ApiFactory.create(CipherHelper.decrypt(""))).enqueue(object: IResponse<JSONObject> {
            override fun onSuccess(data: JSONObject?) {
                data?.let {
                    val lists = it.getJSONArray(CipherHelper.decrypt(""))
                    if (lists.isNotEmpty()) {
                        Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                        PrefsUtils.putString(CipherHelper.decrypt(""), lists.toJSONString())
                        WidgetNotifier.getNotifier()?.refreshDrama()
                    }
                }
            }

            override fun onFailure(status: String?, message: String?) {
                Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            }
        })
    }

    /**
     * 检测Intent是否携带非空的字符串参数
     * @param intent Intent
     * @return true代表携带非空参数
     */
    fun hasNonEmptyExtra(intent: Intent?): Boolean {
        // Returns true only for a non-null intent whose string extra is present and has at least
        // one character.
        return intent != null && !intent.getStringExtra(CipherHelper.decrypt("")).isNullOrEmpty()
    }

    /**
     * 小组件样式切换
     */
    fun toggleWidgetStyle() {
        // Style 1 becomes 2, and any other stored value becomes 1. An unset style reads as 1, so
        // the first toggle writes 2.
        if (PrefsUtils.getInt(CipherHelper.decrypt(""), 1) == 1) {
            PrefsUtils.putInt(CipherHelper.decrypt(""), 2)
        } else {
            PrefsUtils.putInt(CipherHelper.decrypt(""), 1)
        }
    }

    /**
     * 回调前，检测是否需要申请添加小组件
     * @param context 上下文
     * @param markRequested 申请后是否记录为已请求添加
     * @param addWidgetCallback 无需申请添加时执行的回调
     */
    fun runWithWidgetCheck(context: Context, markRequested: Boolean, addWidgetCallback: () -> Unit) {
        // Logged-in and guest users never see a pin request; their callback runs at once. The
        // foreground test keeps the pin dialog from being raised while the app is in the
        // background.
        if (UserSession.isLoggedIn() || UserSession.isGuest()) {
            Logger.d(logTag, CipherHelper.decrypt(""))
            addWidgetCallback()
            return
        }
        if (AppUtils.isAppForeground()) {
            showPinWidgetOrRun(context, markRequested, addWidgetCallback)
        } else {
            addWidgetCallback()
        }
    }

    /**
     * 发送桌面组件广播
     * @param context 上下文
     */
    fun sendRefreshBroadcast(context: Context) {
        val intent = Intent()
        intent.action = CipherHelper.decrypt("")
        // From API 26, manifest-declared receivers generally do not receive implicit broadcasts.
        // On those versions the intent is therefore aimed at the WithDrawProgressWidget class in
        // this app's package. Older versions send it implicitly by action only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.component = ComponentName(AppUtils.getAppPackageName(), WithDrawProgressWidget::class.java.name)
        }
        context.sendBroadcast(intent)
    }

    /**
     * 发送桌面组件广播
     * @param context 上下文
     */
    fun sendUpdateBroadcast(context: Context) {
        // Identical to sendRefreshBroadcast except for the decrypted action string, which lets the
        // receiver tell the two apart.
        val intent = Intent()
        intent.action = CipherHelper.decrypt("")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.component = ComponentName(AppUtils.getAppPackageName(), WithDrawProgressWidget::class.java.name)
        }
        context.sendBroadcast(intent)
    }

    /**
     * 检测是否有任一时段的事件应该上报
     */
    fun hasAnyWidgetEvent(): Boolean {
        // Because || short-circuits, the windows are checked in order and checking stops at the
        // first that reports. The empty event names leave the log lines without a label.
        return (this.checkWidgetEvent(
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""), ""
        ) || this.checkWidgetEvent(
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""), ""
        ) || this.checkWidgetEvent(
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""), ""
        ))
    }

    fun getWidgetStyleName(): String {
        // Maps style 1 and style 2 to their own labels. Any other stored value falls through to a
        // third label.
        return when(getWidgetStyle()) {
            1 -> {
                CipherHelper.decrypt("")
            }
            2 -> {
                CipherHelper.decrypt("")
            }
            else -> {
                CipherHelper.decrypt("")
            }
        }
    }
}
