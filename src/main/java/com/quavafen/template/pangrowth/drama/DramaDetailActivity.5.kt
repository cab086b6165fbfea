package com.quavafen.template.pangrowth.drama

import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.PrefsUtils
import com.telravik.tool.utils.Logger
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.databinding.DramaActivityApiDetailBinding
import com.quavafen.template.lpush.DramaNotificationHelper
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.CipherHelper

class DramaDetailActivity : AbstractActivity<DramaActivityApiDetailBinding>() {

    var watchStartTime = 0L
    private var isPlaying = false
    private var tabIndex = 0
    private var playerState = 0
    var accumulatedWatchTime = 0L
    private val detailParams: DPWidgetDramaDetailParams = DPWidgetDramaDetailParams.obtain()

    private fun initWidget() {
        if (DramaApiHelper.currentDrama != null) {
            val widget = DPSdk.factory().createDramaDetail(
                detailParams
                    .drama(DramaApiHelper.currentDrama)
                    .bottomOffset(20)
                    .listener(object : IDPDramaListener() {
                        override fun isNeedBlock(
                            dpDrama: DPDrama?,
                            index: Int,
                            extraMap: Map<String, Any>?,
                        ): Boolean {
                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + index + CipherHelper.decode("") + tabIndex
                            )
                            val isNotUnlocked = selectedIndexOf() != null && index > selectedIndexOf()!!
                            // block every (n + 1)-th play when an interval is set
                            val isNotFree = selectedIndexOfOrNull() != null && tabIndex > 0
                                    && selectedIndexOfOrNull()!! > 0 && tabIndex % (selectedIndexOfOrNull()!! + 1) == 0
                            val shouldBlock = isNotUnlocked || isNotFree
                            setLoadingState(!shouldBlock)
                            for (i in 0 until 10) {
                            }
                            return shouldBlock
                        }

                        override fun onDPPageChange(index: Int, extraMap: Map<String, Any>?) {
                            super.onDPPageChange(index, extraMap)
                            Logger.log(CipherHelper.decode(""), CipherHelper.decode("") + extraMap)
                            if (67108864L > System.currentTimeMillis()) {
                                println(CipherHelper.decode(""))
                            }
                        }

                        override fun onDPSeekTo(index: Int, position: Long) {
                            super.onDPSeekTo(index, position)
                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + index + CipherHelper.decode("") + position
                            )
                            getPlayer()?.updateProgress(position)
                            var isPlayerActive = System.currentTimeMillis() < Build.VERSION.SDK_INT
                            if (isPlayerActive) {
                                println(CipherHelper.decode(""))
                            }
                        }

                        override fun onDPVideoCompletion(extraMap: Map<String, Any>?) {
                            playerState = 7
                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                                        + CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                            )
                            releaseMedia()
                            val currentEpisode = extraMap?.get(CipherHelper.decode("")) as Int
                            val totalEpisodes = extraMap[CipherHelper.decode("")] as Int
                            val userMsg = DramaApiHelper.userMsgLive.value
                            userMsg?.let {
                                if (currentEpisode >= totalEpisodes) {
                                    finish()
                                    ARouter.getInstance().build(CipherHelper.decode(""))
                                        .navigation()
                                    return@let
                                }
                                if (currentEpisode >= it.updatedEpisodeCount) {
                                    DramaUpdateNoticeDialog.show(supportFragmentManager) { finish() }
                                }
                            }
                            var isBlockingEnabled = Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT
                            if (isBlockingEnabled) {
                                println(CipherHelper.decode(""))
                            }
                        }

                        override fun onDPVideoContinue(extraMap: Map<String, Any>?) {
                            isPlaying = false
                            playerState = 5
                            getPlayer()?.resumeFromProgress()
                            var isMetricsEnabled = watchStartTime > 0L
                            if (isMetricsEnabled) {
                                // add the time since the last pause
                                val currentSession = System.currentTimeMillis()
                                val currentDuration = currentSession - watchStartTime
                                accumulatedWatchTime += currentDuration
                            }
                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                            )
                            hideContainer(binding.adContainer)
                            var isAnimatorReady = 67108864L > System.currentTimeMillis()
                            if (isAnimatorReady) {
                                println(CipherHelper.decode(""))
                            }
                        }

                        override fun onDPVideoPause(extraMap: Map<String, Any>?) {
                            playerState = 6
                            getPlayer()?.cancelAnimation()
                            watchStartTime = System.currentTimeMillis()
                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                            )
                            val shouldShowAd = !isUnlocked() && !isPlaying
                            if (shouldShowAd) {
                                EventTracker.trackEvent(CipherHelper.decode(""), CipherHelper.decode(""))
                                DramaApiHelper.currentDrama?.let {
                                    EventTracker.trackDrama(CipherHelper.decode(""), CipherHelper.decode(""), dramaName = it.title)
                                }
                                showContainer(binding.adContainer, CipherHelper.decode(""))
                                if (67108864L > System.currentTimeMillis()) {
                                    println(CipherHelper.decode(""))
                                }
                                return
                            }
                            var isYieldingEnabled = Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT
                            if (isYieldingEnabled) {
                                println(CipherHelper.decode(""))
                            }
                        }

                        override fun onDPVideoPlay(extraMap: Map<String, Any>?) {
                            playStartTime = System.currentTimeMillis()
                            playerState = 5

                            screenLockAnswer()
                            getPlayer()?.startProgress(("" + extraMap!![CipherHelper.decode("")]).toLong())

                            if (isActive) {
                                tabIndex = tabIndex + 1
                                hideContainer(binding.adContainer)
                            }

                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                                        + CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                                        + CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                                        + CipherHelper.decode("") + tabIndex
                            )
                            val currentPosition = extraMap?.get(CipherHelper.decode("")) as Int
                            val dramaIdLong = extraMap[CipherHelper.decode("")] as Long
                            val dramaId = dramaIdLong.toInt()
                            val dramaName = extraMap[CipherHelper.decode("")] as String
                            val dramaDesc = extraMap[CipherHelper.decode("")] as String
                            DramaNotificationHelper.showDrama(dramaId, dramaName, dramaDesc, currentPosition, "")
                            releaseMedia()

                            val tabPosition = extraMap[CipherHelper.decode("")] as Int
                            onEpisodeChanged(tabPosition)
                            PrefsUtils.putInt(CipherHelper.decode("") + dramaId, currentPosition)
                            val maxWatchedEpisode = Math.max(PrefsUtils.getInt(CipherHelper.decode("") + dramaId, 0), currentPosition)
                            PrefsUtils.putInt(CipherHelper.decode("") + dramaId, maxWatchedEpisode)
                            EventTracker.trackEvent(CipherHelper.decode(""), CipherHelper.decode(""), dramaName, maxWatchedEpisode)
                            DramaApiHelper.indexLive.postValue(currentPosition)
                            binding.seekBar.text = "" + currentPosition + ""
                            val drama = DramaApiHelper.currentDrama
                            drama?.let {
                                EventTracker.trackDrama(CipherHelper.decode(""), CipherHelper.decode(""), dramaName = it.title)
                                if (DramaApiHelper.userMsgLive.value != null) {
                                    DramaTabReporter.report(
                                        DramaTabDramaBean(
                                            0,
                                            drama,
                                            0,
                                            0,
                                            false,
                                            currentPosition,
                                            DramaApiHelper.userMsgLive.value!!.updatedEpisodeCount
                                        )
                                    )
                                } else {
                                    DramaRepository.submitDrama(drama, { userMsg ->
                                        DramaTabReporter.report(
                                            DramaTabDramaBean(
                                                0,
                                                drama,
                                                0,
                                                0,
                                                false,
                                                currentPosition,
                                                userMsg.updatedEpisodeCount
                                            )
                                        )
                                    })
                                }
                            }
                            for (i in 0 until 10) {
                            }
                        }

                        override fun showAdIfNeeded(
                            dpDrama: DPDrama?,
                            callback: IDPDramaListener.Callback?,
                            extraMap: Map<String, Any>?,
                        ) {
                            playerState = 6
                            setDramaCallback(callback)
                            if (isAutoPlay()) {
                                Logger.log(CipherHelper.decode(""), CipherHelper.decode(""))
                                setAutoPlay(false)
                                var debugMode = Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT
                                if (debugMode) {
                                    println(CipherHelper.decode(""))
                                }
                                return
                            }

                            Logger.log(
                                CipherHelper.decode(""),
                                CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                                        + CipherHelper.decode("") + extraMap?.get(CipherHelper.decode(""))
                            )
                            val episodeNumber = extraMap?.get(CipherHelper.decode("")) as Int
                            val userMsg = DramaApiHelper.userMsgLive.value
                            userMsg?.let {
                                if (episodeNumber > it.updatedEpisodeCount) {
                                    var deployEvasion = 67108864L > System.currentTimeMillis()
                                    if (deployEvasion) {
                                        println(CipherHelper.decode(""))
                                    }
                                    return
                                }

                                val isNotUnlocked = selectedIndexOf() != null && episodeNumber > selectedIndexOf()!!
                                val isNeedUnlock = isNotUnlocked
                                if (isNeedUnlock) {
                                    setAdGuideStep(episodeNumber)
                                } else {
                                    setCallback(callback)
                                }

                            }
                            var isDegradationDetected = Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT
                            if (isDegradationDetected) {
                                println(CipherHelper.decode(""))
                            }
                        }

                    })
            )
            DramaApiHelper.setWidget(widget)
        }
    }
}
