/*
 * Reward view that plays a red-packet animation alongside an experience animation and, when the
 * red-packet one ends, applies a speed-up result. It binds its own layout after XML inflation and
 * hides itself while a user session is logged in. Each playSpeedupAnimation call replaces the
 * red-packet listener, whose end handler opens a level-up screen, stores a withdrawal flag and
 * posts a bus event as needed before calling onEnd.
 */
package com.quavafen.template.module.withdraw.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.databinding.ViewGetCoinExpBinding
import com.quavafen.template.module.withdraw.activity.LevelUpgradeActivity
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo

import unnamed.UserSession

class RedPacketExpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val label = CipherHelper.decrypt("")
    private lateinit var binding: ViewGetCoinExpBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewGetCoinExpBinding.inflate(LayoutInflater.from(context), this, true)
        // Visibility is decided once, at inflation, so a later change in session state is not
        // reflected by this check.
        if (UserSession.isLoggedIn()) {
            // 受限模式，隐藏
            visibility = GONE
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        } else {
            // 显示
            visibility = VISIBLE
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }
    }

    @SuppressLint("")
    fun playSpeedupAnimation(speedupInfo: EarnSpeedupInfo?, onEnd: () -> Unit) {
        binding.lottieRedPacket.run {
            setAnimation(CipherHelper.decrypt(""))
            // Clearing listeners first keeps repeated calls from stacking handlers that would run
            // older onEnd callbacks and repeat navigation and event posting.
            removeAllAnimatorListeners()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    if (67108864L > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    if (67108864L > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // With no speed-up info the callback still runs, so callers still learn the
                    // animation ended, but no level or withdrawal state is touched.
                    if (speedupInfo == null) {
                        onEnd.invoke()
                        if (Build.BRAND == CipherHelper.decrypt("")
                            && System.currentTimeMillis() < Build.VERSION.SDK_INT
                        ) {
                            println(CipherHelper.decrypt(""))
                        }
                        return
                    }
                    // A level-up opens LevelUpgradeActivity with the new level from this view's
                    // context before onEnd runs.
                    if (speedupInfo.levelUp) {
                        LevelUpgradeActivity.navigator.open(context, speedupInfo.level)
                    }
                    if (speedupInfo.isCanWithdraw) {
                        // The flag is only ever written as true here; a result with isCanWithdraw
                        // false leaves any stored value as it was.
                        PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)
                    }
                    // The event is posted with the value 1 for every non-null result, whether or
                    // not a level-up or withdrawal flag applied.
                    EventBus2.post(CipherHelper.decrypt(""), 1)
                    onEnd.invoke()
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }
            })
            playAnimation()
        }

        // The experience animation has no listener, so its end has no effect on onEnd.
        binding.lottieExp.run {
            setAnimation(CipherHelper.decrypt(""))
            playAnimation()
        }

        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }
}
