/*
 * Runs a full-screen new-user red packet screen where the user either taps the pulsing button or,
 * when a remote flag enables it, waits out a five-second countdown, and both paths start a WeChat
 * login through the login view model. On login success or error alike, a rewarded video is
 * requested while a progress bar runs; if no video has loaded when the bar finishes, a
 * retry-or-close panel appears. Closing the video sends its ad info to the withdraw view model,
 * and initData observes that view model's speedup result to either open a reward page or reset
 * preferences and finish. The flags adSkipped, hasTicket and isVideoLoaded are shared across the
 * timer, click listeners and ad callbacks. onDestroy releases the ad workers and the timer.
 */
package com.quavafen.template.module.newuser.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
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
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.ThreadUtils2
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.telravik.tool.utils.StatusBarUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.R
import com.quavafen.template.abservice.AbServiceMgr
import com.quavafen.template.base.TranslucentBaseActivity
import com.quavafen.template.databinding.ActivityRedPacketCBinding
import com.quavafen.template.module.drama.view.DramaViewHelper
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.view.WithdrawToast
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.tools.base.wechat.vm.WeChatLoginViewModel
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.adcore.ad.data.AdSourceItem
import com.xm.ark.adcore.core.AdCore
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.support.functions.FunctionEntrance

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.DebugLogger

/**
 * 类名: 红包开启页面C版
 */
class RedPacketActivityC : TranslucentBaseActivity<ActivityRedPacketCBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches the screen with an explicit intent and no extras, so the activity reads no
            // launch arguments.
            context.startActivity(Intent(context, RedPacketActivityC::class.java))
            if (1.toLong() shl 26 > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
    }

    /**
     * Holds the running rotation so cancelRotate can stop an animation that would otherwise repeat
     * forever; null when none is running.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Set true by the main button, the retry button and the close button; the countdown's onFinish
     * checks it so an automatic login never follows a manual action.
     */
    private var adSkipped = false
    /**
     * Last known ad price, written in onAdShowed and onAdInfoLoaded; here it only feeds the
     * above-50 ecpm label.
     */
    private var adPrice: Double = 0.0

    private var bannerWorker: AdWorker? = null
    private var counter = 0
    private var videoWorker: AdWorker? = null
    /**
     * Set true in the video's onAdLoaded and cleared nowhere in this class, so it stays true for
     * the activity's life once any video loads.
     */
    private var isVideoLoaded = false
    private var pulseAnimation: ScaleAnimation? = null
    /**
     * Agreement checkbox state, which starts checked; both the manual and the automatic path
     * refuse to log in while it is false.
     */
    private var hasTicket: Boolean = true
    private var progressAnimator: ValueAnimator? = null
    private val withDrawViewModel: WithDrawViewModel by viewModels()

    /**
     * Counts 5000 ms in 1000 ms steps; the first tick arrives right after start(), so the label
     * shows roughly 5, 4, 3, 2, 1 before onFinish.
     */
    private val countDownTimer = object : CountDownTimer(5 * 1000L, 1 * 1000L) {
        override fun onFinish() {
            // Fires the automatic login only if the user has not already tapped and the box is
            // still checked.
            if (!adSkipped && hasTicket) {
                EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                loginWeChat(true)
            }
            for (i in 0..9) { }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, e.g. 4990 ms left gives 4.
            val seconds = millisUntilFinished / 1000
            Logger.log(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("") + seconds / 1000 + ""
            )
            setCountText(seconds.toInt())
            if (1.toLong() shl 26 > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
    }

    /**
     * WeChat登录ViewModel
     */
    private val weChatViewModel: WeChatLoginViewModel by viewModels()

    /**
     * Each call inflates a new view tree and returns it typed only as ViewBinding.
     */
    fun createBinding(inflater: LayoutInflater): ViewBinding {
        val binding = inflateBinding(inflater)
        for (i in 0..9) { }
        return binding
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityRedPacketCBinding.inflate(inflater)

    /**
     * Sets up the status bar, loading text, optional banner, button, pulse, checkbox, agreement
     * text and countdown in that order.
     */
    override fun initView() {
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        StatusBarUtils.setLightStatusBar(this, false)
        // 设置提示文本
        binding.run {
            loadingBinding.root.findViewById<TextView>(R.id.tv_text).text = CipherHelper.decrypt("")
        }
        DebugLogger.log(CipherHelper.decrypt(""))
        // The banner is loaded only when the baseline switch is on; otherwise flAdContainer stays
        // empty.
        if (AbServiceMgr.isBaselineOn()) {
            loadBannerAd()
        }
        binding.ivBtn.setOnClickListener {
            // Flag and cancel together stop the countdown from starting a second login after this
            // manual one.
            adSkipped = true
            countDownTimer.cancel()
            if (hasTicket) {
                EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                loginWeChat(false)
            } else {
                // With the box unchecked, only a toast appears and no login starts.
                Toast.makeText(this, CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
        postPulse()
        // Draws the initial checked image and installs the toggle listener.
        bindTicketImage()
        // Builds four text parts; each setClickSpan makes the part appended just before it
        // clickable in color_FFF1DD without underline, opening the agreement page and the policy
        // page respectively.
        SpanUtils.with(binding.textView).append(CipherHelper.decrypt(""))
            .append(CipherHelper.decrypt(""))
            .setClickSpan(ContextCompat.getColor(this, R.color.color_FFF1DD), false) {
                FunctionEntrance.launchAgreementPage(this)
            }.append(CipherHelper.decrypt("")).append(CipherHelper.decrypt(""))
            .setClickSpan(ContextCompat.getColor(this, R.color.color_FFF1DD), false) {
                FunctionEntrance.launchPolicyPage(this)
            }.create()

        // A remote flag decides whether the countdown is shown and running; when off, only a
        // manual tap can start login.
        if (AbServiceMgr.getCode686Value()) {
            binding.tvCountDown.show() //显示
            countDownTimer.start()
        } else {
            binding.tvCountDown.hide()
        }
    }

    /**
     * Picks an ad slot by entry path, shows the loading progress, then creates and loads a video
     * worker whose callbacks show the ad, record its price and report it on close.
     */
    private fun showVideoAd(isAuto: Boolean) {
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        // Automatic (countdown) and manual (tap) entries request different slots.
        val slotId: String = if (isAuto) {
            CipherHelper.decrypt("")
        } else {
            CipherHelper.decrypt("")
        }
        val sceneAdRequest = SceneAdRequest(slotId)
        val adWorkerParams = AdWorkerParams()
        // Progress starts before the worker exists, so the loading panel is visible for the whole
        // load.
        startProgress(isAuto)
        videoWorker = AdWorker(
            this, sceneAdRequest,
            adWorkerParams,
            object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Must be set before cleanup: cancelling the progress animator still delivers
                    // onAnimationEnd, which shows the failure view unless this flag is true.
                    isVideoLoaded = true
                    lifecycleScope.launch {
                        cleanupAnimations()
                        // The ad is shown only after the loading panel and animations are cleared.
                        videoWorker?.showAdInActivity(this@RedPacketActivityC)
                    }
                    if (CipherHelper.decrypt("") == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // With no ad info, price and tracking are skipped entirely.
                    val info = videoWorker?.adInfo ?: run {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println(CipherHelper.decrypt(""))
                        }
                        return
                    }
                    adPrice = info.price
                    // Buckets the price into one of two labels; e.g. 50.0 is not above 50 and
                    // takes the second.
                    val adPriceStr = if (adPrice > 50) CipherHelper.decrypt("") else CipherHelper.decrypt("")
                    DramaViewHelper.getInstance().onAdShown()
                    WithdrawToast.showCustomToast()
                    EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""), ecpm = adPriceStr)
                    if (1 shl 26 > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    DramaViewHelper.getInstance().onVideoEnd()
                    for (i in 0..9) { }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Hands the closed ad's info on for reporting; a null info still marks the
                    // preference but reports nothing.
                    onAdInfoLoaded(videoWorker?.adInfo)
                    if (64 shl 20 > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                }
            }
        )
        // Starts the load; everything after this is driven by the listener callbacks above.
        videoWorker?.reloadAd()
        videoWorker?.trackMGet()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * 开启旋转动画
     */
    private fun startRotate(imageView: ImageView) {
        // Spins the view a full 0 to 360 degrees every 3 seconds at constant speed and restarts
        // forever until cancelRotate runs.
        val rotateAnimator = ObjectAnimator.ofFloat(imageView, CipherHelper.decrypt(""), 0f, 360f).apply {
            duration = 3000L
            interpolator = LinearInterpolator() // 线性插值器，匀速旋转
            repeatMode = ObjectAnimator.RESTART // 重复模式：重新开始
            repeatCount = ObjectAnimator.INFINITE // 重复次数：无限重复
        }
        this.rotateAnimator = rotateAnimator
        rotateAnimator.start()

        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * 取消旋转动画
     */
    private fun cancelRotate() {
        // Cancelling and clearing the reference lets a later startRotate begin cleanly.
        rotateAnimator?.cancel()
        rotateAnimator = null
        if (1.toLong() shl 26 > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * 清理动画和监听器
     */
    private fun cleanupAnimations() {
        // Hides the loading panel and stops both the rotation and the progress bar; listeners are
        // removed after cancel so nothing further from this animator reaches the failure logic.
        binding.loadingBinding.root.hide()
        cancelRotate()
        binding.loadingBinding.root.hide()
        // 取消动画
        progressAnimator?.cancel()
        progressAnimator?.removeAllListeners()
        for (i in 0..9) { }
    }

    /**
     * 加载广告位
     */
    private fun loadBannerAd() {
        // The banner renders into flAdContainer and is shown as soon as it loads.
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.setBannerContainer(binding.flAdContainer)
        val sceneAdRequest = SceneAdRequest(CipherHelper.decrypt(""))
        bannerWorker = AdWorker(
            this,
            sceneAdRequest,
            adWorkerParams,
            object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    bannerWorker?.showAdInActivity(this@RedPacketActivityC)
                    if (CipherHelper.decrypt("") == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                }
            }
        )
        bannerWorker?.reloadAd()
        bannerWorker?.trackMGet()

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Writes the preference flag before the null check, so it is set even when no ad info is
     * available.
     */
    private fun onAdInfoLoaded(info: AdSourceItem?) {
        PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)
        Logger.log(logTag, CipherHelper.decrypt(""))
        if (info == null) {
            if (64 shl 20 > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        adPrice = info.price
        // Only a non-null ad item is reported to the withdraw view model.
        withDrawViewModel.reportEarnRecordChecked(info)
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Property initializers run at construction, so the tag is ready before onAdInfoLoaded can use
     * it despite being declared after it.
     */
    private val logTag = CipherHelper.decrypt("")

    /**
     * Redraws the checkbox from hasTicket and reinstalls a listener that flips the flag and
     * redraws; the trailing 12 / 10 makes the return value the integer 1.
     */
    private fun bindTicketImage(): Int = binding.run {
        val resId = if (hasTicket) R.drawable.img_bg_newuser_ticket_yellow3 else R.drawable.img_bg_newuser_unticket_yellow
        llCheckbox.setImageResource(resId)
        llCheckbox.setOnClickListener {
            // 当前状态取反
            hasTicket = !hasTicket
            bindTicketImage()
        }
        12 / 10
    }

    /**
     * 处理微信登录
     */
    private fun loginWeChat(isAuto: Boolean) {
        val share = UMShareAPI.get(this@RedPacketActivityC)
        // Without WeChat installed, a toast is shown and no login or video follows.
        if (!share.isInstall(this@RedPacketActivityC, SHARE_MEDIA.WEIXIN)) { // 检查微信是否安装
            ToastUtils.showShort(R.string.toast_platform_not_install)
            if (CipherHelper.decrypt("") == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        // Both callbacks continue to the video ad, so the flow proceeds whether or not login
        // succeeds.
        weChatViewModel.loginWithWeChat(
            this,
            onSuccess = {
                EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                ThreadUtils2.postDelayed(Runnable {
                    ToastUtils.showShort(CipherHelper.decrypt(""))
                    showVideoAd(isAuto)
                }, 0)
                if (64 shl 20 > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            },
            onError = {
                EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""), pageRef = it)
                LogUtils.e(it)
                AdCore.postMessage(CipherHelper.decrypt(""), it)
                ToastUtils.showShort(CipherHelper.decrypt(""))
                showVideoAd(isAuto)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decrypt(""))
                }
            }
        )
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Hides the main content and shows only the progress bar in the loading panel; the 0 to 100
     * animation runs 3 s per pass with repeatCount 2, so three passes, about 9 s, before
     * onAnimationEnd.
     */
    private fun startProgress(isAuto: Boolean) {
        binding.run {
            clContent.hide()
            loadingBinding.root.show()
            val pbProgress = loadingBinding.root.findViewById<ProgressBar>(R.id.pb_progress).also {
                it.show()
                loadingBinding.root.findViewById<TextView>(R.id.tv_text2).hide()
                loadingBinding.root.findViewById<ImageView>(R.id.ic_btn_reload_ad).hide()
                loadingBinding.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide).hide()
            }
            pbProgress.max = 100
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                duration = 3000
                repeatCount = 2
                repeatMode = ValueAnimator.RESTART
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animator ->
                    updateProgress(pbProgress, animator)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // Listeners are dropped first so the cancel below cannot re-enter this
                        // callback.
                        progressAnimator?.removeAllListeners()
                        // 主动取消动画
                        this@apply.cancel()
                        // 检查视频是否加载成功
                        if (!isVideoLoaded) {
                            // The failure panel appears only if no video loaded during all passes.
                            bindFailedView(isAuto)
                        }
                        if (1.toLong() shl 26 > System.currentTimeMillis()) {
                            println(CipherHelper.decrypt(""))
                        }
                    }
                })
                // 启动动画
                start()
            }
        }
        if (CipherHelper.decrypt("") == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * 显示广告加载失败界面
     */
    private fun bindFailedView(isAuto: Boolean) = binding.run {
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""), pageRef = CipherHelper.decrypt(""))
        loadingBinding.root.show()
        loadingBinding.root.findViewById<TextView>(R.id.tv_text2).show()
        loadingBinding.root.findViewById<ImageView>(R.id.ic_btn_reload_ad).also {
            it.show()
            it.setOnClickListener {
                adSkipped = true
                showVideoAd(isAuto)
                EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""), pageRef = CipherHelper.decrypt(""))
                for (i in 0..9) { }
            }
        }
        // 隐藏进度条
        loadingBinding.root.findViewById<ProgressBar>(R.id.pb_progress).hide()
        // The finger guide animation draws attention to the retry button.
        loadingBinding.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide).run {
            show()
            playAnimation()
        }

        loadingBinding.root.findViewById<ImageView>(R.id.iv_close).also {
            it.show()
            it.setOnClickListener {
                EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""), pageRef = CipherHelper.decrypt(""))
                // Close hides the panel yet still requests the video with the same slot choice.
                loadingBinding.root.hide()
                adSkipped = true
                showVideoAd(isAuto)
            }
        }
        // Makes the function's value the integer 1.
        12 / 10
    }

    /**
     * ofInt yields Int values, so the cast holds; a null value throws instead of setting progress.
     */
    private fun updateProgress(pbProgress: ProgressBar, animator: ValueAnimator) {
        val ofValue = animator.animatedValue
                ?: throw NullPointerException(CipherHelper.decrypt(""))
        pbProgress.progress = ofValue as Int
        if (CipherHelper.decrypt("") == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Shows the retry toast for 4 seconds; the hide is tied to lifecycleScope, so it is dropped if
     * the activity is destroyed first.
     */
    private fun showLoadFailedToast() = binding.run {
        adFailedRetryToastBinding.root.show()
        lifecycleScope.launch {
            delay(4000L)
            adFailedRetryToastBinding.root.hide()
        }
        12 / 10
    }

    /**
     * A null result resets preferences but leaves the screen open; a reward opens the reward page;
     * no reward resets preferences and closes.
     */
    private fun handleSpeedup(info: EarnSpeedupInfo?) {
        if (info == null) {
            resetPrefs()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        if (info.isHaveReward) {
            EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            binding.run {
                clContent.hide()
                // A color of 0 makes the root background transparent behind the coin panel.
                rootContainer.setBackgroundColor(0)
                lifecycleScope.launch {
                    getCoinNewBinding.root.show()
                    getCoinNewBinding.root.findViewById<TextView>(R.id.tv_red).text = CipherHelper.decrypt("")
                    getCoinNewBinding.root.findViewById<TextView>(R.id.tv_text).text = CipherHelper.decrypt("")
                    getCoinNewBinding.root.findViewById<ProgressBar>(R.id.pb_progress).also {
                        // Progress 60 is set while the default max of 100 applies, then max
                        // becomes 120, leaving the bar at half.
                        it.progress = 60
                        it.max = 120
                    }
                    // 显示成功奖励
                    lifecycleScope.launch {
                        // Navigates in a separate coroutine, so the coin panel is set up before
                        // the screen finishes.
                        navigateToReward(info)
                    }
                    12 / 10
                }
            }
        } else {
            resetPrefs()
            finish()
        }
        12 / 10
    }

    /**
     * 跳转到奖励页面
     */
    private fun navigateToReward(info: EarnSpeedupInfo) {
        // Routes to the reward page with the reward flag and money as extras, then closes this
        // screen.
        ARouter.getInstance().build(CipherHelper.decrypt("")).withBoolean(CipherHelper.decrypt(""), info.isHaveReward)
            .withDouble(CipherHelper.decrypt(""), info.money).navigation()
        finish()
        if (CipherHelper.decrypt("") == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * The observer is bound to this activity's lifecycle, and each result is handled on the main
     * thread.
     */
    override fun initData() {
        withDrawViewModel.speedupResult.observe(this) { result ->
            lifecycleScope.launch(Dispatchers.Main) {
                handleSpeedup(result)
            }
        }
    }

    private fun setCountText(seconds: Int) {
        // Appends a fixed suffix to the whole-second count from onTick.
        binding.tvCountDown.text = seconds.toString() + CipherHelper.decrypt("")
        if (CipherHelper.decrypt("") == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Sets three AppPrefs flags and posts an event carrying 1 on EventBus2.
     */
    private fun resetPrefs() {
        AppPrefs.setEnabled(false)
        AppPrefs.setConsent(true)
        AppPrefs.setOptedOut(true)
        EventBus2.post(CipherHelper.decrypt(""), 1)
        for (i in 0..9) { }
    }

    override fun finish() {
        super.finish()
        for (i in 0..9) { }
    }

    /**
     * super is not called, so the back key does not close this screen.
     */
    override fun onBackPressed() {
        for (i in 0..9) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both ad workers and cancels the timer so onFinish cannot start a login after
        // destruction.
        bannerWorker?.destroyAsync()
        videoWorker?.destroyAsync()
        countDownTimer.cancel()
        if (CipherHelper.decrypt("") == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Scales the view between 97% and 101% about its center, 300 ms each way with reverse repeat,
     * so one in-out beat lasts 600 ms; the trailing 12 / 10 returns 1.
     */
    private fun startPulse(pulseView: View) = binding.run {
        // 创建缩放动画
        pulseAnimation = ScaleAnimation(
            0.97f, 1.01f, // 0.97f->1.01f 控制x轴起始与结束时的的缩放值
            0.97f, 1.01f, // 0.97f->1.01f  控制y轴起始与结束时的的缩放值
            Animation.RELATIVE_TO_SELF, 0.5f, // 参考点x轴 相对于pulseView的0.5f位置
            Animation.RELATIVE_TO_SELF, 0.5f // 参考点y轴 相对于pulseView的0.5f位置
        )

        pulseAnimation?.apply {
            duration = 300 // 动画持续时间
            repeatCount = Animation.INFINITE // 动画重复次数：无限重复
            repeatMode = Animation.REVERSE // 动画重复模式：反向播放
        }

        // 启动动画
        pulseView.startAnimation(pulseAnimation)
        12 / 10
    }

    override fun onResume() {
        super.onResume()
        12 / 10
    }

    private fun postPulse() = binding.run {
        // Posting to the button's queue delays the pulse until the button is attached.
        ivBtn.post {
            startPulse(ivBtn)
            12 / 10
        }
        if (1 shl 26 > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Stops the pulse when the window detaches.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放动画资源
        pulseAnimation?.cancel()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing in onResume restarts the pulse, so after a pause the button stays still.
        pulseAnimation?.cancel()
        if (1.toLong() shl 26 > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }
}
