/*
 * Wraps a page's IAdListener so that every callback passes through dispatch, which forwards it
 * only while the page is alive.
 */
package com.quavafen.template

import android.app.Activity
import com.xm.ark.adcore.core.IAdListener
import java.lang.ref.WeakReference

/**
 * 把场景广告的回调交给页面的监听器，页面已关闭时不再回调
 */
class AdCallbackDispatcher(activity: Activity, private val listener: IAdListener?) : IAdListener {

    /**
     * Weak, so a pending ad callback does not keep a closed activity in memory.
     */
    private val activityRef = WeakReference(activity)

    private fun dispatch(call: (IAdListener) -> Unit) {
        val activity = activityRef.get()
        // A callback is dropped if the listener is null, the activity has been collected, or the
        // activity is finishing.
        if (listener != null && activity != null && !activity.isFinishing) {
            call(listener)
        }
    }

    override fun onAdLoaded() = dispatch { it.onAdLoaded() }

    override fun onAdFailed(msg: String?) = dispatch { it.onAdFailed(msg) }

    override fun onAdClicked() = dispatch { it.onAdClicked() }

    override fun onAdShowed() = dispatch { it.onAdShowed() }

    override fun onAdShowFailed() = dispatch { it.onAdShowFailed() }

    override fun onAdClosed() = dispatch { it.onAdClosed() }

    override fun onVideoFinish() = dispatch { it.onVideoFinish() }

    override fun onSkippedVideo() = dispatch { it.onSkippedVideo() }

    override fun onRewardFinish() = dispatch { it.onRewardFinish() }

    override fun onStimulateSuccess() = dispatch { it.onStimulateSuccess() }
}
