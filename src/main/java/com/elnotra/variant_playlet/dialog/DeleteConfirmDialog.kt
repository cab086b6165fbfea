/*
 * A centered confirmation dialog that shows an optional heading and a message. It runs the
 * caller's confirm callback when the confirm view is tapped, and either button closes it. The base
 * dialog inflates the layout through createBinding, initView routes both buttons to one onClick,
 * and setupWindow sizes and places the window.
 */
package com.elnotra.variant_playlet.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnotra.variant_playlet.databinding.DialogDeletConfirmBinding
import com.tools.base.R
import com.tools.base.dialog.BaseFragmentDialog

class DeleteConfirmDialog(
        private val showTitle: String = "",
        private val title: String = "",
        private val confirm: () -> Unit = {})
    : BaseFragmentDialog<DialogDeletConfirmBinding>(),
        View.OnClickListener {

    override fun createBinding(
            inflate: LayoutInflater,
            container: ViewGroup?
    ): DialogDeletConfirmBinding {
        return DialogDeletConfirmBinding.inflate(inflate)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An empty showTitle leaves the layout's own heading text in place; only a non-empty value
        // replaces it.
        if (!TextUtils.isEmpty(showTitle)) {
            binding.tvTitle.text = showTitle
        }
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)

        binding.tvContent.text = title
    }

    override fun initData() {
    }

    override fun getDefaultMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_32)
    }

    override fun onClick(v: View?) {
        // Confirm runs the callback before dismissing, so the callback executes while the dialog
        // is still showing; clicks on any other view are ignored.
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
            // Horizontal padding equal to the default margin on the decor view keeps the centered
            // card inset from both screen edges.
            window.decorView.setPadding(getDefaultMargin(), 0, getDefaultMargin(), 0)
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = getWindowWidth()
            params.height = getWindowHeight()
            window.attributes = params
        }
    }

}
