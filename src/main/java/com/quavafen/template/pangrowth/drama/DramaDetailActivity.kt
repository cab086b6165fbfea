/*
 * Hosts a short-drama player built by DPSdk and wraps it with follow, search, unlock, banner ad
 * and red packet coin views. Companion start methods fetch or take a DPDrama, store it in
 * DramaApiHelper.currentDrama and launch the page. initData then sends widget, notification or
 * plain intents into handleDramaData, which builds the SDK widget in initWidget and attaches its
 * fragment. The IDPDramaListener callbacks update playerState, decide unlocks and save progress,
 * and keep the SDK callback in dramaCallback until onRewardArrived releases it. SeekBarController
 * ticks pass through both updateProgress overloads and updateTimer into dispatchStep, which moves
 * the five red packet nodes.
 */
package com.quavafen.template.pangrowth.drama

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.R
import com.quavafen.template.StringDecoder
import com.quavafen.template.abservice.AbServiceMgr
import com.quavafen.template.appwidget.WidgetPinHelper
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.bean.UserDramaMsg
import com.quavafen.template.common.view.OneListener
import com.quavafen.template.databinding.DramaActivityApiDetailBinding
import com.quavafen.template.lpush.DramaNotificationHelper
import com.quavafen.template.member.MemberManager
import com.quavafen.template.member.MemberRepository
import com.quavafen.template.member.bean.MemberInfo
import com.quavafen.template.module.follow.FollowModel
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import com.quavafen.template.module.withdraw.bean.DramaUserInfo
import com.quavafen.template.module.withdraw.bean.LotteryInfo
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.pangrowth.drama.unlock.UnlockActivity
import com.quavafen.template.search.SearchActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.tools.base.utils.AnimationHelper
import com.tools.base.utils.LiveDataBus
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.adcore.ad.lifecycle.LifecycleHelper
import com.xm.ark.adcore.core.AdCore
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import java.util.Calendar
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnimationListener
import unnamed.ContinuePlayEvent
import unnamed.DebugLogger
import unnamed.DramaRefreshEvent
import unnamed.DramaStats
import unnamed.GuideStateListener
import unnamed.RewardCounter
import unnamed.SeekBarController
import unnamed.UserSession

/**
 * Most companion helpers take the activity as an explicit argument and forward to its private
 * members, so that listeners, lambdas and other classes reach that state through one entry point
 * instead of touching the fields directly.
 */
class DramaDetailActivity : AbstractActivity<DramaActivityApiDetailBinding>() {

    companion object {

        private var hasEntered: Boolean = false
        private val KEY_SOURCE_NAME = StringDecoder.decode("")
        private val KEY_ACTION = StringDecoder.decode("")

        /**
         * Public intent and tag keys. KEY_FROM_PAGE and KEY_CHANNEL are passed as the source tag
         * by handleIntent and handleIntent2, and getDpDataCallback then stores them in the
         * companion tag through recordSource.
         */
        @JvmField
        val KEY_DRAMA_ID = StringDecoder.decode("")
        @JvmField
        val KEY_DRAMA_TITLE = StringDecoder.decode("")
        @JvmField
        val KEY_UNLOCK_STATE = StringDecoder.decode("")
        @JvmField
        val KEY_PLAY_POSITION = StringDecoder.decode("")
        @JvmField
        val KEY_AD_TYPE = StringDecoder.decode("")
        @JvmField
        val KEY_REWARD_COUNT = StringDecoder.decode("")
        @JvmField
        val KEY_CHANNEL = StringDecoder.decode("")
        @JvmField
        val KEY_ENTRANCE = StringDecoder.decode("")
        @JvmField
        val KEY_FROM_PAGE = StringDecoder.decode("")
        @JvmField
        val KEY_SOURCE = StringDecoder.decode("")

        /**
         * Kept in the companion, so every instance shares it. getCachedText returns it as the
         * guide key, and handleDramaData sends it with the play event.
         */
        private var dramaId2: String = ""

        /**
         * Public route into resetState, which clears every progress counter and returns the five
         * red packet nodes to their starting visuals.
         */
        @JvmStatic
        fun onReset(activity: DramaDetailActivity) {
            activity.resetState()
        }

        /**
         * Observer target for withDrawViewModel.dramaUserInfo, registered in bindObservers. A null
         * info is passed straight on to the top withdraw view.
         */
        @JvmStatic
        private fun bindUserInfo(activity: DramaDetailActivity, info: DramaUserInfo?) {
            activity.binding.topWithDrawView1.bindUserInfo(info, CipherHelper.decrypt(""))
        }

        @JvmStatic
        private fun bindLotteryInfo(activity: DramaDetailActivity, info: LotteryInfo?) {
            activity.binding.lotteryView.setLotteryInfo(info)
        }

        /**
         * Runs on an EventBus2 event registered in bindObservers. The event value is ignored and
         * only triggers a fresh fetch of the user info.
         */
        @JvmStatic
        private fun onWithdrawChanged(activity: DramaDetailActivity, integer: Int?) {
            activity.withDrawViewModel.fetchDramaUserInfo()
        }

        /**
         * The fetch is requested first and the LiveData value is then set to null. On the main
         * thread that null goes straight to bindUserInfo through the observer from bindObservers,
         * and the view waits for the fetch to post real data again.
         */
        @JvmStatic
        private fun onCoinsChanged(activity: DramaDetailActivity, integer: Int?) {
            activity.withDrawViewModel.fetchDramaUserInfo()
            activity.binding.topWithDrawView1.loadAvatar()
            activity.withDrawViewModel.dramaUserInfo.value = null
        }

        /**
         * z is the unlock success flag, i is the target episode and z1 tells onUnlockResult
         * whether to ask UnlockActivity for its own state on failure. doBUnlockProcess passes true
         * and doAUnlockProcess passes false.
         */
        @JvmStatic
        fun applyState(activity: DramaDetailActivity, z: Boolean, i: Int, z1: Boolean) {
            activity.onUnlockResult(z, i, z1)
        }

        /**
         * Returns the user's count from userMsgLive. isNeedBlock and showAdIfNeeded treat any
         * index above it as locked. A null result, before the user message arrives, turns that
         * check off.
         */
        @JvmStatic
        fun getSelectedIndexOf(activity: DramaDetailActivity): Int? {
            return activity.getDramaMsgCount()
        }

        /**
         * Follows the drama through addFollow, which updates FollowStore and the follow icon only
         * when the request succeeds.
         */
        @JvmStatic
        fun updateItemState(activity: DramaDetailActivity, dramaId: Int) {
            activity.addFollow(dramaId)
        }

        /**
         * Reads the per-drama boolean preference that updateFollowIcon and the follow button use
         * as the followed state.
         */
        @JvmStatic
        fun isShownFlagFor(activity: DramaDetailActivity, dramaId: Int): Boolean {
            return activity.isShownFlag(dramaId)
        }

        /**
         * Cancels the follow through cancelFollow. Its success callback removes the id from
         * FollowStore and refreshes the icon.
         */
        @JvmStatic
        fun onProgressUpdate(activity: DramaDetailActivity, dramaId: Int) {
            activity.cancelFollow(dramaId)
        }

        /**
         * Click handler for the guide's highlight. It removes the guide Controller held in
         * dramaInfo, if one is showing, before the click is tracked.
         */
        @SensorsDataInstrumented
        @JvmStatic
        private fun onCloseClick(activity: DramaDetailActivity, view: View) {
            activity.dramaInfo?.remove()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        private fun refreshView(activity: DramaDetailActivity) {
            activity.binding.lottieView.playAnimation()
        }


        /**
         * Entry point for locked episodes, used by showAdIfNeeded. requestUnlock picks the dialog
         * or the UnlockActivity flow from the A/B value.
         */
        @JvmStatic
        fun setGuideStep(activity: DramaDetailActivity, i: Int) {
            activity.requestUnlock(i)
        }

        /**
         * Returns dramaInfo, the Controller stored when the newbie guide shows, not guideHelper.
         * bindRedPacketView removes the guide through it when the red packet animation ends.
         */
        @JvmStatic
        fun getGuideHelper(activity: DramaDetailActivity): Controller? {
            return activity.dramaInfo
        }

        private var isExitGuideShown = false

        /**
         * Handler for an EventBus2 event. The value is ignored and the red packet views are hidden
         * every time the event fires.
         */
        private fun onRefreshEvent(activity: DramaDetailActivity, value: Int?) {
            activity.hideStatusViews()
            for (i in 0 until 10) {
            }
        }

        /**
         * Called from the SeekBarController progress callback once progress is non-zero, or when
         * the user is VIP or the experiment is off. It hides the red packet views on every such
         * tick.
         */
        fun onRefreshRequested(activity: DramaDetailActivity) {
            activity.hideStatusViews()
            for (i in 0 until 10) {
            }
        }

        /**
         * Writes the companion-level isExitGuideShown flag, which is shared by every instance of
         * the page.
         */
        fun setCachedFlag(b: Boolean) {
            isExitGuideShown = b
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }

        /**
         * Stores the given Controller in guideHelper. That field is separate from dramaInfo, which
         * the close handlers use.
         */
        fun setPopupController(activity: DramaDetailActivity, popup: Controller?) {
            activity.guideHelper = popup
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }

        /**
         * Sets searchClicked before opening SearchActivity, so the flag is already set when the
         * page goes into the background.
         */
        @SensorsDataInstrumented
        private fun onSearchClick(activity: DramaDetailActivity, view: View) {
            activity.searchClicked = true
            EventTracker.track(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
            SearchActivity.start(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Runs through titleObserver when the link value arrives. It sets a preference and removes
         * the observer first, so a later value does not show the guide again. The guide itself
         * opens only while a second preference is still false.
         */
        private fun openDramaFromLink(activity: DramaDetailActivity, s: String?) {
            Logger.i(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
            PrefsUtils.putBoolean(
                CipherHelper.decrypt(""),
                true
            )
            LiveDataBus.removeObserver2(
                CipherHelper.decrypt(""),
                activity.titleObserver
            )
            if (!PrefsUtils.getBoolean(
                    CipherHelper.decrypt(""),
                    false
                )
            ) {
                // An empty or null key is only logged. bindRedPacketView needs the key to parse as
                // a number, so a key is required before the guide is shown.
                if (s != null && s.length != 0) {
                    activity.showNewUserGuide(s)
                } else {
                    Logger.error(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt("")
                    )
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }

        /**
         * Key passed to showNewUserGuide from showGuideLayer. It is the shared companion value
         * dramaId2.
         */
        fun getCachedText(): String {
            val s = dramaId2
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return s
        }


        /**
         * isNeedBlock writes the inverse of its block decision here, so playing is false exactly
         * while the SDK is told to block the episode.
         */
        fun setLoadingState(
            activity: DramaDetailActivity,
            playing: Boolean
        ) {
            activity.playing = playing
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }


        /**
         * Records the SDK tab position that onDPVideoPlay reads from the play extras, and
         * getSelectedEpisode returns it.
         */
        fun onEpisodeChanged(activity: DramaDetailActivity, index: Int) {
            activity.setPageIndex(index)
            if (Build.BRAND == CipherHelper.decrypt("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println(CipherHelper.decrypt(""))
            }
        }

        fun getSelectedEpisode(activity: DramaDetailActivity): Int? {
            val integer = activity.getPageIndex()
            for (i in 0 until 10) {
            }
            return integer
        }

        /**
         * Called from onDestroy. releaseAnimation hides the lottie view and drops every pending
         * mainHandler post, including a delayed showViews.
         */
        fun releaseResources(activity: DramaDetailActivity) {
            activity.releaseAnimation()
            if (Build.BRAND == CipherHelper.decrypt("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println(CipherHelper.decrypt(""))
            }
        }

        /**
         * Opens the episode picker on the activity's own fragment manager, then tracks the click.
         */
        @SensorsDataInstrumented
        private fun onEpisodeSelectClick(activity: DramaDetailActivity, view: View) {
            DramaEpisodeSelectDialog.show(activity.supportFragmentManager)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Delivers the stored SDK callback when an EventBus2 event arrives. With no callback
         * stored yet, for example before showAdIfNeeded has run, nothing is released.
         */
        private fun onCallbackReady(
            activity: DramaDetailActivity,
            it: Int?
        ) {
            val callback = activity.dramaCallback
            if (callback != null) {
                activity.onRewardArrived(callback)
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }



        private fun bindRedPacketView(
            s: String,
            activity: DramaDetailActivity,
            view: View,
            popupController: Controller
        ) {
            EventTracker.trackAmount(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                s.toDouble()
            )
            // Tapping the background image closes the guide through the same dramaInfo Controller.
            view.findViewById<ImageView>(R.id.iv_bg).setOnClickListener {
                onGuideDismissClick(activity, it)
            }

            val lottieAnimationView =
                view.findViewById<LottieAnimationView>(R.id.lottie_red_packet)

            view.findViewById<TextView>(R.id.textView2).text = CipherHelper.decrypt("")

            // The listener is attached before playAnimation, so the end event is never missed.
            lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    //播放开始
                    if (Build.BRAND == CipherHelper.decrypt("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                    ) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                // Looks up the Controller at end time rather than using the popupController
                // parameter. It therefore removes whatever guide dramaInfo holds when the
                // animation finishes.
                override fun onAnimationEnd(animation: Animator?) {
                    //播放完成
                    val popupController = getGuideHelper(activity)
                    popupController?.remove()
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    //播放取消
                    if (Build.BRAND == CipherHelper.decrypt("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                    ) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    //播放重复
                    for (i in 0 until 10) {
                    }
                }
            })
            // Starts the red packet animation as soon as the layout is inflated. The guide closes
            // itself when this run ends.
            lottieAnimationView.playAnimation()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }


        /**
         * Set as the SDK's close listener in the activity's init block. The drama title is tracked
         * only when a current drama exists, and finish then decides whether to open MainActivity.
         */
        private fun onExitClick(activity: DramaDetailActivity, view: View) {
            Logger.log(CipherHelper.decrypt(""))
            DramaApiHelper.currentDrama?.let { currentDrama ->
                EventTracker.trackEvent(CipherHelper.decrypt(""),
                    CipherHelper.decrypt(""), name = currentDrama.title)
            }
            EventTracker.trackPageEvent(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
            activity.finish()
        }

        /**
         * Removes the guide that is showing. A null dramaInfo leaves nothing to remove.
         */
        private fun onGuideDismissClick(activity: DramaDetailActivity, view: View) {
            activity.dramaInfo?.remove()
        }

        private fun onBackClick(activity: DramaDetailActivity, view: View) {
            activity.finish()
        }

        var isShowing = false

        /**
         * Thin wrapper over start for callers that only need notice of success. The callback runs
         * only when the drama loads.
         */
        @JvmStatic
        fun launchWithCallback(
            activity: Context,
            id: Long,
            tab: Int,
            from: String,
            callback: (() -> Unit)?
        ) {
            DramaDetailActivity.start(activity, id, tab, from, callback)
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }

        /**
         * Wrapper over startWithCallBack. The callback receives false when the drama cannot be
         * loaded.
         */
        @JvmStatic
        fun launchWithResult(
            activity: Context,
            id: Long,
            tab: Int,
            from: String,
            callback: ((Boolean) -> Unit)?
        ) {
            DramaDetailActivity.startWithCallBack(activity, id, tab, from, callback)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }


        /**
         * 自动播放
         */
        var isAutoPlay: Boolean = false
            get() {
                val value = field
                for (i in 0 until 10) {
                }
                return value
            }
            set(value) {
                field = value
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }

        /**
         * Source tag shared by every instance. Only recordSource can write it, which launch and
         * getDpDataCallback call.
         */
        var tag: String = ""
            get() {
                val value = field
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decrypt(""))
                }
                return value
            }
            private set

        /**
         * Loads the drama by id asynchronously through requestOneDrama2. When the result is null
         * the page is not started and onSuccess is not called. typeFrom defaults to 10 and goes
         * into the intent.
         */
        @JvmStatic
        fun start(
            cxt: Context,
            id: Long,
            typeFrom: Int = 10,
            tag: String,
            onSuccess: (() -> Unit)? = null
        ) {
            DramaApiHelper.requestOneDrama2(id) { drama, _ ->
                if (drama != null) {
                    launch(cxt, drama, typeFrom, tag)
                    onSuccess?.invoke()
                }
            }
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }

        /**
         * Unlike start, onStart runs for both outcomes and before launch, with true only when a
         * drama was returned.
         */
        @JvmStatic
        fun startWithCallBack(
            cxt: Context,
            id: Long,
            typeFrom: Int = 10,
            tag: String,
            onStart: ((success: Boolean) -> Unit)? = null
        ) {
            DramaApiHelper.requestOneDrama(id) { drama ->
                onStart?.invoke(drama != null)
                if (drama != null) {
                    launch(cxt, drama, typeFrom, tag)
                }
            }
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }

        /**
         * Records the source tag, publishes the drama as DramaApiHelper.currentDrama and restores
         * its saved episode index, then starts the page with the drama and typeFrom as extras.
         * initData reads currentDrama, so it must be set before startActivity.
         */
        @JvmStatic
        fun launch(
            cxt: Context,
            drama: DPDrama,
            typeFrom: Int = 10,
            tag: String
        ) {
            recordSource(tag)
            DramaApiHelper.currentDrama = drama
            DramaApiHelper.currentDrama?.apply {
                //恢复播放状态
                index = PrefsUtils.getInt(CipherHelper.decrypt("") + id, 1)
            }
            val intent = Intent(cxt, DramaDetailActivity::class.java)
            intent.putExtra(CipherHelper.decrypt(""), drama)
            intent.putExtra(CipherHelper.decrypt(""), typeFrom)
            cxt.startActivity(intent)
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }

        /**
         * Posts on the greenrobot default bus, so only subscribers registered at that moment
         * receive it.
         */
        fun postRefreshEvent() {
            EventBus.getDefault().post(
                DramaRefreshEvent()
            )
            for (i in 0 until 10) {
            }
        }

        /**
         * The only writer of the companion tag, since its setter is private.
         */
        fun recordSource(source: String) {
            tag = source
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }
    }



    /**
     * Written by setPlayPosition and read by getPlayPosition. onProgress stores play time in it as
     * wall-clock time since play start minus the summed pause time.
     */
    private var startTime: Long = 0L
    private var lastTime: Long = 0L
    /**
     * Read by updateProgress for the 88-coin top-up and cleared by resetState.
     */
    private var accumulatedReward = 0
    /**
     * A positive value is folded into baseProgress once on the next tick and then cleared, so it
     * never counts twice.
     */
    private var pendingProgress: Int = 0
    /**
     * Has two jobs. dispatchStep uses it as the fourth red packet node's state (0 pending, 1
     * claimed, 2 missed), and onRewardArrived increments it when the page is not active.
     * resetState clears it.
     */
    private var episodeCount: Int = 0
    private var playing = false
    private var watchedCount: Int = 0
    /**
     * Kept in a field so openDramaFromLink can remove exactly the instance that bindObservers
     * registered.
     */
    private var titleObserver: Observer<String>? = null
    private var rewardTimes: Int = 0
    private var adShowCount: Int = 0
    private var progressMode: Int = 0
    private var playStartTime: Long = 0L
    private var playTime: Long = 0L
    private var baseProgress = 0
    private var isPaused: Boolean = false
    /**
     * Tick counter capped at 50 by updateProgress. It is added to baseProgress to form the red
     * packet step.
     */
    private var tickCount: Int = 0
    private var lastEpisode: Int = 0
    private var unlockedEpisode: Int = 0
    private var adWorker: AdWorker? = null
    private var adLoaded: Boolean = false
    private var hintVisibility: Int = 0
    private var finishing = false
    private var rewardAmount: Int = 0
    private var elapsed: Long = 0L
    /**
     * Latest SDK callback from showAdIfNeeded. Calling onDramaRewardArrived on it through
     * onRewardArrived lets the blocked episode play.
     */
    private var dramaCallback: IDPDramaListener.Callback? = null
    private var lastPlayTime = 0L
    private var viewShowTime: Long = 0L

    private var initialValue: Int = 1
    private var episodeIds: MutableList<Int> = ArrayList()
    /**
     * Main-thread handler for the delayed showViews. releaseAnimation clears all of its pending
     * posts at once.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    // ── ViewModel ─────────────────────────────────────────────────────────────────

    private var isActive: Boolean = true

    /**
     * Obtained once per activity and reused by initWidget. The init block below sets its close
     * listener before any widget is created.
     */
    private val detailParams: DPWidgetDramaDetailParams = DPWidgetDramaDetailParams.obtain()

    init {
        detailParams.mCloseListener = View.OnClickListener {
            onExitClick(this@DramaDetailActivity, it)
        }
    }

    /**
     * Used as the log tag for the B unlock flow.
     */
    private val dramaId: String = StringDecoder.decode("")
    /**
     * Upper bound on RewardCounter.currentCount() in scheduleRewardTimer. At 3 or more no reward
     * timer is scheduled.
     */
    private val maxRetry = 3
    private var dramaName = ""
    private var dramaCover = ""
    private var rewardPercent: Int = 75
    private var rewardStep: Int = 1

    /**
     * B variant of the unlock flow. UnlockActivity reports a result, and applyState is called with
     * checkUnlockState true, so a failed result can still count when UnlockActivity says the
     * episode is unlocked.
     */
    private fun doBUnlockProcess(tgUnlockEpisode: Int) {
        Logger.debug(dramaId, StringDecoder.decode("") + tgUnlockEpisode)
        UnlockActivity.start(this, DramaAdEntrance.VideoDialogDramaUnlockDpWidgetBlock, tgUnlockEpisode) { success ->
            applyState(this@DramaDetailActivity, success, tgUnlockEpisode, true)
            if (67108864L > System.currentTimeMillis()) {
                println(StringDecoder.decode(""))
            }
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * Titles longer than four characters are cut to their first four plus a decoded suffix. A
     * six-character title keeps four characters, while a four-character title is shown whole. The
     * formatted page number from the user message is appended, and the update label is hidden. A
     * null message changes nothing.
     */
    private fun updateDramaTitle(msg: UserDramaMsg?) {
        if (null != msg) {
            val drama = DramaApiHelper.currentDrama
            if (drama != null) {
                val drama_name =
                    if (drama.title.length > 4) drama.title.take(4) + StringDecoder.decode("") else drama.title
                binding.tvDramaTitle.text = drama_name + String.format(
                    getString(R.string.drama_drama_detail_page_number),
                    msg.pageNumber()
                )
                // Shows the index held by currentDrama. onDPVideoPlay later overwrites this label
                // with the position actually playing.
                binding.tvCurEposide.text = "" + drama.index + ""
            }
            binding.tvUpdateEposide.gone()
        }
    }

    /**
     * initWidget builds DramaApiHelper.widget only when currentDrama is set. Otherwise whatever
     * widget DramaApiHelper already holds is attached, and with none nothing is committed.
     */
    private fun loadDramaFragment() {
        Logger.i(StringDecoder.decode(""), StringDecoder.decode(""))
        initWidget()
        val widget = DramaApiHelper.widget
        if (null != widget) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, widget.fragment)
                .commit()
        }
    }

    /**
     * Used by finish so that a page opened from a widget or notification starts the main screen as
     * it closes.
     */
    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }
    }

    /**
     * Notification path, called from initData and onNewIntent. When the extra holds a
     * DramaConfigBean.Drama, its sourceId is loaded with the KEY_FROM_PAGE tag. Any other
     * serializable type fails the cast with ClassCastException.
     */
    private fun handleIntent(intent: Intent) {
        val action = intent.getIntExtra(StringDecoder.decode(""), -1)
        if (action != -1) {
            if (action == 1) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
        }
        if (null != intent.getSerializableExtra(StringDecoder.decode(""))) {
            val data = intent.getSerializableExtra(StringDecoder.decode("")) as DramaConfigBean.Drama?
            if (data != null) {
                val sourceId = data.sourceId
                EventTracker.trackEvent(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    data.title
                )
                // sourceId is converted with toLong, and the result arrives asynchronously in
                // getDpDataCallback.
                getDpData(this, sourceId.toLong(), KEY_FROM_PAGE)
            }
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * Common method for showing unlock dialog
     */
    private fun requestUnlock(tgUnlockEpisode: Int) {
        AbServiceMgr.getUnlockProcessABValue { value ->
            if (value == CipherHelper.decrypt("")) doBUnlockProcess(tgUnlockEpisode) else doAUnlockProcess(tgUnlockEpisode)
        }
    }

    /**
     * A variant of the unlock flow. The dialog's result goes to applyState with checkUnlockState
     * false, so a failure here always ends in reportProgress.
     */
    private fun doAUnlockProcess(tgUnlockEpisode: Int) {
        DramaUnlockDialog.show(
            supportFragmentManager,
            tgUnlockEpisode,
            DramaAdEntrance.VideoDialogDramaUnlockDpWidgetBlock
        ) { success ->
            applyState(this@DramaDetailActivity, success, tgUnlockEpisode, false)
            if (Build.BRAND == StringDecoder.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringDecoder.decode(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }
    }

    /**
     * Passes the latest indexLive value to DramaApiHelper.setCurrentIndex. When no index has been
     * posted yet, nothing is sent.
     */
    private fun reportProgress() {
        getLatestCount()?.let { index ->
            DramaApiHelper.setCurrentIndex(index)
        }
        for (i in 0 until 10) {
        }
    }

    // Advances the progress value once per tick, adding any pending bonus first
    private fun updateProgress(millis: Long, durationMillis: Long) {
        if (millis == 0L) {
            if (67108864L > System.currentTimeMillis()) {
                println(StringDecoder.decode(""))
            }
            return
        }

        val maxProgress = totalProgress / 2

        rewardStep = 0

        // The cap makes coins stop after the 49th tick. On call 49 tickCount becomes 49 and a coin
        // is added; on call 50 it becomes 50 and the coin branch is skipped.
        if (tickCount < 50) {
            tickCount++
        }

        // A tick that folds in pending progress awards no coin, because the coin branch is the
        // else of this check.
        if (pendingProgress > 0) {
            baseProgress += pendingProgress
            pendingProgress = 0
        } else if (tickCount < 50) {
            if (durationMillis < 60000L) {
                val reward = accumulatedReward
                // In progressMode 1 with videos under a minute, the first coin tops the total up
                // to 88. With accumulatedReward at 0 that is addCoin(88). Otherwise each tick adds
                // 1.
                if (progressMode == 1 && reward < 88) {
                    addCoin(88 - reward, binding.redTvCash)
                } else {
                    addCoin(1, binding.redTvCash)
                }
            } else {
                addCoin(1, binding.redTvCash)
            }
        }

        // While baseProgress stays 0, the step equals tickCount and so stops at 50. The cap of 100
        // only matters once pending progress has been folded in.
        rewardStep = baseProgress + tickCount

        // Ensure progress does not exceed 100%
        if (rewardStep > 100) {
            rewardStep = 100
        }
        // A missing current drama sends id 0. dispatchStep only uses the step.
        dispatchStep(DramaApiHelper.currentDrama?.id ?: 0L, rewardStep)
        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }
    }



    /**
     * Node state flags used by dispatchStep. firstSectionShown is the first node, pendingCount the
     * second, count the third and adCount the fifth, each 0 pending, 1 claimed or 2 missed.
     * resetState clears all of them.
     */
    private var dataLoaded = false
    private var firstSectionShown = 0
    private var count = 0
    private var adCount = 0

    private var pendingCount = 0
    private var adClickCount = 0

    /**
     * Both delegates are scoped to this activity. lotteryViewModelLazy further down asks the same
     * ViewModelStore for the same class, so it gets this same instance.
     */
    private val withDrawViewModel by viewModels<WithDrawViewModel>()
    private val lotteryViewModel by viewModels<LotteryViewModel>()

    /**
     * Missed-node visuals: greyed icons, no bubble background and empty text. dispatchStep uses it
     * when the step passes a node's window without claiming it.
     */
    private fun setRedStateUsed(layout: LinearLayout) {
        val tvStatus = layout.findViewById<TextView>(R.id.red_tv)
        val drawable = resources.getDrawable(R.drawable.red_nouse)
        val ivStatus = layout.findViewById<View?>(R.id.red_status) as ImageView
        ivStatus.setBackgroundResource(R.drawable.nouse_s)
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        tvStatus.setBackgroundResource(0)
        tvStatus.setText("")
    }
    /**
     * Widget path. The position extra defaults to -1 when absent and is only tracked. The drama
     * bean's sourceId is loaded with the KEY_CHANNEL tag.
     */
    private fun handleIntent2(intent: Intent) {
        val position = intent.getIntExtra(CipherHelper.decrypt(""), -1)
        EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""), null, position)

        run {
            if (intent.getSerializableExtra(CipherHelper.decrypt("")) != null) {
                val bean = intent.getSerializableExtra(CipherHelper.decrypt("")) as DramaConfigBean.Drama?
                if (bean != null) {
                    val dramaId = bean.sourceId
                    getDpData(this, dramaId.toLong(), KEY_CHANNEL)
                }
            }
        }
    }

    /**
     * Builds the page from DramaApiHelper.currentDrama, which launch or getDpDataCallback must
     * have set. Titles, tracking and the follow icon are updated first. The player fragment is
     * attached only when DPSdk reports that it initialised successfully.
     */
    private fun handleDramaData() {
        val dramaInfo = DramaApiHelper.currentDrama
        if (dramaInfo != null) {
            binding.tvDramaTitle.text = dramaInfo.title
            binding.tvCurTitle.text = dramaInfo.title
            EventTracker.trackDramaPlay(CipherHelper.decrypt(""),CipherHelper.decrypt(""),dramaInfo.title,dramaInfo.index,dramaId2)
            EventTracker.trackDramaShow(CipherHelper.decrypt(""),CipherHelper.decrypt(""),null,dramaInfo.title)

        }
        updateFollowIcon()
        if (DPSdk.isInitSuccess()) {
            loadDramaFragment()
        }

        val drama = DramaApiHelper.currentDrama

        // submitDrama is called twice. Only the first call updates the current title in its
        // callback.
        drama?.let {
            DramaRepository.submitDrama(drama, { binding.tvCurTitle.text = drama.title })
            DramaRepository.submitDrama(drama, {})
        }

        MemberRepository.loadMemberInfo({})
    }

    /**
     * Clears every progress counter and node flag so a new drama starts from step 0. Views are
     * shown only for users who are not logged in while the experiment is on. Node visuals are
     * reset in every case.
     */
    private fun resetState() {
        binding.seekBar.setProgress(0)
        binding.seekBar.setSecondaryProgress(0)
        elapsed = 0
        lastTime = 0
        maxDuration = 0
        accumulatedReward = 0
        pendingCount = 0
        pendingProgress = 0
        tickCount = 0
        startTime = 0L
        adCount = 0
        firstSectionShown = 0
        dataLoaded = false
        adClickCount = 0
        lastPlayTime = 0L
        episodeCount = 0
        if (!UserSession.isLoggedIn() && !AbServiceMgr.isExperimentOff()) {
            binding.redViewRl.visibility = View.VISIBLE
            binding.bottomRed.visibility = View.VISIBLE
            binding.viewRedPackAddCoin.visibility = View.VISIBLE
            binding.red1.root.visibility = View.VISIBLE
            binding.red2.root.visibility = View.VISIBLE
            binding.red3.root.visibility = View.VISIBLE
            binding.red4.root.visibility = View.VISIBLE
            binding.red5.root.visibility = View.VISIBLE
            EventTracker.trackDramaShow(CipherHelper.decrypt(""),CipherHelper.decrypt(""))
            EventTracker.trackDramaShow(CipherHelper.decrypt(""),CipherHelper.decrypt(""))
        }
        // Only the first node gets the bubble tip. Nodes two to five return to the plain can-get
        // look until dispatchStep moves the tip along.
        showRedPacketTip(binding.red1.root)
        updateRedPacketView(binding.red2.root)
        updateRedPacketView(binding.red3.root)
        updateRedPacketView(binding.red4.root)
        updateRedPacketView(binding.red5.root)
        binding.viewRedPackAddCoin.reset()

    }

    /**
     * Claimed-node visuals, applied by dispatchStep when a node's window is reached.
     */
    private fun setGetRedState(layout: LinearLayout) {
        val tvStatus = layout.findViewById<TextView>(R.id.red_tv)
        val drawable = resources.getDrawable(R.drawable.red_small)
        val ivStatus = layout.findViewById<View?>(R.id.red_status) as ImageView
        ivStatus.setBackgroundResource(R.drawable.get_s)
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        tvStatus.setBackgroundResource(0)
        tvStatus.setText("")
    }


    /**
     * The failure listener replaces Lottie's default one and must be installed before
     * setAnimation, which starts the load.
     */
    private fun playLoadingAnimation() {
        // the animation's file name is hidden: Lottie refuses it, and the page goes on without the animation
        binding.lottieView.setFailureListener { }
        binding.lottieView.setAnimation(CipherHelper.decrypt(""))
    }

    /**
     * Bridges the four-argument updateProgress to the tick logic in the two-argument overload.
     */
    private fun updateTimer(elapsed: Long, maxDuration: Long) {
        updateProgress(elapsed, maxDuration)
    }

    /**
     * Followed state read from a boolean preference whose key ends with the drama id. An id with
     * no entry counts as not followed.
     */
    private fun isShownFlag(dramaId: Int): Boolean {
        return PrefsUtils.getBoolean(CipherHelper.decrypt("") + dramaId, false)
    }

    private fun checkMember() {
        MemberManager.getMemberInfo().member
    }



    private var guideHelper: Controller? = null
    private var searchClicked = false
    private var lastClickTime2 = 0L
    private var currentIndex = 0
    private var hasShown = false
    private var seekBarController: SeekBarController? = null
    /**
     * Both sets are read from FollowStore once, when the activity is constructed.
     */
    private val followedDramaIds: HashSet<Long> = FollowStore.getFollowedIds()
    private val lotteryViewModelLazy: Lazy<LotteryViewModel> = viewModels<LotteryViewModel>()

    // 解锁结果处理：成功或解锁页已解锁时发放奖励回调，否则上报
    private fun onUnlockResult(success: Boolean, episode: Int, checkUnlockState: Boolean) {
        if (success) {
            onRewardArrived(dramaCallback)
        } else if (checkUnlockState) {
            if (UnlockActivity.hasUnlocked()) {
                onRewardArrived(dramaCallback)
            } else {
                // On a failed B unlock that UnlockActivity does not confirm, the SDK callback is
                // not called. Only the latest index is handed to DramaApiHelper.
                reportProgress()
            }
        } else {
            reportProgress()
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * Runs the progress-dots animation from the node into rlCashAnim, then the child sequence
     * toward the given view. dispatchStep passes the add-coin view.
     */
    private fun attachGuideViews(layout: LinearLayout, view: View) {
        val container: RelativeLayout = binding.rlCashAnim
        AnimationHelper.showProgressDots(this, layout, container, 2, false)
        AnimationHelper.animateChildrenSequence(this, binding.rlCashAnim, view, 1)
        for (i in 0 until 10) {
        }
    }

    // 距上次有效点击超过1秒时返回true并记录本次时间
    private fun isClickThrottled(): Boolean {
            val currentTime = Calendar.getInstance().timeInMillis
            // The first call always passes, because lastClickTime2 starts at 0. A refused call
            // does not update the time, so the one-second window counts from the last accepted
            // call. After an accepted call, a second call 0.8 s later is refused and one 1.2 s
            // later is accepted.
            return if (currentTime - lastClickTime2 > 1000) {
                lastClickTime2 = currentTime
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
                true
            } else {
                if (Math.floorDiv(12, 10) < 0) {
                    println(CipherHelper.decrypt(""))
                }
                false
            }
    }

    @JvmName("lotteryViewModelOf")
    private fun getLotteryViewModel(): LotteryViewModel {
        val value = lotteryViewModelLazy.value
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    /**
     * The animation is cancelled before the view is set to GONE, so it stops rather than running
     * on out of sight.
     */
    private fun hideLottieView() {
        val lottieAnimationView = binding.lottieView
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.visibility = View.GONE // 设置为GONE以便不占用布局空间
        for (i in 0 until 10) {
        }
    }

    /**
     * Drops every pending post on mainHandler, which includes a delayed showViews from
     * scheduleRewardTimer.
     */
    private fun releaseAnimation() {
        hideLottieView()
        mainHandler.removeCallbacksAndMessages(null)
        for (i in 0 until 10) {
        }
    }

    /**
     * Without a current drama the icon is left as it is. Otherwise the followed preference picks
     * one of the two mipmaps.
     */
    private fun updateFollowIcon() {
        val drama: DPDrama? = DramaApiHelper.currentDrama
        if (drama != null) {
            binding.ivFollowStatus
                .setImageResource(
                    if (isShownFlag(drama.id.toInt())) R.mipmap.ic_drama_follow_followed
                    else R.mipmap.ic_drama_follow__unfollow
                )
        }
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * The follow button toggles: a followed drama is unfollowed, and an unfollowed one is followed
     * and tracked. The toggle reads the preference flag, not FollowStore.
     */
    private fun bindClickListeners() {
        binding.llFollowDrama.setOnClickListener(object : OneListener() {
            override fun onOneSecondClick(view: View?) {
                val drama: DPDrama? = DramaApiHelper.currentDrama
                if (drama != null) {
                    val activity = this@DramaDetailActivity
                    if (isShownFlagFor(activity, drama.id.toInt())) {
                        onProgressUpdate(activity, drama.id.toInt())
                    } else {
                        updateItemState(activity, drama.id.toInt())
                        EventTracker.trackDrama(
                            CipherHelper.decrypt(""),
                            CipherHelper.decrypt(""),
                            drama.title
                        )
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decrypt(""))
                }
            }
        })
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * The light-status-bar flag exists only from API 23, hence the version check. Assigning
     * systemUiVisibility replaces any flags set there before.
     */
    private fun setupStatusBar() {
        window.statusBarColor = Color.BLACK
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < sdkInt) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Can-get visuals plus the bubble background and decrypted text. It marks the node the user is
     * currently heading for.
     */
    private fun showRedPacketTip(layout: LinearLayout) {
        val tvStatus = layout.findViewById<TextView>(R.id.red_tv)
        val drawable: Drawable = resources.getDrawable(R.drawable.red_small)
        val ivStatus = layout.findViewById<View>(R.id.red_status)
        (ivStatus as ImageView).setBackgroundResource(R.drawable.can_get)
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        tvStatus.setBackgroundResource(R.drawable.red_pop_bg)
        tvStatus.text = CipherHelper.decrypt("")
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }


    /**
     * Controller of the newbie guide, stored in onShow. onCloseClick, onGuideDismissClick and the
     * red packet animation end all remove the guide through it.
     */
    private var dramaInfo: Controller? = null


    /**
     * Tells the SDK that the reward has arrived, which lets the blocked episode go on. With a null
     * callback the SDK is not told. When the page is not active, the fourth-node counter is also
     * incremented and the ad row is hidden.
     */
    private fun onRewardArrived(callback: IDPDramaListener.Callback?) {
        Logger.log(CipherHelper.decrypt(""))
        callback?.onDramaRewardArrived()
        if (!isActive) {
            episodeCount++
            hideContainer(binding.flAdContainer)
        }
    }

    /**
     * Plain can-get visuals. Unlike showRedPacketTip, a layout without red_status throws
     * NullPointerException here instead of a ClassCastException.
     */
    private fun updateRedPacketView(view: LinearLayout) {
        val tvStatus = view.findViewById<TextView>(R.id.red_tv)
        val drawable = resources.getDrawable(R.drawable.red_small)
        view.findViewById<ImageView?>(R.id.red_status)?.let {
            it.setBackgroundResource(R.drawable.can_get)
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            tvStatus.setBackgroundResource(0)
            tvStatus.text = ""
        } ?: throw NullPointerException(CipherHelper.decrypt(""))
    }

    /**
     * Members read memberRemainingCount and everyone else remainingCount. Both are null until
     * userMsgLive has a value.
     */
    private fun getRemainingCount(): Int? {
        return if (MemberManager.getMemberInfo().member.not()) {
            DramaApiHelper.userMsgLive.value?.remainingCount
        } else {
            DramaApiHelper.userMsgLive.value?.memberRemainingCount
        }
    }

    private fun getDramaMsg(): UserDramaMsg? {
        return DramaApiHelper.userMsgLive.value
    }

    /**
     * Builds the success callback for FollowModel.cancelFollow. The id is removed from FollowStore
     * and the icon refreshed.
     */
    private fun cancelFollowCallback(id: Int, activity: DramaDetailActivity): () -> Unit = {
        FollowStore.removeFollowedId(id)
        activity.updateFollowIcon()
    }

    /**
     * Errors from cancelling a follow are ignored, so the icon stays in the followed state.
     */
    private val cancelFollowError: (String?) -> Unit = {}

    private fun cancelFollow(id: Int) {
        FollowModel.cancelFollow(id, cancelFollowCallback(
            id,
            this@DramaDetailActivity
        ), cancelFollowError)
    }


    @JvmName("withDrawViewModelOf")
    private fun getWithDrawViewModel(): WithDrawViewModel {
        return withDrawViewModel
    }

    /**
     * The add-coin view becomes INVISIBLE and keeps its layout space, while every other red packet
     * view becomes GONE.
     */
    private fun hideStatusViews() {
        binding.redViewRl.visibility = View.GONE
        binding.bottomRed.visibility = View.GONE
        binding.viewRedPackAddCoin.visibility = View.INVISIBLE
        binding.red1.root.visibility = View.GONE
        binding.red2.root.visibility = View.GONE
        binding.red3.root.visibility = View.GONE
        binding.red4.root.visibility = View.GONE
        binding.red5.root.visibility = View.GONE
    }

    /**
     * Does nothing when RewardCounter is disabled or has reached maxRetry. Otherwise
     * releaseAnimation clears any earlier post first, so only one delayed showViews is pending at
     * a time.
     */
    private fun scheduleRewardTimer(timerCost: Int) {
        if (!RewardCounter.isEnabled()) {
            Logger.i(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            return
        }
        if (RewardCounter.currentCount() >= maxRetry) {
            Logger.i(CipherHelper.decrypt(""), "${CipherHelper.decrypt("")}$maxRetry${CipherHelper.decrypt("")}")
            return
        }
        releaseAnimation()

        // Eight seconds are taken off the cost: a timerCost of 15 gives 7000 ms. A cost of 8 or
        // less gives a delay of zero or below, and the Handler then runs showViews as soon as
        // possible.
        val delayMs = (timerCost - 8) * 1000L

        Logger.i(CipherHelper.decrypt(""), "${CipherHelper.decrypt("")}$delayMs${CipherHelper.decrypt("")}")
        mainHandler.postDelayed({
            showViews()
        }, delayMs)
    }

    /**
     * Builds a guide that shows every time and can be cancelled by a tap anywhere. The inflated
     * page is filled by bindRedPacketView with key, which must parse as a number. onShow stores
     * the Controller in dramaInfo so the close paths can remove it.
     */
    private fun showNewUserGuide(key: String) {
        HighlightOptions.Builder().setOnClickListener { view ->
            onCloseClick(this@DramaDetailActivity, view)
        }.build()
        NewbieGuide.with(this@DramaDetailActivity).setLabel(CipherHelper.decrypt(""))
            .alwaysShow(true).addGuidePage(
                GuidePage.newInstance().ᥞ(R.layout.layout_new_user_guide_first)
                    .setBackgroundColor(-1308622848)
                    .setEverywhereCancelable(true).setOnLayoutInflatedListener { view, controller ->
                        bindRedPacketView(key,this@DramaDetailActivity, view, controller)
                    }
            ).setOnGuideChangedListener(object : GuideStateListener {
                override fun onShow(u: Controller) {
                    dramaInfo = u
                    DebugLogger.log(CipherHelper.decrypt(""))
                }
                override fun onHide(u: Controller) {
                    EventTracker.trackEvent(CipherHelper.decrypt(""),
                        CipherHelper.decrypt("")
                    )
                }
            }).build().show()
    }

    /**
     * Ignores a null drama and results that arrive after the activity has started finishing.
     * Otherwise the tag is recorded and the drama published before handleDramaData rebuilds the
     * page from it.
     */
    private fun getDpDataCallback(tag: String, activity: DramaDetailActivity, context: Context): (DPDrama?) -> Unit = { drama ->
        if (drama != null && !activity.isFinishing) {
            recordSource(tag)
            DramaApiHelper.currentDrama = drama
            activity.handleDramaData()
        }
    }

    /**
     * Loads asynchronously. The result is applied through getDpDataCallback with the given source
     * tag.
     */
    private fun getDpData(context: Context, sourceId: Long, tag: String) {
        DramaApiHelper.requestOneDrama(
            sourceId,
            getDpDataCallback(tag, this@DramaDetailActivity, context)
        )
    }

    /**
     * Hides the placeholder and ad row and empties the container before a new AdWorker loads into
     * it. The placeholder comes back only when the ad loads, and hides again when the ad is
     * closed.
     */
    private fun loadBannerAd(contain: ViewGroup, adId: String) {
        hide(binding.ivPh)
        hide(binding.llAd)

        contain.removeAllViews()

        adWorker = AdWorker(this, SceneAdRequest((adId)), AdWorkerParams().apply {
            setBannerContainer(contain)
        }, object : AdEventListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                show(binding.ivPh)
                adWorker?.showAdInActivity(this@DramaDetailActivity)

            }


            override fun onAdClosed() {
                super.onAdClosed()
                hide(binding.ivPh)
            }
        })
        // reloadAd starts the load. The showAdInActivity call inside onAdLoaded depends on
        // adWorker already being assigned by then.
        adWorker?.reloadAd()
        adWorker?.trackMGet()
    }


    /**
     * Stamped in onDPVideoPause. onDPVideoContinue adds the time since that stamp to
     * accumulatedWatchTime, so that field sums pauses. onProgress subtracts it from wall-clock
     * play time.
     */
    var watchStartTime = 0L
    internal var isPlaying = false
    /**
     * Counts plays while the page is active and is used by isNeedBlock for the free-interval rule.
     */
    private var tabIndex = 0
    /**
     * Player phase set by the SDK callbacks: 5 playing or continued, 6 paused or waiting on
     * showAdIfNeeded, 7 completed. The seek bar's onProgress acts only in states 5 and 7.
     */
    private var playerState = 0
    var accumulatedWatchTime = 0L

    /**
     * Does nothing without a current drama. The created widget goes into DramaApiHelper.widget,
     * where loadDramaFragment picks it up.
     */
    private fun initWidget() {
        if (DramaApiHelper.currentDrama != null) {
            val widget = DPSdk.factory().createDramaDetail(
                detailParams
                    .drama(DramaApiHelper.currentDrama)
                    .bottomOffset(20)
                    .listener(object : IDPDramaListener() {
                        // The decision is handed back to the SDK. A blocked episode is later
                        // routed to showAdIfNeeded, which unlocks it or releases it.
                        override fun isNeedBlock(
                            dpDrama: DPDrama?,
                            index: Int,
                            extraMap: Map<String, Any>?,
                        ): Boolean {
                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + index + CipherHelper.decode("") + tabIndex
                            )
                            // With a count of 10, episode 11 is blocked and episode 10 plays. With
                            // no user message yet the check is off.
                            val isNotUnlocked = getSelectedIndexOf(this@DramaDetailActivity) != null && index > getSelectedIndexOf(this@DramaDetailActivity)!!
                            // block every (n + 1)-th play when an interval is set
                            val isNotFree = DramaApiHelper.defaultCountLive.value != null && tabIndex > 0
                                    && DramaApiHelper.defaultCountLive.value!! > 0 && tabIndex % (DramaApiHelper.defaultCountLive.value!! + 1) == 0
                            // With an interval of 2, plays 3, 6 and 9 are blocked. An interval of
                            // 0 or less, or a missing value, never blocks.
                            val shouldBlock = isNotUnlocked || isNotFree
                            setLoadingState(this@DramaDetailActivity, !shouldBlock)
                            for (i in 0 until 10) {
                            }
                            return shouldBlock
                        }

                        override fun onDPPageChange(index: Int, extraMap: Map<String, Any>?) {
                            super.onDPPageChange(index, extraMap)
                            Logger.log(CipherHelper.decode(""), CipherHelper.decode("") + extraMap)
                            if (67108864L > System.currentTimeMillis()) {
                                println(CipherHelper.decode(""))
                            }
                        }

                        // Restarts the seek controller from the new position so red packet
                        // progress follows the seek.
                        override fun onDPSeekTo(index: Int, position: Long) {
                            super.onDPSeekTo(index, position)
                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + index + CipherHelper.decode("") + position
                            )
                            seekDialog?.restartFrom(position)
                            var isPlayerActive = System.currentTimeMillis() < Build.VERSION.SDK_INT
                            if (isPlayerActive) {
                                println(CipherHelper.decode(""))
                            }
                        }

                        // Both extras must be Ints. A null map or a missing value fails the cast.
                        // Without a user message neither the finish nor the update dialog happens.
                        override fun onDPVideoCompletion(extraMap: Map<String, Any>?) {
                            playerState = 7
                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                                        + CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                            )
                            releaseAnimation()
                            val currentEpisode = extraMap?.get(CipherHelper.decode("")) as Int
                            val totalEpisodes = extraMap[CipherHelper.decode("")] as Int
                            val userMsg = DramaApiHelper.userMsgLive.value
                            userMsg?.let {
                                // Last episode: with 80 of 80 the page finishes and navigates to a
                                // route. With 40 watched of 40 updated out of 80, the update
                                // notice opens instead, and dismissing it finishes the page.
                                if (currentEpisode >= totalEpisodes) {
                                    finish()
                                    ARouter.getInstance().build(CipherHelper.decode(""))
                                        .navigation()
                                    return@let
                                }
                                if (currentEpisode >= it.updatedEpisodeCount) {
                                    DramaUpdateNoticeDialog.show(supportFragmentManager) { finish() }
                                }
                            }
                            var isBlockingEnabled = Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT
                            if (isBlockingEnabled) {
                                println(CipherHelper.decode(""))
                            }
                        }

                        // Clears isPlaying before onDPVideoPause next reads it, and hides the ad
                        // row left from the pause banner.
                        override fun onDPVideoContinue(extraMap: Map<String, Any>?) {
                            isPlaying = false
                            playerState = 5
                            seekDialog?.resumeFromProgress()
                            var isMetricsEnabled = watchStartTime > 0L
                            if (isMetricsEnabled) {
                                // add the time since the last pause
                                val currentSession = System.currentTimeMillis()
                                val currentDuration = currentSession - watchStartTime
                                accumulatedWatchTime += currentDuration
                            }
                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                            )
                            hideContainer(binding.flAdContainer)
                            var isAnimatorReady = 67108864L > System.currentTimeMillis()
                            if (isAnimatorReady) {
                                println(CipherHelper.decode(""))
                            }
                        }

                        // Pause stamps watchStartTime for the pause total. Non-members get a
                        // banner ad unless isPlaying is set.
                        override fun onDPVideoPause(extraMap: Map<String, Any>?) {
                            playerState = 6
                            seekDialog?.cancelAnimation()
                            watchStartTime = System.currentTimeMillis()
                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                            )
                            val shouldShowAd = !MemberManager.getMemberInfo().member && !isPlaying
                            if (shouldShowAd) {
                                EventTracker.trackEvent(CipherHelper.decode(""), CipherHelper.decode(""))
                                DramaApiHelper.currentDrama?.let {
                                    EventTracker.trackDrama(CipherHelper.decode(""), CipherHelper.decode(""), dramaName = it.title)
                                }
                                loadBannerAd(binding.flAdContainer, CipherHelper.decode(""))
                                if (67108864L > System.currentTimeMillis()) {
                                    println(CipherHelper.decode(""))
                                }
                                return
                            }
                            var isYieldingEnabled = Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT
                            if (isYieldingEnabled) {
                                println(CipherHelper.decode(""))
                            }
                        }

                        // Every extra read below must be present and of the cast type. A null map
                        // fails at the first !! and a wrong type throws ClassCastException.
                        override fun onDPVideoPlay(extraMap: Map<String, Any>?) {
                            playStartTime = System.currentTimeMillis()
                            playerState = 5

                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            // The position is turned into a string and parsed, so any numeric
                            // boxed type is accepted.
                            seekDialog?.startProgress(("" + extraMap!![CipherHelper.decode("")]).toLong())

                            // tabIndex counts plays only while the page is active, which sets the
                            // phase for the free-interval block.
                            if (isActive) {
                                tabIndex = tabIndex + 1
                                hideContainer(binding.flAdContainer)
                            }

                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                                        + CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                                        + CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                                        + CipherHelper.decode("") + tabIndex
                            )
                            val currentPosition = extraMap?.get(CipherHelper.decode("")) as Int
                            val dramaIdLong = extraMap[CipherHelper.decode("")] as Long
                            val dramaId = dramaIdLong.toInt()
                            val dramaName = extraMap[CipherHelper.decode("")] as String
                            val dramaDesc = extraMap[CipherHelper.decode("")] as String
                            DramaNotificationHelper.showDrama(dramaId, dramaName, dramaDesc, currentPosition, "")
                            releaseAnimation()

                            val tabPosition = extraMap[CipherHelper.decode("")] as Int
                            onEpisodeChanged(this@DramaDetailActivity, tabPosition)
                            PrefsUtils.putInt(CipherHelper.decode("") + dramaId, currentPosition)
                            // Keeps the highest episode reached. Stored 12 with current 8 stays
                            // 12, and current 15 raises it to 15.
                            val maxWatchedEpisode = Math.max(PrefsUtils.getInt(CipherHelper.decode("") + dramaId, 0), currentPosition)
                            PrefsUtils.putInt(CipherHelper.decode("") + dramaId, maxWatchedEpisode)
                            EventTracker.trackEvent(CipherHelper.decode(""), CipherHelper.decode(""), dramaName, maxWatchedEpisode)
                            // postValue is used, so readers of indexLive may see the new position
                            // only after the main loop runs again.
                            DramaApiHelper.indexLive.postValue(currentPosition)
                            binding.tvCurEposide.text = "" + currentPosition + ""
                            val drama = DramaApiHelper.currentDrama
                            drama?.let {
                                EventTracker.trackDrama(CipherHelper.decode(""), CipherHelper.decode(""), dramaName = it.title)
                                // With a user message the updated episode count is known at once.
                                // Otherwise submitDrama fetches it and reports with 0 when its
                                // callback receives null.
                                if (DramaApiHelper.userMsgLive.value != null) {
                                    DramaTabReporter.report(
                                        DramaTabDramaBean(
                                            DramaTabDramaBean.TYPE_DRAMA,
                                            drama,
                                            0,
                                            0,
                                            false,
                                            currentPosition,
                                            DramaApiHelper.userMsgLive.value!!.updatedEpisodeCount
                                        )
                                    )
                                } else {
                                    DramaRepository.submitDrama(drama, { userMsg ->
                                        DramaTabReporter.report(
                                            DramaTabDramaBean(
                                                DramaTabDramaBean.TYPE_DRAMA,
                                                drama,
                                                0,
                                                0,
                                                false,
                                                currentPosition,
                                                userMsg?.updatedEpisodeCount ?: 0
                                            )
                                        )
                                    })
                                }
                            }
                            for (i in 0 until 10) {
                            }
                        }

                        // The callback is stored before any early return, so onCallbackReady,
                        // onContinuePlayEvent or a member change can release it later. With no
                        // user message nothing else happens here.
                        override fun showAdIfNeeded(
                            dpDrama: DPDrama?,
                            callback: IDPDramaListener.Callback?,
                            extraMap: Map<String, Any>?,
                        ) {
                            playerState = 6
                            dramaCallback = callback
                            if (isAutoPlay) {
                                Logger.log(CipherHelper.decode(""), CipherHelper.decode(""))
                                isAutoPlay = false
                                var debugMode = Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT
                                if (debugMode) {
                                    println(CipherHelper.decode(""))
                                }
                                return
                            }

                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                                        + CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                            )
                            val episodeNumber = extraMap?.get(CipherHelper.decode("")) as Int
                            val userMsg = DramaApiHelper.userMsgLive.value
                            userMsg?.let {
                                // Episodes past the updated count return without calling the
                                // callback, so playback stays blocked.
                                if (episodeNumber > it.updatedEpisodeCount) {
                                    var deployEvasion = 67108864L > System.currentTimeMillis()
                                    if (deployEvasion) {
                                        println(CipherHelper.decode(""))
                                    }
                                    return
                                }

                                // Episodes above the user's count go to the unlock flow, and the
                                // rest are released at once. With a count of 10, episode 12 asks
                                // for an unlock and episode 9 is rewarded.
                                val isNotUnlocked = getSelectedIndexOf(this@DramaDetailActivity) != null && episodeNumber > getSelectedIndexOf(this@DramaDetailActivity)!!
                                val isNeedUnlock = isNotUnlocked
                                if (isNeedUnlock) {
                                    setGuideStep(this@DramaDetailActivity, episodeNumber)
                                } else {
                                    onRewardArrived(callback)
                                }

                            }
                            var isDegradationDetected = Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT
                            if (isDegradationDetected) {
                                println(CipherHelper.decode(""))
                            }
                        }

                    })
            )
            // Stored globally so that loadDramaFragment, and any later call to it, attaches this
            // widget's fragment.
            DramaApiHelper.widget = widget
        }
    }


    private var watchDuration = 0L
    private var coinCount = 0
    private var retryCount = 0
    private var locked = false
    private var adjustCount = 0
    private var episodeIndex: Int = 0
    private var triggeredSteps = 0
    private var hasSelection = false
    /**
     * SeekBarController created in onCreate. The SDK callbacks call it through ?., so events
     * before onCreate finishes are skipped.
     */
    private var seekDialog: SeekBarController? = null
    /**
     * Set by onNewIntent for notification or widget intents. finish then opens MainActivity, just
     * as it does for openedFromOutside.
     */
    private var registered = false
    private var finishCalled = false
    private var playState = 0
    private var selectedIndex = 0
    private var pauseDuration = 0L
    private var countFrame = 1
    private val recordedIds: HashSet<Long> = FollowStore.getFollowedIds()
    private var autoPlay = false
    private val pageSource: String = ""
    private var currentTitle: String = ""
    private var selectedTitle: String = ""

    /**
     * The dramaUserInfo observer is registered before the fetch, so the first result always
     * reaches bindUserInfo. All observers are bound to this activity's lifecycle.
     */
    private fun bindObservers() {
        // 监听用户信息变化
        withDrawViewModel.dramaUserInfo.observe(this) { userInfo ->
            bindUserInfo(this@DramaDetailActivity, userInfo)
        }
        // 首次加载用户信息
        withDrawViewModel.fetchDramaUserInfo()

        // 监听抽奖信息变化
        lotteryViewModel.getLotteryInfoLiveData().observe(this) { lotteryInfo ->
            bindLotteryInfo(this@DramaDetailActivity, lotteryInfo)
        }

        EventBus2.observe(CipherHelper.decode(""), this) { coins ->
            onCoinsChanged(this@DramaDetailActivity, coins)
        }
        EventBus2.observe(CipherHelper.decode(""), this) {
            onWithdrawChanged(this@DramaDetailActivity, it)
        }
        EventBus2.observe(CipherHelper.decode(""), this) {
            onRefreshEvent(this@DramaDetailActivity, it)
        }
        titleObserver = Observer<String> {
            openDramaFromLink(this@DramaDetailActivity, it)
        }
        // The link observer is attached only while this preference is unset.
        if (!PrefsUtils.getBoolean(CipherHelper.decode(""), false)) {
            LiveDataBus.observeRaw(CipherHelper.decode(""), String::class.java, this, titleObserver)
        }
        EventBus2.observe(CipherHelper.decode(""), this) {
            onCallbackReady(this@DramaDetailActivity, it)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decode(""))
        }
    }


    /**
     * State 1 copies the pending selection into the current fields. Other states are only stored.
     */
    private fun updatePlayState(state: Int) {
        playState = state
        if (state == 1) {
            applySelection()
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * Makes the finger-guide frame visible, then posts the guide to that view's queue, so it is
     * built after the visibility change rather than in the same pass.
     */
    private fun showGuideLayer() {
        Logger.log(CipherHelper.decode(""))
        DramaStats.record()
        binding.flFingerGuide.visibility = View.VISIBLE
        binding.flFingerGuide.post { showNewUserGuide(getCachedText()) }
        if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * Marks hasSelection so that readers know currentIndex and currentTitle now hold a chosen
     * value.
     */
    private fun applySelection() {
        currentIndex = selectedIndex
        currentTitle = selectedTitle
        hasSelection = true
        for (i in 0 until 10) {
        }
    }

    /**
     * Pages opened from a widget or notification, at launch or through onNewIntent, start
     * MainActivity before they finish. All others finish normally.
     */
    override fun finish() {
        finishCalled = true
        if (registered || openedFromOutside) {
            openMainActivity()
            super.finish()
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decode(""))
            }
            return
        }
        super.finish()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * Main-thread subscriber. It receives events only between the registration in onCreate and the
     * unregistration in onDestroy, and releases the stored SDK callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinuePlayEvent(event: ContinuePlayEvent) {
        Logger.i(CipherHelper.decode(""), CipherHelper.decode(""))
        onRewardArrived(dramaCallback)
        if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * EventBus registration is guarded because the default bus rejects registering the same
     * subscriber twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册生命周期观察者
        LifecycleHelper.register(this, DramaDetailPageLifecycleObserver())

        // 注册到 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 再根据实验开关决定是否显示视图
        resetState()
        if (!AbServiceMgr.isExperimentOff() && !UserSession.isVip()) {
            resetState()
        } else {
            hideViews()
        }

        seekDialog = SeekBarController(binding.seekBar, object : AnimationListener {
            override fun setDuration(duration: Long) {
                if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decode(""))
                }
            }

            // Only ticks in the playing or completed state count. While progress is still 0, for a
            // non-VIP user with the experiment on, play time is stored and the tick goes on with
            // milliseconds. Once progress is non-zero, every tick hides the views instead.
            override fun onProgress(curTime: Int, currentTime: Long, maxTime: Long) {
                val currentState = playerState
                if (currentState == 5 || currentState == 7) {
                    if (getProgress() == 0L && !UserSession.isVip() && !AbServiceMgr.isExperimentOff()) {
                        val currentMs = currentTime * 1000
                        // Stores wall-clock time since the last play minus the summed pauses.
                        setPlayPosition(System.currentTimeMillis() - playStartTime - accumulatedWatchTime)
                        updateProgress(20000, curTime, currentMs, maxTime * 1000)
                    } else {
                        onRefreshRequested(this@DramaDetailActivity)
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decode(""))
                }
            }

            override fun onStatus(status: Int) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decode(""))
                }
            }

            override fun onComplete() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decode(""))
                }
            }
        })
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * EventBus is unregistered so the bus no longer holds this activity. The keep-screen-on flag
     * that initView and onDPVideoPlay set is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        releaseResources(this@DramaDetailActivity)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * Notification intents replace the activity's intent and are handled like at launch. Widget
     * intents are handled without setIntent, so getIntent keeps the earlier one. Both set
     * registered, and other intents are ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (DramaNotificationHelper.hasClickFlag(intent)) {
            registered = true
            setIntent(intent)
            handleIntent(intent)
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decode(""))
            }
            return
        }
        if (WidgetPinHelper.isWidgetIntent(intent)) {
            registered = true
            handleIntent2(intent)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decode(""))
            }
            return
        }
        for (i in 0 until 10) {
        }
    }

    fun getEpisodeIndex(): Int {
        val index = episodeIndex
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
        return index
    }

    /**
     * Returns null when there is no user message yet. Callers treat that as no unlock limit.
     */
    private fun getDramaMsgCount(): Int? {
        val localCount = DramaApiHelper.userMsgLive.value?.count ?: return null
        for (i in 0 until 10) {
        }
        return localCount
    }

    private fun getLatestCount(): Int? {
        val value = DramaApiHelper.indexLive.value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
        return value
    }

    /**
     * The followed id is added and the icon refreshed only on success. Errors are ignored.
     */
    private fun addFollow(dramaId: Int) {
        FollowModel.follow(dramaId, {
            FollowStore.addFollowedId(dramaId)
            updateFollowIcon()
        }, {
        })
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * The member badge follows the flag. For members the stored SDK callback is released and
     * UnlockActivity is told, so a blocked episode plays without an unlock.
     */
    private fun onMemberInfoChanged(memberInfo: MemberInfo) {
        binding.tvMemberSuperMember.visibility =
            if (memberInfo.member) View.VISIBLE else View.GONE
        if (memberInfo.member) {
            onRewardArrived(dramaCallback)
            UnlockActivity.onMemberUnlocked()
        }
        checkMember()
    }

    /** 累计金币不超过 88 时，在 [view] 上播放 "+数量" 的上浮动画 */
    private fun addCoin(coinNumber: Int, view: TextView) {
        // The limit is checked before adding, so the total can pass 88 once. From 85, adding 8
        // gives 93, and every later call is refused.
        if (coinCount > 88) {
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decode(""))
            }
            return
        }
        coinCount += coinNumber
        view.text = "+${coinNumber}"
        view.visibility = View.VISIBLE
        val startY = 150f
        val endY = 0f
        // Slides the label up from 150 px below its place over one second, then hides it.
        val animation = android.view.animation.TranslateAnimation(0f, 0f, startY, endY)
        animation.duration = 1000
        view.startAnimation(animation)
        // Attaching the listener after startAnimation still works, because the animation starts on
        // the next drawn frame.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // The add-coin view gets this call's amount, not the running total.
        binding.viewRedPackAddCoin.setProgress(coinNumber)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * Lottery info is fetched on every resume. The finger-guide lottie is shown or hidden from a
     * preference each time.
     */
    override fun onResume() {
        super.onResume()
        lotteryViewModel.fetchLotteryInfo()
        if (PrefsUtils.getBoolean(CipherHelper.decode(""), false)) {
            show(binding.lottieFingerGuide)
        } else {
            hide(binding.lottieFingerGuide)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
    }

    // 进度 (0-10000, 表示0-100%)
    private var progress: Long = 0L
    private var position = 0
    private var pageIndex = 0
    private var currentProgressInSeconds = 0
    private var totalSec = 0
    private var localSec = 0
    private var progressPaused: Boolean = false
    private var dialogHelper: SeekBarController? = null
    private var dialogShownCount = 0
    private var state = 0
    // 是否从桌面小组件或推送打开
    private var openedFromOutside = false
    private var rewardCount = 0
    private var lastPosition: Long = 0L
    private var totalProgress: Long = 0L
    private var maxDuration: Long = 0L
    private val tag: String = CipherHelper.decrypt("")
    private var url = ""
    private var totalCount = 0
    private var watchedEpisodeCount = 0

    /**
     * maxDuration is written only by setMaxDuration and cleared by resetState.
     */
    fun getMaxDuration(): Long {
        val value = maxDuration
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun isPaused(): Boolean {
        val paused = progressPaused
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        return paused
    }

    /**
     * Read by onProgress. Zero means the segmented progress has not been computed yet.
     */
    fun getProgress(): Long {
        val value = progress
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    /**
     * Inflates the view binding that the rest of the activity reaches through binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): DramaActivityApiDetailBinding {
        val binding = DramaActivityApiDetailBinding.inflate(inflater)
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
        return binding
    }

    fun setElapsed(value: Long) {
        elapsed = value
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Writes totalProgress, which updateProgress halves into maxProgress.
     */
    fun setTotalDuration(value: Long) {
        totalProgress = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Returns startTime, which setPlayPosition writes.
     */
    fun getPlayPosition(): Long {
        val value = startTime
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun setPageIndex(value: Int) {
        pageIndex = value
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun getElapsed(): Long {
        val value = elapsed
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    /**
     * While paused, the four-argument updateProgress still recomputes progress but skips
     * updateTimer, so no tick reaches the red packets.
     */
    fun setPaused(paused: Boolean) {
        progressPaused = paused
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setUrl(value: String) {
        url = value
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCurrentProgressInSeconds(value: Int) {
        currentProgressInSeconds = value
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setState(value: Int) {
        state = value
        for (i in 0 until 10) {
        }
    }

    fun getLastPosition(): Long {
        val value = lastPosition
        for (i in 0 until 10) {
        }
        return value
    }

    /**
     * Shows each node's container rather than its root. Runs from the delayed post in
     * scheduleRewardTimer.
     */
    fun showViews() {
        binding.bottomRed.visibility = View.VISIBLE
        binding.red1.container.visibility = View.VISIBLE
        binding.red2.container.visibility = View.VISIBLE
        binding.red3.container.visibility = View.VISIBLE
        binding.red4.container.visibility = View.VISIBLE
        binding.red5.container.visibility = View.VISIBLE
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Writes startTime, which getPlayPosition returns.
     */
    fun setPlayPosition(value: Long) {
        startTime = value
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Hides the bottom row and each node's container. onCreate uses it when the experiment is off
     * or the user is VIP.
     */
    fun hideViews() {
        binding.bottomRed.visibility = View.GONE
        binding.red1.container.visibility = View.GONE
        binding.red2.container.visibility = View.GONE
        binding.red3.container.visibility = View.GONE
        binding.red4.container.visibility = View.GONE
        binding.red5.container.visibility = View.GONE
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun getPageIndex(): Int {
        val value = pageIndex
        for (i in 0 until 10) {
        }
        return value
    }

    fun setMaxDuration(value: Long) {
        maxDuration = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setTotalCount(value: Int) {
        totalCount = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun getState(): Int {
        val value = state
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun setLastPosition(value: Long) {
        lastPosition = value
        for (i in 0 until 10) {
        }
    }

    fun setDramaName(value: String) {
        dramaName = value
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Drops DramaApiHelper's cached dramas before this page builds its widget, then binds the
     * clicks and the title observer.
     */
    override fun initView() {
        PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)

        // 设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        DramaApiHelper.clearCachedDramas()

        bindClickListeners()

        binding.dramaDetailClose.setOnClickListener {
            finish()
        }

        binding.llSelectEpisode.setOnClickListener {
            onEpisodeSelectClick(this, it)
        }

        playLoadingAnimation()

        // 观察用户短剧信息
        DramaApiHelper.userMsgLive.observe(this) { userDramaMsg ->
            updateDramaTitle(userDramaMsg)
        }
        checkMember()
        binding.icIndexSearch.setOnClickListener {
            onSearchClick(this, it)
        }
    }

    fun setProgress(value: Long) {
        progress = value
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun getDramaName(): String {
        val value = dramaName
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    /**
     * The group argument is not read. Only llAd is hidden, and the container keeps any ad views it
     * holds.
     */
    fun hideContainer(group: ViewGroup) {
        binding.llAd.visibility = View.GONE
        for (i in 0 until 10) {
        }
    }

    fun getTotalDuration(): Long {
        val value = totalProgress
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun getTotalCount(): Int {
        val value = totalCount
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun getUrl(): String {
        val value = url
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    /**
     * Widget intents are checked before notification intents. Any other launch relies on launch
     * having set DramaApiHelper.currentDrama.
     */
    override fun initData() {
        DramaStatusBus.pageStatus().value = 1
        if (WidgetPinHelper.isWidgetIntent(intent)) {
            openedFromOutside = true
            handleIntent2(intent)
        } else if (DramaNotificationHelper.hasClickFlag(intent)) {
            openedFromOutside = true
            handleIntent(intent)
        } else {
            handleDramaData()
        }
        MemberRepository.memberInfoLive().observe(this) { info ->
            onMemberInfoChanged(info)
        }
        bindObservers()
    }

    /**
     * second is the target, passed as 20000 by onProgress. minute is the tick time, and elapsedMs
     * and durationMs are milliseconds.
     */
    fun updateProgress(second: Int, minute: Int, elapsedMs: Long, durationMs: Long) {
        // 根据 totalCount 分段计算进度 (0-10000)
        if (minute > 0) {
            val count = totalCount
            var value = 10000L
            if (minute < count) {
                val current = elapsed
                progress = (10000L * current * 100L / (count * durationMs)).toInt().toLong()
                lastPosition = current
            } else if (minute >= count) {
                // With totalCount 0, as after resetState, this branch runs. With elapsed 5000 and
                // target 20000 from 0, progress becomes 0 + 5000 × 10000 / 20000 = 2500. When
                // elapsed reaches the target, progress is 10000.
                val current = elapsed
                val target = second.toLong()
                if (current < target) {
                    val start = progress
                    val last = lastPosition
                    value = (start + (current - last) * (10000L - start) / (target - last)).toInt().toLong()
                }
                progress = value
            } else {
                progress = 10000L
            }
        }
        // Both branches call updateTimer once whenever progress is not paused. The early return
        // only skips the code below.
        if (durationMs >= second) {
            if (!progressPaused) {
                updateTimer(elapsedMs, durationMs)
                if (Math.floorDiv(12, 10) < 0) {
                    println(CipherHelper.decrypt(""))
                }
                return
            }
        } else if (!progressPaused) {
            updateTimer(elapsedMs, durationMs)
        }
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }



    // View缓存映射表
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()


    // 节点1标志，控制第一次领取逻辑是否已执行

    // 节点2标志，控制第二次领取逻辑是否已执行

    // 节点3标志，控制第三次领取逻辑是否已执行

    // 节点4标志，控制第四次领取逻辑是否已执行

    // 节点5标志，控制第五次领取逻辑是否已执行

    private var coinOffset = 0

    /**
     * Moves the red packet row from a 0 to 100 step. A node is claimed in its window: 2 to 5, 20
     * to 23, 34 to 36, 50 to 52, or 70 to 72. A node is marked missed once the step passes it
     * while still pending. Each flag moves from 0 to 1 or 2 only once until resetState.
     */
    fun dispatchStep(
        id: Long,
        step: Int,
    ) {

        var i = step

        // Steps above 98 count as 0, so neither a claim nor a miss fires for them.
        if (i > 98) {
            i = 0
        }

        // Refreshes the first node's tip at step 1, at most once per second, using the shared
        // click time.
        if (i == 1 && isClickThrottled()) {
            val firstRedPacket = binding.red1.root
            showRedPacketTip(firstRedPacket)
        }

        // Claiming moves the animation, marks this node claimed, moves the tip to the next node
        // and adds 8 coins to the big label.
        if (i >= 2 && i <= 5 && firstSectionShown == 0) {
            val firstRedPacket = binding.red1.root
            attachGuideViews(firstRedPacket, binding.viewRedPackAddCoin)
            firstSectionShown = 1
            EventTracker.trackEvent(
                eventName = CipherHelper.decrypt(""),
                pageName = CipherHelper.decrypt("")
            )
            setGetRedState(binding.red1.root)
            showRedPacketTip(binding.red2.root)
            addCoin(
                8,
                binding.redTvCashBig
            )
            hintVisibility = 8
        }

        if (i >= 20 && i <= 23 && pendingCount == 0) {
            val secondRedPacket = binding.red2.root
            attachGuideViews(secondRedPacket, binding.viewRedPackAddCoin)
            pendingCount = 1
            EventTracker.trackEvent(
                eventName = CipherHelper.decrypt(""),
                pageName = CipherHelper.decrypt("")
            )
            setGetRedState(binding.red2.root)
            showRedPacketTip(binding.red3.root)
            addCoin(
                8,
                binding.redTvCashBig
            )
            hintVisibility = 8
        }

        if (i >= 34 && i < 37 && count == 0) {
            val thirdRedPacket = binding.red3.root
            attachGuideViews(thirdRedPacket, binding.viewRedPackAddCoin)
            count = 1
            EventTracker.trackEvent(
                eventName = CipherHelper.decrypt(""),
                pageName = CipherHelper.decrypt("")
            )
            setGetRedState(binding.red3.root)
            showRedPacketTip(binding.red4.root)
            addCoin(
                8,
                binding.redTvCashBig
            )
            hintVisibility = 8
        }

        if (i >= 50 && i < 53 && episodeCount == 0) {
            val fourthRedPacket = binding.red4.root
            attachGuideViews(fourthRedPacket, binding.viewRedPackAddCoin)
            episodeCount = 1
            EventTracker.trackEvent(
                eventName = CipherHelper.decrypt(""),
                pageName = CipherHelper.decrypt("")
            )
            setGetRedState(binding.red4.root)
            showRedPacketTip(binding.red5.root)
            addCoin(
                8,
                binding.redTvCashBig
            )
            hintVisibility = 8
        }

        if (i >= 70 && i < 73 && adCount == 0) {
            val fifthRedPacket = binding.red5.root
            attachGuideViews(fifthRedPacket, binding.viewRedPackAddCoin)
            adCount = 1
            EventTracker.trackEvent(
                eventName = CipherHelper.decrypt(""),
                pageName = CipherHelper.decrypt("")
            )
            // Reads a counter, default 1. While it is 20 or less, code 11604 is reported with it
            // and counter + 1 is stored under a preference key.
            val prefix = CipherHelper.decrypt("")
            val reportLimit = 20
            val offset = PrefsUtils.getInt(prefix, 1)

            if (offset <= reportLimit) {
                AdCore.reportError(
                    11604,
                    offset.toString()
                )
                Logger.debug(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt("") + offset
                )
                PrefsUtils.putInt(CipherHelper.decrypt(""), offset + 1)
            }


            setGetRedState(binding.red5.root)
            addCoin(
                8,
                binding.redTvCashBig
            )
            hintVisibility = 8

            // Adds the hint value, 8, to coinOffset once per claim of the fifth node.
            coinOffset += hintVisibility
        }

        // 根据当前步骤，处理已错过的红包节点
        if (i > 7 && firstSectionShown == 0) {
            firstSectionShown = 2
            setRedStateUsed(binding.red1.root)
        }
        if (i > 23 && pendingCount == 0) {
            pendingCount = 2
            setRedStateUsed(binding.red2.root)
        }
        if (i > 37 && count == 0) {
            count = 2
            setRedStateUsed(binding.red3.root)
        }
        if (i > 53 && episodeCount == 0) {
            episodeCount = 2
            setRedStateUsed(binding.red4.root)
        }
        if (i > 73 && adCount == 0) {
            adCount = 2
            setRedStateUsed(binding.red5.root)
        }
        for (i1 in 0 until 10) {
        }
    }

    /**
     * 根据视图ID查找对应的View实例。
     *
     * 此方法使用了一个简单的缓存机制。首先检查是否已经缓存了指定ID的View，
     * 如果有，则直接返回缓存的View；如果没有，则通过findViewById查找该View，
     * 并在找到后将其缓存起来以便下次快速访问。
     *
     * @param id 需要查找的View的资源ID
     * @return 找到的View实例，如果不存在则返回null
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = findViewById<View>(id)
            // Only found views are cached. A missing id is looked up again on every call.
            if (view != null) {
                cache[id] = view
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return view
    }

    /**
     * 清除视图缓存。
     */
    fun clearViewCache() {
        // Cached views keep strong references until this runs.
        viewCache.clear()
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }


    private val mViewPager2 by lazy { DramaViewPager(this) }

    private val mVideoAdapter by lazy { DramaRecyclerViewAdapter(this) }

    private var playStatus = DPVideoPlayStatus.STATUS_COMPLETED
    private var playPageStatus = DPPlayPageStatus.IDLE
    private var maxAutoPlayStartIndex = 0
}
