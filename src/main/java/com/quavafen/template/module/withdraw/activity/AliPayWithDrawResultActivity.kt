/*
 * Shows the result of an Alipay withdrawal in one of two modes chosen by an intent flag. In
 * withdraw-flow mode it shows the amount and a button that closes the screen. Otherwise it rolls
 * the amount's digits, slides a notification in, waits, then requests the reward config and either
 * opens the next withdrawal screen or closes. Closing in withdraw-flow mode also updates
 * preferences and posts an event once. The companion's start() is the entry point; it fills the
 * extras that initView() reads back.
 */
package com.quavafen.template.module.withdraw.activity

import android.app.Activity
import android.content.Intent
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.StatusBarUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.bean.AlipayRewardConfigBean
import com.quavafen.template.databinding.ActivityRedPacketDWithdrawSuccess1Binding
import com.quavafen.template.module.withdraw.view.animateIntText
import com.tools.base.utils.AnimationHelper
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.show
import com.tools.base.utils.ext.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AlipayRewardConfigRepository

class AliPayWithDrawResultActivity : AbstractActivity<ActivityRedPacketDWithdrawSuccess1Binding>() {

    /**
     * Filled from the intent in initView() (0.0 if the extra is absent) and shown both as text and
     * in the notification view.
     */
    private var money = 0.00

    private var showAnimation: AnimationSet? = null
    private var hideAnimation: AnimationSet? = null

    /**
     * Chooses the layout branch in initView() and whether finish() updates the preferences.
     */
    private var isWithdrawFlow = false


    private fun logEnter() {
    }


    /**
     * The next withdrawal screen opens only when the config allows it, but this screen finishes in
     * both cases.
     */
    private fun openWithdraw(bean: AlipayRewardConfigBean) {
        if (bean.isCanWithdraw) {
            NewUserWithDraw4Activity.launch(
                this,
                bean.money.toDouble(), // 金额
                true
            )
        }
        finish()
    }

    private fun setupRollText() {
        // 四舍五入，避免浮点误差导致分位数字偏小
        val cents = Math.round(money * 100).toInt()

        // The first two digits always roll from 9 down to 0.
        binding.textView1.animateIntText(9, 0, 3000)
        binding.textView2.animateIntText(9, 0, 3000)

        // The last digit lands on the cents digit: for money 0.29, money * 100 is about
        // 28.999999999999996, which rounds to 29, and 29 % 10 = 9. The completion block runs after
        // the roll ends.
        binding.textView3.animateIntText(9, cents % 10, 3000) {


            // Sequence: pause 150 ms, slide the notification in, wait 5 s, then fetch the config.
            // A null result closes the screen; otherwise openWithdraw() decides. Because
            // lifecycleScope is used, the sequence is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(150)
                startAnimations()
                delay(5000)
                LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                AlipayRewardConfigRepository.requestConfig {
                    if (it == null) {
                        LogUtils.e(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                        finish()
                    } else {
                        openWithdraw(it)
                    }
                }
            }
        }
    }

    /**
     * Each cancel is skipped when its animation is still null, which is the case before
     * startAnimations() has run.
     */
    fun cancelAnimations() {
        showAnimation?.cancel()
        hideAnimation?.cancel()
    }

    /**
     * 启动动画
     */
    fun startAnimations(
    ) {
        // 保存视图状态，这是启动布局动画的关键
        val root = binding.contentRoot
        // This records the current layout, so the visibility change below is animated as a
        // transition.
        TransitionManager.beginDelayedTransition(root)

        // 让view可见
        binding.layoutWithdrawSuccessNotifyView.visibility = View.VISIBLE
        binding.layoutWithdrawSuccessNotifyView.setAmountText(money)

        // 显示动画
        showAnimation = AnimationHelper.createSlideDownIn(this)
        // When the slide-in ends it is cancelled.
        showAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // 显示动画完成后取消该动画
                showAnimation?.cancel()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        binding.layoutWithdrawSuccessNotifyView.startAnimation(showAnimation)

        // 隐藏动画
        hideAnimation = AnimationHelper.createSlideUpOut(this)
        // When this slide-out ends, the notification view is set to GONE.
        hideAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // 隐藏动画完成后，将视图设为 GONE
                hideAnimation?.cancel()
                binding.layoutWithdrawSuccessNotifyView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * The base class finishes first. Then, only in withdraw-flow mode and while
     * AppPrefs.isEnabled() is true, the flag is cleared, so this block does not run again until
     * something re-enables it. Consent and opted-out are set, an event with value 1 is posted, and
     * an event is tracked.
     */
    override fun finish() {
        super.finish()
        if (isWithdrawFlow) {
            if (AppPrefs.isEnabled()) {
                AppPrefs.setEnabled(false)
                AppPrefs.setConsent(true)
                AppPrefs.setOptedOut(true)
                EventBus2.post(CipherHelper.decrypt(""), 1)
                EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRedPacketDWithdrawSuccess1Binding {
        return ActivityRedPacketDWithdrawSuccess1Binding.inflate(inflater)
    }

    override fun initView() {
        money = intent.getDoubleExtra(KEY_REWARD_MONEY, 0.0)
        isWithdrawFlow = intent.getBooleanExtra(KEY_IS_WITHDRAW_FLOW, false)
        StatusBarUtils.setLightStatusBar(this, false)
        binding.textView.text = CipherHelper.decrypt("")

        // Exactly one of clContent and clContent2 is shown; only the other branch starts the
        // rolling digits.
        if (isWithdrawFlow) {
            EventTracker.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
            visible(binding.clContent)
            gone(binding.clContent2)
            binding.tvAmount.text = money.toString()
            binding.llBtn.setOnClickListener {
                finish()
            }
        } else {
            gone(binding.clContent)
            show(binding.clContent2)
            setupRollText()
        }
    }

    override fun initData() {
        logEnter()
    }

    companion object {

        /**
         * These keys are shared by start() and initView(), so both sides always read and write the
         * same extras.
         */
        private val KEY_REWARD_MONEY = CipherHelper.decrypt("")
        private val KEY_IS_WITHDRAW_FLOW = CipherHelper.decrypt("")

        @JvmStatic
        fun start(activity: Activity, money: Double,isWithdrawFlow:Boolean = false) {
            val intent = Intent(activity, AliPayWithDrawResultActivity::class.java)
            intent.putExtra(KEY_REWARD_MONEY, money)
            intent.putExtra(KEY_IS_WITHDRAW_FLOW, isWithdrawFlow)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
