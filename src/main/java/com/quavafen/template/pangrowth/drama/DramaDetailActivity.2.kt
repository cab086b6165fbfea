package com.quavafen.template.pangrowth.drama

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.app.hubert.guide.core.u439
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.PrefsUtils
import com.bytedance.sdk.dp.DPSdk
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.R
import com.quavafen.template.abservice.AbServiceMgr
import com.quavafen.template.databinding.DramaActivityApiDetailBinding
import com.quavafen.template.member.MemberManager
import com.quavafen.template.member.MemberRepository
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import com.quavafen.template.module.withdraw.bean.DramaUserInfo
import com.quavafen.template.module.withdraw.bean.LotteryInfo
import com.quavafen.template.pangrowth.DramaApiHelper
import unnamed.UserSession

class DramaDetailActivity : AbstractActivity<DramaActivityApiDetailBinding>() {
    companion object {
        @JvmStatic
        fun onReset(activity: DramaDetailActivity) {
            activity.resetState()
        }

        @JvmStatic
        private fun bindUserInfo(activity: DramaDetailActivity, info: DramaUserInfo) {
            activity.binding.topWithDrawView.setUserInfo(info, CipherHelper.decrypt(""))
        }

        @JvmStatic
        private fun bindLotteryInfo(activity: DramaDetailActivity, info: LotteryInfo) {
            activity.binding.lotteryView.setLotteryInfo(info)
        }

        @JvmStatic
        private fun onWithdrawChanged(activity: DramaDetailActivity, integer: Int?) {
            activity.withDrawViewModel.loadUserInfo()
        }

        @JvmStatic
        private fun onCoinsChanged(activity: DramaDetailActivity, integer: Int?) {
            activity.withDrawViewModel.loadUserInfo()
            activity.binding.topWithDrawView.clear()
            activity.withDrawViewModel.clearData()
        }

        @JvmStatic
        fun applyState(activity: DramaDetailActivity, z: Boolean, i: Int, z1: Boolean) {
            activity.dispatchCallback(z, i, z1)
        }

        @JvmStatic
        fun getSelectedIndexOf(activity: DramaDetailActivity): Int? {
            return activity.getDramaMsgCount()
        }

        @JvmStatic
        fun updateItemState(activity: DramaDetailActivity, i: Int) {
            activity.addFollow(i)
        }

        @JvmStatic
        fun isShownFlagFor(activity: DramaDetailActivity, i: Int): Boolean {
            return activity.isShownFlag(i)
        }

        @JvmStatic
        fun onProgressUpdate(activity: DramaDetailActivity, i: Int) {
            activity.cancelFollow(i)
        }

        @SensorsDataInstrumented
        @JvmStatic
        private fun onCloseClick(activity: DramaDetailActivity, view: View) {
            activity.dramaInfo?.ᑄ()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        private fun refreshView(activity: DramaDetailActivity) {
            activity.binding.animationView.playAnimation()
        }

        @JvmField
        val KEY_CHANNEL = CipherHelper.decrypt("")

        private var dramaId2 = ""

        @JvmStatic
        fun setGuideStep(activity: DramaDetailActivity, i: Int) {
            activity.requestUnlock(i)
        }

        @JvmStatic
        fun getGuideHelper(activity: DramaDetailActivity): u439? {
            return activity.dramaInfo
        }
    }

    private var dramaInfo: u439? = null

    private var maxDuration = 0L
    private var elapsed = 0L
    private var lastTime = 0L
    private var dataLoaded = false
    private var tickCount = 0
    private var accumulatedReward = 0
    private var firstSectionShown = 0
    private var startTime = 0L
    private var count = 0
    private var episodeCount = 0
    private var adCount = 0
    private var titleObserver:  Observer<String>? = null
    private var finishing = false

    private var pendingCount = 0
    private var pendingBonus = 0
    private var adClickCount = 0
    private var lastPlayTime = 0L
    private var initialValue: Int = 1

    private val withDrawViewModel by viewModels<WithDrawViewModel>()
    private val lotteryViewModel by viewModels<LotteryViewModel>()
    private val maxRetry = 1

    private fun setRedStateUsed(layout: LinearLayout) {
        val find = layout.findViewById<TextView>(R.id.red_tv)
        val draw = resources.getDrawable(R.drawable.red_nouse)
        val red_status = layout.findViewById<View?>(R.id.red_status) as ImageView
        red_status.setBackgroundResource(R.drawable.nouse_s)
        find.setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null)
        find.setBackgroundResource(0)
        find.setText("")
    }
    private fun handleIntent2(intent: Intent) {
        val position = intent.getIntExtra(CipherHelper.decrypt(""), -1)
        EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""), null, position)

        run {
            if (intent.getSerializableExtra(CipherHelper.decrypt("")) != null) {
                val bean = intent.getSerializableExtra(CipherHelper.decrypt("")) as DramaConfigBean.Drama?
                if (bean != null) {
                    val dramaId = bean.sourceId
                    loadDramaData(this, dramaId, KEY_CHANNEL)
                }
            }
        }
    }

    private fun handleDramaData() {
        val dramaInfo = DramaApiHelper.getCurrentDrama()
        if (dramaInfo != null) {
            binding.dramaTitle.text = dramaInfo.title
            binding.currentTitle.text = dramaInfo.title
            EventTracker.trackDramaPlay(CipherHelper.decrypt(""),CipherHelper.decrypt(""),dramaInfo.title,dramaInfo.index,dramaId2)
            EventTracker.trackDramaShow(CipherHelper.decrypt(""),CipherHelper.decrypt(""),null,dramaInfo.title)

        }
        updateFollowIcon()
        if (DPSdk.isInitSuccess()) {
            loadDramaFragment()
        }

        val drama = DramaApiHelper.getCurrentDrama()

        drama?.let {
            DramaRepository.fetchEpisodeList(drama, { binding.currentTitle.text = drama.title })
            DramaRepository.fetchEpisodeList(drama, {})
        }

        MemberRepository.loadMemberInfo({})
    }

    private fun resetState() {
        binding.seekBar.setProgress(0)
        binding.seekBar.setSecondaryProgress(0)
        elapsed = 0
        lastTime = 0
        maxDuration = 0
        accumulatedReward = 0
        pendingCount = 0
        pendingBonus = 0
        tickCount = 0
        startTime = 0L
        adCount = 0
        firstSectionShown = 0
        dataLoaded = false
        adClickCount = 0
        lastPlayTime = 0L
        episodeCount = 0
        if (!UserSession.isLogin() && !AbServiceMgr.isExperimentOff()) {
            binding.redViewLayout.visibility = View.VISIBLE
            binding.bottomRed.visibility = View.VISIBLE
            binding.redPacketAddCoin.visibility = View.VISIBLE
            binding.redPacket1.root.visibility = View.VISIBLE
            binding.redPacket2.root.visibility = View.VISIBLE
            binding.redPacket3.root.visibility = View.VISIBLE
            binding.redPacket4.root.visibility = View.VISIBLE
            binding.redPacket5.root.visibility = View.VISIBLE
            EventTracker.trackDramaShow(CipherHelper.decrypt(""),CipherHelper.decrypt(""))
            EventTracker.trackDramaShow(CipherHelper.decrypt(""),CipherHelper.decrypt(""))
        }
        showRedPacketTip(binding.redPacket1.root)
        updateRedPacketView(binding.redPacket2.root)
        updateRedPacketView(binding.redPacket3.root)
        updateRedPacketView(binding.redPacket4.root)
        updateRedPacketView(binding.redPacket5.root)
        binding.redPacketAddCoin.startAnimation()

    }

    private fun setGetRedState(layout: LinearLayout) {
        val find = layout.findViewById<TextView>(R.id.red_tv)
        val draw = resources.getDrawable(R.drawable.red_small)
        val red_status = layout.findViewById<View?>(R.id.red_status) as ImageView
        red_status.setBackgroundResource(R.drawable.get_s)
        find.setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null)
        find.setBackgroundResource(0)
        find.setText("")
    }


    private fun playLoadingAnimation() {
        binding.animationView.setAnimation(CipherHelper.decrypt(""))
    }

    private fun updateTimer(elapsed: Long, maxDuration: Long) {
        updateProgress(elapsed, maxDuration)
    }

    private fun isShownFlag(i: Int): Boolean {
        return PrefsUtils.getBoolean(CipherHelper.decrypt("") + i, false)
    }

    private fun checkMember() {
        MemberManager.getMemberInfo().getMember()
    }
}
