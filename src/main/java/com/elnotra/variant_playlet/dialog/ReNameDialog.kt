/*
 * initView registers this object as the click listener of both buttons, so either click arrives in
 * onClick; clicks from any other view are ignored there.
 */
package com.elnotra.variant_playlet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnotra.variant_playlet.databinding.DialogReNameBinding
import com.tools.base.dialog.BaseFragmentDialog

/**
 * Centered dialog that renames the folder: confirm hands the entered name to the caller.
 */
class ReNameDialog(
        private val confirm: (String) -> Unit = {})
    : BaseFragmentDialog<DialogReNameBinding>(),
        View.OnClickListener {

    override fun createBinding(
            inflate: LayoutInflater,
            container: ViewGroup?
    ): DialogReNameBinding {
        // The container is not passed, so the layout is inflated without a parent.
        return DialogReNameBinding.inflate(inflate)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        if (v == binding.tvConfirm) {
            // The raw text goes to the callback as is, untrimmed and possibly empty. The callback
            // runs before the dialog is dismissed.
            confirm.invoke(binding.etName.text.toString())
            dismiss()
        } else if (v == binding.tvCancel) {
            dismiss()
        }
    }

}
