package com.quavafen.template.pangrowth.drama

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.quavafen.template.CipherHelper
import com.quavafen.template.abservice.AbServiceMgr
import com.quavafen.template.appwidget.WidgetPinHelper
import com.quavafen.template.databinding.DramaActivityApiDetailBinding
import com.quavafen.template.lpush.DramaNotificationHelper
import com.quavafen.template.member.bean.MemberInfo
import com.quavafen.template.module.follow.FollowModel
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.pangrowth.drama.unlock.UnlockActivity
import com.tools.base.utils.LiveDataBus
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.adcore.ad.lifecycle.LifecycleHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnimationListener
import unnamed.ContinuePlayEvent
import unnamed.DramaStats
import unnamed.SeekBarController
import unnamed.UserSession

/** 短剧详情页 */
class DramaDetailActivity : AbstractActivity() {
    companion object {
        var isShowing = false
    }

    private var watchDuration = 0L
    private var coinCount = 0
    private var retryCount = 0
    private var locked = false
    private var adjustCount = 0
    private var episodeIndex: Int = 0
    private var triggeredSteps = 0
    private var hasSelection = false
    private var seekDialog: SeekBarController? = null
    private var currentIndex = 0
    private var registered = false
    private var finishCalled = false
    private var playState = 0
    private var selectedIndex = 0
    private var pauseDuration = 0L
    private var dramaCallback: IDPDramaListener.Callback? = null
    private var countFrame = 1
    private var episodeIds: MutableList<Int> = mutableListOf()
    private val recordedIds: HashSet<Long> = DramaCache.getIdSet()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val withDrawViewModel by lazy { ViewModelProvider(this).get(WithDrawViewModel::class.java) }
    private val lotteryViewModel by lazy { ViewModelProvider(this).get(LotteryViewModel::class.java) }
    private var autoPlay = false
    private val detailParams = DPWidgetDramaDetailParams.obtain()
    private val pageSource: String = ""
    private val maxRetry = 0
    private var currentTitle: String = ""
    private var selectedTitle: String = ""

    private fun bindObservers() {
        // 监听用户信息变化
        withDrawViewModel.userInfoLiveData.observe(this) { userInfo ->
            bindUserInfo(userInfo)
        }
        // 首次加载用户信息
        withDrawViewModel.loadUserInfo()

        // 监听抽奖信息变化
        lotteryViewModel.lotteryInfoLiveData.observe(this) { lotteryInfo ->
            bindLotteryInfo(lotteryInfo)
        }

        EventBus2.observeInt(CipherHelper.decode(""), this) { coins ->
            onCoinsChanged(coins)
        }
        EventBus2.observeInt(CipherHelper.decode(""), this) {
            onWithdrawChanged(it)
        }
        EventBus2.observeInt(CipherHelper.decode(""), this) {
            onRefreshFromResume(it)
        }
        titleObserver = Observer<String> {
            openDramaFromLink(it)
        }
        if (!PrefsUtils.getBoolean(CipherHelper.decode(""), false)) {
            LiveDataBus.observeRaw(CipherHelper.decode(""), String::class.java, this, titleObserver)
        }
        EventBus2.observeInt(CipherHelper.decode(""), this) {
            onCallbackReady(it)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decode(""))
        }
    }

    private var titleObserver: Observer<String>? = null

    private fun updatePlayState(state: Int) {
        playState = state
        if (state == 1) {
            onPlayStateStart()
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    private fun showGuideLayer() {
        Logger.log(CipherHelper.decode(""))
        DramaStats.record()
        (binding as DramaActivityApiDetailBinding).guideLayout.visibility = View.VISIBLE
        (binding as DramaActivityApiDetailBinding).guideLayout.post { showNewbieGuide() }
        if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
    }

    private fun applySelection() {
        currentIndex = selectedIndex
        currentTitle = selectedTitle
        hasSelection = true
        for (i in 0 until 10) {
        }
    }

    override fun finish() {
        finishCalled = true
        if (registered) {
            openMainActivity()
            super.finish()
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decode(""))
            }
            return
        }
        super.finish()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinuePlayEvent(event: ContinuePlayEvent) {
        Logger.i(CipherHelper.decode(""), CipherHelper.decode(""))
        onRewardArrived(dramaCallback)
        if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册生命周期观察者
        LifecycleHelper.register(this, DramaDetailPageLifecycleObserver())

        // 注册到 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 再根据实验开关决定是否显示视图
        resetState()
        if (!AbServiceMgr.isExperimentOff() && !UserSession.isVip()) {
            resetState()
        } else {
            hideViews()
        }

        seekDialog = SeekBarController((binding as DramaActivityApiDetailBinding).seekBar, object : AnimationListener {
            override fun setDuration(duration: Long) {
                if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decode(""))
                }
            }

            override fun onProgress(curTime: Int, currentTime: Long, maxTime: Long) {
                val position = getProgress2()
                if (position == 5 || position == 7) {
                    if (getProgress() == 0 && !UserSession.isVip() && !AbServiceMgr.isExperimentOff()) {
                        val currentMs = currentTime * 1000
                        setPlayPosition(System.currentTimeMillis() - getPlayStartTime() - getPausedTime())
                        updateProgress(currentMs, curTime)
                        checkRewardProgress(20000, curTime, currentMs, maxTime * 1000)
                    } else {
                        onRefreshRequested()
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decode(""))
                }
            }

            override fun onStatus(status: Int) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decode(""))
                }
            }

            override fun onComplete() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decode(""))
                }
            }
        })
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        releaseResources()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (DramaNotificationHelper.isPushIntent(intent)) {
            registered = true
            setIntent(intent)
            handlePushIntent(intent)
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decode(""))
            }
            return
        }
        if (WidgetPinHelper.isWidgetIntent(intent)) {
            registered = true
            handleWidgetIntent(intent)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decode(""))
            }
            return
        }
        for (i in 0 until 10) {
        }
    }

    fun getEpisodeIndex(): Int {
        val index = episodeIndex
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
        return index
    }

    private fun getDramaMsgCount(): Int? {
        val localCount = DramaApiHelper.getUserMsgLive().value?.count ?: return null
        for (i in 0 until 10) {
        }
        return localCount
    }

    private fun getLatestCount(): Int? {
        val value = DramaApiHelper.getIndexLive().value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
        return value
    }

    private fun addFollow(dramaId: Int) {
        FollowModel.follow(dramaId, {
            FollowStore.addFollowedId(dramaId)
            updateFollowIcon()
        }, {
        })
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    private fun onMemberInfoChanged(memberInfo: MemberInfo) {
        (binding as DramaActivityApiDetailBinding).superMemberText.visibility =
            if (memberInfo.member) View.VISIBLE else View.GONE
        if (memberInfo.member) {
            onRewardArrived(dramaCallback)
            UnlockActivity.onMemberUnlocked()
        }
        checkMember()
    }

    /** 累计金币不超过 88 时，在 [view] 上播放 "+数量" 的上浮动画 */
    private fun addCoin(coinNumber: Int, view: TextView) {
        if (coinCount > 88) {
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decode(""))
            }
            return
        }
        coinCount += coinNumber
        view.text = "+${coinNumber}"
        view.visibility = View.VISIBLE
        val startY = 150f
        val endY = 0f
        val animation = android.view.animation.TranslateAnimation(0f, 0f, startY, endY)
        animation.duration = 1000
        view.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        (binding as DramaActivityApiDetailBinding).switchProgress.setProgress(coinNumber)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    override fun onResume() {
        super.onResume()
        lotteryViewModel.fetchLotteryInfo()
        if (PrefsUtils.getBoolean(CipherHelper.decode(""), false)) {
            show((binding as DramaActivityApiDetailBinding).fingerGuide)
        } else {
            hide((binding as DramaActivityApiDetailBinding).fingerGuide)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
    }
}
