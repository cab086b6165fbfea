/*
 * A centered confirmation dialog showing a single message: confirm runs the caller's callback and
 * cancel only closes. It matches the delete confirmation dialog but has no separate heading.
 * createBinding inflates the layout, initView sets the text and click handlers, and setupWindow
 * centers the window with the default margin inset on each side.
 */
package com.elnotra.variant_playlet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnotra.variant_playlet.databinding.DialogLockConfirmBinding
import com.tools.base.R
import com.tools.base.dialog.BaseFragmentDialog

class LockConfirmDialog(
        private val title: String = "",
        private val confirm: () -> Unit = {})
    : BaseFragmentDialog<DialogLockConfirmBinding>(),
        View.OnClickListener {

    override fun createBinding(
            inflate: LayoutInflater,
            container: ViewGroup?
    ): DialogLockConfirmBinding {
        return DialogLockConfirmBinding.inflate(inflate)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title is assigned unconditionally, with no empty check like the one guarding the
        // heading in the delete dialog.
        binding.tvContent.text = title
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun getDefaultMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_32)
    }

    override fun onClick(v: View?) {
        // Confirm runs the callback and then dismisses; clicks on views other than the two buttons
        // do nothing.
        if (v == binding.tvConfirm) {
            confirm.invoke()
            dismiss()
        } else if (v == binding.tvCancel) {
            dismiss()
        }
    }

    override fun setupWindow() {
        val window = dialog?.window
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.decorView.setPadding(getDefaultMargin(), 0, getDefaultMargin(), 0)
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = getWindowWidth()
            params.height = getWindowHeight()
            window.attributes = params
        }
    }

}
