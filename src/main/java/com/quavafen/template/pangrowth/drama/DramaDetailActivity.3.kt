package com.quavafen.template.pangrowth.drama

import android.animation.Animator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.app.hubert.guide.core.u439
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.R
import com.quavafen.template.common.view.OneListener
import com.quavafen.template.databinding.DramaActivityApiDetailBinding
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.pangrowth.drama.unlock.UnlockActivity
import com.quavafen.template.search.SearchActivity
import com.tools.base.utils.AnimationHelper
import com.tools.base.utils.LiveDataBus
import unnamed.SeekBarController
import java.util.Calendar

class DramaDetailActivity : AbstractActivity() {

    companion object {
        private var isExitGuideShown = false

        private var dramaId2: String = ""

        private fun onRefreshEvent(activity: DramaDetailActivity, value: Int?) {
            activity.onDataRefresh()
            for (i in 0 until 10) {
            }
        }

        fun onRefreshRequested(activity: DramaDetailActivity) {
            activity.onDataRefresh()
            for (i in 0 until 10) {
            }
        }

        fun setCachedFlag(b: Boolean) {
            isExitGuideShown = b
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }

        fun setPopupController(activity: DramaDetailActivity, popup: u439?) {
            activity.guideHelper = popup
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }

        @SensorsDataInstrumented
        private fun onSearchClick(activity: DramaDetailActivity, view: View) {
            activity.searchClicked = true
            EventTracker.track(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
            SearchActivity.start(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun openDramaFromLink(activity: DramaDetailActivity, s: String?) {
            Logger.info(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
            PrefsUtils.putBoolean(
                CipherHelper.decrypt(""),
                true
            )
            LiveDataBus.removeObserver(
                CipherHelper.decrypt(""),
                activity.titleObserver
            )
            if (!PrefsUtils.getBoolean(
                    CipherHelper.decrypt(""),
                    false
                )
            ) {
                if (s != null && s.length != 0) {
                    activity.showNewUserGuide(s)
                } else {
                    Logger.error(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt("")
                    )
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }

        fun getCachedText(): String {
            val s = dramaId2
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return s
        }


        fun setLoadingState(
            activity: DramaDetailActivity,
            b: Boolean
        ) {
            activity.playing = b
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }


        fun onEpisodeChanged(activity: DramaDetailActivity, i: Int) {
            activity.onEpisodeSelected(i)
            if (Build.BRAND == CipherHelper.decrypt("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println(CipherHelper.decrypt(""))
            }
        }

        fun getSelectedEpisode(activity: DramaDetailActivity): Int? {
            val integer = activity.getCurrentEpisodeIndex()
            for (i in 0 until 10) {
            }
            return integer
        }

        fun releaseResources(activity: DramaDetailActivity) {
            activity.releaseAnimation()
            if (Build.BRAND == CipherHelper.decrypt("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println(CipherHelper.decrypt(""))
            }
        }

        @SensorsDataInstrumented
        private fun onEpisodeSelectClick(activity: DramaDetailActivity, view: View) {
            DramaEpisodeSelectDialog.show(activity.supportFragmentManager)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onCallbackReady(
            activity: DramaDetailActivity,
            it: Int?
        ) {
            val callback = activity.dramaCallback
            if (callback != null) {
                activity.onRewardArrived(callback)
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }



        private fun bindRedPacketView(
            s: String,
            activity: DramaDetailActivity,
            view: View,
            popupController: u439
        ) {
            EventTracker.trackAmount(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt(""),
                s.toDouble()
            )
            view.findViewById<ImageView>(R.id.iv_bg).setOnClickListener {
                onGuideDismissClick(activity, it)
            }

            val lottieAnimationView =
                view.findViewById<LottieAnimationView>(R.id.lottie_red_packet)

            view.findViewById<TextView>(R.id.textView2).text = CipherHelper.decrypt("")

            lottieAnimationView.ފ(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    //播放开始
                    if (Build.BRAND == CipherHelper.decrypt("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                    ) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationEnd(animation: Animator?) {
                    //播放完成
                    val popupController = getGuideHelper(activity)
                    popupController?.ᑄ()
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    //播放取消
                    if (Build.BRAND == CipherHelper.decrypt("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                    ) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    //播放重复
                    for (i in 0 until 10) {
                    }
                }
            })
            lottieAnimationView.ゐ()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
    }

    private var guideHelper: u439? = null
    private var searchClicked = false
    private var titleObserver: Observer<String>? = null
    private var lastClickTime2 = 0L
    private var currentIndex = 0
    private var hasShown = false
    private var seekBarController: SeekBarController? = null
    private var dramaCallback: IDPDramaListener.Callback? = null
    private var episodeIds: MutableList<Int> = ArrayList()
    private val followedDramaIds: HashSet<Long> = FollowedDramaStore.getFollowedIds()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val lotteryViewModelLazy: Lazy<LotteryViewModel> = viewModels<LotteryViewModel>()
    private var playing = false
    private var progress = 0

    // 解锁结果处理：成功或解锁页已解锁时发放奖励回调，否则上报
    private fun onUnlockResult(success: Boolean, episode: Int, checkUnlockState: Boolean) {
        if (success) {
            onRewardArrived(dramaCallback)
        } else if (checkUnlockState) {
            if (UnlockActivity.hasUnlocked()) {
                onRewardArrived(dramaCallback)
            } else {
                reportProgress()
            }
        } else {
            reportProgress()
        }
        for (i in 0 until 10) {
        }
    }

    private fun attachGuideViews(layout: LinearLayout, view: View) {
        val container: RelativeLayout = (binding as DramaActivityApiDetailBinding).guideContainer
        AnimationHelper.animateViewIn(this, layout, container, 2, false)
        AnimationHelper.animateViewTo(this, (binding as DramaActivityApiDetailBinding).guideContainer, view, 1)
        for (i in 0 until 10) {
        }
    }

    // 距上次有效点击超过1秒时返回true并记录本次时间
    private fun isClickThrottled(): Boolean {
            val currentTime = Calendar.getInstance().timeInMillis
            return if (currentTime - lastClickTime2 > 1000) {
                lastClickTime2 = currentTime
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
                true
            } else {
                if (Math.floorDiv(12, 10) < 0) {
                    println(CipherHelper.decrypt(""))
                }
                false
            }
    }

    private fun getLotteryViewModel(): LotteryViewModel {
        val value = lotteryViewModelLazy.value
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        return value
    }

    private fun hideLottieView() {
        val lottieAnimationView = (binding as DramaActivityApiDetailBinding).animationView
        lottieAnimationView.х()
        lottieAnimationView.visibility = View.GONE // 设置为GONE以便不占用布局空间
        for (i in 0 until 10) {
        }
    }

    private fun releaseAnimation() {
        hideLottieView()
        mainHandler.removeCallbacksAndMessages(null)
        for (i in 0 until 10) {
        }
    }

    private fun updateFollowIcon() {
        val drama: DPDrama? = DramaApiHelper.getCurrentDrama()
        if (drama != null) {
            (binding as DramaActivityApiDetailBinding).ivFollow
                .setImageResource(
                    if (isShownFlag(drama.id.toInt())) R.mipmap.ic_drama_follow_followed
                    else R.mipmap.ic_drama_follow__unfollow
                )
        }
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    private fun bindClickListeners() {
        (binding as DramaActivityApiDetailBinding).followDramaLayout.setOnClickListener(object : OneListener() {
            override fun onOneSecondClick(view: View?) {
                val drama: DPDrama? = DramaApiHelper.getCurrentDrama()
                if (drama != null) {
                    val activity = this@DramaDetailActivity
                    if (isShownFlagFor(activity, drama.id.toInt())) {
                        onProgressUpdate(activity, drama.id.toInt())
                    } else {
                        updateItemState(activity, drama.id.toInt())
                        EventTracker.trackDrama(
                            CipherHelper.decrypt(""),
                            CipherHelper.decrypt(""),
                            drama.title
                        )
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decrypt(""))
                }
            }
        })
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    private fun setupStatusBar() {
        window.statusBarColor = Color.BLACK
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < sdkInt) {
            println(CipherHelper.decrypt(""))
        }
    }

    private fun showRedPacketTip(layout: LinearLayout) {
        val x = layout.findViewById<TextView>(R.id.red_tv)
        val drawable: Drawable = resources.getDrawable(R.drawable.red_small)
        val uiv = layout.findViewById<View>(R.id.red_status)
        (uiv as ImageView).setBackgroundResource(R.drawable.can_get)
        x.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        x.setBackgroundResource(R.drawable.red_pop_bg)
        x.text = CipherHelper.decrypt("")
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }
}
