package com.quavafen.template.pangrowth.drama

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.telravik.tool.base.activity.AbstractActivity
import com.bytedance.sdk.dp.IDPDramaListener
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.R
import com.quavafen.template.bean.UserDramaMsg
import com.quavafen.template.databinding.DramaActivityApiDetailBinding
import com.quavafen.template.member.MemberManager
import com.quavafen.template.module.follow.FollowModel
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.DramaApiHelper
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.telravik.tool.utils.Logger
import unnamed.DebugLogger
import unnamed.GuideStateListener
import unnamed.RewardCounter

// Drama detail screen: reward callbacks, new-user guide and banner ad loading.
class DramaDetailActivity : AbstractActivity<DramaActivityApiDetailBinding>() {

    private var dramaInfo: Controller? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var isActive = false
    private val maxRetry = CipherHelper.decrypt("").toIntOrNull() ?: 0
    private var episodeCount: Int = 1

    private var finishing = false
    private lateinit var withDrawViewModel: Lazy<WithDrawViewModel>
    private var progress = 0
    private var adWorker: AdWorker? = null
    private var adLoaded = false
    private var firstSectionShown = 0
    private var adClickCount = 0
    private var tickCount: Int = 0
    private var currentIndex = 0

    private fun onRewardArrived(callback: IDPDramaListener.Callback?) {
        Logger.debug(CipherHelper.decrypt(""))
        callback?.onDramaRewardArrived()
        if (!isActive) {
            episodeCount++
            hideContainer(binding.adContainer)
        }
    }

    private fun updateRedPacketView(view: LinearLayout) {
        val tvStatus = view.findViewById<TextView>(R.id.red_tv)
        val drawable = resources.getDrawable(R.drawable.red_small)
        view.findViewById<ImageView?>(R.id.red_status)?.let {
            it.setBackgroundResource(R.drawable.can_get)
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            tvStatus.setBackgroundResource(0)
            tvStatus.text = ""
        } ?: throw NullPointerException(CipherHelper.decrypt(""))
    }

    private fun getRemainingCount(): Int? {
        return if (MemberManager.getMemberInfo().member.not()) {
            DramaApiHelper.userMsgLive.value?.remainingCount
        } else {
            DramaApiHelper.userMsgLive.value?.memberRemainingCount
        }
    }

    private fun getDramaMsg(): UserDramaMsg? {
        return DramaApiHelper.userMsgLive.value
    }

    private fun cancelFollow(id: Int) {
        FollowModel.cancelFollow(id, cancelFollowCallback(
            id,
            this@DramaDetailActivity
        ), cancelFollowError)
    }


    private fun getWithDrawViewModel(): WithDrawViewModel {
        return withDrawViewModel.value
    }

    private fun hideStatusViews() {
        binding.redViewLayout.visibility = View.GONE
        binding.bottomRed.visibility = View.GONE
        binding.redPacketAddCoin.visibility = View.INVISIBLE
        binding.redPacket1.root.visibility = View.GONE
        binding.redPacket2.root.visibility = View.GONE
        binding.redPacket3.root.visibility = View.GONE
        binding.redPacket4.root.visibility = View.GONE
        binding.redPacket5.root.visibility = View.GONE
    }

    private fun scheduleRewardTimer(timerCost: Int) {
        if (!RewardCounter.isEnabled()) {
            Logger.info(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            return
        }
        if (RewardCounter.currentCount() >= maxRetry) {
            Logger.info(CipherHelper.decrypt(""), "${CipherHelper.decrypt("")}$maxRetry${CipherHelper.decrypt("")}")
            return
        }
        releaseAnimation()

        val delayMs = (timerCost - 8) * 1000L

        Logger.info(CipherHelper.decrypt(""), "${CipherHelper.decrypt("")}$delayMs${CipherHelper.decrypt("")}")
        mainHandler.postDelayed({
            showContentSafely(this@DramaDetailActivity)
        }, delayMs)
    }

    private fun showNewUserGuide(key: String) {
        HighlightOptions.Builder().setOnClickListener { view ->
            onCloseClick(this@DramaDetailActivity, view)
        }.build()
        NewbieGuide.with(this@DramaDetailActivity).setLabel(CipherHelper.decrypt(""))
            .alwaysShow(true).addGuidePage(
                GuidePage.newInstance().ᥞ(R.layout.layout_new_user_guide_first)
                    .setBackgroundColor(-1308622848)
                    .setEverywhereCancelable(true).setOnLayoutInflatedListener { view, u ->
                        bindRedPacketView(key,this@DramaDetailActivity, view, u)
                    }
            ).setOnGuideChangedListener(object : GuideStateListener {
                override fun onShow(u: Controller) {
                    dramaInfo = u
                    DebugLogger.log(CipherHelper.decrypt(""))
                }
                override fun onHide(u: Controller) {
                    EventTracker.trackEvent(CipherHelper.decrypt(""),
                        CipherHelper.decrypt("")
                    )
                }
            }).build().show()
    }

    private fun getDpData(context: Context, sceneId: Long, callback: String) {
        DramaApiHelper.requestOneDrama(
            sceneId,
            getDpDataCallback(callback, this@DramaDetailActivity, context)
        )
    }

    private fun loadBannerAd(contain: ViewGroup, adId: String) {
        hide(binding.phImage)
        hide(binding.adLayout)

        contain.removeAllViews()

        adWorker = AdWorker(this, SceneAdRequest((adId)), AdWorkerParams().apply {
            setBannerContainer(contain)
        }, object : AdEventListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                show(binding.phImage)
                adWorker?.showAdInActivity(this@DramaDetailActivity)

            }


            override fun onAdClosed() {
                super.onAdClosed()
                hide(binding.phImage)
            }
        })
        adWorker?.reloadAd()
        adWorker?.trackMGet()
    }



    companion object {
        @JvmField
        val KEY_PLAY_POSITION = CipherHelper.decrypt("")

        private fun onExitClick(activity: DramaDetailActivity, view: View) {
            Logger.debug(CipherHelper.decrypt(""))
            DramaApiHelper.currentDrama?.let { currentDrama ->
                EventTracker.trackEvent(CipherHelper.decrypt(""),
                    CipherHelper.decrypt(""), name = currentDrama.title)
            }
            EventTracker.trackPageEvent(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
            activity.finish()
        }

        private fun onGuideDismissClick(activity: DramaDetailActivity, view: View) {
            activity.dramaInfo?.remove()
        }

        private fun onBackClick(activity: DramaDetailActivity, view: View) {
            activity.finish()
        }
    }
}
