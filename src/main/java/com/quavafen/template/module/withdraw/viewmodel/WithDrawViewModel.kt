/*
 * Requests withdrawal lists, user info, speedup status and an Alipay reward from the server,
 * submits withdrawals and ad-earning reports, and exposes each result through its own LiveData.
 * Each public method builds an endpoint with ApiFactory.createApi, sends it through NetworkHub
 * with an IResponse callback, and that callback posts either the returned body or null. Observers
 * therefore cannot tell a failed call from one that returned an empty body, since both arrive as
 * null. The private MutableLiveData sources are the only state, and several methods can write the
 * same source. postValue is used throughout, so a callback can post from any thread and the value
 * is delivered to observers on the main thread.
 */
package com.quavafen.template.module.withdraw.viewmodel

import android.app.Application
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.DebugUtils
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.bean.AlipayRewardBean
import com.quavafen.template.lpush.DramaNotificationHelper
import com.quavafen.template.module.withdraw.bean.DramaUserInfo
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.bean.WithDrawListInfo
import com.quavafen.template.module.withdraw.bean.WithDrawListInfoOld
import com.quavafen.template.module.withdraw.bean.WithdrawInfo
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.GlobalContext
import com.tools.base.wechat.vm.WeChatLoginViewModel
import com.xm.ark.adcore.ad.data.AdSourceItem
import org.json.JSONObject
import unnamed.JsonRequestBody

/**
 * Holds no request state between calls, so each call starts an independent request and the last
 * response to arrive sets the LiveData value.
 */
class WithDrawViewModel : ViewModel() {
    /**
     * Written only by the fetchWithDrawList callbacks.
     */
    private val withDrawListSource = MutableLiveData<WithDrawListInfo>()
    /**
     * Returns the MutableLiveData itself rather than a read-only LiveData, so code outside this
     * class can also set or post values into it.
     */
    val withDrawList: MutableLiveData<WithDrawListInfo>
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return withDrawListSource
        }
    /**
     * Written only by the fetchWithDrawListOld callbacks.
     */
    private val withDrawOldSource = MutableLiveData<WithDrawListInfoOld>()
    val withDrawOld: MutableLiveData<WithDrawListInfoOld>
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return withDrawOldSource
        }
    /**
     * Written only by the requestWithDraw callbacks; null means either a failure or an empty
     * response body.
     */
    private val withDrawResultSource = MutableLiveData<WithdrawInfo>()
    val withDrawResult: MutableLiveData<WithdrawInfo>
        get() {
            var i = 0
            while (i < 10) {
                i++
            }
            return withDrawResultSource
        }
    /**
     * Shared by reportEarnRecord and reportEarnRecordChecked, so an observer sees whichever report
     * finished last and cannot tell which call produced it.
     */
    private val speedupResultSource = MutableLiveData<EarnSpeedupInfo>()
    val speedupResult: MutableLiveData<EarnSpeedupInfo>
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return speedupResultSource
        }
    /**
     * Written only by submitAdRecord, not by fetchSpeedupInfo despite the similar name.
     */
    private val speedupInfoSource = MutableLiveData<EarnSpeedupInfo>()
    val speedupInfo: MutableLiveData<EarnSpeedupInfo>
        get() {
            var i = 0
            while (i < 10) {
                i++
            }
            return speedupInfoSource
        }
    /**
     * Fed by fetchSpeedupInfo, so callers who want that method's result must observe
     * speedupStatus, not speedupInfo.
     */
    private val speedupStatusSource = MutableLiveData<EarnSpeedupInfo>()
    val speedupStatus: MutableLiveData<EarnSpeedupInfo>
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                println(CipherHelper.decrypt(""))
            }
            return speedupStatusSource
        }
    /**
     * Written only by fetchAlipayReward.
     */
    private val alipayRewardSource = MutableLiveData<AlipayRewardBean>()
    val alipayReward: MutableLiveData<AlipayRewardBean>
        get() {
            var i = 0
            while (i < 10) {
                i++
            }
            return alipayRewardSource
        }
    /**
     * Written only by fetchDramaUserInfo; a null value means the request failed or returned no
     * body.
     */
    private val dramaUserInfoSource = MutableLiveData<DramaUserInfo>()
    val dramaUserInfo: MutableLiveData<DramaUserInfo>
        get() {
            var i = 0
            while (i < 10) {
                i++
            }
            return dramaUserInfoSource
        }

    /**
     * Loads the current user's info with a GET request and stores two of its fields in AppPrefs
     * before publishing it.
     */
    fun fetchDramaUserInfo() {
        val token = ApiFactory.getToken()
        // Without a non-empty token, the method sends no request and posts nothing, so
        // dramaUserInfo keeps whatever value it had before.
        if (token == null || token.isEmpty()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        val dramaUserInfoCallback = object : IResponse<DramaUserInfo?> {
            override fun onSuccess(data: DramaUserInfo?) {
                handleUserInfo(data)
                var i = 0
                while (i < 10) {
                    i++
                }
            }

            // On a null body it posts null and leaves AppPrefs unchanged. Otherwise it writes
            // isCanSign through setForceFlag and earnType through setVersion before posting, so
            // the preferences are updated before the new value is queued for observers.
            private fun handleUserInfo(userInfo: DramaUserInfo?) {
                Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + userInfo)
                if (userInfo == null) {
                    dramaUserInfoSource.postValue(null)
                    if (Math.floorDiv(12, 10) < 0) {
                        println(CipherHelper.decrypt(""))
                    }
                    return
                }
                AppPrefs.setForceFlag(userInfo.isCanSign)
                AppPrefs.setVersion(userInfo.earnType)
                dramaUserInfoSource.postValue(userInfo)
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }

            // Neither errcode nor errmsg is passed on, so observers only see that the result is
            // null.
            override fun onFailure(errcode: String?, errmsg: String?) {
                Logger.log(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt("")
                )
                dramaUserInfoSource.postValue(null)
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }
        }
        NetworkHub.request(ApiFactory.createApi(CipherHelper.decrypt("")))
            .get(dramaUserInfoCallback)
        var i = 0
        while (i < 10) {
            i++
        }
    }

    /**
     * Submits a withdrawal by POSTing withdrawId and withdrawType as JSON. Unlike the list and
     * user-info fetches, it does not check for a token before sending.
     */
    fun requestWithDraw(withdrawId: Int, withdrawType: Int) {
        val withdrawCallback = object : IResponse<WithdrawInfo?> {
            override fun onSuccess(data: WithdrawInfo?) {
                handleWithdraw(data)
                if (Math.floorDiv(12, 10) < 0) {
                    println(CipherHelper.decrypt(""))
                }
            }

            private fun handleWithdraw(data: WithdrawInfo?) {
                if (data == null) {
                    withDrawResultSource.postValue(null)
                    if (Math.floorDiv(12, 10) < 0) {
                        println(CipherHelper.decrypt(""))
                    }
                    return
                }
                withDrawResultSource.postValue(data)
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }

            // A toast appears only in debug builds and only when the server gave a non-empty
            // message. Duration 0 is Toast.LENGTH_SHORT. Null is posted in every case, so the UI
            // learns of the failure through withDrawResult alone.
            override fun onFailure(errcode: String?, errmsg: String?) {
                if (!errmsg.isNullOrEmpty() && DebugUtils.isDebug()
                ) {
                    Toast.makeText(
                        GlobalContext.getInstance().context,
                        CipherHelper.decrypt("") + errmsg,
                        0
                    ).show()
                }
                withDrawResultSource.postValue(null)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                    println(CipherHelper.decrypt(""))
                }
            }
        }
        // The two keys come from CipherHelper.decrypt at call time. The integers are stored as
        // JSON numbers, not strings.
        val reqBody = JSONObject()
        reqBody.put(CipherHelper.decrypt(""), withdrawId)
        reqBody.put(CipherHelper.decrypt(""), withdrawType)
        NetworkHub.request(
            ApiFactory.createApi(
                CipherHelper.decrypt("")
            )
        ).post(
            JsonRequestBody(reqBody),
            withdrawCallback
        )
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Loads the older form of the withdrawal list. Like fetchWithDrawList, it does nothing when no
     * token is present, leaving withDrawOld unchanged.
     */
    fun fetchWithDrawListOld() {
        val token = ApiFactory.getToken()
        if (token == null || token.isEmpty()) {
            var i = 0
            while (i < 10) {
                i++
            }
            return
        }
        val withDrawOldCallback = object : IResponse<WithDrawListInfoOld?> {
            override fun onSuccess(data: WithDrawListInfoOld?) {
                handleWithDrawOld(data)
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }

            // Only the first entry of levelWithdrawConfig is checked, and only its withdrawn flag
            // matters. The list is posted whether or not a notification is shown.
            private fun handleWithDrawOld(old: WithDrawListInfoOld?) {
                if (old == null) {
                    withDrawOldSource.postValue(null)
                    if (Math.floorDiv(12, 10) < 0) {
                        println(CipherHelper.decrypt(""))
                    }
                    return
                }
                // When the config list is empty, no notification is shown, but the data is still
                // posted below.
                if (!old.levelWithdrawConfig.isEmpty()) {
                    val withdrawn: Boolean = old.levelWithdrawConfig[0].withdrawn
                    val application: Application = GlobalContext.getInstance().application
                    // A new WeChatLoginViewModel is created on each response just to ask
                    // isTokenValid. It is not kept, so no state carries over between responses.
                    if (WeChatLoginViewModel(application).isTokenValid()) {
                        if (withdrawn) {
                            DramaNotificationHelper.showNotification("")
                        } else {
                            DramaNotificationHelper.showNotification("")
                        }
                    }
                }
                // Posting happens after the notification step, so a notification can appear before
                // observers receive the list.
                withDrawOldSource.postValue(old)
                var i = 0
                while (i < 10) {
                    i++
                }
            }

            // A failure posts null, the same as a null body, and never shows a notification.
            override fun onFailure(errcode: String?, errmsg: String?) {
                withDrawOldSource.postValue(null)
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }
        }
        NetworkHub.request(ApiFactory.createApi(CipherHelper.decrypt("")))
            .get(withDrawOldCallback)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Fetches the speedup status with a GET request and sends no token check first. The result
     * goes to speedupStatusSource, which is exposed as speedupStatus.
     */
    fun fetchSpeedupInfo() {
        val speedupInfoCallback = object : IResponse<EarnSpeedupInfo?> {
            override fun onSuccess(data: EarnSpeedupInfo?) {
                handleSpeedupInfo(data)
                var i = 0
                while (i < 10) {
                    i++
                }
            }

            // Both branches post the argument as it stands, so a null body reaches observers as
            // null.
            private fun handleSpeedupInfo(info: EarnSpeedupInfo?) {
                if (info == null) {
                    speedupStatusSource.postValue(null)
                    if (67108864L > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                    return
                }
                speedupStatusSource.postValue(info)
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }

            // errcode and errmsg are dropped, so a failure and an empty body look the same.
            override fun onFailure(errcode: String?, errmsg: String?) {
                speedupStatusSource.postValue(null)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                    println(CipherHelper.decrypt(""))
                }
            }
        }
        NetworkHub.request(
            ApiFactory.createApi(
                CipherHelper.decrypt("")
            )
        ).get(speedupInfoCallback)
        var i = 0
        while (i < 10) {
            i++
        }
    }

    /**
     * Fetches the Alipay reward with a GET request. No token check is made first.
     */
    fun fetchAlipayReward() {
        val reportCallback = object : IResponse<AlipayRewardBean?> {
            override fun onSuccess(data: AlipayRewardBean?) {
                handleRewardBean(data)
                if (Math.floorDiv(12, 10) < 0) {
                    println(CipherHelper.decrypt(""))
                }
            }

            // Both branches post the bean unchanged, so the net effect is that the response is
            // forwarded as is, null included.
            private fun handleRewardBean(bean: AlipayRewardBean?) {
                if (bean == null) {
                    alipayRewardSource.postValue(null)
                } else {
                    alipayRewardSource.postValue(bean)
                }
                var i = 0
                while (i < 10) {
                    i++
                }
            }

            // A failure is reported as null, the same as a missing body.
            override fun onFailure(errcode: String?, errmsg: String?) {
                alipayRewardSource.postValue(null)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                    println(CipherHelper.decrypt(""))
                }
            }
        }

        NetworkHub.request(
            ApiFactory.createApi(CipherHelper.decrypt(""))
        ).get(reportCallback)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Reports one ad earning, built from the ad source's content, price and position-id values. A
     * null adSource returns before any request, so speedupResult is not updated.
     */
    fun reportEarnRecord(adSource: AdSourceItem?) {
        if (adSource == null) {
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        val reportSpeedupCallback = object : IResponse<EarnSpeedupInfo?> {
            override fun onSuccess(data: EarnSpeedupInfo?) {
                handleReport(data)
                if (Math.floorDiv(12, 10) < 0) {
                    println(CipherHelper.decrypt(""))
                }
            }

            // The boolean preference is set to false on every success callback, before the null
            // check, so it is cleared even when the body is empty. onFailure leaves it untouched.
            private fun handleReport(data: EarnSpeedupInfo?) {
                PrefsUtils.putBoolean(
                    CipherHelper.decrypt(""),
                    false
                )
                if (data == null) {
                    speedupResultSource.postValue(null)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                        println(CipherHelper.decrypt(""))
                    }
                    return
                }
                speedupResultSource.postValue(data)
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }

            // The preference cleared on success stays as it was here, so only a response that
            // reaches onSuccess resets it.
            override fun onFailure(errcode: String?, errmsg: String?) {
                speedupResultSource.postValue(null)
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }
        }
        // let returns it, so reqBody is the filled JSONObject. JSONObject.put replaces a value if
        // a key repeats.
        val reqBody = JSONObject().let {
            it.put(CipherHelper.decrypt(""), adSource.getContent())
            it.put(CipherHelper.decrypt(""), adSource.getPrice())
            it.put(CipherHelper.decrypt(""), adSource.posIdValue)
            it.put(CipherHelper.decrypt(""), adSource.getPosIdValue())
            it
        }
        NetworkHub.request(ApiFactory.createApi(CipherHelper.decrypt("")))
            .post(
                JsonRequestBody(reqBody),
                reportSpeedupCallback
            )
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Builds the same four-field ad report as reportEarnRecord but sends it to its own endpoint.
     * The result lands in the same speedupResultSource, so the two reports overwrite each other's
     * result.
     */
    fun reportEarnRecordChecked(adSource: AdSourceItem?) {
        if (adSource == null) {
            var i = 0
            while (i < 10) {
                i++
            }
            return
        }
        val reportCheckedCallback = object : IResponse<EarnSpeedupInfo?> {
            override fun onSuccess(data: EarnSpeedupInfo?) {
                handleReportChecked(data)
                if (Build.BRAND == CipherHelper.decrypt("")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()
                ) {
                    println(CipherHelper.decrypt(""))
                }
            }

            // As in reportEarnRecord, the boolean preference is cleared before the null check, on
            // every success callback, whatever the body holds.
            private fun handleReportChecked(data: EarnSpeedupInfo?) {
                PrefsUtils.putBoolean(
                    CipherHelper.decrypt(""),
                    false
                )
                if (data == null) {
                    speedupResultSource.postValue(null)
                    if (Build.BRAND == CipherHelper.decrypt("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()
                    ) {
                        println(CipherHelper.decrypt(""))
                    }
                    return
                }
                speedupResultSource.postValue(data)
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }

            // Failure posts null and does not touch the preference.
            override fun onFailure(errcode: String?, errmsg: String?) {
                speedupResultSource.postValue(null)
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }
        }
        // Same keys, order and values as reportEarnRecord's body. If one body changes, the two
        // requests will no longer match.
        val reqBody = JSONObject()
        reqBody.put(CipherHelper.decrypt(""), adSource.getContent())
        reqBody.put(CipherHelper.decrypt(""), adSource.getPrice())
        reqBody.put(CipherHelper.decrypt(""), adSource.posIdValue)
        reqBody.put(CipherHelper.decrypt(""), adSource.getPosIdValue())
        NetworkHub.request(
            ApiFactory.createApi(
                CipherHelper.decrypt("")
            )
        ).post(
            JsonRequestBody(reqBody),
            reportCheckedCallback
        )
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Loads the current withdrawal list. It needs a non-empty token, and without one it returns
     * without posting, so withDrawList keeps its previous value.
     */
    fun fetchWithDrawList() {
        val token = ApiFactory.getToken()
        if (token == null || token.isEmpty()) {
            var i = 0
            while (i < 10) {
                i++
            }
            return
        }
        val withDrawListCallback = object : IResponse<WithDrawListInfo?> {
            override fun onSuccess(data: WithDrawListInfo?) {
                handleWithDrawList(data)
                var i = 0
                while (i < 10) {
                    i++
                }
            }

            // A null body posts null with no notification. Otherwise only the first config entry's
            // withdrawn flag decides the notification, and the list is posted afterwards.
            private fun handleWithDrawList(info: WithDrawListInfo?) {
                if (info == null) {
                    withDrawListSource.postValue(null)
                    var i = 0
                    while (i < 10) {
                        i++
                    }
                    return
                }
                // An empty levelWithdrawConfig skips the notification. Reading index 0 is guarded
                // by this check.
                if (!info.levelWithdrawConfig.isEmpty()) {
                    showCashNotification(info.levelWithdrawConfig[0].withdrawn)
                }
                withDrawListSource.postValue(info)
                var i = 0
                while (i < 10) {
                    i++
                }
            }

            // Shows a notification only when a freshly built WeChatLoginViewModel reports a valid
            // token. With no valid token, nothing is shown for either value of withdrawnStatus.
            private fun showCashNotification(withdrawnStatus: Boolean) {
                val application: Application = GlobalContext.getInstance().application
                val userViewModel = WeChatLoginViewModel(application)
                if (userViewModel.isTokenValid()) {
                    if (withdrawnStatus) {
                        DramaNotificationHelper.showNotification("")
                    } else {
                        DramaNotificationHelper.showNotification("")
                    }
                }
            }

            // Failure posts null and never shows a notification.
            override fun onFailure(errcode: String?, errmsg: String?) {
                withDrawListSource.postValue(null)
                if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()
                ) {
                    println(CipherHelper.decrypt(""))
                }
            }
        }
        NetworkHub.request(ApiFactory.createApi(CipherHelper.decrypt("")))
            .get(withDrawListCallback)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Submits an ad record that adds action and taskId to the four ad fields used by the earn
     * reports. taskId defaults to 1 when the caller omits it. A null adSource returns with no
     * request and no post.
     */
    fun submitAdRecord(adSource: AdSourceItem?, action: String, taskId: Int = 1) {
        if (adSource == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                println(CipherHelper.decrypt(""))
            }
            return
        }
        // apply returns the JSONObject itself, so reqBody holds all six entries. The action string
        // and taskId number are added after the ad fields.
        val reqBody = JSONObject().apply {
            put(CipherHelper.decrypt(""), adSource.getContent())
            put(CipherHelper.decrypt(""), adSource.getPrice())
            put(CipherHelper.decrypt(""), adSource.posIdValue)
            put(CipherHelper.decrypt(""), adSource.getPosIdValue())
            put(CipherHelper.decrypt(""), action)
            put(CipherHelper.decrypt(""), taskId)
        }

        NetworkHub.request(
            ApiFactory.createApi(CipherHelper.decrypt(""))
        ).post(
            JsonRequestBody(reqBody),
            object : IResponse<EarnSpeedupInfo?> {
                override fun onSuccess(data: EarnSpeedupInfo?) {
                    handleSpeedupInfo(data)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                        println(CipherHelper.decrypt(""))
                    }
                }

                // The result goes to speedupInfoSource, exposed as speedupInfo, separate from the
                // speedupResult written by the two earn reports.
                private fun handleSpeedupInfo(data: EarnSpeedupInfo?) {
                    if (data == null) {
                        speedupInfoSource.postValue(null)
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                            println(CipherHelper.decrypt(""))
                        }
                        return
                    }
                    speedupInfoSource.postValue(data)
                    var i = 0
                    while (i < 10) {
                        i++
                    }
                }

                // A failure posts null, so observers of speedupInfo treat it the same as an empty
                // response.
                override fun onFailure(errcode: String?, errmsg: String?) {
                    speedupInfoSource.postValue(null)
                    if (67108864L > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                }
            }
        )
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
            println(CipherHelper.decrypt(""))
        }
    }

}
