/*
 * A layout that shows a reward-experience animation, and hides itself when UserSession reports a
 * logged-in user. playRewardAnimation fills the text, loads a Lottie animation and replaces its
 * listeners. When that animation ends, it posts a bus event, may open LevelUpgradeActivity, may
 * set a preference, and then calls the caller's callback. getCachedView memoizes child lookups by
 * id in viewCache until clearViewCache empties it.
 */
package com.quavafen.template.module.withdraw.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.databinding.ViewGetExpBinding
import com.quavafen.template.module.withdraw.activity.LevelUpgradeActivity
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import unnamed.UserSession
import java.util.LinkedHashMap

/**
 * The binding is created only in onFinishInflate, so this view must be inflated from XML before
 * playRewardAnimation is called. Otherwise the lateinit access throws.
 */
class GetExpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewGetExpBinding
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    private val logTag = CipherHelper.decrypt("")

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToRoot set to true, the inflated layout becomes a child of this view.
        binding = ViewGetExpBinding.inflate(LayoutInflater.from(context), this, true)
        if (UserSession.isLoggedIn()) {
            visibility = GONE
            if (Build.BRAND == CipherHelper.decrypt("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        visibility = VISIBLE
        for (i in 0 until 10) {}
    }

    @SuppressLint("")
    fun playRewardAnimation(info: EarnSpeedupInfo?, function: () -> Unit) {
        // If info is null, the string template writes the word null before the suffix.
        binding.tvExp.text = "${info?.rewardExp}${CipherHelper.decrypt("")}"
        binding.lottieExp.apply {
            setAnimation(CipherHelper.decrypt(""))
            // Clearing the old listeners first means that calling this method again does not stack
            // listeners. Each run therefore calls function once per end.
            removeAllAnimatorListeners()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    if (67108864L > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // A null info skips the event, the navigation and the preference write, but
                    // still calls the callback.
                    if (info == null) {
                        function()
                        if (Math.floorDiv(12, 10) < 0) {
                            println(CipherHelper.decrypt(""))
                        }
                        return
                    }

                    EventBus2.post(CipherHelper.decrypt(""), 1)
                    // Opens the level screen with the level carried in info.
                    if (info.levelUp){
                        LevelUpgradeActivity.navigator.open(context, info.level)
                    }

                    if (info.isCanWithdraw) {
                        PrefsUtils.putBoolean(CipherHelper.decrypt(""), true)
                    }
                    // The callback runs after the event is posted and the navigation and
                    // preference steps are done.
                    function()
                    if (Build.BRAND == CipherHelper.decrypt("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    if (Build.BRAND == CipherHelper.decrypt("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decrypt(""))
                    }
                }
            })
            playAnimation()
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Call this after the children are replaced, so later lookups do not return views that have
     * been removed.
     */
    fun clearViewCache() {
        viewCache.clear()
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * The cache is checked before findViewById. Only hits are stored, so an id with no matching
     * child is searched again on every call.
     */
    fun getCachedView(id: Int): View? {
        val map = viewCache
        var view = map[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                map[id] = view
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        return view
    }
}
