/*
 * Runs a new-user reward page that steers the user toward a rewarded video ad, reports the ad's
 * earnings and then shows a reward panel before closing. initView preloads an interstitial and,
 * when the baseline flag is on, a banner. It then either shows a close button right away or starts
 * a five-second countdown that requests the video unless the user acts first. Requesting a video
 * shows a loading bar; if no ad has loaded when the bar ends, retry and close controls appear.
 * Closing a video or interstitial ad leads to handleAdResult, and view-model results come back
 * through the observers set in initData. The flags videoAdLoaded, closeClicked and infoRequested
 * are shared by ad callbacks, timers and click handlers.
 */
package com.quavafen.template.module.newuser.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.telravik.tool.bucket.AppBootstrap
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.telravik.tool.utils.StatusBarUtils
import com.quavafen.template.R
import com.quavafen.template.abservice.AbServiceMgr
import com.quavafen.template.base.TranslucentBaseActivity
import com.quavafen.template.databinding.ActivityRedPacketBinding
import com.quavafen.template.module.drama.view.DramaViewHelper
import com.quavafen.template.module.withdraw.bean.DramaUserInfo
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.view.WithdrawToast
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.ext.MoneyFormatter
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.adcore.ad.data.AdSourceItem
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.DebugLogger

/**
 * Red packet page for new users.
 */
class RedPacketActivity : TranslucentBaseActivity<ActivityRedPacketBinding>() {

    /**
     * Set by the video ad's load callback. The progress bar's end listener reads it to decide
     * whether to show the error views.
     */
    private var videoAdLoaded = false

    private var progressSeconds = 0

    /**
     * Price of the latest ad, written both when a video shows and when any ad result is handled. A
     * video price above 50 selects a different tracking tag.
     */
    private var adRevenue: Double = 0.0

    /**
     * Set by every user choice (red packet tap, continue, close, retry), so the countdown's
     * onFinish does not request a second video.
     */
    private var closeClicked = false

    /**
     * Banner worker, created only when the baseline flag is on and destroyed in onDestroy.
     */
    private var bannerAdWorker: AdWorker? = null

    private var adShown = false

    // ==================== Ad Workers ====================
    private var videoAdWorker: AdWorker? = null

    /**
     * Preloaded in initView and displayed only when showInterstitialAd is called. Its close
     * callback feeds handleAdResult, the same path a video close takes.
     */
    private var interstitialAdWorker: AdWorker? = null

    /**
     * Created by loadPopupAd and destroyed in onDestroy together with the banner and video
     * workers.
     */
    private var popupAdWorker: AdWorker? = null

    /**
     * Kept so onPause and onDetachedFromWindow can stop the infinite pulse on the red packet
     * image.
     */
    private var scaleAnimation: ScaleAnimation? = null

    // ==================== Animators ====================
    private var rotateAnimator: ObjectAnimator? = null

    /**
     * Held so cancelAnimators can stop the loading bar once a video has loaded.
     */
    private var progressAnimator: ValueAnimator? = null

    // ==================== State ====================
    private var infoRequested = false

    private val withDrawViewModel: WithDrawViewModel by viewModels()

    private fun getViewModel(): WithDrawViewModel {
        return withDrawViewModel
    }

    // ==================== Data Fetching ====================

    private fun fetchRedPacketInfo() {
        // A guard so fetchDramaUserInfo runs at most once. Both handleAdResult and the
        // interstitial's show-failure callback can reach this method.
        if (infoRequested) {
            return
        }
        infoRequested = true

        getViewModel().fetchDramaUserInfo()
    }

    /**
     * Clears the AppPrefs flag on every exit that goes through finish, including
     * dispatchResultAndFinish.
     */
    override fun finish() {
        super.finish()
        AppPrefs.setEnabled(false)
    }

    // ==================== Event Handlers ====================

    private fun handleUserInfo(info: DramaUserInfo?) {
        // Null info is only logged; no level, timestamp or event is recorded.
        if (info == null) {
            Logger.log(logTag, CipherHelper.decrypt(""))
            return
        }
        Logger.debug(logTag, CipherHelper.decrypt(""))
        // Stores the user's level, posts a bus event with value 1, tracks the new-user reward
        // amount, turns ads off in AppPrefs and records the current time in prefs.
        PrefsUtils.putInt(CipherHelper.decrypt(""), info.level)
        EventBus2.post(CipherHelper.decrypt(""), 1)
        EventTracker.track(
            name = CipherHelper.decrypt(""),
            action = "",
            value = info.newUserReward,
            type = CipherHelper.decrypt(""),
        )
        AppPrefs.setAdsEnabled(false)
        PrefsUtils.putLong(
            CipherHelper.decrypt(""),
            System.currentTimeMillis()
        )
    }

    private fun handleSpeedupInfo(info: EarnSpeedupInfo) {
        // 处理获取加速信息的成功逻辑

        showSuccessToast(info)
    }

    /**
     * Hides the main content and clears the root background so only the reward panel is visible.
     * The texts use a fixed amount of 60, and the bar shows 60 of 120, which is half full.
     */
    private fun showSuccessToast(info: EarnSpeedupInfo) {
        binding.clContent.hide()
        binding.rootContainer.setBackgroundColor(Color.TRANSPARENT)
        lifecycleScope.launch {
            binding.getCoinNewBinding.root.show()
            val tvRed = binding.getCoinNewBinding.root.findViewById<TextView>(R.id.tv_red)
            val tvText = binding.getCoinNewBinding.root.findViewById<TextView>(R.id.tv_text)
            tvRed.text = MoneyFormatter.format(60) + CipherHelper.decrypt("")
            tvText.text = CipherHelper.decrypt("") + MoneyFormatter.format(60)
            val pbProgress = binding.getCoinNewBinding.root.findViewById<ProgressBar>(R.id.pb_progress)
            // Progress is set before max. A value of 60 fits the default max of 100, so the later
            // max of 120 leaves the bar at 60/120.
            pbProgress.progress = 60
            pbProgress.max = 120

            // Runs in lifecycleScope, so if the activity is destroyed within the four seconds, the
            // result is not posted and finish is not called.
            lifecycleScope.launch {
                delay(4000)
                dispatchResultAndFinish()
            }
        }
    }

    // ==================== Animations ====================

    private fun startRotation(view: ImageView) {
        // The animated property name comes from CipherHelper. The animator turns 0 to 360 degrees
        // every three seconds at constant speed and repeats until stopRotation cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(view, CipherHelper.decrypt(""), 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun stopRotation() {
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    /**
     * 广告弹窗
     *
     */
    private fun loadPopupAd() {
        // Attaches to whatever activity is on top rather than this one. It gives up if there is
        // none or that activity is finishing.
        val activity: Activity? = ActivityUtils.getTopActivity()

        if (activity == null || activity.isFinishing) {
            return
        }
        val sceneAdRequest =
            SceneAdRequest(CipherHelper.decrypt(""))
        popupAdWorker =
            AdWorker(activity, sceneAdRequest, AdWorkerParams(), object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The popup is displayed as soon as it loads, without any further trigger.
                    popupAdWorker?.showAdInActivity(activity)
                }
            })
        popupAdWorker?.reloadAd()
        popupAdWorker?.trackMGet()
    }


    /**
     * 插屏广告
     *
     */
    private fun loadInterstitialAd() {
        val sceneAdRequest = SceneAdRequest(CipherHelper.decrypt(""))

        // Only loads the interstitial here. It is displayed later from the continue or close
        // handlers.
        interstitialAdWorker = AdWorker(
            this,
            sceneAdRequest,
            AdWorkerParams(),
            object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    handleAdResult(interstitialAdWorker?.adInfo)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    adShown = true
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    // A failed show still requests user info once, so the flow continues even when
                    // no interstitial appears.
                    fetchRedPacketInfo()
                }
            }
        )

        interstitialAdWorker?.reloadAd()
    }

    private fun handleAdResult(adInfo: AdSourceItem?) {
        // This pref flag is written before the null check, so it is stored even when the ad has no
        // info.
        PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)
        Logger.log(logTag, CipherHelper.decrypt(""))
        if (adInfo == null) {
            return
        }
        adRevenue = adInfo.getPrice()
        // With ad info present, the price is stored, user info is requested once, and one second
        // later the earning record for this ad is reported.
        fetchRedPacketInfo()
        lifecycleScope.launch {
            delay(1000)
            getViewModel().reportEarnRecord(adInfo)
        }
    }

    private fun playScaleAnimation() {
        // Pulses the image between 97% and 101% of its size around its center: 300 ms each way,
        // reversing forever.
        scaleAnimation = ScaleAnimation(
            0.97f, 1.01f,
            0.97f, 1.01f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation?.duration = 300
        scaleAnimation?.repeatCount = Animation.INFINITE
        scaleAnimation?.repeatMode = Animation.REVERSE
        binding.imageView6.startAnimation(scaleAnimation)
    }

    /**
     * Hides the loading overlay and stops the rotation and the progress bar. Cancelling the bar
     * still fires its end listener, but that listener skips the error views because videoAdLoaded
     * is already true when this runs from onAdLoaded.
     */
    private fun cancelAnimators() {
        binding.loadingBinding.root.hide()
        stopRotation()
        binding.loadingBinding.root.hide()
        progressAnimator?.cancel()
        progressAnimator?.removeAllListeners()
    }

    companion object {
        @JvmStatic
        fun start2(context: Context) {
            // Launches the page with no extras.
            context.startActivity(Intent(context, RedPacketActivity::class.java))
        }


    }

    private val logTag = CipherHelper.decrypt("")

    /**
     * Counts down 5000 ms with a tick each second. The timer is built when the activity is
     * constructed and started only from initView's countdown branch.
     */
    private val countDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, rounded down; for example, 3900 ms remaining shows 3.
            val seconds = millisUntilFinished / 1000
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + (seconds / 1000))
            setCountdownText(seconds.toInt())
        }

        override fun onFinish() {
            // Requests the video automatically only if the user has not already made a choice
            // during the countdown.
            if (!closeClicked) {
                EventTracker.track(
                    name = CipherHelper.decrypt(""),
                    action = CipherHelper.decrypt(""),
                )
                requestVideoAd(true)
            }
        }

    }

    /**
     * Reuses the loading overlay in an error state. The progress bar is replaced by a retry
     * button, the finger-guide animation and a close icon.
     */
    private fun setupErrorViews() {
        EventTracker.track(
            name = CipherHelper.decrypt(""),
            action = CipherHelper.decrypt(""),
            type = CipherHelper.decrypt(""),
        )
        binding.loadingBinding.root.show()
        binding.loadingBinding.root.findViewById<TextView>(R.id.tv_text2).show()
        val btnReloadAd = binding.loadingBinding.root.findViewById<ImageView>(R.id.ic_btn_reload_ad)
        btnReloadAd.show()
        btnReloadAd?.setOnClickListener { onReloadClick(it) }
        binding.loadingBinding.root.findViewById<ProgressBar>(R.id.pb_progress).hide()
        val lottieFingerGuide = binding.loadingBinding.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide)
        lottieFingerGuide.show()
        lottieFingerGuide.playAnimation()

        val ivClose = binding.loadingBinding.root.findViewById<ImageView>(R.id.iv_close)
        ivClose.show()
        ivClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     *  重试
     *
     */
    private fun onReloadClick(view: View) {
        // Retrying builds a new video worker and restarts the loading bar through requestVideoAd.
        closeClicked = true
        requestVideoAd(false)
        EventTracker.track(
            name = CipherHelper.decrypt(""),
            action = CipherHelper.decrypt(""),
            type = CipherHelper.decrypt(""),
        )
    }

    /**
     * 关闭
     *
     */
    private fun onCloseClick(view: View) {
        EventTracker.track(
            name = CipherHelper.decrypt(""),
            action = CipherHelper.decrypt(""),
            type = CipherHelper.decrypt(""),
        )
        // Hides the overlay and stops the countdown. It then follows the same branch as
        // onContinueClick: a video when the opt-out flag is disabled, otherwise the preloaded
        // interstitial.
        binding.loadingBinding.root.hide()
        closeClicked = true
        countDownTimer.cancel()
        if (AbServiceMgr.isOptOutDisabled()) {
            requestVideoAd(false)
        } else {
            showInterstitialAd()
        }
    }

    /**
     * Each call replaces videoAdWorker with a new worker. The loading overlay starts before the
     * load, so the user sees progress while the ad is fetched.
     */
    private fun requestVideoAd(isTimeout: Boolean) {
        EventTracker.track(
            name = CipherHelper.decrypt(""),
            action = CipherHelper.decrypt(""),
        )
        Logger.log(logTag, CipherHelper.decrypt(""))
        val sceneAdRequest = SceneAdRequest(CipherHelper.decrypt(""))
        startProgressAnimation()

        videoAdWorker = AdWorker(
            this,
            sceneAdRequest,
            AdWorkerParams(),
            object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    videoAdLoaded = true
                    lifecycleScope.launch {
                        // Waits three seconds after loading before clearing the loading animations
                        // and showing the video.
                        delay(3000)
                        cancelAnimators()
                        Logger.log(logTag, CipherHelper.decrypt(""))
                        videoAdWorker?.showAdInActivity(this@RedPacketActivity)

                        delay(5000)
                    }
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    DramaViewHelper.getInstance().onVideoFinished()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    val adInfo = videoAdWorker?.adInfo
                    if (adInfo == null) {
                        return
                    }
                    adRevenue = adInfo.price
                    var adFrom = ""
                    // A price of exactly 50 falls into the else branch; only prices strictly above
                    // 50 use the first tag.
                    if (adRevenue > 50) {
                        adFrom = CipherHelper.decrypt("")
                    } else {
                        adFrom = CipherHelper.decrypt("")
                    }
                    DramaViewHelper.getInstance().onAdShown()
                    WithdrawToast.showCustomToast()
                    EventTracker.track(
                        name = CipherHelper.decrypt(""),
                        action = CipherHelper.decrypt(""),
                        extra = adFrom,
                    )
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Closing the video hands its ad info to handleAdResult, which stores revenue
                    // and triggers the info fetch and earning report.
                    handleAdResult(videoAdWorker?.adInfo)
                }
            }
        )

        videoAdWorker?.reloadAd()
        videoAdWorker?.trackMGet()
    }

    private fun loadBannerAd() {
        // The banner is rendered into flAdContainer and shown as soon as it loads.
        val params = AdWorkerParams().apply { setBannerContainer(binding.flAdContainer) }
        val sceneAdRequest = SceneAdRequest(CipherHelper.decrypt(""))

        bannerAdWorker = AdWorker(
            this,
            sceneAdRequest,
            params,
            object : AdEventListener() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    bannerAdWorker?.showAdInActivity(this@RedPacketActivity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            }
        )

        bannerAdWorker?.reloadAd()
        bannerAdWorker?.trackMGet()
    }

    private fun setCountdownText(seconds: Int) {
        // Shows the remaining seconds followed by a suffix from CipherHelper.
        binding.tvCountDown.text = "$seconds" + CipherHelper.decrypt("")
    }

    /**
     * Hides the main content and puts the overlay into its loading state, hiding the retry button,
     * text and finger guide from any earlier error state.
     */
    private fun startProgressAnimation() {
        binding.clContent.hide()
        val loadingBinding = binding.loadingBinding
        loadingBinding.root.show()
        val pbProgress = loadingBinding.root.findViewById<ProgressBar>(R.id.pb_progress)
        pbProgress.show()
        loadingBinding.root.findViewById<TextView>(R.id.tv_text2).hide()
        val btnReloadAd = binding.loadingBinding.root.findViewById<ImageView>(R.id.ic_btn_reload_ad)
        btnReloadAd.hide()
        val lottieFingerGuide = binding.loadingBinding.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide)
        lottieFingerGuide.hide()
        pbProgress.max = 100
        val animator = ValueAnimator.ofInt(0, 100)
        progressAnimator = animator
        animator.duration = 3000
        // A repeat count of 2 means three runs of 3000 ms, so about nine seconds pass before the
        // end listener runs unless the bar is cancelled earlier.
        animator.repeatCount = 2
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation ->
            pbProgress.progress = animation.animatedValue as Int
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                progressAnimator?.removeAllListeners()
                animator.cancel()

                // If no video has loaded by the end of the bar, the retry and close controls are
                // shown.
                if (!videoAdLoaded) {
                    setupErrorViews()
                }
            }
        })
        animator.start()
    }

    /**
     * Back presses are swallowed, so the page is left only through the finish paths.
     */
    override fun onBackPressed() {
        // Back press is ignored on this page
    }


    override fun onDestroy() {
        super.onDestroy()
        bannerAdWorker?.let { worker ->
            worker.destroyAsync()
        }
        videoAdWorker?.let { worker ->
            worker.destroyAsync()
        }
        popupAdWorker?.let { worker ->
            worker.destroyAsync()
        }
        // Cancelling the timer here stops onFinish from requesting a video after the activity is
        // destroyed.
        countDownTimer.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scaleAnimation?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // The pulse is cancelled here and is not restarted by onResume, so it stays stopped after
        // the page is paused.
        scaleAnimation?.cancel()
        binding.lottieFingerGuide.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRedPacketBinding {
        return createViewBinding(inflater)
    }

    override fun initView() {
        EventTracker.track(
            name = CipherHelper.decrypt(""),
            action = CipherHelper.decrypt(""),
        )
        StatusBarUtils.setLightStatusBar(this, false)
        DebugLogger.log(CipherHelper.decrypt(""))
        // The banner loads only when the baseline flag is on. The interstitial is always preloaded
        // below, so the continue and close handlers can show it.
        if (AbServiceMgr.isBaselineOn()) {
            loadBannerAd()
        }
        binding.imageView6.setOnClickListener { onRedPacketClick(it) }
        loadInterstitialAd()
        // Picks a flag by channel: two named channels use the 656 and 663 codes, and every other
        // channel uses 651. A false flag shows the continue button right away; a true flag starts
        // the countdown after one second.
        if (if (AppBootstrap.getConfig().channel.equals(CipherHelper.decrypt(""))) {
                !AbServiceMgr.getCode656Value()
            } else if (AppBootstrap.getConfig().channel.equals(CipherHelper.decrypt(""))) {
                !AbServiceMgr.getCode663Value()
            } else {
                // 默认情况
                !AbServiceMgr.getCode651Value()
            }
        ) {
            binding.tvCountDown.hide()
            binding.viewClose.show()
            binding.viewClose.setOnClickListener { onContinueClick(it) }
        } else {
            lifecycleScope.launch {
                delay(1000)
                countDownTimer.start()
            }
        }
        binding.lottieFingerGuide.playAnimation()
        startScaleAnimation()
    }

    override fun initData() {
        // Both observers are bound to this activity's lifecycle. User info goes to handleUserInfo,
        // and a speedup result shows the reward panel that finishes the page.
        getViewModel().dramaUserInfo.observe(this) { info -> handleUserInfo(info) }
        getViewModel().speedupResult.observe(this) { info -> handleSpeedupInfo(info) }
    }

    private fun onRedPacketClick(view: View) {
        // Tapping the red packet stops the countdown and always requests a video, whatever the
        // opt-out flag says.
        closeClicked = true
        countDownTimer.cancel()
        EventTracker.track(
            name = CipherHelper.decrypt(""),
            action = CipherHelper.decrypt(""),
        )
        requestVideoAd(false)
    }

    private fun onContinueClick(view: View) {
        closeClicked = true
        EventTracker.track(
            name = CipherHelper.decrypt(""),
            action = CipherHelper.decrypt(""),
        )
        countDownTimer.cancel()
        // When the opt-out flag is disabled, the user gets a video; otherwise the preloaded
        // interstitial is shown.
        if (AbServiceMgr.isOptOutDisabled()) {
            requestVideoAd(false)
        } else {
            showInterstitialAd()
        }
    }

    private fun showInterstitialAd() {
        interstitialAdWorker?.showAdInActivity(this)
    }

    private fun dispatchResultAndFinish() {
        // Posts a bus event with value 1, asks RedPacketActivityBGroup to finish its group with
        // this activity, then finishes this page.
        EventBus2.post(CipherHelper.decrypt(""), 1)
        RedPacketActivityBGroup.finishGroup(this)
        finish()
    }


    /**
     * Starts the pulsing scale animation on the red packet once it is laid out.
     */
    private fun startScaleAnimation() {
        // Posting to the view's queue delays the animation until the image has been attached and
        // laid out.
        binding.imageView6.post {
            playScaleAnimation()
        }
    }

    /**
     * Inflates the generated binding; inflateBinding delegates here.
     */
    protected fun createViewBinding(inflater: LayoutInflater): ActivityRedPacketBinding {
        return ActivityRedPacketBinding.inflate(inflater)
    }
}
