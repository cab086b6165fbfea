/*
 * Collects a password twice, checks it and saves it under the preference key key_lock_video_pwd,
 * which VerifyPwdDialog later compares against. initView routes both buttons to onClick. Confirm
 * runs savePassword and cancel dismisses. savePassword stops with a toast at the first failed
 * check. So the preference is written, and the video list opened, only when both trimmed inputs
 * are non-empty, exactly four characters long and equal.
 */
package com.elnotra.variant_playlet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.utils.PrefsUtils
import com.elnotra.variant_playlet.databinding.DialogSetPwdBinding
import com.tools.base.dialog.BaseFragmentDialog
import com.xm.ark.base.utils.toast.ToastUtils

class SetPwdDialog : BaseFragmentDialog<DialogSetPwdBinding>(), View.OnClickListener {
    override fun createBinding(inflate: LayoutInflater, container: ViewGroup?): DialogSetPwdBinding =
        DialogSetPwdBinding.inflate(inflate)
    override fun initView(savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    override fun initData() {

    }

    /**
     * Makes the window background transparent, pads the decor view by getDefaultMargin on the left
     * and right, and centres the window at getWindowWidth by getWindowHeight. The attributes are
     * assigned back to the window at the end so the new gravity and size take effect.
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
        // Views are matched by reference to the bound buttons, so a click from any other view does
        // nothing.
        when (v) {
            binding.confirmButton -> {
                //确认
                savePassword()
            }
            binding.cancelButton -> {
                dismiss()
            }
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows its toast and returns. For
     * example, "12" and "12" fail the length check. "1234" and "1243" pass both length checks and
     * stop at the mismatch. " 1234" and "1234" are equal once trimmed and pass every check.
     */
    private fun savePassword() {
        val password = binding.passwordInput.text.toString().trim()
        if (password.isNullOrEmpty()){
            ToastUtils.showSingleToast(requireContext(), "请输入密码")
            return
        }
        val confirmPassword = binding.confirmPasswordInput.text.toString().trim()
        if (confirmPassword.isNullOrEmpty()){
            ToastUtils.showSingleToast(requireContext(), "请输入二次校验密码")
            return
        }
        //判断是否四位
        if (binding.passwordInput.text.toString().trim().length != 4){
            ToastUtils.showSingleToast(requireContext(), "密码长度不能大于4位")
            return
        }
        //判断二次校验密码是否四位
        if (binding.confirmPasswordInput.text.toString().trim().length != 4){
            ToastUtils.showSingleToast(requireContext(), "二次校验密码长度不能大于4位")
            return
        }
        //判断密码是否一致
        if (binding.passwordInput.text.toString().trim() != binding.confirmPasswordInput.text.toString().trim()){
            ToastUtils.showSingleToast(requireContext(), "两次输入密码不一致")
            return
        }
        //保存
        PrefsUtils.putString("key_lock_video_pwd", binding.passwordInput.text.toString().trim())
        ToastUtils.showSingleToast(requireContext(), "设置密码成功")
        // Opens the video list route with mIsPwd set to true, then closes this dialog.
        ARouter.getInstance().build("/playlet/myvideoActivity").withBoolean("mIsPwd", true).navigation()
        dismiss()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
