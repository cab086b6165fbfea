/*
 * Shows a loading view while DramaUnlockAd runs for the stored episode, then dismisses on success
 * or swaps in the failure view. The episode and callback are fields set by show. The callback is
 * cleared after its first call, so it fires at most once.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quavafen.template.databinding.ViewUnlockFailedBinding
import com.quavafen.template.databinding.ViewUnlockVideoLoadingBinding

/**
 * 解锁弹窗（A 流程）：加载激励视频，看完后解锁；失败时显示失败提示
 */
class DramaUnlockDialog : DialogFragment() {
    private var episode = 0
    private var onResult: ((Boolean) -> Unit)? = null

    companion object {
        fun show(fm: FragmentManager, episode: Int, entrance: DramaAdEntrance, onResult: (Boolean) -> Unit) {
            DramaUnlockDialog().apply {
                this.episode = episode
                this.onResult = onResult
            }.show(fm, DramaUnlockDialog::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewUnlockVideoLoadingBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DramaUnlockAd(requireActivity(), episode) { success ->
            onResult?.invoke(success)
            onResult = null
            if (success) {
                dismissAllowingStateLoss()
            } else {
                (view as ViewGroup).removeAllViews()
                view.addView(ViewUnlockFailedBinding.inflate(layoutInflater, view, false).root)
            }
        }.load()
    }
}
