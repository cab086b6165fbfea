/*
 * A ConstraintLayout header that shows the user's withdrawal balance or level and links to the
 * withdraw, settings and rule screens. onFinishInflate creates the binding and hides the view when
 * UserSession reports a login. bindInfo then fills the texts from DramaUserInfo, stores level and
 * amount in prefs, refreshes the notification and widget, loads the avatar and wires the click
 * handlers. refreshImage reloads only the avatar. Because binding is assigned in onFinishInflate,
 * bindInfo and refreshImage must run after inflation.
 */
package com.quavafen.template.module.withdraw.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.utils.PrefsUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.databinding.ViewTopWithDrawBinding
import com.quavafen.template.lpush.DramaNotificationHelper
import com.xm.ark.support.functions.FunctionEntrance
import com.quavafen.template.module.web.WebLauncher
import com.quavafen.template.module.withdraw.activity.WithDrawActivity
import com.quavafen.template.module.withdraw.bean.DramaUserInfo
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.tools.base.utils.ext.MoneyFormatter
import unnamed.ImageLoader
import unnamed.UserSession
import unnamed.WidgetNotifier

class TopWithDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Reading this before onFinishInflate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewTopWithDrawBinding

    private val tag = CipherHelper.decrypt("")

    @SuppressLint("")
    fun bindInfo(info: DramaUserInfo?, entrySource: String) {
        // A null info returns early and leaves the previous texts, listeners and stored prefs
        // untouched.
        if (info == null) return

        binding.textView1.text = CipherHelper.decrypt("")
        binding.textView3.text = CipherHelper.decrypt("")

        // 判断是否是等级模式
        if (info.earnType == 3) {
            // earnType 3 shows the level panel and hides the money panel; any other value does the
            // reverse.
            binding.llLevel.show()
            binding.llMoneyInfo.hide()
        } else {
            binding.llLevel.hide()
            binding.llMoneyInfo.show()
        }
        
        // 这里前面已经有判空了
        binding.tvAmount.text = "${MoneyFormatter.format(info.amount)}${CipherHelper.decrypt("")}"
        binding.tvLevel.text = "${CipherHelper.decrypt("")}${info.level}"

        // Level and amount are written on every bind and overwrite the stored values.
        PrefsUtils.putInt(CipherHelper.decrypt(""), info.level)
        PrefsUtils.putDouble(CipherHelper.decrypt(""), info.amount)

        DramaNotificationHelper.showDefaultNotification()

        WidgetNotifier.getNotifier()?.refreshDrama()

        // 加载头像
        val avatarUrl = PrefsUtils.getString(CipherHelper.decrypt(""))
        // A null or empty stored URL skips loading, so the current avatar image stays.
        if (!avatarUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(binding.ivAvatar, avatarUrl, 100f)
        }

        // 设置点击事件
        binding.ivTopSign.setOnClickListener {
            onRuleClick()
        }

        // setOnClickListener replaces the previous listener, so repeated binds do not stack
        // handlers; each lambda captures the entrySource from the latest call.
        binding.llWithdraw.setOnClickListener {
            onWithdrawDetailClick(entrySource)
        }

        binding.tvLevel.setOnClickListener{
            onWithdrawClick(entrySource)
        }

        binding.ivAvatar.setOnClickListener{
            onSettingClick(entrySource)
        }

        // 计算剩余金额
        val retainAmount = 120 - info.amount
        // retainAmount is 120 minus the balance, e.g. 45.5 gives 74.5; a balance above 120 gives a
        // negative value.
        binding.tvRetainAmount.text = "${CipherHelper.decrypt("")}${MoneyFormatter.format(retainAmount)}"
    }
    @SensorsDataInstrumented
    private fun onWithdrawClick(entrySource: String){
        // The click event is tracked with entrySource before the withdraw screen opens.
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""), itemClickSource = entrySource)
        WithDrawActivity.start(context)
    }
    @SensorsDataInstrumented
    private fun onSettingClick(entrySource: String){
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""), itemClickSource = entrySource)
        FunctionEntrance.launchSettingActivity(context, null)
    }
    @SensorsDataInstrumented
    private fun onWithdrawDetailClick(entrySource: String){
        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""), itemClickSource = entrySource)
        WithDrawActivity.start(context)
    }
    
    private fun updateLevelBar(amount: Double) {
        // 按金额区间取档位
        val levelValue = when {
            // Ranges are inclusive and when takes the first match, so 80.0 yields 70, 85.0 yields
            // 80, and 50.0 or 130.0 fall to the else branch and yield 70.
            amount in 70.0..80.0 -> 70
            amount in 80.0..90.0 -> 80
            amount in 90.0..100.0 -> 90
            amount in 100.0..110.0 -> 100
            amount in 110.0..120.0 -> 110
            else -> 70
        }
        
        // 按档位生成键
        val keyPrefix = CipherHelper.decrypt("") + "${levelValue}_"
        // The flag key combines the tier value with a prefix and suffix, so each tier keeps its
        // own flag.
        val flagKey = keyPrefix + CipherHelper.decrypt("")
        
        val flagSet = PrefsUtils.getBoolean(flagKey, false)
        
        // On the first call for a tier the flag is stored and the money panel hidden; on later
        // calls for that tier it is shown.
        if (!flagSet) {
            // 首次：记录标记并隐藏
            PrefsUtils.putBoolean(flagKey, true)
            binding.llMoneyInfo.hide()
        } else {
            binding.llMoneyInfo.show()

        }

        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }
    
    @SensorsDataInstrumented
    private fun onRuleClick() {
        // Opens the rule page at the URL resolved by ApiFactory.
        WebLauncher.open(context, ApiFactory.getUrl(CipherHelper.decrypt("")), true, false, "", true, false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToParent is true, so the inflated layout becomes this view's child.
        binding = ViewTopWithDrawBinding.inflate(LayoutInflater.from(context),this,true)
        // Logged-in users get GONE and others VISIBLE, which bindInfo does not change.
        if (UserSession.isLoggedIn()){
            visibility = View.GONE
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }else{
            visibility = View.VISIBLE
            for (i in 0 until 10) {
            }
        }
    }

    fun refreshImage() {
        // Same load as in bindInfo, for refreshing the avatar alone.
        val avatarUrl = PrefsUtils.getString(CipherHelper.decrypt(""))
        if (!avatarUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(binding.ivAvatar, avatarUrl, 100f)
        }
    }
}
