/*
 * Loads one rewarded ad and shows it once loaded. onRewardFinish marks the reward, and closing the
 * ad decides the outcome. A rewarded close asks DramaRepository to unlock the episode and reports
 * whether that succeeded; a load failure or an unrewarded close reports false.
 */
package com.quavafen.template.pangrowth.drama

import android.app.Activity
import com.quavafen.template.CipherHelper
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * 激励视频解锁：看完视频后向服务端解锁该集，结果回调 true；广告失败或未看完回调 false
 */
class DramaUnlockAd(
    private val activity: Activity,
    private val episode: Int,
    private val onResult: (Boolean) -> Unit
) {
    private var adWorker: AdWorker? = null
    private var rewarded = false

    fun load() {
        adWorker = AdWorker(activity, SceneAdRequest(CipherHelper.decrypt("")), AdWorkerParams(), object : AdEventListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adWorker?.showAdInActivity(activity)
            }

            override fun onRewardFinish() {
                super.onRewardFinish()
                rewarded = true
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                onResult(false)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Closing without the reward-finish event leaves rewarded false, so no unlock
                // request is made.
                if (rewarded) {
                    DramaRepository.unlockEpisode(episode, false, { onResult(true) }, { onResult(false) })
                } else {
                    onResult(false)
                }
            }
        })
        adWorker?.reloadAd()
    }
}
