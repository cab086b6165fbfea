/*
 * Wraps four asynchronous short-drama requests, each built by NetworkHub.request on an ApiFactory
 * endpoint and run through enqueue with an IResponse callback. Each callback logs the result. On
 * failure it calls the optional failure lambda with no arguments, so the code and message reach
 * only the log. On success, three of the calls first write the response into a LiveData held by
 * DramaApiHelper, then pass it to the caller. The only state kept here is episodeLiveData, which
 * unlockEpisode and submitDrama read as a request parameter, so it must be set before those calls
 * for them to send a value.
 */
package com.quavafen.template.pangrowth.drama

import androidx.lifecycle.MutableLiveData
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.Logger
import com.bytedance.sdk.dp.DPDrama
import com.quavafen.template.CipherHelper
import com.quavafen.template.bean.DramaOrderWrapper
import com.quavafen.template.bean.DramaUnlockEpisode
import com.quavafen.template.bean.FeedsInterval
import com.quavafen.template.bean.UserDramaMsg
import com.quavafen.template.pangrowth.DramaApiHelper

object DramaRepository {

    @JvmField
    val TAG = CipherHelper.decrypt("")

    /**
     * Nothing in this object writes this value; callers set it through getEpisodeLiveData, and
     * until then it is null.
     */
    private val episodeLiveData = MutableLiveData<Int>()

    /**
     * Success stores intervalValue() of the response in defaultCountLive, or null when the
     * response is null, so an empty reply clears the stored value.
     */
    fun fetchFeedsInterval(
        success: ((FeedsInterval?) -> Unit)? = null,
        failure: (() -> Unit)? = null,
    ) {
        NetworkHub.request(ApiFactory.create(CipherHelper.decrypt("")))
            .enqueue(object : IResponse<FeedsInterval> {
                override fun onFailure(code: String?, msg: String?) {
                    Logger.log(TAG, CipherHelper.decrypt("") + code + CipherHelper.decrypt("") + msg)
                    failure?.invoke()
                }

                // Assigning LiveData.value throws unless called on the main thread, so this and
                // the other success callbacks depend on enqueue delivering them there.
                override fun onSuccess(response: FeedsInterval?) {
                    val feedsInterval = response
                    Logger.log(TAG, CipherHelper.decrypt("") + feedsInterval)
                    DramaApiHelper.defaultCountLive.value = feedsInterval?.intervalValue()
                    success?.invoke(feedsInterval)
                }
            })
    }

    /**
     * Sends the episode index, the skipAd flag (false unless given) and the current
     * episodeLiveData value. Unlike the other calls, success changes no shared state and only
     * passes the result on.
     */
    fun unlockEpisode(
        episodeIndex: Int,
        skipAd: Boolean = false,
        success: ((DramaUnlockEpisode?) -> Unit)? = null,
        failure: (() -> Unit)? = null,
    ) {
        NetworkHub.request(ApiFactory.create(CipherHelper.decrypt("")))
            .param(CipherHelper.decrypt(""), episodeIndex)
            .param(CipherHelper.decrypt(""), skipAd)
            .param(CipherHelper.decrypt(""), episodeLiveData.value)
            .enqueue(object : IResponse<DramaUnlockEpisode> {
                override fun onFailure(code: String?, msg: String?) {
                    Logger.log(TAG, CipherHelper.decrypt("") + code + CipherHelper.decrypt("") + msg)
                    failure?.invoke()
                }

                override fun onSuccess(response: DramaUnlockEpisode?) {
                    val result = response
                    Logger.log(TAG, CipherHelper.decrypt("") + result?.episodeNumber())
                    success?.invoke(result)
                }
            })
    }

    fun submitDrama(
        drama: DPDrama,
        success: ((UserDramaMsg?) -> Unit)? = null,
        failure: (() -> Unit)? = null,
    ) {
        // The drama's fields go out as separate parameters, with id converted by toInt before
        // sending.
        NetworkHub.request(ApiFactory.create(CipherHelper.decrypt("")))
            .param(CipherHelper.decrypt(""), drama.coverImage)
            .param(CipherHelper.decrypt(""), drama.id.toInt())
            .param(CipherHelper.decrypt(""), drama.status)
            .param(CipherHelper.decrypt(""), drama.title)
            .param(CipherHelper.decrypt(""), drama.total)
            .param(CipherHelper.decrypt(""), drama.type)
            .param(CipherHelper.decrypt(""), drama.desc)
            .param(CipherHelper.decrypt(""), drama.scriptName)
            .param(CipherHelper.decrypt(""), getEpisodeLiveData().value)
            .enqueue(object : IResponse<UserDramaMsg> {
                override fun onFailure(code: String?, msg: String?) {
                    Logger.log(TAG, CipherHelper.decrypt("") + code + CipherHelper.decrypt("") + msg)
                    failure?.invoke()
                }

                override fun onSuccess(response: UserDramaMsg?) {
                    val userMsg = response
                    Logger.log(TAG, CipherHelper.decrypt("") + userMsg)
                    // The stored message is replaced on every success, even by null, before the
                    // caller's lambda runs.
                    DramaApiHelper.userMsgLive.value = userMsg
                    success?.invoke(userMsg)
                }
            })
    }

    /**
     * Takes no parameters. On success the response is stored in orderLive and then passed to the
     * caller.
     */
    fun fetchDramaOrder(
        success: ((DramaOrderWrapper?) -> Unit)? = null,
        failure: (() -> Unit)? = null,
    ) {
        NetworkHub.request(ApiFactory.create(CipherHelper.decrypt("")))
            .enqueue(object : IResponse<DramaOrderWrapper> {
                override fun onFailure(code: String?, msg: String?) {
                    Logger.log(TAG, CipherHelper.decrypt("") + code + CipherHelper.decrypt("") + msg)
                    failure?.invoke()
                }

                override fun onSuccess(response: DramaOrderWrapper?) {
                    val orderList = response
                    Logger.log(TAG, CipherHelper.decrypt("") + orderList)
                    DramaApiHelper.orderLive.value = orderList
                    success?.invoke(orderList)
                }
            })
    }

    /**
     * Returns the mutable instance itself rather than a read-only view, so a value set here is the
     * one later requests send.
     */
    fun getEpisodeLiveData(): MutableLiveData<Int> {
        return episodeLiveData
    }
}
