/*
 * Lets the user prove they know either the video lock password or the security answer before
 * moving to the change-password screen. Two text watchers mark the confirm button selected when
 * the field being edited holds non-blank text, and deselected when it is blank. On click, exactly
 * one of the two fields must be filled. The old password is checked against the stored
 * key_lock_video_pwd value, and the security answer against key_safe_phone_pwd. A match routes to
 * /playlet/changePwdActivity and finishes this screen; a mismatch deselects the button and shows a
 * toast.
 */
package com.elnotra.variant_playlet.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.PrefsUtils
import com.elnotra.variant_playlet.databinding.ActivityVerifyOldPwdBinding
import com.xm.ark.base.utils.toast.ToastUtils

@Route(path = "/playlet/verifyPwdActivity")
class VerifyOldPwdActivity : AbstractActivity<ActivityVerifyOldPwdBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ActivityVerifyOldPwdBinding {
        return ActivityVerifyOldPwdBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun initView() {
        // Starts in the deselected state until a watcher sees text.
        deselectConfirm()
        //根据输入内容切换确认按钮状态
        binding.etPwdOld.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Trims before measuring, so a field holding only spaces counts as empty. This watcher
            // looks only at etPwdOld, so clearing this field deselects the button even if
            // etPwdSafe still holds text.
            override fun afterTextChanged(editable: Editable?) {
                val pwd = binding.etPwdOld.text.trim().toString()
                val length = pwd.length
                if (length != 0) {
                    selectConfirm()
                } else {
                    deselectConfirm()
                }
            }
        })
        binding.etPwdSafe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Same rule for the security field: whichever field was edited last sets the button
            // state.
            override fun afterTextChanged(editable: Editable?) {
                val phone = binding.etPwdSafe.text.trim().toString()
                val length = phone.length
                if (length != 0) {
                    selectConfirm()
                } else {
                    deselectConfirm()
                }
            }
        })
        //点击确认按钮
        binding.tvConfirm.setOnClickListener {
            // With both fields blank there is nothing to check, so the tap only resets the button.
            if (binding.etPwdOld.text.trim().length == 0 && binding.etPwdSafe.text.trim().length == 0) {
                deselectConfirm()
                return@setOnClickListener
            }
            // Having both fields filled is also refused, so the user must pick one way to verify.
            // For example, old password "1234" plus answer "cat" just deselects the button, with
            // no toast.
            if (!TextUtils.isEmpty(binding.etPwdOld.text.trim()) && !TextUtils.isEmpty(binding.etPwdSafe.text.trim())) {
                deselectConfirm()
                return@setOnClickListener
            }
            // A blank old password means the security answer is the one filled in, so it is
            // checked here.
            if (binding.etPwdOld.text.trim().length == 0) {
                // Compares the trimmed input with the stored value exactly as stored, with no
                // trimming on that side.
                if (binding.etPwdSafe.text.trim().toString() == PrefsUtils.getString("key_safe_phone_pwd")) {
                    ARouter.getInstance().build("/playlet/changePwdActivity")
                        .navigation()
                    // Finishes this screen so that going back from the change screen does not
                    // return here.
                    finish()
                } else {
                    deselectConfirm()
                    ToastUtils.showSingleToast(this, "密保错误")
                }
            } else {
                // Only the old password is filled in here, so it alone is checked against the lock
                // password.
                if (binding.etPwdOld.text.trim().toString() == PrefsUtils.getString("key_lock_video_pwd")) {
                    ARouter.getInstance().build("/playlet/changePwdActivity")
                        .navigation()
                    finish()
                } else {
                    deselectConfirm()
                    ToastUtils.showSingleToast(this, "密码错误")
                }
            }
        }
    }

    /**
     * The click handler never reads this state, so taps are handled whether or not the button is
     * selected.
     */
    private fun selectConfirm() {
        binding.tvConfirm.isSelected = true
    }

    private fun deselectConfirm() {
        binding.tvConfirm.isSelected = false
    }

}
