/*
 * Shows a one-button alert with the update notice and runs the callback given to show when OK is
 * tapped. The callback is kept only in a field, not in the fragment's arguments.
 */
package com.quavafen.template.pangrowth.drama

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quavafen.template.R

/**
 * 已看到最新一集：提示等待更新，关闭后回调
 */
class DramaUpdateNoticeDialog : DialogFragment() {
    private var onDismiss: (() -> Unit)? = null

    companion object {
        fun show(fm: FragmentManager, onDismiss: () -> Unit) {
            DramaUpdateNoticeDialog().apply { this.onDismiss = onDismiss }
                .show(fm, DramaUpdateNoticeDialog::class.java.simpleName)
        }
    }

    /**
     * Only the OK button runs onDismiss; closing with back or an outside tap skips it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(R.string.drama_update_notice)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDismiss?.invoke() }.create()
}
