/*
 * A centered dialog that collects a security phone number, checks it, stores it in preferences and
 * reports the result by toast. Confirm taps go through confirmSavePwd. A blank or wrong-length
 * entry makes it stop with a toast. Otherwise it runs the caller's callback, writes the number
 * under a fixed key and dismisses. Cancel just dismisses, and setupWindow centers the window with
 * a side inset.
 */
package com.elnotra.variant_playlet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telravik.tool.utils.PrefsUtils
import com.elnotra.variant_playlet.R
import com.elnotra.variant_playlet.databinding.DialogOutputPwdSafeBinding
import com.tools.base.dialog.BaseFragmentDialog
import com.xm.ark.base.utils.toast.ToastUtils

class OutPutPwdSafeDialog(
        private val confirm: () -> Unit = {}
) : BaseFragmentDialog<DialogOutputPwdSafeBinding>(),
    View.OnClickListener {

    override fun createBinding(
            inflate: LayoutInflater,
            container: ViewGroup?
    ): DialogOutputPwdSafeBinding {
        return DialogOutputPwdSafeBinding.inflate(inflate)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnConfirm.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun getDefaultMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_32)
    }

    override fun onClick(v: View?) {
        if (v == binding.btnConfirm) {
            confirmSavePwd()
        } else if (v == binding.btnCancel) {
            dismiss()
        }
    }

    // The checks run in order: first a blank check on the trimmed text, then an exact 11-character
    // check on the raw text. For example, "12345" passes the first check, fails the second and
    // leaves the dialog open.
    private fun confirmSavePwd() {
        if (binding.etPhone.text.toString().trim().isEmpty()) {
            ToastUtils.showSingleToast(requireContext(), "请输入密保手机号")

            return
        }
        if (binding.etPhone.text.toString().length != 11) {
            ToastUtils.showSingleToast(requireContext(), "密保手机号长度不正确")

            return
        }

        // The callback runs before the number is written to preferences, so code inside it that
        // reads the key still sees the previous value.
        confirm.invoke()

        PrefsUtils.putString("key_safe_phone_pwd", binding.etPhone.text.toString())
        ToastUtils.showSingleToast(requireContext(), "密保设置成功")


        dismiss()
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
