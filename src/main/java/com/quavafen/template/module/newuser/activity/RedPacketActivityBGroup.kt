/*
 * Runs a red-packet screen where a pulsing button and a four-second countdown lead into a video
 * ad, shown automatically when the countdown ends or at once when the user taps. While the ad
 * loads, a progress bar runs three 3-second passes and then gives way to a retry view with reload
 * and close buttons; close shows a preloaded reward ad or the video ad again, depending on an AB
 * switch. Closing the reward ad records its price and fetches user info once, and LiveData
 * observers in initData react to the user info and the speedup result. The shared flags
 * userSkipped and exiting stop the countdown end and the progress end from starting a second flow
 * after the user acts or loading ends.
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.telravik.tool.utils.StatusBarUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.R
import com.quavafen.template.abservice.AbServiceMgr
import com.quavafen.template.base.TranslucentBaseActivity
import com.quavafen.template.databinding.ActivityRedPacketBGroupBinding
import com.quavafen.template.module.launch.widgets.StartupView
import com.quavafen.template.module.newuser.adapter.NewUserGuideAdapter
import com.quavafen.template.module.newuser.ui.ScaleInTransformer
import com.quavafen.template.module.withdraw.activity.NewUserWithDraw4Activity
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.bean.LotteryInfo
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.quavafen.template.EventTracker
import com.quavafen.template.CipherHelper
import com.tools.base.auth.AuthServiceImp
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.LiveDataBus
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.adcore.ad.data.AdSourceItem
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AdReporter
import unnamed.AlipayRewardConfigRepository
import unnamed.DebugLogger
import unnamed.SceneAdManager

/**
 * Views are reached through binding, built by inflateBinding; initView starts the countdown, the
 * button listener and the reward preload, and initData installs the LiveData observers.
 */
class RedPacketActivityBGroup : TranslucentBaseActivity<ActivityRedPacketBGroupBinding>() {

    //金额
    internal var earnedMoney = 0.0
    // 加载界面是否已结束
    private var exiting = false

    private val withDrawViewModel: WithDrawViewModel by viewModels()
    internal val logTag = CipherHelper.decrypt("")
    // 按钮缩放动画
    private var pulseAnimation: ScaleAnimation? = null
    private val guideItems = mutableListOf<Int>()
    private val guideAdapter = NewUserGuideAdapter(guideItems)
    private val lotteryViewModel: LotteryViewModel by viewModels()
    /**
     * Set by every user action (button tap, reload, close) so the countdown's onFinish does not
     * open a second, automatic video ad.
     */
    private var userSkipped = false
    private var retryIndex = 0
    private var progressAnimator: ValueAnimator? = null
    /**
     * Each worker is kept in a field because its own listener reaches back through that field to
     * show or report the ad; onDestroy destroys the banner, top-activity and interstitial workers.
     */
    private var bannerWorker: AdWorker? = null
    private var topActivityWorker: AdWorker? = null
    private var rewardWorker: AdWorker? = null
    private var interstitialWorker: AdWorker? = null
    private var lotteryInfo: LotteryInfo? = null
    /**
     * Becomes true when the reward ad is displayed.
     */
    internal var rewardShown = false
    private var tickCounter = 0
    private var loadCounter = 0
    /**
     * One-shot guard read by requestWithdraw, so user info is fetched at most once per screen.
     */
    private var withdrawRequested = false
    private var loadAttempts = 0
    private var rotateAnimator: ObjectAnimator? = null

    /** 倒计时结束且用户未点击时，自动展示视频广告 **/
    internal val countDownTimer =
        object : CountDownTimer(4000L, 1000L) {
            override fun onFinish() {
                // A tap, reload or close sets userSkipped, so the automatic ad only starts when
                // the user did nothing during the four seconds.
                if (!userSkipped) {
                    // 上报
                    EventTracker.track(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""),
                    )
                    // true selects the automatic strategy id and page type in showVideoAd.
                    showVideoAd(true)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                val sec = millisUntilFinished / 1000
                Logger.info(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt("") + (sec / 1000) + ""
                )
                setCountdownText((millisUntilFinished / 1000).toInt())
            }
        }

    companion object {
        /**
         * 启动方法
         * @param context 上下文
         */
        @JvmStatic
        fun start(context: Context) {
            // Plain intent with no extras; the screen needs no arguments.
            val starter = Intent(context, RedPacketActivityBGroup::class.java)
            context.startActivity(starter)
        }

        /** 红包流程结束：发出打开首部短剧的事件（A 红包结束时调用，同本页 finish） */
        @JvmStatic
        fun finishGroup(activity: Activity) {
            // Only posts an empty-string event on the bus key; the method does not finish any
            // activity itself.
            LiveDataBus.postString(CipherHelper.decrypt(""), "")
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRedPacketBGroupBinding {
        return ActivityRedPacketBGroupBinding.inflate(inflater)
    }

    /**
     * The order matters: the countdown and click listener are live before the reward ad is
     * preloaded, and the pulse and finger guide start one second later.
     */
    override fun initView() {
        binding.loadingBinding.root.findViewById<TextView>(R.id.tv_text).text =
            CipherHelper.decrypt("")

        EventTracker.track(
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""))
        StatusBarUtils.setLightStatusBar(this, false)
        DebugLogger.log(CipherHelper.decrypt(""))

        // 基线开启时加载 banner 广告
        if (AbServiceMgr.isBaselineOn()) {
            loadBannerContainer()
        }
        countDownTimer.start()
        binding.ivBtn.setOnClickListener { onTextClick(it) }

        // Preloading here lets onCloseClick show the reward ad without waiting for a load.
        loadRewardAd()

        //延迟1秒后开始按钮动画并播放手指引导
        lifecycleScope.launch {
            delay(1000L)
            postScaleAnimation()
            binding.lottieFingerGuide.playAnimation()
        }
    }

    /**
     * Shows the ad in whichever activity is currently on top, which need not be this one, and does
     * nothing if there is none or it is finishing.
     */
    private fun loadTopActivityAd() {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null && !activity.isFinishing) {
            AdWorker(
                activity,
                SceneAdRequest(
                    CipherHelper.decrypt("")
                ),
                AdWorkerParams(),
                object : AdEventListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        topActivityWorker?.showAdInActivity(activity)
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        AdReporter.reportAdData(
                            topActivityWorker?.getBasePositionId(),
                            topActivityWorker?.getAdInfo(),
                        )
                    }
                }
            ).apply {
                // The field is set before reloadAd so the load and show callbacks, which read
                // topActivityWorker, find it assigned.
                this@RedPacketActivityBGroup.topActivityWorker = this
                reloadAd()
                trackMGet()
            }
        }
    }

    /**
     * isAuto picks between two strategy ids; the loading progress is shown first, and the ad is
     * then loaded into startupView with a listener that receives the same isAuto flag.
     */
    private fun showVideoAd(isAuto: Boolean) {
        val strategyId = if (isAuto) {
            CipherHelper.decrypt("")
        } else {
            CipherHelper.decrypt("")
        }
        val rewardPageType = if (isAuto) {
            CipherHelper.decrypt("")
        } else {
            CipherHelper.decrypt("")
        }
        showLoadingProgress()
        lifecycleScope.launch {
            delay(0L)
            val layout = binding.startupView
            // startupView is the same container that clearStartupView later empties.
            SceneAdManager.loadInContainer(this@RedPacketActivityBGroup, layout, strategyId,
                RedPacketActivityBGroupVideoAdListener(this@RedPacketActivityBGroup, isAuto))
        }
    }

    /**
     * 按钮点击
     */
    @SensorsDataInstrumented
    private fun onTextClick(view: View) {
        userSkipped = true
        countDownTimer.cancel()
        EventTracker.track(
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""))
        showVideoAd(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 在 flAdContainer 中加载 banner 广告
     */
    private fun loadBannerContainer() {
        bannerWorker = AdWorker(
            this,
            SceneAdRequest(
                CipherHelper.decrypt("")
            ),
            AdWorkerParams().apply {
                //设置广告样式容器
                this.setBannerContainer(binding.flAdContainer)
            },
            object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    bannerWorker?.showAdInActivity(this@RedPacketActivityBGroup)
                }

                override fun onAdFailed(error: String?) {
                    super.onAdFailed(error)
                    LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                }
            })
        bannerWorker?.reloadAd()
        bannerWorker?.trackMGet()
    }

    private fun showProgressUnused() {

    }

    /**
     * 在指定容器中加载广告，关闭、失败或播放完成时回调 listener
     */
    internal fun loadBanner(layout: FrameLayout, isAuto: Boolean, listener: StartupView.OnFinishListener?) {
        val adPos = if (isAuto) CipherHelper.decrypt("") else CipherHelper.decrypt("")
        val request = SceneAdRequest(adPos)
        val params = AdWorkerParams().apply {
            setBannerContainer(layout)
        }
        // Each call replaces interstitialWorker, which the listener then uses to show and report
        // the ad.
        interstitialWorker = AdWorker(this, request, params, object : AdEventListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                listener?.onFinish()
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                listener?.onFinish()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                interstitialWorker?.showAdInActivity(this@RedPacketActivityBGroup)
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                listener?.onFinish()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            }

            override fun onAdShowed() {
                super.onAdShowed()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                AdReporter.reportAdData(
                    interstitialWorker?.getBasePositionId(),
                    interstitialWorker?.getAdInfo(),
                )
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                listener?.onFinish()
            }
        })
        interstitialWorker?.reloadAd()
    }

    /**
     * 预加载激励广告，关闭后根据广告信息发起提现
     */
    private fun loadRewardAd() {
        val request = SceneAdRequest(CipherHelper.decrypt(""))
        rewardWorker = AdWorker(this, request, AdWorkerParams(), object : AdEventListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                handleAdSource(rewardWorker?.getAdInfo())
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                requestWithdraw()
            }

            override fun onAdShowed() {
                super.onAdShowed()
                rewardShown = true
            }
        })
        rewardWorker?.reloadAd()
    }

    private fun showRewardAd() {
        rewardWorker?.showAdInActivity(this)
    }

    /**
     * The user-info observer ignores null and otherwise stores the level, posts a bus event with
     * value 1, turns ads off and stores the current time; speedup results are handed to
     * initDataSpeedup on the main dispatcher.
     */
    override fun initData() {
        // 观察抽奖数据，暂不处理
        lotteryViewModel.getEarnSpeedupLiveData().observe(this) { }
        withDrawViewModel.dramaUserInfo.observe(this@RedPacketActivityBGroup) { info ->
            if (info == null) {
                Logger.info(logTag, CipherHelper.decrypt(""))
                return@observe
            }
            Logger.debug(logTag, CipherHelper.decrypt(""))
            PrefsUtils.putInt(CipherHelper.decrypt(""), info.level)
            EventBus2.post(CipherHelper.decrypt(""), 1)
            // Ads are turned off in AppPrefs as soon as non-null user info arrives.
            AppPrefs.setAdsEnabled(false)
            PrefsUtils.putLong(CipherHelper.decrypt(""), System.currentTimeMillis())
        }
        withDrawViewModel.speedupResult.observe(
            this@RedPacketActivityBGroup
        ) { info ->
            lifecycleScope.launch(Dispatchers.Main) {
                initDataSpeedup(this@RedPacketActivityBGroup, info)
            }
        }
    }

    /**
     * 开始按钮缩放动画
     */
    private fun postScaleAnimation() {
        binding.ivBtn.post {
            startScaleAnimation()
        }
    }

    /**
     * Scales between 97% and 101% around the centre; 300 ms each way with REVERSE gives one
     * shrink-and-grow cycle every 600 ms, repeated until onPause or onDetachedFromWindow cancels
     * it.
     */
    private fun startScaleAnimation() {
        pulseAnimation = ScaleAnimation(
            0.97f, 1.01f,
            0.97f, 1.01f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        binding.ivBtn.startAnimation(pulseAnimation)
    }

    private fun showGuide() {

    }

    /**
     * 关闭加载界面，显示成功提示，然后进入结束流程
     */
    internal fun showSuccessToast(info: EarnSpeedupInfo?) {
        finishLoadingUi()
        binding.clContent.hide()
        binding.flAdContainer.hide()
        binding.rootContainer.setBackgroundColor(Color.TRANSPARENT)
        lifecycleScope.launch {
            binding.getCoinNewBinding.root.show()
            binding.getCoinNewBinding.root.findViewById<TextView>(R.id.tv_red)
                .text = CipherHelper.decrypt("")
            binding.getCoinNewBinding.root.findViewById<TextView>(R.id.tv_text)
                .text = CipherHelper.decrypt("")

            val pbBottom = binding.getCoinNewBinding.root.findViewById<ProgressBar>(R.id.pb_progress)
            // Progress is set before max; 60 fits the default max of 100, and after max becomes
            // 120 the bar shows half full (60 of 120).
            pbBottom.progress = 60
            pbBottom.max = 120
            lifecycleScope.launch {
                showSuccessToastDelayed(this@RedPacketActivityBGroup, info)
            }
        }
    }

    private fun setCountdownText(seconds: Int) {
        binding.tvCountDown.text = "$seconds" + CipherHelper.decrypt("")
    }

    /**
     * 结束流程：可提现则进入提现页面，否则进入抽奖页面，然后关闭本页
     */
    internal fun finishAfterSettings(info: EarnSpeedupInfo?) {
        Logger.info(
            CipherHelper.decrypt(""),
            CipherHelper.decrypt(""),
        )
        EventBus2.post(CipherHelper.decrypt(""), 1)
        info?.let {
            if (it.isCanWithdraw) {
                PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)
            }
        }

        if (AuthServiceImp.isAliPayInstalled()) {
            // 已安装支付宝
            Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            EventTracker.track(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""))
            // 1. 请求提现配置
            AlipayRewardConfigRepository.requestConfig { config ->
                // 2. 判断配置信息是否允许提现
                val canWithdraw = config?.isCanWithdraw ?: false
                Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt("") + canWithdraw)
                if (canWithdraw) {
                    EventTracker.track(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""))
                    // 3. 【满足条件】启动「提现页面4」
                    NewUserWithDraw4Activity.launch(this@RedPacketActivityBGroup, config?.money ?: 0.0)
                    finish()
                } else {
                    EventTracker.track(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""))
                    // 4. 【不满足条件】进入抽奖页面
                    gotoLotteryPage()
                    finish()
                }
            }

        } else {
            gotoLotteryPage()
            finish()
        }
    }

    /**
     * 显示失败提示并在4秒后隐藏
     */
    private fun showFailedToast() {
        binding.adFailedRetryToastBinding.root.show()
        lifecycleScope.launch {
            delay(4000)
            binding.adFailedRetryToastBinding.root.hide()
        }
    }

    // 只请求一次用户信息
    private fun requestWithdraw() {
        // Later reward closes or show failures return here without fetching again.
        if (withdrawRequested) return
        withdrawRequested = true
        withDrawViewModel.fetchDramaUserInfo()
    }

    /**
     * The preference flag is stored even when adSource is null; only a non-null source sets
     * earnedMoney to its price, reports the earn record and requests user info.
     */
    internal fun handleAdSource(adSource: AdSourceItem?) {
        PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)
        if (adSource == null) {
            return
        }
        earnedMoney = adSource.price

        withDrawViewModel.reportEarnRecord(adSource)

        requestWithdraw()
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerWorker?.destroyAsync()
        topActivityWorker?.destroyAsync()
        // Cancelling stops onFinish from calling showVideoAd on a destroyed activity.
        countDownTimer.cancel()
        interstitialWorker?.destroyAsync()
    }

    // 屏蔽返回键
    override fun onBackPressed() {
    }

    /**
     * Every finish path, including both branches of finishAfterSettings, posts the empty-string
     * bus event right after finishing.
     */
    override fun finish() {
        super.finish()
        Logger.debug(logTag, CipherHelper.decrypt(""))
        LiveDataBus.postString(
            CipherHelper.decrypt(""),
            ""
        )
    }

    private fun gotoLotteryPage() {
        // The fetched lottery info is handled by GotoLotteryPageCallback.
        lotteryViewModel.fetchLotteryInfo(GotoLotteryPageCallback)
    }

    /**
     * 清理广告容器中的视图和动画
     */
    internal fun clearStartupView() {
        val container = binding.startupView
        container.clearAnimation()
        container.removeAllViews()
    }

    /**
     * 显示加载进度，三轮进度走完仍未结束时显示重试界面
     */
    private fun showLoadingProgress() {
        binding.clContent.hide()
        binding.flAdContainer.hide()
        binding.loadingBinding.root.show()
        val bar = binding.loadingBinding.root.findViewById<ProgressBar>(R.id.pb_progress)
        bar.show()
        binding.loadingBinding.root.findViewById<TextView>(R.id.tv_text2).hide()
        binding.loadingBinding.root.findViewById<ImageView>(R.id.ic_btn_reload_ad).hide()
        binding.loadingBinding.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide).hide()
        bar.max = 100
        val animator = ValueAnimator.ofInt(0, 100)
        // Kept in a field so finishLoadingUi can remove its listeners and cancel it; each call
        // replaces the previous reference.
        progressAnimator = animator
        animator?.apply {
            duration = 3000L
            repeatCount = 2
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            // ofInt produces Int values, so the cast matches the bar's integer progress.
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    progressAnimator?.removeAllListeners()
                    animator.cancel()
                    // exiting guards against showing the retry view after finishLoadingUi has
                    // already run.
                    if (!exiting) {
                        showLoadFailedView()
                    }
                }
            })
            start()
        }
    }

    /**
     * 加载失败界面：显示重试、手指引导和关闭按钮
     */
    private fun showLoadFailedView() {
        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        binding.loadingBinding.root.show()
        binding.loadingBinding.root.findViewById<TextView>(R.id.tv_text2).show()
        val reloadButton = binding.loadingBinding.root.findViewById<ImageView>(R.id.ic_btn_reload_ad)
        reloadButton.show()
        reloadButton?.setOnClickListener { onReloadClick(it) }
        binding.loadingBinding.root.findViewById<ProgressBar>(R.id.pb_progress).hide()
        val fingerGuide = binding.loadingBinding.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide)
        fingerGuide.show()
        fingerGuide.playAnimation()
        val closeButton = binding.loadingBinding.root.findViewById<ImageView>(R.id.iv_close)
        closeButton.show()
        closeButton.setOnClickListener { onCloseClick(it) }
    }

    /**
     * 重新加载
     */
    @SensorsDataInstrumented
    private fun onReloadClick(view: View) {
        userSkipped = true
        showVideoAd(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 关闭加载界面
     */
    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        binding.loadingBinding.root.hide()
        userSkipped = true
        countDownTimer.cancel()
        if (!AbServiceMgr.isOptOutDisabled()) {
            showRewardAd()
        } else {
            showVideoAd(false)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also delivers
     * onAnimationEnd, which would otherwise reach the retry branch.
     */
    internal fun finishLoadingUi() {
        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        exiting = true
        // 隐藏加载界面
        binding.loadingBinding.root.gone()
        // 停止旋转动画
        stopRotateAnimation()
        binding.loadingBinding.root.gone()
        // 停止并释放进度条动画
        if (progressAnimator != null) {
            progressAnimator!!.removeAllListeners()
            progressAnimator!!.cancel()
        }
    }

    /**
     * 停止旋转动画
     */
    private fun stopRotateAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator!!.cancel()
        }
        rotateAnimator = null
    }

    /**
     * 图标无限旋转
     */
    private fun rotateIcon(view: ImageView) {
        val animator = ObjectAnimator.ofFloat(view, CipherHelper.decrypt(""), 0f, 360f)
        animator.duration = 3000L
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        rotateAnimator = animator
        animator?.start()
    }

    /**
     * Pauses the button pulse and the finger guide while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        pulseAnimation?.cancel()
        binding.lottieFingerGuide.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pulseAnimation?.cancel()
    }

    /**
     * 设置ViewPager2的页面转换效果
     * @param viewPager2 要设置的ViewPager2
     * @param itemWidth 子项宽度（像素）
     * @param maxMargin 子项最大间距（像素）
     * @param minScale 子项最小缩放比例
     */
    private fun setupPager(viewPager2: ViewPager2, itemWidth: Int, maxMargin: Int, minScale: Float) {

        val compositePageTransformer = CompositePageTransformer().apply {
            // 添加边距转换器
            addTransformer(MarginPageTransformer(maxMargin))
            // 添加缩放转换器
            addTransformer(ScaleInTransformer(minScale))
        }

        // ViewPager2 holds its pages in a RecyclerView as its first child, which is why that child
        // is padded.
        val recyclerView = viewPager2.getChildAt(0)

        // 应用转换效果
        viewPager2.setPageTransformer(compositePageTransformer)

        if (recyclerView is RecyclerView) {
            val screenWidth = ScreenUtils.getAppScreenWidth()
            // With a 1080 px screen and an 800 px item, each side gets 140 px; itemWidth must not
            // exceed the screen width, or the padding goes negative.
            val itemPadding = (screenWidth - itemWidth) / 2
            // 设置内边距，使子项居中显示
            recyclerView.setPadding(itemPadding, 0, itemPadding, 0)
            // 确保子项在超出padding区域时仍然可见
            recyclerView.clipToPadding = false
        }

    }
}
