/*
 * Runs a withdrawal page that starts a five-second countdown and, when the button is tapped or the
 * countdown ends untapped, shows a loading spinner and loads an ad into the startup view. Closing
 * that ad, or a splash video finishing, leads to Alipay authorization, which triggers the view
 * model's reward fetch. Each fetched result is routed to a result page, a failure page or a
 * delayed exit. The flag read from the launch intent into newUserFlow picks ad positions, tracked
 * events and exit path throughout. The banner worker, interstitial worker and rotation animator
 * are shared across these steps and released in finish.
 */
package com.quavafen.template.module.withdraw.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.ThreadUtils2
import com.telravik.tool.utils.StatusBarUtils
import com.quavafen.template.R
import com.quavafen.template.base.TranslucentBaseActivity
import com.quavafen.template.bean.AlipayRewardBean
import com.quavafen.template.databinding.ActivityRedPacketDBinding
import com.quavafen.template.module.launch.widgets.StartupView
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.quavafen.template.EventTracker
import com.quavafen.template.CipherHelper
import com.quavafen.template.AppConfig
import com.tools.base.auth.AuthCallback
import com.tools.base.auth.AuthServiceImp
import com.tools.base.utils.ext.hideView
import com.tools.base.utils.ext.showView
import com.tools.base.utils.AppPrefs
import com.xm.ark.adcore.ad.data.AdSourceItem
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.global.AdSourceType
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SceneAdManager
import unnamed.AdReporter
import unnamed.AlipayRewardConfigRepository
import org.json.JSONObject

/**
 * The page's amount and flow flag come from intent extras read in initView, using the keys from
 * the companion's launch.
 */
class NewUserWithDraw4Activity : TranslucentBaseActivity<ActivityRedPacketDBinding>() {

    private val viewModel by viewModels<WithDrawViewModel>()

    /**
     * banner 广告
     */
    private var bannerAdWorker: AdWorker? = null

    /**
     * 插屏广告
     */
    private var interstitialAdWorker: AdWorker? = null

    @Autowired(name = "isSuccess")
    @JvmField
    var isSuccess: Boolean = false

    @Autowired(name = "amount")
    @JvmField
    var amount: Double = 0.0

    // 是否要退出
    private var pendingExit = false

    //是否是新手流程
    private var newUserFlow = false

    // 是否点击了按钮
    private var hasClicked = false

    /**
     * 旋转动画
     */
    private var rotateAnimator: ObjectAnimator? = null

    /**
     * Runs for 5000 ms with a tick every 1000 ms; onTick shows whole seconds left, so 3999 ms left
     * is shown as 3.
     */
    private val countDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            LogUtils.e(
                CipherHelper.decrypt(""),
                "${CipherHelper.decrypt("")}${millisUntilFinished / 1000 / 1000}"
            )
            if (newUserFlow) {
                binding.tvWithdraw.text =
                    "${CipherHelper.decrypt("")}${millisUntilFinished / 1000}${CipherHelper.decrypt("")}"
            } else {
                binding.tvWithdraw.text =
                    "${CipherHelper.decrypt("")}${millisUntilFinished / 1000}${CipherHelper.decrypt("")}"
            }
        }

        // Runs only if the countdown was not cancelled, which the button and cancel handlers do;
        // an untapped page then clicks the button itself.
        override fun onFinish() {
            if (!hasClicked) {
                EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                binding.llBtn.performClick()
            }
        }
    }

    /**
     * launch writes the same two keys that initView reads back, so isSuccess = false (the default)
     * opens the page outside the new-user flow.
     */
    companion object WithdrawLauncher {
        private val amountKey: String = CipherHelper.decrypt("")
        private val successKey: String = CipherHelper.decrypt("")

        @JvmStatic
        fun launch(context: Context, amount: Double, isSuccess: Boolean = false) {
            Intent(context, NewUserWithDraw4Activity::class.java).apply {
                putExtra(amountKey, amount)
                putExtra(successKey, isSuccess)
            }.let(context::startActivity)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRedPacketDBinding {
        return ActivityRedPacketDBinding.inflate(inflater)
    }

    /**
     * 观察提现结果
     */
    private fun observeViewModel() {
        // Bound to this activity's lifecycle, so every value the view model posts while the page
        // is active runs onRewardLoaded once.
        viewModel.alipayReward.observe(this) { bean ->
            onRewardLoaded(bean)
        }

    }

    /**
     * Wraps finishAfterSettings in runOnUiThread so callers off the main thread can still reach
     * the view and handler code.
     */
    private fun scheduleFinish() {
        LogUtils.e(CipherHelper.decrypt(""), "${CipherHelper.decrypt("")}${Thread.currentThread().name}")
        ThreadUtils2.runOnUiThread {
            finishAfterSettings()
        }
    }


    /**
     * startupview hosts both the main ad and the banner ad, so removing its children clears
     * whichever of them is showing.
     */
    private fun clearBannerAd() {
        binding.startupview.let { container ->
            container.clearAnimation()
            container.removeAllViews()
        }

    }


    override fun initView() {
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))


        LogUtils.e(CipherHelper.decrypt(""), "${CipherHelper.decrypt("")}$this")
        binding.textView1.text = CipherHelper.decrypt("")
        binding.tvWithdraw.text = CipherHelper.decrypt("")
        binding.tvWithdraw.text = CipherHelper.decrypt("")
        // amount and newUserFlow must be read before the branch below, since that branch and both
        // click handlers depend on them.
        amount = intent.getDoubleExtra(amountKey, 0.0)
        newUserFlow = intent.getBooleanExtra(successKey, false)
        binding.tvCancel.text = CipherHelper.decrypt("")
        // Both branches start the same timer; they differ only in title image, tracked event and
        // labels, and the timer's onTick overwrites tvWithdraw every second.
        if (newUserFlow) {
            EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            binding.ivTitle.setImageResource(R.drawable.ic_bg_alipay_title4)
            binding.tvWithdraw.text = CipherHelper.decrypt("")
            countDownTimer.start()

            binding.tvCancel.text = CipherHelper.decrypt("")

        } else {
            binding.tvWithdraw.text = CipherHelper.decrypt("")
            countDownTimer.start()
        }

        binding.tvCancel.setOnClickListener {
            EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            // The timer is cancelled first so its onFinish cannot click the button after exit
            // begins; the new-user path goes through the settings update and a 200 ms delayed
            // close.
            if (newUserFlow) {
                countDownTimer.cancel()
                scheduleFinish()

            } else {
                finish()
            }
        }
        // Shown with Double.toString, so 1.0 reads "1.0" and 0.3 reads "0.3".
        binding.tvAmount.text = amount.toString()
        StatusBarUtils.setLightStatusBar(this, false)

        // Reached by a user tap or by the countdown's performClick; setting hasClicked and
        // cancelling the timer keeps both from running this twice.
        binding.llBtn.setOnClickListener {
            if (newUserFlow) {
                EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            } else {
                EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            }
            hasClicked = true
            countDownTimer.cancel()
            val adPos = if (newUserFlow) CipherHelper.decrypt("")
            else CipherHelper.decrypt("")
            val bannerAdPos = if (newUserFlow) CipherHelper.decrypt("")
            else CipherHelper.decrypt("")

            //显示加载动画
            setupLoadingView()
            lifecycleScope.launch {
                delay(0)
                // Closing the ad, or a splash video finishing, is what moves the flow on to
                // checkAuth; load or show failures only hide the spinner.
                val listener = object : AdEventListener() {

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // The ad type is read from SceneAdManager.currentWorker at callback time,
                        // not from a value captured in this listener.
                        val adWorker = SceneAdManager.currentWorker
                        val adItem = adWorker?.adInfo
                        val adSourceType = adWorker?.let { adItem?.sourceType }
                        LogUtils.e(CipherHelper.decrypt(""), "${CipherHelper.decrypt("")}${adSourceType?.desc}")
                        // A rewarded video is followed by a banner, and authorization waits until
                        // that banner reports finished; any other ad type goes straight to
                        // authorization.
                        if (adSourceType == AdSourceType.REWARD_VIDEO) {
                            LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                            loadBannerAd(binding.startupview, newUserFlow) {
                                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                                checkAuth()
                                // Runs after checkAuth, which only starts the asynchronous
                                // authorization, so the ad views are removed while authorization
                                // is still in progress.
                                clearBannerAd()
                            }
                        } else {
                            LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                            checkAuth()
                            clearBannerAd()
                        }

                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        hideBanner()
                    }

                    override fun onAdShowFailed() {
                        super.onAdShowFailed()
                        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                        hideBanner()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        // The spinner is hidden once the ad is on screen, then show events and the
                        // position and ad info are reported.
                        hideBanner()
                        if (newUserFlow) {
                            EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                        } else {
                            EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                        }
                        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))

                        AdReporter.reportAdData(
                            SceneAdManager.currentWorker?.basePositionId,
                            SceneAdManager.currentWorker?.adInfo
                        )
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        val adWorker = SceneAdManager.currentWorker
                        val adItem = adWorker?.adInfo
                        val adSourceType = adWorker?.let { adItem?.sourceType }
                        // Only a SPLASH source moves on here; the else branch of onAdClosed also
                        // calls checkAuth, so a splash ad that reports both events reaches it from
                        // each.
                        when(adSourceType){
                            AdSourceType.SPLASH ->{
                                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                                checkAuth()
                                clearBannerAd()
                            }
                            else ->{
                            }
                        }
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                    }

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                    }

                    override fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                    }
                }

                // Loads the ad chosen by newUserFlow into startupview; every later step depends on
                // the listener above.
                SceneAdManager.loadInContainer(this@NewUserWithDraw4Activity,
                    binding.startupview, adPos, listener)
            }

        }
    }

    /**
     * 加载 banner 广告，结束后回调 [callback]
     */
    private fun loadBannerAd(
        container: FrameLayout,
        newUserFlow: Boolean,
        callback: StartupView.AdFinishCallback?
    ) {
        // The banner position depends on the newUserFlow argument passed in, not on the field of
        // the same name.
        val bannerAd = if (newUserFlow) CipherHelper.decrypt("") else CipherHelper.decrypt("")
        val scenarioAdsRequest = SceneAdRequest(bannerAd)
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.bannerContainer = container

        // callback fires on close, load failure, show failure or video finish, so the caller moves
        // on whether or not a banner was shown.
        val bannerAdListener = object : AdEventListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                callback?.onFinish()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                callback?.onFinish()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                // Uses the bannerAdWorker field, which is assigned only after also returns, so
                // this relies on the load finishing after reloadAd returns.
                bannerAdWorker?.showAdInActivity(this@NewUserWithDraw4Activity)
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                callback?.onFinish()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            }

            override fun onAdShowed() {
                super.onAdShowed()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                AdReporter.reportAdData(bannerAdWorker?.basePositionId, bannerAdWorker?.adInfo)
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                callback?.onFinish()
            }
        }
        // Replaces any earlier banner worker; only the latest is destroyed in finish.
        bannerAdWorker = AdWorker(this, scenarioAdsRequest, adWorkerParams, bannerAdListener).also {
            it.reloadAd()
        }
    }

    override fun initData() {
        observeViewModel()
    }

    /**
     * 加载插屏广告
     */
    fun loadInterstitialAd(
        adPos: String,
        onLoad: (() -> Unit)? = null,
        onReal: ((isReal: Boolean, adInfo: AdSourceItem?) -> Unit)? = null
    ) {
        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        // VIP users get onReal(true, null) at once and no ad is loaded.
        if (AppConfig.isVip()) {
            LogUtils.d(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            onReal?.invoke(true, null)
            return
        }

        val adWorkerParams = AdWorkerParams()
        val interstitialAdListener = object : AdEventListener() {
            // onLoad runs and the spinner is hidden before the interstitial is shown through the
            // interstitialAdWorker field.
            override fun onAdLoaded() {
                super.onAdLoaded()
                onLoad?.invoke()
                hideBanner()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                interstitialAdWorker?.showAdInActivity(this@NewUserWithDraw4Activity)
            }
            // A failed interstitial load closes the whole page.
            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                finish()
            }
        }

        val scenarioAdsRequest = SceneAdRequest(adPos)
        interstitialAdWorker =
            AdWorker(this, scenarioAdsRequest, adWorkerParams, interstitialAdListener).also {
                it.reloadAd()
            }
    }


    /**
     * A null result and a result whose withdraw status is false lead to the same exit: a delayed
     * settings-aware close in the new-user flow, otherwise the failure page and an immediate
     * finish.
     */
    private fun onRewardLoaded(alipayRewardBean: AlipayRewardBean?) {
        if (alipayRewardBean == null) {
            if (newUserFlow) {
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                pendingExit = true
                scheduleFinish()

            } else {
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                AliPayWithDrawFailedActivity.start(this, newUserFlow)
                finish()
            }
        } else {
            if (alipayRewardBean.isWithdrawStatus) {
                if (newUserFlow) {
                    EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    // When config is non-null the result page opens with config.money and finish
                    // runs; finish then runs again below, so with a null config the page simply
                    // closes.
                    AlipayRewardConfigRepository.requestConfig { config ->
                        config?.let {
                            LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                            AliPayWithDrawResultActivity.start(
                                this,
                                it.money.toDouble(), newUserFlow)
                            finish()
                        }
                        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                        finish()
                    }
                } else {

                    EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    LogUtils.e(
                        CipherHelper.decrypt(""),
                        "${CipherHelper.decrypt("")}${Thread.currentThread().name}${CipherHelper.decrypt("")}$this"
                    )
                    // The result page opens 200 ms later, and it shows the bean's amount, not the
                    // one passed in the intent.
                    ThreadUtils2.postDelayed({
                        openResultPage(alipayRewardBean)
                    }, 200L)

                }

            } else {
                if (newUserFlow) {
                    LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    pendingExit = true
                    scheduleFinish()

                } else {
                    LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    AliPayWithDrawFailedActivity.start(this, newUserFlow)
                    finish()
                }
            }
        }
    }


    /**
     * After finishing itself, every instance of this class in the activity stack is also finished,
     * so no earlier copy is left open under the result page.
     */
    private fun openResultPage(alipayRewardBean: AlipayRewardBean) {
        AliPayWithDrawResultActivity.start(this, alipayRewardBean.amount.toDouble(), newUserFlow)
        //可以关闭提现页
        finish()
        ActivityUtils.finishActivity(this)
        ActivityUtils.finishActivity(NewUserWithDraw4Activity::class.java)
    }

    private fun checkAuth() {
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))

        // onSuccess and onFinish both call fetchAlipayReward, so a service that reports both
        // fetches twice and the observer handles each result; onFailed, onCancel and onStart do
        // nothing.
        AuthServiceImp.authorizeAliPay(object : AuthCallback<JSONObject> {
            override fun onStart() {
                ThreadUtils2.runOnUiThread {
                }
            }

            override fun onSuccess(`object`: JSONObject?) {
                ThreadUtils2.runOnUiThread {
                    EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                    viewModel.fetchAlipayReward()
                }
            }

            override fun onFailed() {
                ThreadUtils2.runOnUiThread {
                }
            }

            override fun onCancel() {
                ThreadUtils2.runOnUiThread {
                }
            }

            override fun onFinish() {
                ThreadUtils2.runOnUiThread {
                    viewModel.fetchAlipayReward()
                }
            }
        })
    }


    /**
     * 隐藏加载视图并停止旋转动画
     */
    private fun hideBanner() {
        // Also used in ad listeners as the spinner's stop path, so it must stay safe to call when
        // no animation is running.
        binding.loading.root.hideView()
        stopRotateAnimation()
    }

    /**
     * 停止动画
     */
    private fun stopRotateAnimation() {
        // Listeners are removed before cancel so no end callback fires, and the field is cleared
        // so the next startRotation makes a new animator.
        rotateAnimator?.removeAllListeners()
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    /**
     * 按需更新设置后关闭页面
     */
    private fun finishAfterSettings() {
        // The settings change runs once per stored state: after isEnabled is set false, later
        // calls skip straight to the delayed close.
        if (AppPrefs.isEnabled()) {
            AppPrefs.setEnabled(false)
            AppPrefs.setAdsEnabled(true)
            AppPrefs.setOptedOut(true)
            // Posts the value 1 on EventBus2 under a key from CipherHelper, so subscribers
            // elsewhere can react to the changed settings.
            EventBus2.post(CipherHelper.decrypt(""), 1)
            EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            LogUtils.e(CipherHelper.decrypt(""), "${CipherHelper.decrypt("")}$this")
        }
        // The close is delayed by 200 ms, as the result path is.
        ThreadUtils2.postDelayed({
            closeActivity()

        }, 200L)
    }

    private fun closeActivity() {
        // 可以关闭提现页
        finish()
        ActivityUtils.finishActivity(this)
        if(Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * 启动图片旋转动画
     */
    private fun startRotation(imageView: ImageView) {
        // Rotates the named property from 0 to 360 degrees over 3000 ms at constant speed;
        // repeatCount -1 is ObjectAnimator.INFINITE, so it spins until stopRotateAnimation cancels
        // it.
        rotateAnimator = ObjectAnimator.ofFloat(
            imageView,
            CipherHelper.decrypt(""),
            0F,
            360F
        ).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = -1
            start()
        }
    }

    /**
     * 设置按钮点击后的加载文字显示
     */
    private fun setupLoadingView() {
        // Shows the loading overlay and starts its spinner; hideBanner undoes both.
        binding.loading.tvLoadingText.text = CipherHelper.decrypt("")
        binding.loading.root.showView()
        startRotation(binding.loading.ivFilm)
    }

    override fun onDestroy() {
        super.onDestroy()
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Runs on every path out of this page, and some paths call it more than once, so the cleanup
     * below is null-checked.
     */
    override fun finish() {
        super.finish()
        // Ad workers are released only here; the fields keep their references after destroyAsync.
        interstitialAdWorker?.destroyAsync()
        bannerAdWorker?.destroyAsync()
        stopRotateAnimation()
        LogUtils.e(CipherHelper.decrypt(""), "${CipherHelper.decrypt("")}$this")
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            println(CipherHelper.decrypt(""))
        }
    }
}
