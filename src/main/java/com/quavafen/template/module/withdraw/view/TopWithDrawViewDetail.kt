/*
 * A ConstraintLayout that inflates its own binding and shows a user's withdrawal summary: amount,
 * level, remaining amount and avatar. The binding is created in onFinishInflate, so bindUserInfo
 * and loadAvatar only work once the view has been inflated from XML; before that, the lateinit
 * binding throws. bindUserInfo fills the views, saves the level and amount to PrefsUtils, then
 * triggers a notification and a widget refresh. It also wires clicks on four views to the withdraw
 * screen, a rules web page and settings.
 */
package com.quavafen.template.module.withdraw.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telravik.tool.network.ApiFactory
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.databinding.ViewTopWithDrawDetailBinding
import com.quavafen.template.lpush.DramaNotificationHelper
import com.xm.ark.support.functions.FunctionEntrance
import com.quavafen.template.module.web.WebLauncher
import com.quavafen.template.module.withdraw.activity.WithDrawActivity
import com.quavafen.template.module.withdraw.bean.DramaUserInfo
import com.tools.base.utils.ext.MoneyFormatter
import com.tools.base.utils.ext.displayView
import com.tools.base.utils.ext.hideView
import com.tools.base.utils.ext.showView

import unnamed.ImageLoader
import unnamed.WidgetNotifier

class TopWithDrawViewDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set only in onFinishInflate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewTopWithDrawDetailBinding

    private val tag: String = CipherHelper.decode("")

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToParent is true, so the inflated views become direct children of this layout.
        binding = ViewTopWithDrawDetailBinding.inflate(LayoutInflater.from(context), this, true)
        
        // 根据隐藏逻辑决定是否显示
        if (unnamed.UserSession.isExpired()) {
            // GONE rather than INVISIBLE, so an expired session leaves no empty space in the
            // parent layout.
            visibility = android.view.View.GONE
        } else {
            visibility = android.view.View.VISIBLE
        }
    }

    @SuppressLint("")
    fun bindUserInfo(
        dramaUserInfo: DramaUserInfo?,
        userId: String
    ) {
        // A null info returns at once, leaving the texts, visibilities and click listeners from
        // any earlier call unchanged.
        dramaUserInfo ?: return
        binding.textView.text = CipherHelper.decode("")
        binding.textView2.text = CipherHelper.decode("")
        // Only earnType 3 shows levelLayout and hides topSign; other values hide levelLayout and
        // leave topSign's visibility as it was. moneyInfoLayout is shown in both branches.
        if (dramaUserInfo.earnType == 3) {
            displayView(binding.levelLayout)
            showView(binding.moneyInfoLayout)
            hideView(binding.topSign)
        } else {
            hideView(binding.levelLayout)
            showView(binding.moneyInfoLayout)
        }
        binding.amountText.text = MoneyFormatter.format(dramaUserInfo.amount) + CipherHelper.decode("")
        binding.levelText.text = CipherHelper.decode("") + dramaUserInfo.level
        // Both values are written before the notification and widget calls below, so those calls
        // run after the new level and amount are stored.
        PrefsUtils.putInt(CipherHelper.decode(""), dramaUserInfo.level)
        PrefsUtils.putDouble(CipherHelper.decode(""), dramaUserInfo.amount)
        DramaNotificationHelper.showDefaultNotification()
        WidgetNotifier.getNotifier()?.refreshDrama()
        val userAvatar = PrefsUtils.getString(CipherHelper.decode(""))
        // A null or empty stored value skips loading, and the avatar keeps whatever image it
        // already had.
        if (userAvatar != null && userAvatar.isNotEmpty()) {
            ImageLoader.loadImage(
                binding.avatar,
                userAvatar,
                100f
            )
        }
        // Listeners are replaced on every bind; each lambda captures the userId from this call.
        binding.topSign.setOnClickListener { v: android.view.View? ->
            WebLauncher.open(
                getContext(),
                ApiFactory.getRuleUrl(CipherHelper.decode("")), true, false,
                "", true, false
            )
        }
        // The withdraw layout and the level text have the same handler: track an event, then open
        // WithDrawActivity.
        binding.withdrawLayout.setOnClickListener { v: android.view.View? ->
            EventTracker.trackEvent(
                CipherHelper.decode(""),
                CipherHelper.decode(""),
                userId = userId
            )
            WithDrawActivity.start(
                getContext()
            )
        }
        binding.levelText.setOnClickListener { v: android.view.View? ->
            EventTracker.trackEvent(
                CipherHelper.decode(""),
                CipherHelper.decode(""),
                userId = userId
            )
            WithDrawActivity.start(
                getContext()
            )
        }
        binding.avatar.setOnClickListener { v: android.view.View? ->
            EventTracker.trackEvent(
                CipherHelper.decode(""),
                CipherHelper.decode(""),
                userId = userId
            )
            // The avatar tap tracks its own event, then opens settings instead of the withdraw
            // screen.
            FunctionEntrance.launchSettingActivity(getContext(), null)
        }
        // The remaining amount is 120 minus the amount, with no clamping. For example, 35.5 gives
        // 84.5 and 130 gives -10 before formatting.
        binding.retainAmountText.text = CipherHelper.decode("") + MoneyFormatter.format(
            120 - dramaUserInfo.amount
        ) + ""
    }

    /**
     * 刷新等级横幅显示
     *
     * @param coins 用户当前金币数
     */
    private fun refreshLevelBanner(coins: Double) {
        // 根据金币值确定等级，范围外取 70
        val level = when (coins) {
            in 70.0..80.0 -> 70
            in 80.0..90.0 -> 80
            in 90.0..100.0 -> 90
            in 100.0..110.0 -> 100
            in 110.0..120.0 -> 110
            else -> 70
        }

        // 生成本地存储key（区分等级，避免重复提示）
        val baseKey = CipherHelper.decode("") + level + "_"

        // 检查是否已展示过
        val isShown = PrefsUtils.getBoolean(baseKey + CipherHelper.decode(""), false)

        if (!isShown) {
            // 首次展示：标记已展示并显示横幅
            PrefsUtils.putBoolean(baseKey + CipherHelper.decode(""), true)
            showView(binding.moneyInfoLayout)
        } else {
            // 已展示：隐藏横幅
            hideView(binding.moneyInfoLayout)
        }
    }

    /**
     * 加载用户头像
     */
    fun loadAvatar() {
        // Can be called on its own to reload the avatar from preferences. Unlike bindUserInfo, it
        // passes the stored value to ImageLoader without a null or empty check.
        val avatarUrl = PrefsUtils.getString(CipherHelper.decode(""))
        ImageLoader.loadImage(
            binding.avatar,
            avatarUrl,
            100f
        )
    }
}
