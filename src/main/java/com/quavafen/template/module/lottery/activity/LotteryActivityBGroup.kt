/*
 * Runs a lottery-wheel screen where spins unlock after enough ads have been watched. Route extras
 * seed the counters. LotteryViewModel pushes lottery counts, spin results and speed-up rewards
 * through LiveData, which redraw the counter, progress bar and play button. EventBus2 events from
 * the wheel show or hide the loading overlay, request a spin result and, once the wheel stops,
 * branch on the reward type. The two values shared across these paths are turntableInfo, set by
 * the spin-result observer and read by the stop event, and lotteryCancelled, which silences the
 * auto-ad countdown.
 */
package com.quavafen.template.module.lottery.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.telravik.tool.utils.StatusBarUtils
import com.quavafen.template.AppConfig
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.R
import com.quavafen.template.base.TranslucentBaseActivity
import com.quavafen.template.databinding.ActivityMarqueeLotteryBgroupLayoutBinding
import com.quavafen.template.module.follow.FollowHelper
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.bean.LotteryInfo
import com.quavafen.template.module.withdraw.bean.RewardConfigListBean
import com.quavafen.template.module.withdraw.bean.RunLotteryTurntableInfo
import com.quavafen.template.module.withdraw.view.WithdrawToast
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.tools.base.utils.ext.invisible
import com.tools.base.utils.ext.visible
import com.xm.ark.adcore.ad.data.AdSourceItem
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.base.common.ad.SceneAdRequest
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DebugLogger
import java.util.concurrent.TimeUnit

@Route(path = "/withdraw/LotteryActivityBGroup")
class LotteryActivityBGroup : TranslucentBaseActivity<ActivityMarqueeLotteryBgroupLayoutBinding>() {

    /**
     * Ads watched today; stays 0 unless the route supplies it, and initLotteryCountView overwrites
     * it on every non-null LotteryInfo.
     */
    @JvmField
    @Autowired(name = "todayAdCount")
    var todayAdCount = 0

    /**
     * Spins used today; only read once, in initView, to seed the companion lotteryCount.
     */
    @JvmField
    @Autowired(name = "todayLotteryCount")
    var todayLotteryCount = 0

    /**
     * Ads required before a spin is allowed; overwritten from each fetched LotteryInfo, like
     * todayAdCount.
     */
    @JvmField
    @Autowired(name = "needAdCount")
    var needAdCount = 0

    /**
     * Entrance label, passed only to the page-open tracking event in initView.
     */
    @JvmField
    @Autowired(name = "keyOpenEntrance")
    var keyOpenEntrance = ""

    /**
     * Whether a spin is allowed; recomputed as todayAdCount >= needAdCount, so with 5 of 5 ads it
     * becomes true and with 4 of 5 it becomes false.
     */
    @JvmField
    @Autowired(name = "canLottery")
    var canLottery = true

    // 4 秒倒计时，结束时若未取消则自动加载广告
    private val countDownTimer = object : CountDownTimer(4000, 1000) {
        // Runs only if neither the close button nor the play button has set lotteryCancelled. The
        // ad's result callback ignores success and always refetches lottery info, which calls
        // initLotteryCountView again and restarts this timer while ads are still short. Once
        // lotteryCancelled is set, later finishes show no ad.
        override fun onFinish() {
            if (!lotteryCancelled) {
                EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                showAd(CipherHelper.decrypt(""), onResult = { _, _ -> viewModel.fetchLotteryInfo() })
            }
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates; a tick at 2990 ms shows 2, not 3.
            val seconds = millisUntilFinished / 1000
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + seconds / 1000 + "")
            showCountdown(seconds.toInt())
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
    }

    /**
     * Each showAd call replaces this field; the listener uses it to show the loaded ad, and
     * onDestroy releases whichever worker is current.
     */
    private var adWorker: AdWorker? = null

    /**
     * Created on first access through ViewModelLazy, using the store and factory built from this
     * activity.
     */
    private val viewModel by ViewModelLazy(
        LotteryViewModel::class, LotteryActivityBGroupViewModelStore(this), LotteryActivityBGroupViewModelsFactory(this)
    )
    /**
     * Latest spin result from the view model; null means no result has arrived yet, and the
     * wheel-stop event then does nothing.
     */
    private var turntableInfo: RunLotteryTurntableInfo? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityMarqueeLotteryBgroupLayoutBinding {
        val binding = ActivityMarqueeLotteryBgroupLayoutBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return binding
    }


    override fun initData() {
        onSubscribe()
    }


    /**
     * Seeds the shared lotteryCount, wires the close button, starts the background blink and calls
     * initLotteryCountView with no info, which only rebuilds the reward list and leaves the
     * route's counters in place.
     */
    override fun initView() {
        binding.tvTips.text = CipherHelper.decrypt("")
        DebugLogger.log(CipherHelper.decrypt(""))
        EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""), entrance = keyOpenEntrance)
        lotteryCount = todayLotteryCount
        StatusBarUtils.setLightStatusBar(this, false)

        // 设置返回按钮点击事件
        binding.ivClose.setOnClickListener {
            // The flag is set before cancel so that the countdown can no longer launch an ad, even
            // from a finish already under way.
            lotteryCancelled = true
            countDownTimer.cancel()
            finish()
        }

        startImageBlinking(this)
        initLotteryCountView()
    }

    override fun onResume() {
        super.onResume()
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Loads and shows an ad for adPosition, or reports success at once when AppConfig says to skip
     * ads; in that case onClose is not called and the ad source is null. Otherwise the loading
     * overlay stays up until onAdLoaded or onAdFailed hides it. A failure reports false, and a
     * close calls onClose first and then reports true.
     */
    fun showAd(
        adPosition: String,
        onClose: (() -> Unit)? = null,
        onResult: ((Boolean, AdSourceItem?) -> Unit)? = null
    ) {
        // The skip path returns before an AdWorker is created, so adWorker keeps any earlier
        // instance.
        if (AppConfig.shouldSkipAd()) {
            Logger.logInfo(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            onResult?.invoke(true, null)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        // A new AdWorker is built on every call; its listener captures this call's callbacks.
        val params = AdWorkerParams()
        val request = SceneAdRequest(adPosition)
        adWorker = AdWorker(this, request, params, object : SimpleAdListener() {
            override fun onAdLoaded() {
                resetLotteryView()
                adWorker?.showAdInActivity(this@LotteryActivityBGroup)
            }

            override fun onAdFailed(msg: String?) {
                resetLotteryView()
                onResult?.invoke(false, null)
            }

            override fun onAdClosed() {
                onClose?.invoke()
                onResult?.invoke(true, null)
            }
        })
        // The loading overlay is shown after the load request; resetLotteryView in the listener is
        // what takes it down.
        adWorker?.reloadAd()
        showLoading()
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Registers every observer and starts the first lottery-info fetch. The fetch comes after the
     * lottery observer is attached so its result lands in initLotteryCountView.
     */
    private fun onSubscribe() {
        viewModel.getLotteryInfoLiveData().observe(this) { lotteryInfo ->
            initLotteryCountView(lotteryInfo)
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
        viewModel.fetchLotteryInfo()
        // A null speed-up result is ignored; any other result shows the reward flow and refreshes
        // the counters.
        viewModel.getEarnSpeedupLiveData().observe(this) { speedupInfo ->
            if (speedupInfo == null) {
                if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decrypt(""))
                }
                return@observe
            }
            showSuccessToast(speedupInfo)
            viewModel.fetchLotteryInfo()
            for (i in 0 until 10) {
            }
        }
        // Spin results go to onTurntableInfo, which stores them for the wheel-stop event below.
        viewModel.getTurntableLiveData().observe(this) { turntableInfo ->
            onTurntableInfo(turntableInfo)
        }
        // 转盘停止后按奖励类型处理
        EventBus2.observe(CipherHelper.decrypt(""), this) { _: Int? ->
            val info = turntableInfo
            // With no stored spin result there is nothing to resolve when the wheel stops.
            if (info == null) {
                if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decrypt(""))
                }
                return@observe
            }
            // One reward type skips all handling: no toast, no overlay and the screen stays open.
            if (info.type != CipherHelper.decrypt("")) {
                // This branch records the amount and the shared lotteryCount, then navigates with
                // the amount, a stored int defaulting to 1 and the constants 3 and 11, and closes
                // this screen.
                if (info.type == CipherHelper.decrypt("")) {
                    EventTracker.trackEvent(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""),
                        amount = info.amount,
                        count = lotteryCount.toDouble()
                    )
                    val postcard = ARouter.getInstance()
                        .build(CipherHelper.decrypt(""))
                        .withBoolean(CipherHelper.decrypt(""), true)
                    postcard.withDouble(CipherHelper.decrypt(""), info.amount)
                        .withInt(CipherHelper.decrypt(""), PrefsUtils.getInt(CipherHelper.decrypt(""), 1))
                        .withInt(CipherHelper.decrypt(""), 3)
                        .withInt(CipherHelper.decrypt(""), 11)
                        .navigation()
                    finish()
                } else if (info.type == CipherHelper.decrypt("")) {
                    // Another type plays the red-packet overlay; any remaining type shows the
                    // thanks toast and closes after 2 s.
                    showRedPacket(info)
                } else {
                    showThx()
                }
            }
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
        // The loading overlay stays up until the event below or an ad callback calls
        // resetLotteryView.
        EventBus2.observe(CipherHelper.decrypt(""), this) { _: Int? ->
            showLoading()
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
        EventBus2.observe(CipherHelper.decrypt(""), this) { _: Int? ->
            resetLotteryView()
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }
        // Spin start: hides the finger hint and requests a result, which comes back through the
        // spin-result LiveData to onTurntableInfo.
        EventBus2.observe(CipherHelper.decrypt(""), this) { _: Int? ->
            DebugLogger.log(CipherHelper.decrypt(""))
            binding.lottieFingerGuide.invisible()
            viewModel.fetchRunLotteryTurntable()
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * Rebuilds the reward list, then, when info is present, copies its counters into the fields
     * and redraws. For example, 2 of 5 ads gives canLottery false, a tip showing 3 remaining, a
     * 2/5 bar and a started countdown; 6 of 5 gives canLottery true and caps the label at 5/5. A
     * null info returns right after the reward list is rebuilt.
     */
    private fun initLotteryCountView(info: LotteryInfo? = null) {
        initRewardList()
        if (info != null) {
            todayAdCount = info.todayAdCount
            needAdCount = info.needAdCount
            canLottery = todayAdCount >= needAdCount
        }
        if (info == null) {
            return
        }
        binding.luckyDraw.drawAdapter.updateState(
            canLottery,
            todayAdCount,
            needAdCount,
            info.todayLotteryCount,
            info.limitLotteryCount
        )
        // 今日抽奖次数已用完
        if (info.todayLotteryCount >= info.limitLotteryCount) {
            binding.lottieFingerGuide.invisible()
            // The bar is filled to its own max, so 7 ads shows 7/7; with 0 ads both max and
            // progress are 0.
            binding.pbProgress.max = info.todayAdCount
            binding.pbProgress.post { binding.pbProgress.progress = info.todayAdCount }
            binding.tvTimes.text = "${info.todayAdCount}/${info.todayAdCount}"
            binding.tvTips.text = CipherHelper.decrypt("")
            return
        }
        // When a spin is allowed the play button is hidden and the finger hint shown; otherwise
        // the button pulses, the tip shows how many ads are still needed and the auto-ad countdown
        // starts.
        if (canLottery) {
            binding.ivPlay.invisible()
            binding.tvTips.text = CipherHelper.decrypt("")
            binding.lottieFingerGuide.visible()
        } else {
            binding.lottieFingerGuide.invisible()
            binding.ivPlay.visible()
            startScaleAnimation()
            SpanUtils.with(binding.tvTips)
                .append(CipherHelper.decrypt("")).setForegroundColor(Color.WHITE)
                .append(" ${needAdCount - todayAdCount} ")
                .setForegroundColor(Color.parseColor(CipherHelper.decrypt("")))
                .append(CipherHelper.decrypt(""))
                .setForegroundColor(Color.WHITE)
                .create()
            countDownTimer.start()
        }
        // Progress is posted, so it is applied after max is set on the next line; set directly, it
        // would be clamped to the old max, for example 120 against the default of 100.
        binding.pbProgress.post { binding.pbProgress.progress = todayAdCount }
        binding.pbProgress.max = needAdCount
        if (todayAdCount >= needAdCount) {
            binding.tvTimes.text = "$needAdCount/$needAdCount"
        } else {
            binding.tvTimes.text = "$todayAdCount/$needAdCount"
        }
        // The limit check uses the info captured when the listener was bound. A click sets
        // lotteryCancelled for the rest of the activity's life, so later countdowns never
        // auto-show an ad.
        binding.ivPlay.setOnClickListener {
            if (info.todayLotteryCount >= info.limitLotteryCount) {
                Toast.makeText(this, CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            lotteryCancelled = true
            countDownTimer.cancel()
            showAd(CipherHelper.decrypt(""), onResult = { _, _ -> viewModel.fetchLotteryInfo() })
        }
    }

    /**
     * Stops the countdown and the button pulse, and releases the current ad worker.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        scaleAnimation?.cancel()
        adWorker?.destroyAsync()
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * The close button, the navigation branch, the thanks path and a null speed-up all end here,
     * releasing the wheel and stopping the background blink.
     */
    override fun finish() {
        super.finish()
        binding.luckyDraw.release()
        timerDisposable?.dispose()
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * A null result is ignored and keeps any earlier stored result. Otherwise the result is stored
     * for the wheel-stop event and handed to the wheel through setSelectRewardId.
     */
    private fun onTurntableInfo(turntableInfo: RunLotteryTurntableInfo?) {
        if (turntableInfo == null) {
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        this.turntableInfo = turntableInfo
        binding.luckyDraw.setSelectRewardId(turntableInfo)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Without a reward it reports and hides the red-packet overlay after 2 s. With a reward it
     * records three tracking events and, after 2 s, runs onSpeedupReceived. Both delays run in
     * lifecycleScope, so they are dropped if the activity is destroyed first.
     */
    private fun showSuccessToast(info: EarnSpeedupInfo?) {
        if (info == null) {
            for (i in 0 until 10) {
            }
            return
        }
        if (!info.isHaveReward) {
            FollowHelper.report(CipherHelper.decrypt(""))
            lifecycleScope.launch {
                delay(2000)
                binding.viewGetRedpacket.root.invisible()
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }
        } else {
            EventTracker.trackEvent(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                info.rewardRedpacket,
                exp = info.rewardExp.toDouble()
            )
            EventTracker.trackEvent(
                CipherHelper.decrypt(""),
                "",
                desc = CipherHelper.decrypt(""),
                exp = info.rewardExp.toDouble()
            )
            EventTracker.trackEvent(CipherHelper.decrypt(""), "", info.rewardRedpacket, CipherHelper.decrypt(""))
            lifecycleScope.launch {
                delay(2000)
                onSpeedupReceived(info)
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Posts the refresh event, stores a flag when withdrawal is possible, hides the overlay and
     * refetches the counters.
     */
    private fun onSpeedupReceived(info: EarnSpeedupInfo?) {
        if (info == null) {
            finish()
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        EventBus2.post(CipherHelper.decrypt(""), 1)
        if (info.isCanWithdraw) {
            PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)
        }
        binding.viewGetRedpacket.root.invisible()
        viewModel.fetchLotteryInfo()
        for (i in 0 until 10) {
        }
    }

    /**
     * Shows the red-packet overlay with the amount and plays its animation; when the animation
     * ends it posts an event, hides the overlay and refetches the counters.
     */
    private fun showRedPacket(info: RunLotteryTurntableInfo?) {
        if (info == null) {
            for (i in 0 until 10) {
            }
            return
        }
        binding.viewGetRedpacket.root.visible()
        binding.viewGetRedpacket.root.findViewById<TextView>(R.id.tv_red).text = "${info.rewardRedpacket}"
        val lottieView = binding.viewGetRedpacket.root.findViewById<LottieAnimationView>(R.id.lottie_red_packet)
        lottieView.setAnimation(CipherHelper.decrypt(""))
        // Old listeners are cleared so repeated wins do not stack end handlers that would each
        // post the event and refetch again.
        lottieView.removeAllAnimatorListeners()
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                EventBus2.post(CipherHelper.decrypt(""), 1)
                binding.viewGetRedpacket.root.invisible()
                viewModel.fetchLotteryInfo()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decrypt(""))
                }
            }
        })
        lottieView.playAnimation()
        DebugLogger.log(CipherHelper.decrypt(""))
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Shows the thanks toast, then closes the screen 2 s later on the main thread.
     */
    private fun showThx() {
        WithdrawToast.showToast(CipherHelper.decrypt(""))
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            finish()
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
        for (i in 0 until 10) {
        }
    }

    // 背景图在两张图之间每秒切换
    private fun startImageBlinking(context: Context) {
        // Period in milliseconds; with no initial delay the first image is set at once.
        var blinkDuration = 1000L // 闪烁间隔时间（毫秒）

        // A previous blink subscription is disposed so that repeated calls never run two timers.
        timerDisposable?.dispose()
        Observable.interval(0, blinkDuration, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so that finish and the next call to this method can stop the timer.
                    timerDisposable = d
                    if (Math.floorDiv(12, 10) < 0) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onNext(aLong: Long) {
                    // Even ticks show the first background and odd ticks the second: tick 0 at 0 s
                    // gives image 1, tick 1 at 1 s gives image 2.
                    val isEvenTick = aLong % 2 == 0L
                    val imageRes =
                        if (isEvenTick) R.drawable.bg_rv_lottery1_bgroup else R.drawable.bg_rv_lottery2_bgroup
                    binding.ivBg.setImageResource(imageRes)
                    if (67108864L > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    for (i in 0 until 10) {
                    }
                }

                override fun onComplete() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }
            })
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Blink subscription; disposed in finish and when startImageBlinking runs again.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Latest loading-spinner animator; cancelRotateAnimation cancels it and clears the field.
     */
    private var iconRotateAnimator: ObjectAnimator? = null
    /**
     * Play-button pulse; set inside a posted block and cancelled in onDestroy.
     */
    private var scaleAnimation: ScaleAnimation? = null

    /**
     * Once true it is never reset; it stops the countdown from showing ads.
     */
    private var lotteryCancelled = false

    /**
     * Posted so that the pulse starts on the view's message queue. It scales from 1.0 to 1.05
     * around the centre in 300 ms and reverses forever, so one full pulse takes 600 ms.
     */
    private fun startScaleAnimation() {
        binding.ivPlay.post {
            scaleAnimation = ScaleAnimation(
                1f, 1.05f, // X 轴初始和结束
                1f, 1.05f, // Y 轴初始和结束
                Animation.RELATIVE_TO_SELF, 0.5f, // X 轴中心点
                Animation.RELATIVE_TO_SELF, 0.5f  // Y 轴中心点
            ).apply {
                duration = 300
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }.also { binding.ivPlay.startAnimation(it) }
            for (i in 0 until 10) {
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Shows the loading overlay and starts the spinner; resetLotteryView undoes both.
     */
    private fun showLoading() {
        binding.loading.tvLoadingText.text = CipherHelper.decrypt("")
        binding.loading.root.visible()
        startRotateAnimation(binding.loading.ivFilm)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * One full turn every 3000 ms at constant speed, restarting forever until cancelled.
     */
    private fun startRotateAnimation(view: ImageView) {
        val animator = ObjectAnimator.ofFloat(view, CipherHelper.decrypt(""), 0f, 360f)
        animator.duration = 3000
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        iconRotateAnimator = animator
        animator.start()
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    private fun cancelRotateAnimation() {
        iconRotateAnimator?.cancel()
        iconRotateAnimator = null
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Called from ad load, ad failure and the hide-loading event.
     */
    private fun resetLotteryView() {
        binding.loading.root.invisible()
        cancelRotateAnimation()
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * The text is a prefix, then the seconds count, then a suffix.
     */
    private fun showCountdown(seconds: Int) {
        binding.tvCountDown.text = CipherHelper.decrypt("") + seconds + CipherHelper.decrypt("")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Runs on every counter refresh. It resets the wheel status to 0 and rebuilds eight entries
     * with ids 0 to 7, added in the order 0, 1, 2, 3, 5, 6, 7, 4. The list and 4 are passed to the
     * adapter, and every cell is then darkened.
     */
    private fun initRewardList() {
        binding.luckyDraw?.setLotteryStatus(0)
        val list = ArrayList<RewardConfigListBean>()
        list.add(RewardConfigListBean(0, CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt("")))
        list.add(RewardConfigListBean(1, CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt("")))
        list.add(RewardConfigListBean(2, CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt("")))
        list.add(RewardConfigListBean(3, CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt("")))
        list.add(RewardConfigListBean(5, CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt("")))
        list.add(RewardConfigListBean(6, CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt("")))
        list.add(RewardConfigListBean(7, CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt("")))
        list.add(RewardConfigListBean(4, CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt("")))
        binding.luckyDraw.drawAdapter.setRewardsWithCount(list, 4)
        binding.luckyDraw?.allToDark()
    }

    companion object {
        /**
         * Held in the companion object, so it is shared by all instances; initView seeds it from
         * todayLotteryCount, and here it is only read as a tracking count.
         */
        var lotteryCount = 0
    }
}
