package com.quavafen.template.pangrowth.drama

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.app.hubert.guide.core.u439
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.Logger
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.quavafen.template.EventTracker
import com.quavafen.template.R
import com.quavafen.template.StringDecoder
import com.quavafen.template.bean.UserDramaMsg
import com.quavafen.template.databinding.DramaActivityApiDetailBinding
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.pangrowth.drama.unlock.UnlockActivity
import com.tools.base.utils.ext.gone
import com.xm.ark.adcore.core.AdWorker
import unnamed.DialogHelper

class DramaDetailActivity : AbstractActivity<DramaActivityApiDetailBinding>() {

    companion object {
        private var hasEntered: Boolean = false
        private val KEY_SOURCE_NAME = StringDecoder.decode("")
        private val KEY_ACTION = StringDecoder.decode("")

        @JvmField
        val KEY_DRAMA_ID = StringDecoder.decode("")
        @JvmField
        val KEY_DRAMA_TITLE = StringDecoder.decode("")
        @JvmField
        val KEY_UNLOCK_STATE = StringDecoder.decode("")
        @JvmField
        val KEY_PLAY_POSITION = StringDecoder.decode("")
        @JvmField
        val KEY_AD_TYPE = StringDecoder.decode("")
        @JvmField
        val KEY_REWARD_COUNT = StringDecoder.decode("")
        @JvmField
        val KEY_CHANNEL = StringDecoder.decode("")
        @JvmField
        val KEY_ENTRANCE = StringDecoder.decode("")
        @JvmField
        val KEY_FROM_PAGE = StringDecoder.decode("")
        @JvmField
        val KEY_SOURCE = StringDecoder.decode("")

        private var dramaId2: String = ""
    }

    private var startTime: Long = 0L
    private var lastTime: Long = 0L
    private var accumulatedReward = 0
    private var dramaInfo: u439? = null
    private var pendingProgress: Int = 0
    private var episodeCount: Int = 0
    private var playing = false
    private var watchedCount: Int = 0
    private var titleObserver: Observer<String>? = null
    private var rewardTimes: Int = 0
    private var adShowCount: Int = 0
    private var progressMode: Int = 0
    private var playStartTime: Long = 0L
    private var playTime: Long = 0L
    private var baseProgress = 0
    private var isPaused: Boolean = false
    private var dialogHelper: DialogHelper? = null
    private var tickCount: Int = 0
    private var lastEpisode: Int = 0
    private var unlockedEpisode: Int = 0
    private var adWorker: AdWorker? = null
    private var adLoaded: Boolean = false
    private var hintVisibility: Int = 0
    private var finishing = false
    private var rewardAmount: Int = 0
    private var progress: Int = 0
    private var elapsed: Long = 0L
    private var dramaCallback: IDPDramaListener.Callback? = null
    private var lastPlayTime = 0L
    private var viewShowTime: Long = 0L

    private var initialValue: Int = 1
    private var episodeIds: MutableList<Int> = ArrayList()
    private val followedDramaIds: HashSet<Long> = DramaIdStore.getIds()
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    // ── ViewModel ─────────────────────────────────────────────────────────────────
    private val withDrawViewModel: Lazy<WithDrawViewModel> = viewModels(
    )

    private val lotteryViewModel: Lazy<LotteryViewModel> = viewModels(
    )
    private var isActive: Boolean = true

    private val detailParams: DPWidgetDramaDetailParams = DPWidgetDramaDetailParams.obtain()

    init {
        detailParams.mCloseListener = View.OnClickListener {
            onExitClick(it)
        }
    }

    private val dramaId: String = StringDecoder.decode("")
    private val maxRetry = 3
    private var dramaName = ""
    private var dramaCover = ""
    private var rewardPercent: Int = 75
    private var rewardStep: Int = 1
    private var totalProgress: Int = 100

    private fun doBUnlockProcess(tgUnlockEpisode: Int) {
        Logger.debug(dramaId, StringDecoder.decode("") + tgUnlockEpisode)
        UnlockActivity.start(this, DramaAdEntrance.VideoDialogDramaUnlockDpWidgetBlock, tgUnlockEpisode) { success ->
            applyState(success, tgUnlockEpisode, true)
            if (67108864L > System.currentTimeMillis()) {
                println(StringDecoder.decode(""))
            }
        }
        for (i in 0 until 10) {
        }
    }

    private fun updateDramaTitle(msg: UserDramaMsg?) {
        if (null != msg) {
            val drama = DramaApiHelper.getCurrentDrama()
            if (drama != null) {
                val drama_name =
                    if (drama.title.length > 4) drama.title.take(4) + StringDecoder.decode("") else drama.title
                binding.dramaTitle.text = drama_name + String.format(
                    getString(R.string.drama_drama_detail_page_number),
                    msg.pageNumber()
                )
                binding.currentEpisode.text = "" + drama.index + ""
            }
            binding.updateEpisode.gone()
        }
    }

    private fun loadDramaFragment() {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode(""))
        setupDramaDetail()
        val widget = DramaApiHelper.getWidget()
        if (null != widget) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, widget.fragment)
                .commit()
        }
    }

    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.getIntExtra(StringDecoder.decode(""), -1)
        if (action != -1) {
            if (action == 1) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
        }
        if (null != intent.getSerializableExtra(StringDecoder.decode(""))) {
            val data = intent.getSerializableExtra(StringDecoder.decode("")) as DramaConfigBean.Drama?
            if (data != null) {
                val sourceId = data.sourceId
                EventTracker.trackEvent(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    data.title
                )
                loadDramaData(this, sourceId, KEY_FROM_PAGE)
            }
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * Common method for showing unlock dialog
     */
    private fun doAUnlockProcess(tgUnlockEpisode: Int) {
        DramaUnlockDialog.show(
            supportFragmentManager,
            tgUnlockEpisode,
            DramaAdEntrance.VideoDialogDramaUnlockDpWidgetBlock
        ) { success ->
            applyState(success, tgUnlockEpisode)
            if (Build.BRAND == StringDecoder.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringDecoder.decode(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }
    }

    private fun reportProgress() {
        getLatestCount()?.let { index ->
            DramaApiHelper.setCurrentIndex(index)
        }
        for (i in 0 until 10) {
        }
    }

    // Advances the progress value once per tick, adding any pending bonus first
    private fun updateProgress(millis: Long, durationMillis: Long) {
        if (millis == 0L) {
            if (67108864L > System.currentTimeMillis()) {
                println(StringDecoder.decode(""))
            }
            return
        }

        val maxProgress = totalProgress / 2

        progress = 0

        if (tickCount < 50) {
            tickCount++
        }

        if (pendingProgress > 0) {
            baseProgress += pendingProgress
            pendingProgress = 0
        } else if (tickCount < 50) {
            if (durationMillis < 60000L) {
                val reward = accumulatedReward
                if (progressMode == 1 && reward < 88) {
                    showRewardAnimation(88 - reward, binding.rewardText)
                } else {
                    showRewardAnimation(1, binding.rewardText)
                }
            } else {
                showRewardAnimation(1, binding.rewardText)
            }
        }

        progress = baseProgress + tickCount

        // Ensure progress does not exceed 100%
        if (progress > 100) {
            progress = 100
        }
        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }
    }
}
