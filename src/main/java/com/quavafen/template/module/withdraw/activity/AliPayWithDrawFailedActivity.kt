/*
 * Shows the screen for a failed Alipay withdrawal, where the user can tap a button to watch an ad
 * or close the page. initView reads the needReward flag from the launch Intent and wires both
 * buttons, and initData subscribes to the view model's alipayReward data. Tapping the ad button
 * shows a looping loading overlay and asks SceneAdManager to load an ad into binding.startupview.
 * When the ad closes, or a splash-type ad's video finishes, the view model fetches the reward, and
 * onRewardBeanChanged either opens AliPayWithDrawResultActivity or shows a toast and finishes. The
 * overridden finish reads needReward to decide whether to change several AppPrefs flags and post a
 * bus event.
 */
package com.quavafen.template.module.withdraw.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.StatusBarUtils
import com.quavafen.template.EventTracker
import com.quavafen.template.bean.AlipayRewardBean
import com.quavafen.template.databinding.ActivityRedPacketDWithdrawFailedBinding
import com.quavafen.template.module.launch.widgets.StartupView
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.quavafen.template.CipherHelper
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.global.AdSourceType
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdReporter
import unnamed.AlipayRewardConfigRepository
import unnamed.SceneAdManager

/**
 * Activity whose view binding is built by inflateBinding; the base class calls initView and
 * initData.
 */
class AliPayWithDrawFailedActivity : AbstractActivity<ActivityRedPacketDWithdrawFailedBinding>() {


    /**
     * Scoped to this activity by viewModels(); its alipayReward LiveData feeds
     * onRewardBeanChanged.
     */
    private val viewModel: WithDrawViewModel by viewModels()
    /**
     * Worker created by loadBannerAd; the listener there reads this field back to show the ad and
     * report it, so it is assigned before reloadAd is called.
     */
    private var adWorker: AdWorker? = null
    /**
     * Animator for the loading overlay's icon; cancelRotation sets it back to null.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Starts from the launch extra, defaulting to false, and is set to true whenever the reward
     * result is null or not in withdraw status; finish reads it.
     */
    private var needReward = false

    companion object {

        /**
         * Key under which start writes the needReward extra and initView reads it; both sides use
         * this one constant, so they always match.
         */
        private val EXTRA_KEY = CipherHelper.decrypt("")

        @JvmStatic
        fun start(context: Context, needReward: Boolean = false) {
            val intent = Intent(context, AliPayWithDrawFailedActivity::class.java).apply {
                putExtra(EXTRA_KEY, needReward)
            }
            context.startActivity(intent)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""))
            }
        }
    }

    /**
     * Inflates the layout binding that the base class exposes as binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityRedPacketDWithdrawFailedBinding {
        val inflated = ActivityRedPacketDWithdrawFailedBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""))
        }
        return inflated
    }

    /**
     * Fills the static texts, makes the status bar non-light, reads the launch flag, tracks a page
     * event and wires the two buttons.
     */
    override fun initView() {
        binding.textView1.text = CipherHelper.decrypt("")
        binding.textView2.text = CipherHelper.decrypt("")
        binding.textView3.text = CipherHelper.decrypt("")
        binding.tvCancel.text = CipherHelper.decrypt("")
        StatusBarUtils.setLightStatusBar(this, false)
        // getBooleanExtra returns false when the extra is missing, so a plain Intent behaves like
        // start with needReward = false.
        needReward = intent.getBooleanExtra(EXTRA_KEY, false)
        EventTracker.track(
            CipherHelper.decrypt(""),
            CipherHelper.decrypt("")
        )
        with(binding) {
            // The button row starts the ad flow; cancel only calls finish, which still applies the
            // needReward handling in the overridden finish.
            llBtn.setOnClickListener { onAdButtonClick() }
            tvCancel.setOnClickListener { onCloseClick() }
        }
    }

    /**
     * Only subscribes; in this class fetchAlipayReward is called only from ad callbacks, so
     * results arrive after an ad closes or finishes.
     */
    override fun initData() {
        observeRewardData()
    }

    /**
     * 观察支付宝提现奖励数据
     */
    private fun observeRewardData() {
        // Observing with this activity as lifecycle owner means updates are delivered only while
        // it is started and stop after it is destroyed.
        viewModel.alipayReward.observe(this) { data ->
            onRewardBeanChanged(data)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Chooses one of three outcomes: null data or a non-withdraw status shows an error and
     * finishes, and a withdraw status opens the result screen.
     */
    private fun onRewardBeanChanged(reward: AlipayRewardBean?) {
        if (reward == null) {
            needReward = true
            showErrorAndFinish()
        } else if (reward.isWithdrawStatus()) {
            EventTracker.track(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
            // The config request is asynchronous; finish runs inside its callback whether or not a
            // config came back, so a null config closes this page without opening the result
            // screen.
            AlipayRewardConfigRepository.requestConfig { config ->
                if (config != null) {
                    // Passes the configured money converted to Double and true as the third
                    // argument.
                    AliPayWithDrawResultActivity.start(
                        this@AliPayWithDrawFailedActivity,
                        config.money.toDouble(),
                        true
                    )
                }
                // In this branch needReward keeps its launch value, so the AppPrefs changes in
                // finish apply only if the activity was started with needReward = true.
                finish()
                for (i in 0 until 10) {
                }
            }
        } else {
            // Any non-null result that is not in withdraw status is handled the same way as a null
            // result.
            needReward = true
            showErrorAndFinish()
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Shows the loading overlay with its text and starts the endless icon animation; it stays up
     * until an ad is shown or fails.
     */
    private fun showLoadingState() {
        with(binding.loading) {
            tvLoadingText.text = CipherHelper.decrypt("")
            root.show()
            startRotation(ivFilm)
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Hides the overlay and stops its animation; called from onAdShowed, onAdShowFailed and
     * onAdFailed.
     */
    private fun stopLoadingAndShow() {
        binding.loading.root.hide()

        cancelRotation()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Stops animation and removes every child of the ad container once the reward fetch has been
     * triggered, so the next tap starts with an empty container.
     */
    private fun clearAdContainer() {
        with(binding.startupview) {
            clearAnimation()
            removeAllViews()
        }
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""))
        }
    }


    /**
     * Starts one ad attempt per tap: the overlay is shown first, then the load runs in
     * lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    private fun onAdButtonClick() {
        val adPos = CipherHelper.decrypt("")
        CipherHelper.decrypt("")
        showLoadingState()
        lifecycleScope.launch {
            delay(0)
            // The listener decides the follow-up by the current worker's source type: splash ads
            // fetch on video finish, reward videos chain a second ad on close, and other types
            // fetch on close.
            SceneAdManager.loadInContainer(
                this@AliPayWithDrawFailedActivity,
                binding.startupview,
                adPos,
                object : AdEventListener() {

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(CipherHelper.decrypt(""))
                        }
                    }

                    override fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""))
                        }
                    }

                    // First visible moment of the ad: the overlay is removed, a log line and two
                    // events are recorded, and the current worker's position id and ad info are
                    // reported, as null if SceneAdManager has no current worker.
                    override fun onAdShowed() {
                        super.onAdShowed()

                        stopLoadingAndShow()
                        Logger.warn(
                            CipherHelper.decrypt(""),
                            CipherHelper.decrypt("")
                        )
                        EventTracker.track(
                            CipherHelper.decrypt(""),
                            CipherHelper.decrypt("")
                        )
                        EventTracker.track(
                            CipherHelper.decrypt(""),
                            CipherHelper.decrypt("")
                        )
                        AdReporter.reportAdData(
                            SceneAdManager.currentWorker?.basePositionId,
                            SceneAdManager.currentWorker?.adInfo
                        )
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(CipherHelper.decrypt(""))
                        }
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(CipherHelper.decrypt(""))
                        }
                    }

                    // Only splash-type ads fetch the reward here; any other type waits for
                    // onAdClosed.
                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        val adInfo = SceneAdManager.currentWorker?.adInfo
                        val sourceType = adInfo?.sourceType
                        if (sourceType == AdSourceType.SPLASH) {
                            viewModel.fetchAlipayReward()
                            clearAdContainer()
                        }
                        for (i in 0 until 10) {
                        }
                    }

                    // For a reward video, a second ad is loaded into the same container and the
                    // reward is fetched only when that ad signals finish; for any other type, the
                    // fetch happens at once.
                    override fun onAdClosed() {
                        super.onAdClosed()

                        val adInfo = SceneAdManager.currentWorker?.adInfo
                        val sourceType = adInfo?.sourceType
                        // The message is the decrypted prefix plus the type's description; a null
                        // sourceType is appended as the text null.
                        LogUtils.e(
                            CipherHelper.decrypt(""),
                            CipherHelper.decrypt("") + sourceType?.getDesc()
                        )
                        if (sourceType == AdSourceType.REWARD_VIDEO) {
                            // awardBubbleVisible = false selects the second of the two position
                            // ids in loadBannerAd; the lambda becomes its OnFinishListener.
                            loadBannerAd(binding.startupview, false) {
                                viewModel.fetchAlipayReward()
                                clearAdContainer()
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println(CipherHelper.decrypt(""))
                                }
                            }
                        } else {
                            viewModel.fetchAlipayReward()
                            clearAdContainer()
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""))
                        }
                    }

                    // On a show failure the overlay is removed and a toast shown, but nothing is
                    // fetched, so the user stays here and can tap again.
                    override fun onAdShowFailed() {
                        super.onAdShowFailed()
                        stopLoadingAndShow()
                        Toast.makeText(
                            this@AliPayWithDrawFailedActivity,
                            CipherHelper.decrypt(""),
                            Toast.LENGTH_SHORT
                        ).show()
                        Logger.warn(
                            CipherHelper.decrypt(""),
                            CipherHelper.decrypt("")
                        )
                        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(CipherHelper.decrypt(""))
                        }
                    }

                    // A load failure is handled like a show failure except for the log line:
                    // overlay removed, toast shown, no fetch.
                    override fun onAdFailed(errorMsg: String?) {
                        super.onAdFailed(errorMsg)
                        stopLoadingAndShow()
                        Toast.makeText(
                            this@AliPayWithDrawFailedActivity,
                            CipherHelper.decrypt(""),
                            Toast.LENGTH_SHORT
                        ).show()
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(CipherHelper.decrypt(""))
                        }
                    }
                }
            )
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""))
            }
        }
    }


    /**
     * Loads an ad into startupView for the position chosen by awardBubbleVisible and shows it as
     * soon as it loads; onFinish is called from onAdClosed, onVideoFinish, onAdShowFailed and
     * onAdFailed, so it can run more than once for one ad.
     */
    private fun loadBannerAd(
        startupView: FrameLayout,
        awardBubbleVisible: Boolean,
        onFinish: StartupView.OnFinishListener?
    ) {
        // true selects the first decrypted position id and false the second.
        val adPositionId =
            if (awardBubbleVisible)
                CipherHelper.decrypt("")
            else CipherHelper.decrypt("")
        val request = SceneAdRequest(adPositionId)

        // Setting the banner container makes the worker render into the passed layout, here the
        // same startupview used by the first ad.
        val adWorkerParams = AdWorkerParams().apply {
            setBannerContainer(startupView)
        }

        val listener = object : AdEventListener() {


            // Showing happens here rather than after reloadAd, because the ad is only ready once
            // this callback fires.
            override fun onAdLoaded() {
                super.onAdLoaded()
                LogUtils.e(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt("")
                )
                adWorker?.showAdInActivity(this@AliPayWithDrawFailedActivity)
                if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""))
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()

                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                onFinish?.onFinish()
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""))
                }
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                onFinish?.onFinish()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""))
                }
            }

            override fun onAdShowed() {
                super.onAdShowed()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                // Reports with this method's own worker instead of SceneAdManager.currentWorker.
                AdReporter.reportAdData(adWorker?.basePositionId, adWorker?.adInfo)
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""))
                }
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                onFinish?.onFinish()
                if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""))
                }
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                onFinish?.onFinish()
            }
        }

        // Replaces any earlier worker reference; the field must be set before reloadAd so the
        // callbacks above can reach it.
        adWorker = AdWorker(this, request, adWorkerParams, listener)
        adWorker?.reloadAd()
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""))
        }
    }


    /**
     * super.finish runs first; the extra work only runs when needReward is true and
     * AppPrefs.isEnabled() returns true, and because it then sets that flag to false, later calls
     * skip it until the flag is set again.
     */
    override fun finish() {
        super.finish()
        if (needReward) {
            if (AppPrefs.isEnabled()) {
                AppPrefs.setEnabled(false)
                AppPrefs.setConsent(true)
                AppPrefs.setOptedOut(true)

                // Posts the value 1 on EventBus2 under a decrypted key, after the three AppPrefs
                // flags are changed.
                com.telravik.tool.core.bus.EventBus2.post(CipherHelper.decrypt(""), 1)

                EventTracker.track(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt("")
                )
            }
        }
        for (i in 0 until 10) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Tracks an event, shows a short toast and finishes; both callers set needReward to true
     * first, so the AppPrefs handling in finish is attempted.
     */
    private fun showErrorAndFinish() {
        EventTracker.track(
            CipherHelper.decrypt(""),
            CipherHelper.decrypt("")
        )

        Toast.makeText(
            this,
            CipherHelper.decrypt(""),
            Toast.LENGTH_SHORT
        ).show()
        finish()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Closing goes through the overridden finish, so the needReward handling still applies.
     */
    private fun onCloseClick() {
        finish()
    }

    /**
     * Animates a float property of imageView from 0 to 360 over 3000 ms at constant speed,
     * restarting forever until cancelRotation is called.
     */
    private fun startRotation(imageView: ImageView) {
        rotateAnimator = ObjectAnimator.ofFloat(
            imageView,
            CipherHelper.decrypt(""),
            0f,
            360f
        ).apply {
            duration = 3000L
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        rotateAnimator?.start()
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Cancels the running animator and drops the reference; when rotateAnimator is already null
     * the safe call does nothing.
     */
    private fun cancelRotation() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        for (i in 0 until 10) {
        }
    }
}
