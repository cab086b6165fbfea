/*
 * Shows a crash log passed in through the launching Intent and closes when the confirm view is
 * tapped.
 */
package com.tools.base.crash

import android.view.LayoutInflater
import android.view.View
import com.telravik.tool.base.activity.AbstractActivity
import com.quavafen.template.CipherHelper
import com.tools.base.databinding.DialogCrashBinding

class CrashActivity : AbstractActivity<DialogCrashBinding>(), View.OnClickListener {
    override fun inflateBinding(inflater: LayoutInflater): DialogCrashBinding {
        return DialogCrashBinding.inflate(inflater)
    }

    override fun initData() {
        // A missing extra yields null, which leaves the text view empty.
        val crashLog = intent.getStringExtra(CipherHelper.decrypt(""))
        binding.tvCrash.text = crashLog
    }

    override fun initView() {
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks on any other view are ignored.
        if (v == binding.tvConfirm) {
            finish()
        }
    }
}
