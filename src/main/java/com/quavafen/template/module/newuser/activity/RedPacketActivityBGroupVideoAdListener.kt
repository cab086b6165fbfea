/*
 * Handles ad callbacks for a RedPacketActivityBGroup and works directly on that activity's state.
 * When an ad shows, it marks the reward as shown, stops the activity's countdown, starts a
 * follow-up in the activity's lifecycle scope and stores the current ad's price as the earned
 * money before reporting it and refreshing the drama view. When an ad closes or a video finishes,
 * it stops the countdown, clears the drama view cache and, based on the ad source type, passes the
 * current ad info to the activity and then clears its startup view. Every callback reads
 * SceneAdManager.currentWorker afresh instead of keeping its own copy.
 */
package com.quavafen.template.module.newuser.activity

import android.os.Build
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.module.drama.view.DramaViewHelper
import com.quavafen.template.module.withdraw.view.WithdrawToast
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.xm.ark.adcore.global.AdSourceType
import kotlinx.coroutines.launch
import unnamed.AdReporter
import unnamed.SceneAdManager

/**
 * 视频广告监听器
 * 处理广告展示、关闭、视频完成等回调
 */
class RedPacketActivityBGroupVideoAdListener(
    private val activity: RedPacketActivityBGroup,
    private val isAuto: Boolean
)  : AdEventListener() {

    override fun onAdShowed() {
        super.onAdShowed()
        // Set before anything else, so the flag is already true even if the method returns early
        // for lack of ad info.
        activity.rewardShown = true
        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        // 停止广告倒计时
        activity.countDownTimer.cancel()
        // The follow-up runs in a coroutine tied to the activity's lifecycle, so it never blocks
        // this callback and stops if the activity is destroyed.
        activity.lifecycleScope.launch {
            onAdShowedDelayed(activity)
        }
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        // With no current worker or no ad info, the method returns here and skips the earned-money
        // update, the report, the refresh and the toast.
        val startupSourceResult = SceneAdManager.currentWorker?.adInfo ?: run {
            for (i in 0 until 10) {}
            return
        }
        // The price is copied unchanged, so an ad priced 30 sets earnedMoney to 30.
        val startupAmount = startupSourceResult.price
        // 更新价格
        activity.earnedMoney = startupAmount

        if (activity.earnedMoney > 50) {
            CipherHelper.decrypt("")
        } else {
            CipherHelper.decrypt("")
        }
        // The worker is read again here instead of reusing startupSourceResult.
        AdReporter.reportAdData(SceneAdManager.currentWorker?.basePositionId, SceneAdManager.currentWorker?.adInfo)
        DramaViewHelper.getInstance().refresh()
        WithdrawToast.showCustomToast()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Only logs and shows a short toast, and leaves the countdown and the activity's state as they
     * are.
     */
    override fun onAdShowFailed() {
        super.onAdShowFailed()
        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        // 广告展示失败
        Toast.makeText(activity, CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show()
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Only logs the source type description and changes no state.
     */
    override fun onSkippedVideo() {
        super.onSkippedVideo()
        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt("") + SceneAdManager.currentWorker?.adInfo?.sourceType?.desc)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Both branches below call handleAdSource and then clearStartupView in that order. For reward
     * video, these calls wait until the loadBanner callback runs.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        // 停止广告倒计时
        activity.countDownTimer.cancel()
        DramaViewHelper.getInstance().clearCache()
        val adSourceType = SceneAdManager.currentWorker?.adInfo?.sourceType
        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt("") + adSourceType?.desc)
        
        // A null source type takes the else branch and moves on at once.
        if (adSourceType != null && adSourceType == AdSourceType.REWARD_VIDEO) {
            // The banner goes into binding.startupView with the listener's isAuto flag, and the
            // activity continues only from inside the completion callback.
            activity.loadBanner(activity.binding.startupView, isAuto) {
                // 激励视频播放完成后，更新广告信息并跳转
                activity.handleAdSource(SceneAdManager.currentWorker?.adInfo)
                activity.clearStartupView()
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }
        } else {
            // 非激励视频类型，直接更新广告信息并跳转
            activity.handleAdSource(SceneAdManager.currentWorker?.adInfo)
            activity.clearStartupView()
        }
        for (i in 0 until 10) {}
    }

    /**
     * Only a splash source type moves the activity on from here. Other types just stop the
     * countdown, clear the cache and log.
     */
    override fun onVideoFinish() {
        super.onVideoFinish()
        // 停止广告倒计时
        activity.countDownTimer.cancel()
        DramaViewHelper.getInstance().clearCache()
        val adSourceType = SceneAdManager.currentWorker?.adInfo?.sourceType
        if (adSourceType != null && adSourceType == AdSourceType.SPLASH) {
            // 开屏广告类型，更新广告信息并跳转
            activity.handleAdSource(SceneAdManager.currentWorker?.adInfo)
            activity.clearStartupView()
        }

        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt("") + SceneAdManager.currentWorker?.adInfo?.sourceType?.desc)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }
}
