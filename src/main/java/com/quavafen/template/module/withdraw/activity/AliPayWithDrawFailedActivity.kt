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
import com.quavafen.template.uf4d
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

class AliPayWithDrawFailedActivity : AbstractActivity<ActivityRedPacketDWithdrawFailedBinding>() {


    private val viewModel: WithDrawViewModel by viewModels()
    private var adWorker: AdWorker? = null
    private var rotateAnimator: ObjectAnimator? = null
    private var needReward = false

    companion object {

        private val EXTRA_KEY = uf4d.Ϫ("")

        @JvmStatic
        fun start(context: Context, needReward: Boolean = false) {
            val intent = Intent(context, AliPayWithDrawFailedActivity::class.java).apply {
                putExtra(EXTRA_KEY, needReward)
            }
            context.startActivity(intent)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(uf4d.Ϫ(""))
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRedPacketDWithdrawFailedBinding {
        val inflated = ActivityRedPacketDWithdrawFailedBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(uf4d.Ϫ(""))
        }
        return inflated
    }

    override fun initViews() {
        binding.tvTitle.text = uf4d.Ϫ("")
        binding.tvContent.text = uf4d.Ϫ("")
        binding.tvBtnText.text = uf4d.Ϫ("")
        binding.tvCancel.text = uf4d.Ϫ("")
        StatusBarUtils.setDarkMode(this, false)
        needReward = intent.getBooleanExtra(EXTRA_KEY, false)
        EventTracker.track(
            uf4d.Ϫ(""),
            uf4d.Ϫ("")
        )
        with(binding) {
            llBtn.setOnClickListener { onAdButtonClick() }
            tvCancel.setOnClickListener { onCloseClick() }
        }
    }

    override fun initData() {
        observeRewardData()
    }

    /**
     * 观察支付宝提现奖励数据
     */
    private fun observeRewardData() {
        viewModel.alipayReward.observe(this) { data ->
            onRewardBeanChanged(data)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(uf4d.Ϫ(""))
        }
    }

    private fun onRewardBeanChanged(reward: AlipayRewardBean?) {
        if (reward == null) {
            needReward = true
            showErrorAndFinish()
        } else if (reward.isWithdrawStatus()) {
            EventTracker.track(
                uf4d.Ϫ(""),
                uf4d.Ϫ("")
            )
            AlipayRewardConfigRepository.requestConfig { config ->
                if (config != null) {
                    AliPayWithDrawResultActivity.start(
                        this@AliPayWithDrawFailedActivity,
                        config.money.toDouble(),
                        true
                    )
                }
                finish()
                for (i in 0 until 10) {
                }
            }
        } else {
            needReward = true
            showErrorAndFinish()
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(uf4d.Ϫ(""))
        }
    }

    private fun showLoadingState() {
        with(binding.loading) {
            loadingText.text = uf4d.Ϫ("")
            root.show()
            val icon = this.loadingIcon
            startRotation(icon)
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(uf4d.Ϫ(""))
        }
    }

    private fun stopLoadingAndShow() {
        val loading = binding.loading
        loading.root.hide()

        cancelRotation()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(uf4d.Ϫ(""))
        }
    }

    private fun clearAdContainer() {
        with(binding.startupview) {
            clearAnimation()
            removeAllViews()
        }
        if (Build.BRAND == uf4d.Ϫ("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(uf4d.Ϫ(""))
        }
    }


    private fun onAdButtonClick() {
        val adPos = uf4d.Ϫ("")
        uf4d.Ϫ("")
        showLoadingState()
        lifecycleScope.launch {
            delay(0)
            SceneAdManager.loadInContainer(
                this@AliPayWithDrawFailedActivity,
                binding.startupview,
                adPos,
                object : AdEventListener() {

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        if (Build.BRAND == uf4d.Ϫ("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(uf4d.Ϫ(""))
                        }
                    }

                    override fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(uf4d.Ϫ(""))
                        }
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()

                        stopLoadingAndShow()
                        Logger.warn(
                            uf4d.Ϫ(""),
                            uf4d.Ϫ("")
                        )
                        EventTracker.track(
                            uf4d.Ϫ(""),
                            uf4d.Ϫ("")
                        )
                        EventTracker.track(
                            uf4d.Ϫ(""),
                            uf4d.Ϫ("")
                        )
                        AdReporter.reportAdData(
                            SceneAdManager.currentWorker?.basePositionId,
                            SceneAdManager.currentWorker?.adInfo
                        )
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(uf4d.Ϫ(""))
                        }
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        if (Build.BRAND == uf4d.Ϫ("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(uf4d.Ϫ(""))
                        }
                    }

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

                    override fun onAdClosed() {
                        super.onAdClosed()

                        val adInfo = SceneAdManager.currentWorker?.adInfo
                        val sourceType = adInfo?.sourceType
                        LogUtils.e(
                            uf4d.Ϫ(""),
                            uf4d.Ϫ("") + sourceType?.getDesc()
                        )
                        if (sourceType == AdSourceType.REWARD_VIDEO) {
                            loadBannerAd(binding.startupview, false) {
                                viewModel.fetchAlipayReward()
                                clearAdContainer()
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println(uf4d.Ϫ(""))
                                }
                            }
                        } else {
                            viewModel.fetchAlipayReward()
                            clearAdContainer()
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(uf4d.Ϫ(""))
                        }
                    }

                    override fun onAdShowFailed() {
                        super.onAdShowFailed()
                        stopLoadingAndShow()
                        Toast.makeText(
                            this@AliPayWithDrawFailedActivity,
                            uf4d.Ϫ(""),
                            Toast.LENGTH_SHORT
                        ).show()
                        Logger.warn(
                            uf4d.Ϫ(""),
                            uf4d.Ϫ("")
                        )
                        if (Build.BRAND == uf4d.Ϫ("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(uf4d.Ϫ(""))
                        }
                    }

                    override fun onAdFailed(errorMsg: String?) {
                        super.onAdFailed(errorMsg)
                        stopLoadingAndShow()
                        Toast.makeText(
                            this@AliPayWithDrawFailedActivity,
                            uf4d.Ϫ(""),
                            Toast.LENGTH_SHORT
                        ).show()
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(uf4d.Ϫ(""))
                        }
                    }
                }
            )
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(uf4d.Ϫ(""))
            }
        }
    }


    private fun loadBannerAd(
        startupView: FrameLayout,
        awardBubbleVisible: Boolean,
        onFinish: StartupView.OnFinishListener?
    ) {
        val adPositionId =
            if (awardBubbleVisible)
                uf4d.Ϫ("")
            else uf4d.Ϫ("")
        val request = SceneAdRequest(adPositionId)

        val adWorkerParams = AdWorkerParams().apply {
            setBannerContainer(startupView)
        }

        val listener = object : AdEventListener() {


            override fun onAdLoaded() {
                super.onAdLoaded()
                LogUtils.e(
                    uf4d.Ϫ(""),
                    uf4d.Ϫ("")
                )
                adWorker?.showAdInActivity(this@AliPayWithDrawFailedActivity)
                if (Build.BRAND == uf4d.Ϫ("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(uf4d.Ϫ(""))
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()

                LogUtils.e(uf4d.Ϫ(""), uf4d.Ϫ(""))
                onFinish?.onFinish()
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(uf4d.Ϫ(""))
                }
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                LogUtils.e(uf4d.Ϫ(""), uf4d.Ϫ(""))
                onFinish?.onFinish()
                onFinish?.onFinish()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(uf4d.Ϫ(""))
                }
            }

            override fun onAdShowed() {
                super.onAdShowed()
                LogUtils.e(uf4d.Ϫ(""), uf4d.Ϫ(""))
                AdReporter.reportAdData(adWorker?.basePositionId, adWorker?.adInfo)
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(uf4d.Ϫ(""))
                }
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                LogUtils.e(uf4d.Ϫ(""), uf4d.Ϫ(""))
                onFinish?.onFinish()
                if (Build.BRAND == uf4d.Ϫ("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(uf4d.Ϫ(""))
                }
            }
        }

        adWorker = AdWorker(this, request, adWorkerParams, listener)
        adWorker?.reloadAd()
        if (Build.BRAND == uf4d.Ϫ("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(uf4d.Ϫ(""))
        }
    }


    override fun finish() {
        super.finish()
        if (needReward) {
            val wasEnabled = AppPrefs.isEnabled
            if (wasEnabled) {
                AppPrefs.isEnabled = false
                AppPrefs.setConsent(true)
                AppPrefs.setOptedOut(true)

                com.telravik.tool.core.bus.EventBus2.postEvent(uf4d.Ϫ(""), 1)

                EventTracker.track(
                    uf4d.Ϫ(""),
                    uf4d.Ϫ("")
                )
            }
        }
        for (i in 0 until 10) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(uf4d.Ϫ(""))
        }
    }

    private fun showErrorAndFinish() {
        EventTracker.track(
            uf4d.Ϫ(""),
            uf4d.Ϫ("")
        )

        Toast.makeText(
            this,
            uf4d.Ϫ(""),
            Toast.LENGTH_SHORT
        ).show()
        finish()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(uf4d.Ϫ(""))
        }
    }

    private fun onCloseClick() {
        finish()
    }

    private fun startRotation(imageView: ImageView) {
        rotateAnimator = ObjectAnimator.ofFloat(
            imageView,
            uf4d.Ϫ(""),
            0f,
            360f
        ).apply {
            duration = 3000L
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        rotateAnimator?.start()
        if (Build.BRAND == uf4d.Ϫ("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(uf4d.Ϫ(""))
        }
    }

    private fun cancelRotation() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        for (i in 0 until 10) {
        }
    }
}
