/*
 * Binds one home-tab card and picks its layout and tap action by comparing the record's title with
 * three decrypted title constants. Two titles show the idle layout and open a fixed web page when
 * tapped. The third title reads an int preference to pick one of three visual states. Tapping it
 * then shows a toast, plays a rewarded ad through loadAd and finishOneVideo, or opens a built URL.
 * Every bind also calls startTimer, which counts down five minutes from a stored session time and
 * shares timerJob and isTimerRunning with the click handler.
 */
package com.quavafen.template.module.drama.holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.telravik.tool.utils.ThreadUtils2
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.R
import com.quavafen.template.bean.NewDramaTabDramaBean
import com.quavafen.template.databinding.ItemHomeFollowTabBinding
import com.quavafen.template.module.drama.data.AdapterData
import com.quavafen.template.module.drama.viewmodel.DramaHomeInnerViewModel
import com.quavafen.template.module.web.WebLauncher
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.DateUtils2
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.launchCountdown
import com.tools.base.utils.ext.makeInvisible
import com.tools.base.utils.ext.show
import com.xm.ark.adcore.ad.data.AdSourceItem
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import unnamed.AdRewardUtils

/**
 * Reused by the list for different records, so bindData resets container visibility on each bind
 * instead of relying on the previous state.
 */
class DramaHomeClassifyItemHolder(val binding: ItemHomeFollowTabBinding) :
    BasePaperHolder(binding) {
    // 倒计时结束等事件的回调接口
    interface VideoRewardCallback {
        fun onComplete()
        fun onResult(rewarded: Boolean)
    }

    // 回调实例
    private var callback: VideoRewardCallback? = null
    /**
     * Decrypted once when the class loads; bean.title is compared with the title constants by
     * string equality, both in bindData and in the click handler's when.
     */
    companion object {
        private val LOG_TAG = CipherHelper.decrypt("")
        @JvmField
        val TITLE_FUN1 = CipherHelper.decrypt("")
        @JvmField
        val TITLE_FUN2 = CipherHelper.decrypt("")
        @JvmField
        val TITLE_FUN3 = CipherHelper.decrypt("")
        private val FUN1_URL = CipherHelper.decrypt("")
        private val FUN2_URL =
            CipherHelper.decrypt("")
        @JvmField
        val LOTTERY_CONFIG_KEY = CipherHelper.decrypt("")
    }
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Builds the rotation animator only on the first call and reuses it afterwards. Its keyframes
     * swing 10 degrees either side of the starting rotation twice and then return, over 1200 ms by
     * default. Each end schedules a restart 3000 ms later, so the shake loops until cancelShake
     * clears it.
     */
    private fun startShake(targetView: View, duration: Long = 1200L, angle: Float = 10.0f) {
        val currentRotation = targetView.rotation
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(
                targetView,
                CipherHelper.decrypt(""),
                currentRotation - 10.0f,
                currentRotation + 10.0f,
                currentRotation - 10.0f,
                currentRotation + 10.0f,
                currentRotation
            ).apply {
                this.duration = duration
                this.interpolator = AccelerateDecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // 3秒后自动重启
                        ThreadUtils2.postDelayed({
                            startShake(targetView)
                        }, 3000)
                    }
                })
            }
        }
        rotationAnimator?.start()
    }

    // 取消震动动画
    private fun cancelShake() {
        // Clearing the field means a later startShake builds a fresh animator from the view's
        // current rotation.
        rotationAnimator?.let {
            it.cancel()
            it.removeAllListeners()
            rotationAnimator = null
        }
    }
    /**
     * Reports the reward only when ad info is present; with null adInfo, onResult is never called,
     * so a caller waiting on it gets no answer. The reward key is built from the placement id and
     * ad info, and a new LotteryViewModel decides the boolean.
     */
    private fun finishOneVideo(placeId: String?, adInfo: AdSourceItem?, onResult: ((Boolean) -> Unit)? = null) {
        if (adInfo != null) {
            val rewardKey = AdRewardUtils.buildRewardKey(placeId, adInfo)
            LotteryViewModel().checkEcpmRandom(rewardKey) { rewarded: Boolean ->
                onResult?.let {
                    onResult.invoke(rewarded)
                }
            }
        }
    }

    /**
     * Replaced on every loadAd; the listener reads this field when each callback fires, not the
     * worker it was created with.
     */
    private var adWorker: AdWorker? = null
    /**
     * Returns without calling onResult if the top activity is finishing. Otherwise the flow is
     * request, then show on load, then the reward check on close, with onResult receiving that
     * check's boolean.
     */
    private fun loadAd(onResult: ((Boolean) -> Unit)? = null) {
        val activity: Activity = ActivityUtils.getTopActivity()
        if (activity.isFinishing) {
            return
        }
        adWorker = AdWorker(
            activity,
            SceneAdRequest(CipherHelper.decrypt("")),
            AdWorkerParams(),
            object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Posts 0 on load, pairing with the 1 posted when the request starts.
                    EventBus2.post(CipherHelper.decrypt(""),0)
                    adWorker?.showAdInActivity(activity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    finishOneVideo(adWorker?.basePositionId, adWorker?.adInfo, onResult = onResult)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                }

            })
        // Starts the load that later triggers onAdLoaded; the event-bus post after it marks the
        // request as started.
        adWorker?.reloadAd()
        adWorker?.trackMGet()
        EventBus2.post(CipherHelper.decrypt(""),1)
    }

    override fun bindData(dataWrapper: AdapterData<*>) {
        // An unchecked cast, so data of any other type throws ClassCastException here.
        val bean = dataWrapper.data as NewDramaTabDramaBean.RecordsBean

        show(binding.idleContainer)
        hide(binding.fun3Container)
        if (bean.title == TITLE_FUN1) {
            hide(binding.fun12Container)
            binding.iconImage.setImageResource(R.mipmap.img_home_fun1)
        } else if (bean.title == TITLE_FUN2) {
            hide(binding.fun12Container)
            binding.iconImage.setImageResource(R.mipmap.img_home_fun2)
        } else if (bean.title == TITLE_FUN3) {
            show(binding.fun3Container)
            hide(binding.idleContainer)
            hide(binding.fun12Container)
            // Value 1 and value 0 each get their own icon and texts; every other value, 2
            // included, uses the third state.
            val lotteryType = PrefsUtils.getInt(CipherHelper.decrypt(""))
            when (lotteryType) {
                1 -> {
                    binding.fun3Icon.setImageResource(R.mipmap.img_home_fun3_state2)
                    binding.titleText.setText(CipherHelper.decrypt(""))
                    binding.subtitleText.setText(CipherHelper.decrypt(""))
                }
                0 -> {
                    binding.fun3Icon.setImageResource(R.mipmap.img_home_fun3_state1)
                    binding.titleText.setText(CipherHelper.decrypt(""))
                    binding.subtitleText.setText(CipherHelper.decrypt(""))
                }
                else -> {
                    binding.titleText.setText(CipherHelper.decrypt(""))
                    binding.subtitleText.setText(CipherHelper.decrypt(""))
                    binding.fun3Icon.setImageResource(R.mipmap.img_home_fun3_state3)
                }
            }
        }
        // Recorded on every bind, so rebinding the same card records it again.
        EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        // The lottery type is read again at tap time, so the action follows the preference as it
        // is then, not as it was at bind.
        binding.root.setOnClickListener {
            when (bean.title) {
                TITLE_FUN1 -> {
                    WebLauncher.open(context, FUN1_URL)
                    EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    EventTracker.trackPageEvent(TITLE_FUN1, CipherHelper.decrypt(""))
                }
                TITLE_FUN2 -> {
                    WebLauncher.open(context, FUN2_URL)
                    EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    EventTracker.trackPageEvent(TITLE_FUN2,CipherHelper.decrypt(""))
                }
                TITLE_FUN3 -> {
                    // Any tap on the third card stops the running countdown and clears the flag
                    // before branching, so a later startTimer may start a new one.
                    timerJob?.cancel()
                    isTimerRunning = false
                    val lotteryType = PrefsUtils.getInt(CipherHelper.decrypt(""))
                    PrefsUtils.getInt(CipherHelper.decrypt(""))
                    when (lotteryType) {
                        1 -> {
                            ToastUtils.showShort(CipherHelper.decrypt(""))
                        }
                        0 -> {
                            // Only a rewarded result refreshes data, stores the last-update time,
                            // switches the card to the state-1 visuals after 2000 ms and opens the
                            // page. A false result or no callback leaves the card unchanged.
                            loadAd { rewarded ->
                                if (rewarded) {
                                    DramaHomeInnerViewModel().refreshData()
                                    // A non-zero last-update time makes every later startTimer
                                    // return at its first check, so the countdown does not run
                                    // again.
                                    AppPrefs.setLastUpdateTime(System.currentTimeMillis())
                                    ThreadUtils2.postDelayed({
                                        binding.fun3Icon.setImageResource(R.mipmap.img_home_fun3_state2)
                                        binding.titleText.setText(CipherHelper.decrypt(""))
                                        binding.subtitleText.setText(CipherHelper.decrypt(""))
                                    }, 2000)

                                    WebLauncher.open(
                                        context,
                                        ApiFactory.buildUrl(CipherHelper.decrypt("")),
                                        true,
                                        false,
                                        "",
                                        true,
                                        false
                                    )
                                    EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                                }
                            }
                        }
                        else -> {
                            WebLauncher.open(
                                context,
                                ApiFactory.buildUrl(LOTTERY_CONFIG_KEY),
                                true,
                                false,
                                "",
                                true,
                                false
                            )
                        }
                    }
                    // Checked after the when, so only type 2 records this event, and it does so on
                    // top of opening the URL in the else branch.
                    if (lotteryType == 2) {
                        EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    }

                }
            }
            // Runs for every tap, including titles that match none of the three constants.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Called on each bind; the isTimerRunning guard keeps a rebind of this holder from
        // launching a second countdown while one runs.
        startTimer { }
    }

    /**
     * Both are per holder instance, while the session and last-update times they depend on live in
     * AppPrefs and are shared.
     */
    private var timerJob: Job? = null
    private var isTimerRunning = false
    /**
     * Only the shake animation is stopped here; timerJob keeps running.
     */
    override fun recycle() {
        super.recycle()
        // 回收时清理
        cancelShake()
    }

    // 从首次记录的时间起倒计时 5 分钟
    fun startTimer(onComplete: (() -> Unit)?) {
        if (AppPrefs.getLastUpdateTime()!=0L) {
            Logger.log(LOG_TAG, CipherHelper.decrypt(""))
            return
        }
        if (isTimerRunning) {
            return
        }
        isTimerRunning = true
        // The first call stores the session start, and later calls reuse it, so the countdown
        // resumes from elapsed time instead of restarting at five minutes.
        if (AppPrefs.getLastSessionTime() == 0L) {
            AppPrefs.setLastSessionTime(System.currentTimeMillis())
        }
        // 上一次记录下来的时间，记录为毫秒数，默认为0
        val time = AppPrefs.getLastSessionTime()
        // Elapsed milliseconds since the session start. For example, a start 3 minutes ago gives
        // 180000 here.
        val currentTime = System.currentTimeMillis() - time
        // Once five minutes have passed, the flag is turned off and the timer text is made
        // invisible, keeping its layout space. The method then returns without launching a job.
        if (currentTime >= 5*60 * 1000) {
            AppPrefs.setCrashReportEnabled(false)
            isTimerRunning = false
            makeInvisible(binding.timerText)
            Logger.log(LOG_TAG, CipherHelper.decrypt(""))
            return
        }
        show(binding.timerText)
        // Integer division truncates, so for example 180000 ms elapsed leaves 120000 ms and gives
        // 120 seconds, and 1500 ms elapsed gives 298 rather than 298.5.
        val countdownSeconds = ((5*60*1000) - currentTime) / 1000
        isTimerRunning = true


        // Runs on GlobalScope, so the job is not tied to this holder's lifetime. Tick and finish
        // work is posted to the UI thread before it touches views.
        timerJob = launchCountdown(startSeconds = countdownSeconds.toInt(), onTick = { remaining ->
            ThreadUtils2.runOnUiThread {
                binding.timerText.text =
                    DateUtils2.formatDuration(remaining.toLong(), false)
            }
        },
            onFinish = {
                ThreadUtils2.runOnUiThread {
                    Logger.log(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt("")
                    )
                    makeInvisible(binding.timerText)
                    AppPrefs.setCrashReportEnabled(false)
                    isTimerRunning = false
                    // Both the optional callback field and the onComplete argument are invoked,
                    // after the text is hidden and the flag cleared.
                    callback?.onComplete()
                    onComplete?.invoke()
                }
            },
            GlobalScope
        )

        // Set to true once a countdown is launched, and back to false when it finishes or is found
        // already expired.
        AppPrefs.setCrashReportEnabled(true)
    }
}
