/*
 * Holds LiveData for the lottery info, the earn-speedup info and the turntable result, and fills
 * them from asynchronous requests sent through NetworkHub to URLs built by ApiFactory. Each fetch
 * method enqueues one request. On success the parsed bean goes into its LiveData and, when given,
 * into an optional callback. On failure null is stored instead, so observers must accept null.
 * checkEcpmRandom only reports success or failure and stores nothing, and the getters hand out the
 * mutable LiveData objects themselves.
 */
package com.quavafen.template.module.withdraw.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse
import com.quavafen.template.CipherHelper
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.bean.EcpmRandomInfoBean
import com.quavafen.template.module.withdraw.bean.LotteryInfo
import com.quavafen.template.module.withdraw.bean.RunLotteryTurntableInfo
import com.xm.ark.adcore.ad.data.AdSourceItem
import org.json.JSONObject
import unnamed.JsonRequestBody

class LotteryViewModel : ViewModel() {

    /**
     * Each stream keeps only the latest result of its own request, and a failed request overwrites
     * an earlier good value with null.
     */
    private val lotteryInfoLiveData = MutableLiveData<LotteryInfo>()

    private val earnSpeedupLiveData = MutableLiveData<EarnSpeedupInfo>()

    private val turntableLiveData = MutableLiveData<RunLotteryTurntableInfo>()

    fun getLotteryInfoLiveData(): MutableLiveData<LotteryInfo> {
        return lotteryInfoLiveData
    }

    fun getEarnSpeedupLiveData(): MutableLiveData<EarnSpeedupInfo> {
        return earnSpeedupLiveData
    }

    fun getTurntableLiveData(): MutableLiveData<RunLotteryTurntableInfo> {
        return turntableLiveData
    }

    /**
     * Without a token it returns before any request, and neither the LiveData nor onResult is
     * touched, so a caller waiting on the callback hears nothing.
     */
    fun fetchLotteryInfo(onResult: ((LotteryInfo?) -> Unit)? = null) {

        val token = ApiFactory.getToken()

        if (token.isNullOrEmpty()) {
            return
        }

        NetworkHub.request(
            ApiFactory.getUrl(
                CipherHelper.decrypt("")
            )
        ).enqueue(object : IResponse<LotteryInfo> {
            override fun onFailure(code: String?, msg: String?) {
                lotteryInfoLiveData.postValue(null)
                onResult?.invoke(null)
            }

            override fun onSuccess(t: LotteryInfo?) {
                // Setting value dispatches to active observers synchronously, so they see the new
                // info before onResult runs.
                lotteryInfoLiveData.value = t
                onResult?.invoke(t)
            }
        })
    }

    // 请求 ECPM 随机信息，回调请求是否成功
    fun checkEcpmRandom(uid: String, isSuccess: ((Boolean) -> Unit)? = null) {
        NetworkHub.postRequest(
            ApiFactory.getUrl(
                CipherHelper.decrypt("")
            )
        )
            .addParam(CipherHelper.decrypt(""), uid)
            .enqueue(object : IResponse<EcpmRandomInfoBean> {
                override fun onFailure(code: String?, msg: String?) {
                    isSuccess?.invoke(false)
                }

                override fun onSuccess(t: EcpmRandomInfoBean?) {
                    // A null body still counts as success here.
                    isSuccess?.invoke(true)
                }
            })
    }

    /**
     * A null adSourceItem sends nothing and fires neither the LiveData nor onResult.
     */
    fun fetchEarnSpeedup(adSourceItem: AdSourceItem?, onResult: ((EarnSpeedupInfo?) -> Unit)? = null) {
        adSourceItem?.run {
            NetworkHub.postRequest(
                ApiFactory.getUrl(CipherHelper.decrypt(""))
            ).post(
                JsonRequestBody(
                    JSONObject().apply {
                        // The JSON body carries four values read from the ad item: content, price,
                        // title and position id value.
                        put(CipherHelper.decrypt(""), getContent())
                        put(CipherHelper.decrypt(""), getPrice())
                        put(CipherHelper.decrypt(""), getTitle())
                        put(CipherHelper.decrypt(""), getPosIdValue())
                    }
                ), object : IResponse<EarnSpeedupInfo> {
                    override fun onFailure(code: String?, msg: String?) {
                        earnSpeedupLiveData.postValue(null)
                        onResult?.invoke(null)
                    }

                    override fun onSuccess(t: EarnSpeedupInfo?) {
                        // postValue delivers later on the main thread, so onResult may run before
                        // observers see the value.
                        earnSpeedupLiveData.postValue(t)
                        onResult?.invoke(t)
                    }
                }
            )
        }
    }

    /**
     * There is no callback, so the turntable result, or null on failure, is seen only through
     * turntableLiveData.
     */
    fun fetchRunLotteryTurntable() {
        NetworkHub.postRequest(
            ApiFactory.getUrl(
                CipherHelper.decrypt("")
            )
        ).enqueue(object : IResponse<RunLotteryTurntableInfo> {
            override fun onFailure(code: String?, msg: String?) {
                turntableLiveData.postValue(null)
            }

            override fun onSuccess(t: RunLotteryTurntableInfo?) {
                turntableLiveData.postValue(t)
            }
        })
    }

    companion object {

        @JvmField
        val DEFAULT_TEXT_A= CipherHelper.decrypt("")
        @JvmField
        val DEFAULT_TEXT_B = CipherHelper.decrypt("")
        @JvmField
        val DEFAULT_TEXT_C = CipherHelper.decrypt("")
        @JvmField
        val DEFAULT_TEXT_D = CipherHelper.decrypt("")
    }
}
