/*
 * Shows the upgrade notice page. Both the close icon and the confirm button finish it, and
 * initData loads nothing.
 */
package com.quavafen.template.module.withdraw.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.telravik.tool.base.activity.AbstractActivity
import com.quavafen.template.databinding.ActivityLevelUpgradeBinding

/**
 * 升级提示页：关闭或确认后返回
 */
class LevelUpgradeActivity : AbstractActivity<ActivityLevelUpgradeBinding>() {

    class Navigator {
        fun open(context: Context, level: Int) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
            context.startActivity(Intent(context, LevelUpgradeActivity::class.java))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityLevelUpgradeBinding =
        ActivityLevelUpgradeBinding.inflate(inflater)

    override fun initView() {
        binding.ivClose.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    companion object {
        @JvmField
        val navigator = Navigator()
    }
}
