/*
 * Shows the red-packet claim page from its inflated binding. The only interaction is the close
 * icon, which finishes the activity, and initData loads nothing.
 */
package com.quavafen.template.module.funactivity.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.quavafen.template.databinding.ActivityRedpacketAddCoinBinding
import com.telravik.tool.base.activity.AbstractActivity

/**
 * 看剧攒满金币后的领取红包页
 */
class RedPacketAddCoinActivity : AbstractActivity<ActivityRedpacketAddCoinBinding>() {
    companion object {
        /**
         * A non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which this intent does not
         * add.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RedPacketAddCoinActivity::class.java))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityRedpacketAddCoinBinding.inflate(inflater)

    override fun initView() {
        binding.ivClose.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
