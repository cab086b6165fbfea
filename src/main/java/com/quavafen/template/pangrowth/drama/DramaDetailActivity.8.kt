package com.quavafen.template.pangrowth.drama

import android.content.Context
import android.os.Build
import android.view.View
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.bytedance.sdk.dp.DPDrama
import com.quavafen.template.databinding.DramaActivityApiDetailBinding
import com.quavafen.template.EventTracker
import com.quavafen.template.CipherHelper
import com.xm.ark.adcore.core.AdCore
import java.util.LinkedHashMap

class DramaDetailActivity : AbstractActivity<DramaActivityApiDetailBinding>() {


    // View缓存映射表
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var hintVisibility = 0

    // 节点1标志，控制第一次领取逻辑是否已执行
    private var firstSectionShown = 0

    // 节点2标志，控制第二次领取逻辑是否已执行
    private var pendingCount = 0

    // 节点3标志，控制第三次领取逻辑是否已执行
    private var count = 0

    // 节点4标志，控制第四次领取逻辑是否已执行
    private var episodeCount = 0

    // 节点5标志，控制第五次领取逻辑是否已执行
    private var adCount = 0

    private var coinOffset = 0

    fun dispatchStep(
        id: Long,
        step: Int,
    ) {

        var i = step

        if (i > 98) {
            i = 0
        }

        if (i == 1 && isClickThrottled()) {
            val firstRedPacket = binding.redPacket1.root
            showRedPacketTip(firstRedPacket)
        }

        if (i >= 2 && i <= 5 && firstSectionShown == 0) {
            val firstRedPacket = binding.redPacket1.root
            bindAdLayout(firstRedPacket, binding.redPacketAddCoin)
            firstSectionShown = 1
            EventTracker.trackEvent(
                eventName = CipherHelper.decrypt(""),
                pageName = CipherHelper.decrypt("")
            )
            setGetRedState(binding.redPacket1.root)
            showRedPacketTip(binding.redPacket2.root)
            showRewardAnimation(
                8,
                binding.redCashBig
            )
            hintVisibility = 8
        }

        if (i >= 20 && i <= 23 && pendingCount == 0) {
            val secondRedPacket = binding.redPacket2.root
            bindAdLayout(secondRedPacket, binding.redPacketAddCoin)
            pendingCount = 1
            EventTracker.trackEvent(
                eventName = CipherHelper.decrypt(""),
                pageName = CipherHelper.decrypt("")
            )
            setGetRedState(binding.redPacket2.root)
            showRedPacketTip(binding.redPacket3.root)
            showRewardAnimation(
                8,
                binding.redCashBig
            )
            hintVisibility = 8
        }

        if (i >= 34 && i < 37 && count == 0) {
            val thirdRedPacket = binding.redPacket3.root
            bindAdLayout(thirdRedPacket, binding.redPacketAddCoin)
            count = 1
            EventTracker.trackEvent(
                eventName = CipherHelper.decrypt(""),
                pageName = CipherHelper.decrypt("")
            )
            setGetRedState(binding.redPacket3.root)
            showRedPacketTip(binding.redPacket4.root)
            showRewardAnimation(
                8,
                binding.redCashBig
            )
            hintVisibility = 8
        }

        if (i >= 50 && i < 53 && episodeCount == 0) {
            val fourthRedPacket = binding.redPacket4.root
            bindAdLayout(fourthRedPacket, binding.redPacketAddCoin)
            episodeCount = 1
            EventTracker.trackEvent(
                eventName = CipherHelper.decrypt(""),
                pageName = CipherHelper.decrypt("")
            )
            setGetRedState(binding.redPacket4.root)
            showRedPacketTip(binding.redPacket5.root)
            showRewardAnimation(
                8,
                binding.redCashBig
            )
            hintVisibility = 8
        }

        if (i >= 70 && i < 73 && adCount == 0) {
            val fifthRedPacket = binding.redPacket5.root
            bindAdLayout(fifthRedPacket, binding.redPacketAddCoin)
            adCount = 1
            EventTracker.trackEvent(
                eventName = CipherHelper.decrypt(""),
                pageName = CipherHelper.decrypt("")
            )
            val prefix = CipherHelper.decrypt("")
            val reportLimit = 20
            val offset = PrefsUtils.getInt(prefix, 1)

            if (offset <= reportLimit) {
                AdCore.reportError(
                    11604,
                    offset.toString()
                )
                Logger.debug(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt("") + offset
                )
                PrefsUtils.putInt(CipherHelper.decrypt(""), offset + 1)
            }


            setGetRedState(binding.redPacket5.root)
            showRewardAnimation(
                8,
                binding.redCashBig
            )
            hintVisibility = 8

            coinOffset += hintVisibility
        }

        // 根据当前步骤，处理已错过的红包节点
        if (i > 7 && firstSectionShown == 0) {
            firstSectionShown = 2
            setRedStateUsed(binding.redPacket1.root)
        }
        if (i > 23 && pendingCount == 0) {
            pendingCount = 2
            setRedStateUsed(binding.redPacket2.root)
        }
        if (i > 37 && count == 0) {
            count = 2
            setRedStateUsed(binding.redPacket3.root)
        }
        if (i > 53 && episodeCount == 0) {
            episodeCount = 2
            setRedStateUsed(binding.redPacket4.root)
        }
        if (i > 73 && adCount == 0) {
            adCount = 2
            setRedStateUsed(binding.redPacket5.root)
        }
        for (i1 in 0 until 10) {
        }
    }

    /**
     * 根据视图ID查找对应的View实例。
     *
     * 此方法使用了一个简单的缓存机制。首先检查是否已经缓存了指定ID的View，
     * 如果有，则直接返回缓存的View；如果没有，则通过findViewById查找该View，
     * 并在找到后将其缓存起来以便下次快速访问。
     *
     * @param id 需要查找的View的资源ID
     * @return 找到的View实例，如果不存在则返回null
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                cache[id] = view
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return view
    }

    /**
     * 清除视图缓存。
     */
    fun clearViewCache() {
        viewCache.clear()
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    companion object {
        @JvmStatic
        fun launch(
            activity: Context,
            params: DPDrama,
            position: Int,
            from: String
        ) {
            DramaDetailActivity.startDrama(activity, params, position, from)
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }

        @JvmStatic
        fun launchWithCallback(
            activity: Context,
            id: Long,
            tab: Int,
            from: String,
            callback: (() -> Unit)?
        ) {
            DramaDetailActivity.start(activity, id, tab, from, callback)
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }

        @JvmStatic
        fun launchWithResult(
            activity: Context,
            id: Long,
            tab: Int,
            from: String,
            callback: ((Boolean) -> Unit)?
        ) {
            DramaDetailActivity.startWithCallBack(activity, id, tab, from, callback)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
    }

}
