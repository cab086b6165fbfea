/*
 * Shows a coin red-packet widget that builds its layout when inflated from XML. It stays hidden
 * for logged-in users or when AbServiceMgr.isExperimentOff() returns true, and is shown otherwise.
 * Callers add coins through setProgress, which moves a progress bar toward 88 and swaps the count
 * display for a prize image once 88 is reached. Tapping the view then opens
 * RedPacketAddCoinActivity. setProgress and reset use binding, so onFinishInflate must have run
 * before either is called.
 */
package com.quavafen.template.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavafen.template.abservice.AbServiceMgr
import com.quavafen.template.databinding.ViewRedpacketFunPlayBinding
import com.quavafen.template.module.funactivity.activity.RedPacketAddCoinActivity
import com.quavafen.template.EventTracker
import com.quavafen.template.CipherHelper
import com.tools.base.utils.ext.doGone
import com.tools.base.utils.ext.doVisible
import java.util.LinkedHashMap
import unnamed.UserSession

/**
 * description: 金币红包视图
 */
class ViewRedPacketAddCoin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set only in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewRedpacketFunPlayBinding

    /**
     * Running total that only setProgress raises and only reset returns to zero.
     */
    private var coinCount: Int = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToRoot is true, so the layout's views become children of this view.
        binding = ViewRedpacketFunPlayBinding.inflate(LayoutInflater.from(context), this, true)

        // The binding is inflated before this early return, so setProgress still works on a hidden
        // view.
        if (UserSession.isLoggedIn()) {
            visibility = GONE
            if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decode(""))
            }
            return
        }

        if (AbServiceMgr.isExperimentOff()) {
            visibility = GONE
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decode(""))
            }
            return
        }

        visibility = VISIBLE
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * 设置进度
     */
    fun setProgress(coins: Int) {
        // Coins add up across calls: 50 and then 40 make 90.
        coinCount += coins

        // Each call replaces the listener, and the check reads coinCount at tap time.
        // setOnClickListener also makes the view clickable again after reset.
        setOnClickListener {
            if (coinCount >= 88) {
                EventTracker.trackEvent(CipherHelper.decode(""), CipherHelper.decode(""))
                RedPacketAddCoinActivity.start(context)
            } else {
                Toast.makeText(context, CipherHelper.decode(""), Toast.LENGTH_SHORT)
                    .show()
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decode(""))
            }
        }

        // 88 is the same threshold the click handler uses and the bar's maximum.
        if (coinCount >= 88) {
            EventTracker.trackEvent(CipherHelper.decode(""), CipherHelper.decode(""))
            binding.ivCenter.doGone()
            binding.ivLotCenter.doVisible()
            binding.clCount.doGone()
        } else {
            binding.clCount.doVisible()
            binding.ivCenter.doVisible()
            binding.ivLotCenter.doGone()
            binding.tvCount.text = "${coinCount}${CipherHelper.decode("")}"
        }
        // ProgressBar clamps progress to its max, so a total of 120 shows a full bar while
        // coinCount stays 120.
        binding.pbProgress.progress = coinCount
        binding.pbProgress.max = 88
        if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
    }

    fun reset() {
        // Only clickability is cleared; the old listener stays attached.
        isClickable = false
        binding.pbProgress.progress = 0
        coinCount = 0

        binding.clCount.doVisible()
        binding.ivCenter.doVisible()
        binding.ivLotCenter.doGone()
        binding.tvCount.text = "${coinCount}${CipherHelper.decode("")}"
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * Maps view ids to views; findCachedView fills it lazily.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun clearViewCache() {
        viewCache.clear()
        for (i in 0 until 10) {
        }
    }

    /**
     * A missing id is not cached, so each later call searches again.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
        return view
    }
}
