/*
 * Hosts the splash layout and drives one splash ad through an AdWorker whose banner container is
 * the layout's ad slot. loadSplashAd creates the worker and reloads it. The worker's listener
 * shows the ad once it has loaded and sends every end case through finish. The finished flag makes
 * that exit one-shot: the worker is destroyed and the caller's callback runs once per view.
 */
package com.quavafen.template.module.launch.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quavafen.template.CipherHelper
import com.quavafen.template.databinding.ViewMainStartupBinding
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * 开屏：默认图、logo、加载进度，开屏广告放进广告容器
 */
class StartupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnFinishListener {
        fun onFinish()
    }

    fun interface AdFinishCallback {
        fun onFinish()
    }

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout.
     */
    val binding = ViewMainStartupBinding.inflate(LayoutInflater.from(context), this, true)
    private var adWorker: AdWorker? = null
    private var finished = false

    /** 加载并展示开屏广告；广告关闭、跳过或失败时回调一次 callback */
    fun loadSplashAd(activity: Activity, callback: AdFinishCallback) {
        val params = AdWorkerParams()
        params.bannerContainer = binding.adContainer
        adWorker = AdWorker(activity, SceneAdRequest(CipherHelper.decrypt("")), params, object : AdEventListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.pbLoading.visibility = View.GONE
                adWorker?.showAdInActivity(activity)
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                finish(callback)
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                finish(callback)
            }

            override fun onSkippedVideo() {
                super.onSkippedVideo()
                finish(callback)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                finish(callback)
            }
        })
        adWorker?.reloadAd()
    }

    private fun finish(callback: AdFinishCallback) {
        // Failure, skip and close can each fire for the same ad, and this flag stops a second
        // callback. It is never reset, so a second loadSplashAd on this view never calls back.
        if (finished) return
        finished = true
        adWorker?.destroyAsync()
        callback.onFinish()
    }
}
