/*
 * Binds three WithDrawViewModel streams to the page. User info fills the balance and level, the
 * withdraw list fills the option adapter, and each withdraw result shows a toast and fetches both
 * again. Observers are registered before the first fetch, and tapping an option sends that
 * option's level to requestWithDraw.
 */
package com.quavafen.template.module.withdraw.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telravik.tool.base.activity.AbstractActivity
import com.quavafen.template.R
import com.quavafen.template.databinding.ActivityWithdrawBinding
import com.quavafen.template.module.withdraw.bean.WithDrawListInfo
import com.quavafen.template.module.withdraw.view.WithdrawToast
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.tools.base.utils.ext.MoneyFormatter

/**
 * 提现页：余额、等级和可提现的档位；点一个档位即申请提现，结果由服务端给出
 */
class WithDrawActivity : AbstractActivity<ActivityWithdrawBinding>() {

    private val viewModel by viewModels<WithDrawViewModel>()

    private val optionAdapter =
        object : BaseQuickAdapter<WithDrawListInfo.LevelWithdrawConfigBean, BaseViewHolder>(R.layout.item_money_withdraw) {
            override fun convert(helper: BaseViewHolder, item: WithDrawListInfo.LevelWithdrawConfigBean) {
                // A missing amount shows as zero, and the icon marks options already withdrawn.
                helper.setText(R.id.tv_content, MoneyFormatter.format(item.amount ?: 0.0))
                helper.setImageResource(
                    R.id.ic_wechat_withdraw,
                    if (item.withdrawn) R.drawable.ic_circle_finished else R.drawable.ic_circle_failed
                )
            }
        }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWithdrawBinding =
        ActivityWithdrawBinding.inflate(inflater)

    override fun initView() {
        binding.closeIcon.setOnClickListener { finish() }
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = optionAdapter
        optionAdapter.setOnItemClickListener { _, _, position ->
            viewModel.requestWithDraw(optionAdapter.data[position].level, 3)
        }
    }

    override fun initData() {
        viewModel.dramaUserInfo.observe(this) { info ->
            if (info != null) {
                binding.amountText.text = MoneyFormatter.format(info.amount)
                binding.expText.text = info.level.toString()
            }
        }
        viewModel.withDrawList.observe(this) { list ->
            list?.levelWithdrawConfig?.let { optionAdapter.setNewData(it) }
        }
        viewModel.withDrawResult.observe(this) { result ->
            if (result != null) {
                WithdrawToast.showToast(result.title)
                // A withdrawal can change the balance, level and option states, so both are
                // fetched again.
                viewModel.fetchDramaUserInfo()
                viewModel.fetchWithDrawList()
            }
        }
        viewModel.fetchDramaUserInfo()
        viewModel.fetchWithDrawList()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, WithDrawActivity::class.java)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
