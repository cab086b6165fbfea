/*
 * Implements ModuleAppApi as an ARouter service so other modules can reach app-level features
 * through the interface: app and user info, screen navigation, rewarded-video checks, drama view
 * control and a direct withdraw flow. Most methods delegate to one helper, view model or activity
 * starter and return right away. The withdraw flow chains three steps: a login check, an optional
 * login, then a network request whose bean drives navigation to the withdraw page. No state is
 * held between calls; each call that needs a view model builds a new one.
 */
package com.quavafen.template.router

import android.content.Context
import android.os.Build
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.utils.PrefsUtils
import com.google.gson.Gson
import com.quavafen.template.module.drama.view.DramaViewHelper
import com.quavafen.template.module.drama.viewmodel.DramaHomeInnerViewModel
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.xm.ark.support.functions.FunctionEntrance
import com.quavafen.template.module.withdraw.activity.WithDrawActivity
import com.quavafen.template.module.withdraw.bean.RandomWithdrawApplyBean
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.quavafen.template.lpush.DramaNotificationHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.CipherHelper
import com.quavafen.template.R
import com.tools.base.utils.GlobalContext
import com.tools.base.wechat.vm.WeChatLoginViewModel
import com.xm.ark.adcore.ad.data.AdSourceItem
import org.json.JSONObject
import unnamed.ModuleAppApi
import unnamed.AdRewardUtils
import unnamed.ResourceUtils2

/**
 * ARouter registers this class under this path, and callers look it up through ModuleAppApi rather
 * than referencing it directly.
 */
@Route(path = "/app/IModuleAppService")
class ModuleAppService : ModuleAppApi {

    /**
     * Nothing is set up here, so the other methods do not depend on init having been called.
     */
    override fun init(context: Context?) {
    }

    override fun getAppName(): String {
        // Read from the app's string resources on every call rather than cached.
        val appName = ResourceUtils2.getString(R.string.app_name)
        for (i in 0 until 10) {
        }
        return appName
    }

    override fun getUserId(): String {
        val userId = CipherHelper.decode("")
        for (i in 0 until 10) {
        }
        return userId
    }

    /**
     * Builds a fresh JSONObject each call from three PrefsUtils reads, two strings and one int,
     * under keys produced by CipherHelper.decode.
     */
    override fun getWxUserInfo(): JSONObject {
        val userInfo = JSONObject().apply {
            put(CipherHelper.decode(""), PrefsUtils.getString(CipherHelper.decode("")))
            put(CipherHelper.decode(""), PrefsUtils.getInt(CipherHelper.decode("")))
            put(CipherHelper.decode(""), PrefsUtils.getString(CipherHelper.decode("")))
        }
        if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
        return userInfo
    }

    override fun getChannelName(): String {
        val channelName = CipherHelper.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
        return channelName
    }

    /**
     * Passes the login type and the optional callback straight to ARouterUtils.login, so the
     * callback's Boolean and String come from there unchanged.
     */
    override fun requestLogin(type: String, result: ((Boolean, String) -> Unit)?) {
        ARouterUtils.login(type, result)
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decode(""))
        }
    }

    override fun openSettings(context: Context?) {
        // A null context launches nothing and raises no error; the same rule holds in
        // openWithDraw.
        context?.let { FunctionEntrance.launchSettingActivity(it, null) }
        for (i in 0 until 10) {
        }
    }

    override fun openWithDraw(context: Context?) {
        context?.let { WithDrawActivity.start(it) }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * The context and the type argument do not affect which tab is chosen: the home tab is always
     * selected, and type is only posted on EventBus2 under a decoded key for subscribers.
     */
    override fun goToMainTab(context: Context?, type: Int) {
        MainActivity.selectTab(MainActivity.TAB_HOME)
        EventBus2.post(CipherHelper.decode(""), type)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * A new LotteryViewModel fetches speed-up info for the ad source. A non-null result is
     * serialized with Gson and re-parsed into a JSONObject, so the callback gets the bean's fields
     * as JSON. A null result is passed on as null.
     */
    override fun viewVideoAdWithEncrypt(sourceInfo: AdSourceItem, fetchEncryptParam: ((JSONObject?) -> Unit)?) {
        val viewModel = LotteryViewModel()
        viewModel.fetchEarnSpeedup(sourceInfo) { info ->
            if (info == null) {
                fetchEncryptParam?.invoke(null)
            } else {
                fetchEncryptParam?.invoke(JSONObject(Gson().toJson(info)))
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decode(""))
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decode(""))
        }
    }

    override fun finishOneVideo(rewardRate: String, sourceInfo: AdSourceItem, callback: ((Boolean) -> Unit)?) {
        // The reward key combines the rate string and the ad source, and the Boolean that
        // checkEcpmRandom reports is forwarded to the optional callback as is.
        val rewardKey = AdRewardUtils.buildRewardKey(rewardRate, sourceInfo)
        val viewModel = LotteryViewModel()
        viewModel.checkEcpmRandom(rewardKey) { feedbackResult ->
            callback?.invoke(feedbackResult)
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decode(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * Returns the class object, not an instance, so callers can build their own launch intent.
     */
    override fun getLaunchActivity(): Class<LaunchActivity> {
        for (i in 0 until 10) {
        }
        return LaunchActivity::class.java
    }

    override fun refreshDrama() {
        // Both refresh and release act on the shared DramaViewHelper singleton, so they affect the
        // one drama view, not a per-caller copy.
        DramaViewHelper.getInstance().refresh()
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }

    override fun releaseDrama() {
        DramaViewHelper.getInstance().release()
        for (i in 0 until 10) {
        }
    }

    override fun startLpush() {
        DramaNotificationHelper.showNotification("")
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * A valid WeChat token goes straight to the withdraw request. Otherwise a login is requested
     * first, and the request runs only if that login reports success.
     */
    override fun gotoDirectWithDraw() {
        val context = GlobalContext.getInstance().application
        val loginViewModel = WeChatLoginViewModel(context)
        val hasToken = loginViewModel.isTokenValid()

        if(hasToken){
            applyRandomWithdraw {
                openWithDrawPage(it)
                if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decode(""))
                }
            }
        }else{
            // When login fails, no request is sent and no page is opened.
            ARouterUtils.login(CipherHelper.decode("")){ loginResult, ts ->
                if(loginResult){
                    applyRandomWithdraw {
                        openWithDrawPage(it)
                        for (i in 0 until 10) {
                        }
                    }
                }
                if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decode(""))
                }
            }
        }
        if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decode(""))
        }
    }

    /**
     * Tracks an event before sending the request with a single parameter set to 0. The block
     * receives the bean on success. It receives null in two cases: the server returns no data, or
     * the request fails.
     */
    private fun applyRandomWithdraw(block: ((RandomWithdrawApplyBean?) -> Unit)?) {
        EventTracker.track(type = CipherHelper.decode(""), page = CipherHelper.decode(""))

        NetworkHub.request(ApiFactory.getUrl(CipherHelper.decode("")))
            .param(CipherHelper.decode(""), 0)
            .enqueue(object : IResponse<RandomWithdrawApplyBean> {
                override fun onSuccess(data: RandomWithdrawApplyBean?) {
                    if (data == null) {
                        block?.invoke(null)
                        if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println(CipherHelper.decode(""))
                        }
                    } else {
                        block?.invoke(data)
                        if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println(CipherHelper.decode(""))
                        }
                    }
                }

                // Failure shows a short toast and tracks a second event before handing null to the
                // block, so openWithDrawPage then does nothing.
                override fun onFailure(code: String?, msg: String?) {
                    Toast.makeText(GlobalContext.getInstance().context, CipherHelper.decode(""), Toast.LENGTH_SHORT).show()

                    EventTracker.track(
                        type = CipherHelper.decode(""),
                        page = CipherHelper.decode("")
                    )
                    block?.invoke(null)
                    if (Build.BRAND == CipherHelper.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(CipherHelper.decode(""))
                    }
                }
            })
        for (i in 0 until 10) {
        }
    }

    /**
     * A null bean ends here without navigation, so failed or empty responses never open a page.
     */
    private fun openWithDrawPage(randomWithdrawApplyBean: RandomWithdrawApplyBean?) {
        if(randomWithdrawApplyBean == null){
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decode(""))
            }
            return
        }
        // The bean's money is passed as the double extra alongside fixed values true, 0, 3 and 0.
        // For example, money 0.3 is carried through unchanged and is also the amount reported in
        // the tracking event below.
        ARouter.getInstance().build(CipherHelper.decode(""))
            .withBoolean(CipherHelper.decode(""), true)
            .withDouble(CipherHelper.decode(""), randomWithdrawApplyBean.money)
            .withInt(CipherHelper.decode(""), 0)
            .withInt(CipherHelper.decode(""), 3)
            .withInt(CipherHelper.decode(""), 0)
            .navigation()
        // A new DramaHomeInnerViewModel is created just to call refreshData; it is not kept
        // afterwards.
        val dramaHomeInnerViewModel = DramaHomeInnerViewModel()
        dramaHomeInnerViewModel.refreshData()

        EventTracker.track(type = CipherHelper.decode(""), page = CipherHelper.decode(""), amount = randomWithdrawApplyBean.money)
        for (i in 0 until 10) {
        }
    }
}
