/*
 * Lets the user set a new password by typing it twice; once both entries match and are exactly
 * four characters after trimming, it is stored in preferences under the video-lock key and the
 * screen closes. Two text watchers toggle the confirm button's selected state as a visual cue. The
 * click handler repeats every check itself, so the button's state never blocks a click.
 */
package com.elnotra.variant_playlet.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.PrefsUtils
import com.elnotra.variant_playlet.databinding.ActivityChangePwdBinding
import com.xm.ark.base.utils.toast.ToastUtils

@Route(path = "/playlet/changePwdActivity")
class ChangePwdActivity : AbstractActivity<ActivityChangePwdBinding>() {

    /**
     * Nothing to load; all state lives in the two input fields.
     */
    override fun initData() {}

    override fun inflateBinding(inflater: LayoutInflater): ActivityChangePwdBinding {
        return ActivityChangePwdBinding.inflate(inflater)
    }

    override fun initView() {
        disableSubmit()
        // Each watcher checks only its own field, so the button's state follows whichever field
        // was edited last. For example, text in etPwd with etPwdSafe still empty shows the button
        // as selected.
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.etPwd.text.trim().isNotEmpty()) {
                    enableSubmit()
                } else {
                    disableSubmit()
                }
            }
        })

        binding.etPwdSafe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.etPwdSafe.text.trim().isNotEmpty()) {
                    enableSubmit()
                } else {
                    disableSubmit()
                }
            }
        })

        binding.tvConfirm.setOnClickListener {
            if (binding.etPwd.text.trim().isEmpty() || binding.etPwdSafe.text.trim().isEmpty()) {
                disableSubmit()
                ToastUtils.showSingleToast(this, "请输入密码")
                return@setOnClickListener
            }
            val pwd = binding.etPwd.text.trim().toString()
            val pwdSafe = binding.etPwdSafe.text.trim().toString()
            // Length is measured after trimming the ends, so " 1234 " passes while "12 34" (five
            // characters) fails. Any length other than four is rejected, shorter ones included.
            if (pwd.length != 4 || pwdSafe.length != 4) {
                ToastUtils.showSingleToast(this, "密码长度不能超过4位")
                disableSubmit()
                return@setOnClickListener
            }
            if (pwd != pwdSafe) {
                ToastUtils.showSingleToast(this, "两次输入密码不正确，请重新输入")
                disableSubmit()
                return@setOnClickListener
            }
            enableSubmit()
            // Stored as a plain string; a later save under the same key overwrites it.
            PrefsUtils.putString("key_lock_video_pwd", pwd)
            ToastUtils.showSingleToast(this, "密码修改成功")
            finish()
        }
    }

    /**
     * Selection only changes how the button looks; it does not stop clicks.
     */
    private fun enableSubmit() {
        binding.tvConfirm.isSelected = true
    }

    private fun disableSubmit() {
        binding.tvConfirm.isSelected = false
    }
}
