/*
 * Renders a home-screen widget whose layout and click target depend on session and preference
 * flags, and reports widget lifecycle events to analytics. buildViews is the single place that
 * picks a layout: a styled layout chosen by WidgetManager.getWidgetStyle(), or an audit layout
 * wired by bindClickIntents. onUpdate pushes buildViews output per widget id, and updateWidget
 * pushes it to every instance when onReceive gets one of the two custom actions. onEnabled and
 * onDisabled log, write preferences and send analytics events, with getStatusText supplying one of
 * their arguments.
 */
package com.fenlevo.lib_widget.widgets.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.telravik.tool.utils.AutoStartHelper
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.fenlevo.lib_widget.R
import com.fenlevo.lib_widget.utils.Rom
import com.fenlevo.lib_widget.widgets.manager.WidgetManager
import com.quavafen.template.CipherHelper
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.Analytics

import unnamed.UserSession
import unnamed.WidgetNotifier

/**
 * Holds no per-instance state; views are rebuilt from UserSession, AppPrefs, PrefsUtils and
 * WidgetManager each time an update runs.
 */
class WithDrawProgressWidget : AppWidgetProvider() {

    companion object {
        /**
         * Request code for the first root click PendingIntent in the audit layout; the replacing
         * one in bindClickIntents uses 92.
         */
        private const val REQUEST_CODE = 91
        private const val DEFAULT_TIMEOUT_MS = 8000

        private val TAG: String = CipherHelper.decrypt("")

        private val ACTION_UPDATE_PROGRESS: String = CipherHelper.decrypt("")

        /**
         * Public and exposed as a static field so other code can broadcast this action and reach
         * updateWidget through onReceive.
         */
        @JvmField
        val ACTION_REFRESH: String = CipherHelper.decrypt("")

        private var cachedStyle: Int = -1

        /**
         * Returns the WidgetManager style name only when the user is not logged in, not banned and
         * has a non-empty token; any other combination yields the fixed label. Used as an
         * analytics argument.
         */
        fun getStatusText(): String {
            return if (!UserSession.isLoggedIn() && !UserSession.isBanned() && !UserSession.getToken().isNullOrEmpty()) {
                WidgetManager.getWidgetStyleName()
            } else {
                CipherHelper.decrypt("")
            }
        }
    }


    /**
     * The styled branch needs all three: widget not allowed by AppPrefs, user not banned,
     * non-empty token. Example: a non-empty token with isWidgetAllowed() returning true falls to
     * the audit layout.
     */
    private fun buildViews(context: Context): RemoteViews {
        Logger.d(TAG, CipherHelper.decrypt("") + (UserSession.isLoggedIn() || UserSession.isBanned() || UserSession.getToken().isNullOrEmpty()))
        if (!AppPrefs.isWidgetAllowed() && !UserSession.isBanned() && !UserSession.getToken().isNullOrEmpty()) {
            Logger.d(TAG, CipherHelper.decrypt("") + WidgetManager.getWidgetStyle())

            // Style 1 gets its own layout with a money value; every other style value, including
            // unknown ones, uses the style 2 layout.
            return when (WidgetManager.getWidgetStyle()) {
                1 -> {
                    val views = RemoteViews(
                        context.packageName,
                        R.layout.layout_widget_style1
                    )
                    val tvText = CipherHelper.decrypt("")
                    views.setTextViewText(R.id.textView, tvText)
                    val intent = Intent(context, WidgetNotifier.getNotifier()?.getLaunchActivity()).apply {
                        action = CipherHelper.decrypt("")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    }
                    // Reads a stored double with 0.0 as the default, so a missing value shows as
                    // "0.0" through Double.toString.
                    val money = PrefsUtils.getDouble(CipherHelper.decrypt(""), 0.0)
                    views.setTextViewText(R.id.tv_money, money.toString())
                    views.setTextViewText(R.id.textView, CipherHelper.decrypt(""))

                    // The range is inclusive, giving 99 possible codes; with FLAG_CANCEL_CURRENT
                    // an existing PendingIntent for the same code and intent is cancelled before
                    // the new one is created.
                    val requestCode = (2..100).random()
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    // Tapping anywhere on the root opens the launch activity returned by
                    // WidgetNotifier in a cleared new task.
                    views.setOnClickPendingIntent(R.id.root, pendingIntent)
                    views
                }

                else -> {
                    val views = RemoteViews(
                        context.packageName,
                        R.layout.layout_widget_style2
                    )

                    val intent = Intent(context, WidgetNotifier.getNotifier()?.getLaunchActivity()).apply {
                        action = CipherHelper.decrypt("")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    }

                    val requestCode = (2..100).random() // 生成随机的 requestCode

                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                    )

                    views.setOnClickPendingIntent(R.id.root, pendingIntent)
                    views
                }
            }
        } else {
            // 审核版
            val views = RemoteViews(
                context.packageName, R.layout.layout_widget_style_audit
            )
            // The audit layout skips the style and money binding; only the root click is wired.
            bindClickIntents(context, views)
            return views
        }
    }

    /**
     * Unlike onUpdate, targets every instance of this provider at once through its ComponentName,
     * so all placed widgets receive the same views.
     */
    private fun updateWidget(context: Context) {
        val newView = buildViews(context)
        val manager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context, WithDrawProgressWidget::class.java)
        manager.updateAppWidget(thisWidget, newView)
    }

    /**
     * RemoteViews keeps the last click PendingIntent set for a view id, so the code-92 intent
     * built below is the one that runs; it carries only an extra, with no action or task flags,
     * unlike createLaunchIntent.
     */
    private fun bindClickIntents(context: Context, views: RemoteViews) {
        views.setOnClickPendingIntent(R.id.root, PendingIntent.getActivity(context, REQUEST_CODE,
            createLaunchIntent(context), PendingIntent.FLAG_UPDATE_CURRENT))

        // 再次设置 root 的点击事件，覆盖上面的设置
        val intent = Intent(context, WidgetNotifier.getNotifier()?.getLaunchActivity()).apply {
            putExtra(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        }
        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for code 92 and replaces its extras
        // with this intent's.
        val pendingIntent = PendingIntent.getActivity(
            context,
            92,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.root, pendingIntent)
    }

    /**
     * Same activity target and task flags as the styled branches, but without an action.
     */
    private fun createLaunchIntent(context: Context): Intent {
        return Intent(context, WidgetNotifier.getNotifier()?.getLaunchActivity()).apply {
            putExtra(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    /**
     * 每删除一个小组件实例时调用。
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // Only delegates to the base class; removing a single instance needs no cleanup here.
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * 当从主机中删除AppWidget的最后一个实例时，调用该选项。
     */
    override fun onDisabled(context: Context?) {
        // Runs when the last instance is removed. On special ROMs an extra event is sent before
        // the general one, so those devices report two events.
        super.onDisabled(context)
        Logger.i(TAG, CipherHelper.decrypt(""))
        if (Rom.isSpecialRom()) {
            Analytics.trackEventArgs(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                getStatusText(),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
        }
        Analytics.trackEventArgs(
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""),
            getStatusText(),
            CipherHelper.decrypt(""),
            CipherHelper.decrypt("")
        )
    }

    /**
     * 在添加此类型的第一个窗口小部件实例时调用。
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger.i(TAG, CipherHelper.decrypt(""))
        // Stores a boolean set to true when the first instance is added; nothing in this class
        // clears it.
        PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)
        // Special ROMs send only the analytics event; other ROMs also open the auto-start helper
        // when Rom reports overlay or auto-start permission.
        if (Rom.isSpecialRom()) {
            Analytics.trackEventArgs(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                getStatusText(),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
        } else {
            Analytics.trackEventArgs(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                getStatusText(),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
            if (Rom.isOverlayAllowed() || Rom.isAutoStartAllowed()) {
                AutoStartHelper.open()
            }
        }
    }


    /**
     * 接收广播时调用
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, onEnabled,
        // onDisabled and onDeleted before the custom actions are checked.
        super.onReceive(context, intent)
        when (intent?.action) {
            ACTION_UPDATE_PROGRESS -> {
                // Progress defaults to 0 when absent and is only logged; the rebuilt views do not
                // use it.
                val progress = intent.getIntExtra(CipherHelper.decrypt(""), 0)
                Logger.i(TAG, CipherHelper.decrypt("") + progress)
                updateWidget(context)  // 调用 updateWidget() 来刷新小组件
            }
            ACTION_REFRESH  ->{
                // 自定义刷新逻辑
                Logger.i(TAG, CipherHelper.decrypt(""))
                updateWidget(context)  // 调用 updateWidget() 来刷新小组件
            }
            else -> {
                // Any other action, including the standard ones already handled by super, is only
                // logged.
                Logger.i(TAG, CipherHelper.decrypt(""))
            }
        }
    }

    /**
     * 每次更新的回调
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.i(TAG, CipherHelper.decrypt(""))
        // A null id array or null manager makes this a no-op; buildViews runs once per id, so in
        // the styled layouts each instance gets its own random request code.
        appWidgetIds?.forEach { appWidgetId ->
            Logger.i(TAG, CipherHelper.decrypt("") + appWidgetId)
            val views = buildViews(context)
            appWidgetManager?.updateAppWidget(appWidgetId, views)
        }
    }

}
