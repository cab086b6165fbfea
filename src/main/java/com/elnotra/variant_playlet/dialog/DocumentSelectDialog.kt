/*
 * A bottom-anchored action sheet offering delete, rename and cancel, each tied to a
 * caller-supplied callback. initView routes all three views to one onClick, which runs the
 * matching callback and then dismisses. setupWindow pins the window to the bottom of the screen
 * with no padding.
 */
package com.elnotra.variant_playlet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnotra.variant_playlet.databinding.DialogDocumentSelectDialogBinding
import com.tools.base.dialog.BaseFragmentDialog

class DocumentSelectDialog(private val delete: () -> Unit = {},
                           private val rename: () -> Unit = {},
                           private val cancel: () -> Unit = {})
    : BaseFragmentDialog<DialogDocumentSelectDialogBinding>(),
        View.OnClickListener {

    override fun createBinding(
            inflate: LayoutInflater,
            container: ViewGroup?
    ): DialogDocumentSelectDialogBinding {
        return DialogDocumentSelectDialogBinding.inflate(inflate)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvDelete.setOnClickListener(this)
        binding.tvRename.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        // Each branch invokes its callback before dismiss, so the callback runs while the sheet is
        // still attached. Unlike the confirm dialogs, cancel here also has its own callback.
        if (v == binding.tvDelete) {
            delete.invoke()
            dismiss()
        } else if (v == binding.tvRename) {
            rename.invoke()
            dismiss()
        } else if (v == binding.tvCancel) {
            cancel.invoke()
            dismiss()
        }
    }

    override fun setupWindow() {
        val window = dialog?.window
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Zero padding lets the sheet reach both screen edges, whereas the centered dialogs
            // inset their content by the default margin.
            window.decorView.setPadding(0, 0, 0, 0)
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = getWindowWidth()
            params.height = getWindowHeight()
            window.attributes = params
        }
    }

}
