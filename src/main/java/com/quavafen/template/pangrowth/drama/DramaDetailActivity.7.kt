package com.quavafen.template.pangrowth.drama

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.appwidget.WidgetPinHelper
import com.quavafen.template.databinding.DramaActivityApiDetailBinding
import com.quavafen.template.lpush.DramaNotificationHelper
import com.quavafen.template.member.MemberRepository
import com.quavafen.template.pangrowth.DramaApiHelper
import com.xm.ark.adcore.core.AdWorker
import unnamed.SeekBarController

class DramaDetailActivity : AbstractActivity<DramaActivityApiDetailBinding>() {
    private var elapsed: Long = 0L
    // 进度 (0-10000, 表示0-100%)
    private var progress: Long = 0L
    private var position = 0
    private var pageIndex = 0
    private var episodeIndex = 0
    private var currentProgressInSeconds = 0
    private var totalSec = 0
    private var startTime = 0L
    private var lastTime = 0L
    private var localSec = 0
    private var dataLoadedState: Boolean = false
    private var dialogHelper: SeekBarController? = null
    private var dialogShownCount = 0
    private var state = 0
    private var adWorker: AdWorker? = null
    // 是否从桌面小组件或推送打开
    private var openedFromOutside = false
    private var rewardCount = 0
    private var retryCount = 0
    private var lastPosition: Long = 0L
    private var totalProgress: Long = 0L
    private var maxDuration: Long = 0L
    private val tag: String = CipherHelper.decrypt("")
    private var url = ""
    private var dramaName = ""
    private var totalCount = 0
    private var watchedEpisodeCount = 0

    fun getMaxDuration(): Long {
        val value = maxDuration
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun isPaused(): Boolean {
        val paused = dataLoadedState
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        return paused
    }

    fun getProgress(): Long {
        val value = progress
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    override fun getBinding(inflater: LayoutInflater): DramaActivityApiDetailBinding {
        val binding = DramaActivityApiDetailBinding.inflate(inflater)
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
        return binding
    }

    fun setElapsed(value: Long) {
        elapsed = value
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setTotalDuration(value: Long) {
        totalProgress = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun getPlayPosition(): Long {
        val value = startTime
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun setPageIndex(value: Int) {
        pageIndex = value
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun getElapsed(): Long {
        val value = elapsed
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun setPaused(paused: Boolean) {
        dataLoadedState = paused
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setUrl(value: String) {
        url = value
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCurrentProgressInSeconds(value: Int) {
        currentProgressInSeconds = value
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setState(value: Int) {
        state = value
        for (i in 0 until 10) {
        }
    }

    fun getLastPosition(): Long {
        val value = lastPosition
        for (i in 0 until 10) {
        }
        return value
    }

    fun showViews() {
        binding.bottomRed.visibility = View.VISIBLE
        binding.redPacket1.container.visibility = View.VISIBLE
        binding.redPacket2.container.visibility = View.VISIBLE
        binding.redPacket3.container.visibility = View.VISIBLE
        binding.redPacket4.container.visibility = View.VISIBLE
        binding.redPacket5.container.visibility = View.VISIBLE
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setPlayPosition(value: Long) {
        startTime = value
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun hideViews() {
        binding.bottomRed.visibility = View.GONE
        binding.redPacket1.container.visibility = View.GONE
        binding.redPacket2.container.visibility = View.GONE
        binding.redPacket3.container.visibility = View.GONE
        binding.redPacket4.container.visibility = View.GONE
        binding.redPacket5.container.visibility = View.GONE
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun getPageIndex(): Int {
        val value = pageIndex
        for (i in 0 until 10) {
        }
        return value
    }

    fun setMaxDuration(value: Long) {
        maxDuration = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setTotalCount(value: Int) {
        totalCount = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun getState(): Int {
        val value = state
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun setLastPosition(value: Long) {
        lastPosition = value
        for (i in 0 until 10) {
        }
    }

    fun setDramaName(value: String) {
        dramaName = value
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    override fun initView() {
        PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)

        // 设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        clearCachedDramas()

        bindClickListeners()

        binding.dramaDetailClose.setOnClickListener {
            finish()
        }

        binding.selectEpisodeLayout.setOnClickListener {
            showEpisodeDialog()
        }

        playLoadingAnimation()

        // 观察用户短剧信息
        DramaApiHelper.getUserMsgLive().observe(this) { userDramaMsg ->
            updateDramaTitle(userDramaMsg)
        }
        checkMember()
        binding.searchButton.setOnClickListener {
            openSearch()
        }
    }

    fun setProgress(value: Long) {
        progress = value
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun getDramaName(): String {
        val value = dramaName
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun hideContainer(group: ViewGroup) {
        binding.adLayout.visibility = View.GONE
        for (i in 0 until 10) {
        }
    }

    fun getTotalDuration(): Long {
        val value = totalProgress
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun getTotalCount(): Int {
        val value = totalCount
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    fun getUrl(): String {
        val value = url
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    override fun initData() {
        DramaStatusBus.pageStatus().value = 1
        if (WidgetPinHelper.isFromWidget(intent)) {
            openedFromOutside = true
            handleWidgetIntent(intent)
        } else if (DramaNotificationHelper.isFromPush(intent)) {
            openedFromOutside = true
            handlePushIntent(intent)
        } else {
            handleDramaData()
        }
        MemberRepository.memberInfoLive().observe(this) { info ->
            onMemberInfoChanged(info)
        }
        bindObservers()
    }

    fun updateProgress(second: Int, minute: Int, elapsedSec: Long, durationSec: Long) {
        // 根据 totalCount 分段计算进度 (0-10000)
        if (minute > 0) {
            val count = totalCount
            var value = 10000L
            if (minute < count) {
                val current = elapsed
                progress = (10000L * current * 100L / (count * durationSec)).toInt().toLong()
                lastPosition = current
            } else if (minute >= count) {
                val current = elapsed
                val target = second.toLong()
                if (current < target) {
                    val start = progress
                    val last = lastPosition
                    value = (start + (current - last) * (10000L - start) / (target - last)).toInt().toLong()
                }
                progress = value
            } else {
                progress = 10000L
            }
        }
        if (durationSec >= second) {
            if (!dataLoadedState) {
                updateTimer(elapsedSec, durationSec)
                if (Math.floorDiv(12, 10) < 0) {
                    println(CipherHelper.decrypt(""))
                }
                return
            }
        } else if (!dataLoadedState) {
            updateTimer(elapsedSec, durationSec)
        }
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }
}
