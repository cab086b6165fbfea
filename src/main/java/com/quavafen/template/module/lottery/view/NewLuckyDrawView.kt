/*
 * Runs the nine-cell draw as a two-state machine. A tap moves idle to drawing and posts a start
 * event. The caller then passes the result to setSelectRewardId, which spins the highlight and
 * goes back to idle at the end with a second post. release stops a spin without those end effects.
 */
package com.quavafen.template.module.lottery.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.core.bus.EventBus2
import com.quavafen.template.CipherHelper
import com.quavafen.template.module.lottery.adapter.NewLuckyDrawAdapter
import com.quavafen.template.module.withdraw.bean.RunLotteryTurntableInfo

/**
 * 九宫格抽奖：中间一格是抽奖按钮，外圈八格按奖励序号顺时针排列。
 * 点击按钮发出开始抽奖事件；拿到抽奖结果后高亮在外圈转动，停在结果那一格，再发出停止事件。
 */
class NewLuckyDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface DrawListener {
        fun onStartDraw()
    }

    val drawAdapter = NewLuckyDrawAdapter(object : DrawListener {
        override fun onStartDraw() {
            // Taps during a running draw are ignored, so each draw posts one start event.
            if (lotteryStatus == STATUS_IDLE) {
                lotteryStatus = STATUS_DRAWING
                EventBus2.post(CipherHelper.decrypt(""), 1)
            }
        }
    })

    private var lotteryStatus = STATUS_IDLE
    private var spinAnimator: ValueAnimator? = null
    private var lastIndex = -1

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = drawAdapter
    }

    /**
     * Sets the state directly. Any value other than idle or drawing blocks both a start tap and a
     * spin.
     */
    fun setLotteryStatus(status: Int) {
        lotteryStatus = status
    }

    /** 外圈全部不高亮 */
    fun allToDark() {
        drawAdapter.setShowSelected(true)
        drawAdapter.notifyDataSetChanged()
    }

    /** 转到抽中的那一格；只在点了抽奖之后转 */
    fun setSelectRewardId(info: RunLotteryTurntableInfo) {
        if (lotteryStatus != STATUS_DRAWING) {
            return
        }
        // Whole laps plus the ring offset. For rewardId 5 the value runs from 0 to 29 and stops at
        // 29 % 8 = 5; floorMod also maps a negative id such as -3 to 5.
        val steps = LAPS * RING_SIZE + Math.floorMod(info.rewardId, RING_SIZE)
        spinAnimator = ValueAnimator.ofInt(0, steps).apply {
            duration = SPIN_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val index = (it.animatedValue as Int) % RING_SIZE
                // Many frames share one index, so updating only on a change gives one adapter
                // refresh per cell step.
                if (index != lastIndex) {
                    lastIndex = index
                    drawAdapter.setSelectedPosition(index)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lotteryStatus = STATUS_IDLE
                    EventBus2.post(CipherHelper.decrypt(""), 1)
                }
            })
            start()
        }
    }

    fun release() {
        // Listeners are removed first, because cancel also ends the animator and would otherwise
        // reset the state and post the stop event.
        spinAnimator?.removeAllListeners()
        spinAnimator?.cancel()
        spinAnimator = null
    }

    companion object {
        private const val STATUS_IDLE = 0
        private const val STATUS_DRAWING = 1
        private const val RING_SIZE = 8
        private const val LAPS = 3
        private const val SPIN_DURATION = 3000L
    }
}
