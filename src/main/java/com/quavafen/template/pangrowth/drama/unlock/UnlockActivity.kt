/*
 * Runs one rewarded-ad unlock for an episode. start stores the result callback in the companion,
 * clears the unlocked flag and opens this activity. Its initData loads DramaUnlockAd and, on the
 * result, shows the success or failure view and reports the outcome. Companion state is shared by
 * all instances, so a second start before a result replaces the first callback.
 */
package com.quavafen.template.pangrowth.drama.unlock

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import com.quavafen.template.CipherHelper
import com.quavafen.template.databinding.ViewUnlockFailedBinding
import com.quavafen.template.databinding.ViewUnlockSuccessedBinding
import com.quavafen.template.databinding.ViewUnlockVideoLoadingBinding
import com.quavafen.template.pangrowth.drama.DramaAdEntrance
import com.quavafen.template.pangrowth.drama.DramaUnlockAd
import com.telravik.tool.base.activity.AbstractActivity

/**
 * 解锁页（B 流程）：加载中 → 激励视频 → 解锁成功或失败
 */
class UnlockActivity : AbstractActivity<ViewUnlockVideoLoadingBinding>() {

    companion object {
        private val KEY_EPISODE = CipherHelper.decrypt("")
        private var callback: ((Boolean) -> Unit)? = null
        /**
         * Read by hasUnlocked. It is false from each start until the ad succeeds or
         * onMemberUnlocked sets it, and a failed ad sets it back to false.
         */
        private var unlocked = false

        fun start(activity: Activity, entrance: DramaAdEntrance, episode: Int, onResult: (Boolean) -> Unit) {
            callback = onResult
            unlocked = false
            activity.startActivity(Intent(activity, UnlockActivity::class.java).putExtra(KEY_EPISODE, episode))
        }

        fun hasUnlocked(): Boolean = unlocked

        fun onMemberUnlocked() {
            unlocked = true
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = ViewUnlockVideoLoadingBinding.inflate(inflater)

    override fun initView() {
    }

    override fun initData() {
        DramaUnlockAd(this, intent.getIntExtra(KEY_EPISODE, 0)) { success ->
            unlocked = success
            if (success) {
                setContentView(ViewUnlockSuccessedBinding.inflate(layoutInflater).root)
            } else {
                setContentView(ViewUnlockFailedBinding.inflate(layoutInflater).root)
            }
            callback?.invoke(success)
            // Cleared after the call, so each start's callback runs at most once and the companion
            // stops holding it.
            callback = null
        }.load()
    }
}
