/*
 * Keeps a 2x2 home-screen widget cycling through a list of recommended dramas, showing one title
 * and rounded cover at a time and opening LaunchActivity when the cover is tapped. All state lives
 * in the companion object, so every provider instance and timer tick shares the same list, index
 * and timer for the life of the process. refreshWidget fetches the list through FollowModel when
 * none is cached, then renderWidget advances the index and starts a cover load. handleCoverLoaded
 * rounds the bitmap and hands off to bindDramaItem, which attaches the click intent and pushes the
 * views. onUpdate starts a one-minute timer that repeats this path, and onDisabled cancels it.
 */
package com.quavafen.template.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.R
import com.quavafen.template.module.follow.FollowModel
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import com.tools.base.utils.BitmapUtils
import com.tools.base.utils.ext.dpToPx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class DramaPin2x2WidgetProvider : AppWidgetProvider() {

    companion object {
        private val logTag = CipherHelper.decrypt("")
        /**
         * Starts empty, so the first refreshWidget call goes to the network; it is replaced only
         * by a non-empty list from a successful fetch.
         */
        private var dramas: List<DramaConfigBean.Drama> = mutableListOf()
        private var currentIndex = 0
        /**
         * -1 means nothing has been shown yet, which makes the next render start at index 0.
         */
        private var shownIndex = -1
        private var timerDisposable: Disposable? = null

        fun getDramas(): List<DramaConfigBean.Drama> = dramas

        fun setDramas(list: List<DramaConfigBean.Drama>) {
            dramas = list
        }

        fun getCurrentIndex(): Int = currentIndex

        fun setCurrentIndex(index: Int) {
            currentIndex = index
        }

        fun getShownIndex(): Int = shownIndex

        fun setShownIndex(index: Int) {
            shownIndex = index
        }

        /**
         * With isImmediate, it refreshes at once only if at least 60,000 ms have passed since the
         * stored time; with no stored value the -1 default makes the gap larger than a minute. The
         * timer itself always restarts.
         */
        fun startTimer(isImmediate: Boolean = false) {
            if (isImmediate) {
                val currentTimeMillis = System.currentTimeMillis()
                val lastUpdateTime =
                    PrefsUtils.getLong(CipherHelper.decrypt(""), -1L)
                if ((currentTimeMillis - lastUpdateTime) >= 60 * 1000) {
                    refreshWidget(
                        EventTracker.appContext(),
                        CipherHelper.decrypt("")
                    )
                }
            }

            // Disposing any previous subscription first keeps a single interval running even when
            // startTimer is called repeatedly.
            cancelTimer()
            Logger.log(logTag, CipherHelper.decrypt(""))
            // Observable.interval first emits after one full minute, not at subscription, and
            // ticks are delivered on the main thread before each refresh.
            timerDisposable = Observable.interval(1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onTimerTick(it) }
        }

        fun cancelTimer() {
            Logger.log(logTag, CipherHelper.decrypt(""))
            timerDisposable?.dispose()
            timerDisposable = null
        }

        private fun onTimerTick(tick: Long) {
            Logger.log(logTag, CipherHelper.decrypt(""))
            // 切换剧了
            refreshWidget(EventTracker.appContext(), CipherHelper.decrypt(""))
        }

        /**
         * Each call moves to the next drama before drawing it, so every refresh, even the first
         * after a fetch, shows a different item from the last one.
         */
        private fun renderWidget(context: Context, dramaList: List<DramaConfigBean.Drama>) {
            try {
                val views = RemoteViews(context.packageName, R.layout.widget_layout_drama2x2_v3)
                val loadCounter = AtomicInteger(0)

                if (shownIndex == -1) {
                    currentIndex = 0
                } else if (shownIndex < (dramaList.lastIndex)) {
                    currentIndex++
                } else {
                    currentIndex = 0
                }
                Logger.log(
                    logTag,
                    CipherHelper.decrypt("") + getCurrentIndex() + CipherHelper.decrypt("") + getShownIndex()
                )
                val dramaIndex = getCurrentIndex()
                setShownIndex(dramaIndex)

                // If the list is smaller than the computed index, nothing is drawn, but shownIndex
                // keeps the out-of-range value, so the next pass wraps to 0.
                if (dramaIndex >= 0 && dramaIndex < dramaList.size) {
                    val drama = dramaList[dramaIndex]

                    // 设置标题（先于封面：缓存里的封面会立即回调并推送视图）
                    views.setTextViewText(R.id.tv_title, drama.title)

                    // 加载封面图片
                    BitmapUtils.loadBitmap(
                        drama.coverImage,
                        dpToPx(110),
                        dpToPx(110),
                        6,
                        WidgetBitmapCallback(views, loadCounter, context, dramaList, dramaIndex)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.log(logTag, CipherHelper.decrypt("") + e)
            }
        }

        /**
         * Runs once the cover bitmap arrives and finishes the render started by renderWidget,
         * using the same RemoteViews so the title set earlier is kept.
         */
        fun handleCoverLoaded(
            views: RemoteViews,
            loadCounter: AtomicInteger,
            context: Context,
            dramaList: List<DramaConfigBean.Drama>,
            dramaIndex: Int,
            coverBitmap: Bitmap
        ) {
            // 设置圆角图片
            val radius = dpToPx(12)
            val roundedBitmap = BitmapUtils.roundCorners(coverBitmap, radius.toFloat())
            views.setImageViewBitmap(R.id.iv_1, roundedBitmap)

            // The counter only counts loaded covers; nothing in this object reads it.
            loadCounter.incrementAndGet()

            bindDramaItem(context, views, dramaList, dramaIndex)
        }

        private fun bindDramaItem(
            context: Context,
            views: RemoteViews,
            dramaList: List<DramaConfigBean.Drama>,
            dramaIndex: Int
        ) {
            val viewId = R.id.iv_1


            val intent = buildLaunchIntent(
                context,
                1,
                dramaList[dramaIndex]
            )
            // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, and each
            // render overwrites its extras with the drama now shown.
            val requestCode = 5023
            val pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(viewId, pendingIntent)


            // Records when the widget was last pushed.
            PrefsUtils.putLong(CipherHelper.decrypt(""), System.currentTimeMillis())

            val widgetManager = AppWidgetManager.getInstance(context)
            val thisWidget = ComponentName(context, DramaPin2x2WidgetProvider::class.java)

            // Updating by ComponentName applies the same views to every placed instance of this
            // widget.
            widgetManager.updateAppWidget(thisWidget, views)
            Logger.log(logTag, CipherHelper.decrypt(""))
        }

        private fun buildLaunchIntent(
            context: Context,
            type: Int,
            drama: DramaConfigBean.Drama
        ): Intent {
            // The drama must be Parcelable or Serializable for this putExtra overload to compile.
            return Intent(context, LaunchActivity::class.java).apply {
                putExtra(CipherHelper.decrypt(""), type)
                putExtra(CipherHelper.decrypt(""), drama)
                putExtra(CipherHelper.decrypt(""), true)
                putExtra(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                setAction(CipherHelper.decrypt(""))
                // Starting an activity from a widget needs NEW_TASK; CLEAR_TASK also removes any
                // existing task so LaunchActivity becomes its root.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        private fun bindFallbackItem(
            index: Int,
            context: Context,
            views: RemoteViews,
            dramaList: List<DramaConfigBean.Drama>
        ) {
            // Binds the first drama only when index is 2 or more; smaller values do nothing.
            if (index >= 2) {
                bindDramaItem(context, views, dramaList, 0)
            }
        }

        /**
         * 提供刷新 Widget 的静态方法
         */
        fun refreshWidget(
            context: Context?,
            from: String
        ) {
            Logger.log(logTag, CipherHelper.decrypt("") + from)
            // A null context drops the refresh silently. A failed fetch, a null list or an empty
            // list leaves the widget as it was.
            if (context != null) {
                if (getDramas() == null || getDramas().isEmpty()) {
                    FollowModel.fetchConfig(
                        successBlock = {
                            Logger.log(logTag, CipherHelper.decrypt(""))
                            it.recommendDramaList?.let { list ->
                                if (list.isNotEmpty()) {
                                    setDramas(list)
                                    renderWidget(context, getDramas())
                                }
                            }
                        },
                        failBlock = {})
                } else {
                    Logger.log(logTag, CipherHelper.decrypt(""))
                    renderWidget(context, getDramas())
                }
            }
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The first render happens right away and the timer only takes over a minute later, so
        // there is no wait for the first tick.
        refreshWidget(context, CipherHelper.decrypt(""))
        startTimer()
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }


    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        // onDisabled runs when the last instance is removed, so stopping the timer here ends the
        // minute refreshes. The cached list and indexes stay in memory.
        cancelTimer()
    }
}
