/*
 * Checks a typed password against the value stored under key_lock_video_pwd, the key SetPwdDialog
 * writes. Confirm runs verifyPassword. verifyPageButton opens /playlet/verifyPwdActivity, and the
 * close button only dismisses. Both routes dismiss the dialog after navigating. The window is set
 * up the same way as in SetPwdDialog: transparent, side-padded and centred.
 */
package com.elnotra.variant_playlet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.utils.PrefsUtils
import com.elnotra.variant_playlet.databinding.DialogVerifyPwdBinding
import com.tools.base.dialog.BaseFragmentDialog
import com.xm.ark.base.utils.toast.ToastUtils

class VerifyPwdDialog : BaseFragmentDialog<DialogVerifyPwdBinding>(), View.OnClickListener {
    override fun createBinding(inflate: LayoutInflater, container: ViewGroup?): DialogVerifyPwdBinding =
        DialogVerifyPwdBinding.inflate(inflate)
    override fun initView(savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener(this)
        binding.verifyPageButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
    }

    override fun initData() {

    }

    /**
     * The attributes are assigned back to the window so the centre gravity and the sizes from
     * getWindowWidth and getWindowHeight take effect.
     */
    override fun setupWindow() {
        //去边框透明 宽度
        val window = dialog?.window
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.decorView.setPadding(getDefaultMargin(), 0, getDefaultMargin(), 0)
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = getWindowWidth()
            layoutParams.height = getWindowHeight()
            it.attributes = layoutParams
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.confirmButton -> {
                //确认
                verifyPassword()
            }
            // Opens the separate verify page instead of checking here, then closes this dialog.
            binding.verifyPageButton -> {
                ARouter.getInstance().build("/playlet/verifyPwdActivity").navigation()
                dismiss()
            }
            binding.closeButton -> {
                dismiss()
            }
        }
    }

    /**
     * Input that is empty after trimming stops with a toast before the stored value is read.
     * Otherwise the trimmed input must equal the stored string exactly. For example, " 1234 "
     * matches a stored "1234". On a match it opens the video list route with mIsPwd set to true.
     */
    private fun verifyPassword() {
        val password = binding.passwordInput.text.toString().trim()
        if (password.isNullOrEmpty()){
            ToastUtils.showSingleToast(requireContext(), "请输入密码")
            return
        }
        //判断密码是否一致
        if (binding.passwordInput.text.toString().trim() != PrefsUtils.getString("key_lock_video_pwd")){
            ToastUtils.showSingleToast(requireContext(), "密码错误")
            return
        }
        ToastUtils.showSingleToast(requireContext(), "密码正确")
        ARouter.getInstance().build("/playlet/myvideoActivity").withBoolean("mIsPwd", true).navigation()
        dismiss()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
