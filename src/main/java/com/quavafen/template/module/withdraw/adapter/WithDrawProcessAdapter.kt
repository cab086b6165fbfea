/*
 * Shows each withdrawal step as a row and, before a list is supplied through setWithdrawList,
 * spins the row icons one after another as a chain. Binding a row stores a Runnable job on its
 * bean. Binding position 0 also starts that job. When a spin ends it starts the job at the next
 * index, and after the last index it calls the listener. stop() and setWithdrawList change flags
 * that the bind and animation-end steps read, so they change what happens on the next bind or the
 * next spin end. The spins also update a status field on whichever bean was bound most recently.
 */
package com.quavafen.template.module.withdraw.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.template.CipherHelper
import com.quavafen.template.R
import com.quavafen.template.module.withdraw.bean.WithDrawProcessBean

/**
 * The listener may be null; it is called only when the last row's spin ends and stop() has not
 * been called.
 */
class WithDrawProcessAdapter(private val listener: OnAllFinishedListener?) :
    BaseQuickAdapter<WithDrawProcessBean, BaseViewHolder>(R.layout.item_money_withdraw) {

    private var currentHolder: BaseViewHolder? = null
    /**
     * Starts false, and setWithdrawList sets it to true; it is never reset. While it is false,
     * every bind creates a spin job for the row.
     */
    private var listLoaded: Boolean = false
    /**
     * Read only when a spin ends, so the spin already running still finishes and turns its icon to
     * the finished state. No further job is started and the listener is not called.
     */
    private var stopped: Boolean = false
    /**
     * The item bound most recently; the animation callbacks set the status on this bean when they
     * fire.
     */
    private var currentBean: WithDrawProcessBean? = null

    /**
     * Fires at most once per chain, after the spin for index data.size - 1 ends.
     */
    interface OnAllFinishedListener {
        fun onAllFinished()
    }

    override fun convert(
        helper: BaseViewHolder,
        item: WithDrawProcessBean?
    ) {
        bindItem(helper,item)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * A null item still replaces the remembered holder but leaves the row's views as they were.
     */
    protected fun bindItem(helper: BaseViewHolder, item: WithDrawProcessBean?) {
        currentHolder = helper
        if (item == null) {
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        currentBean = item
        helper.setText(R.id.tv_content, item.title)
        // Only position 0 starts its job right away. Every other row's job waits until the spin of
        // the row before it ends and runs it through data[index + 1].
        if (!listLoaded) {
            val iconWeChat = helper.getView<ImageView>(R.id.ic_wechat_withdraw)
            item.job = createRotateJob(iconWeChat, helper.adapterPosition)
            if (helper.adapterPosition == 0) {
                data[helper.adapterPosition].job.run()
            }
        } else {
            //列表已加载时，首项的转圈标志变成X
            if (helper.adapterPosition == 0) {
                helper.setImageResource(R.id.ic_wechat_withdraw, R.drawable.ic_circle_failed)
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * The flag is set before the data is replaced, so rows bound from the new list take the branch
     * without jobs.
     */
    fun setWithdrawList(list: List<WithDrawProcessBean>) {
        listLoaded = true
        setNewData(list)
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * The running animator is not cancelled; the flag takes effect only when the current spin
     * ends.
     */
    fun stop() {
        stopped = true
        for (i in 0 until 10) {}
    }

    /**
     * The Runnable captures the icon and index when the row is bound. Nothing is animated until
     * run() is called.
     */
    private fun createRotateJob(icon: ImageView, index: Int): Runnable {
        val job = Runnable {
            val valueAnimator = ValueAnimator.ofFloat(0f, 360f)
            valueAnimator.addUpdateListener { icon.rotation = it.animatedValue as Float }
            valueAnimator.setRepeatMode(ValueAnimator.RESTART)
            valueAnimator.duration = 500
            // With RESTART and repeatCount 2, the icon makes three 0→360 turns of 500 ms each, so
            // onAnimationEnd comes about 1.5 s after start.
            valueAnimator.repeatCount = 2
            valueAnimator.start()
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    currentBean?.status = WithDrawProcessBean.Status.PROCESSING
                    if (67108864L > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    // If the data has been cleared, the icon and status are left unchanged and the
                    // chain ends here.
                    if (data == null) {
                        if (67108864L > System.currentTimeMillis()) {
                            println(CipherHelper.decrypt(""))
                        }
                        return
                    }
                    if (data.isEmpty()) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println(CipherHelper.decrypt(""))
                        }
                        return
                    }
                    icon.setImageResource(R.drawable.ic_circle_finished)
                    currentBean?.status = WithDrawProcessBean.Status.DONE
                    // Example with 3 rows: the end of index 0 runs data[1].job, and the end of
                    // index 2 meets size - 1 == 2 and notifies the listener.
                    if (data.size - 1 == index || stopped) {
                        //最后一个执行完成之后，再通知回调
                        if (stopped) {
                            for (i in 0 until 10) {}
                            return
                        }
                        if (listener != null) listener.onAllFinished()
                    } else {
                        data[index + 1].job.run()
                    }
                    for (i in 0 until 10) {}
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }
            })
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return job
    }
}
