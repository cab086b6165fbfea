/*
 * Holds shared drama state in one singleton: the playing widget, the selected drama, and LiveData
 * for the full drama list, user messages, orders and a default count. Drama lists come from
 * DPSdk.factory().requestAllDrama and are stored in dramaListLive. random and random2 read that
 * list first and fetch only when it is null or empty. Each then rotates its own private working
 * list (cachedDramas or shownDramas), which persists across calls until the matching clear method
 * empties it. Single-drama lookups that find the SDK not yet initialized start SdkInitHelper.init3
 * and retry once it reports success.
 */
package com.quavafen.template.pangrowth

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.quavafen.template.CipherHelper
import com.quavafen.template.bean.DramaOrderWrapper
import com.quavafen.template.bean.UserDramaMsg
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import unnamed.RandomUtils

object DramaApiHelper {
    @JvmField
    val TAG: String = CipherHelper.decrypt("")

    /**
     * setCurrentIndex and hideFragment do nothing while this is null.
     */
    var widget: IDPWidget? = null
    val indexLive = MutableLiveData<Int>()
    var currentDrama: DPDrama? = null
    val userMsgLive: MutableLiveData<UserDramaMsg> = MutableLiveData()
    val orderLive = MutableLiveData<DramaOrderWrapper>()
    /**
     * In this object, only setCurrentIndex writes this flag, and it only sets it to true.
     */
    var isSelected = false
    val dramaListLive = MutableLiveData<List<DPDrama>>()
    val defaultCountLive = MutableLiveData<Int>(3)
    /**
     * Working order for random: seeded from the drama list when empty, then reordered in place by
     * each call.
     */
    private var cachedDramas: MutableList<DPDrama> = ArrayList()
    /**
     * Working order for random2, seeded like cachedDramas but without the drama in currentDrama.
     */
    private var shownDramas: MutableList<DPDrama> = ArrayList()

    /**
     * Reverses toDramaConfig: sourceId is an Int widened to Long, so ids outside the Int range do
     * not survive the round trip.
     */
    private fun DramaConfigBean.Drama.toDPDrama(): DPDrama = DPDrama().apply {
        this.coverImage = this@toDPDrama.coverImage
        this.id = this@toDPDrama.sourceId.toLong()
        this.status = this@toDPDrama.status
        this.title = this@toDPDrama.title
        this.total = this@toDPDrama.total
    }

    private fun reportState() {
    }

    private fun chooseFromShown(
        count: Int,
        alreadyShowList: ArrayList<DramaConfigBean.Drama>,
        dramas: List<DPDrama>
    ): ArrayList<DramaConfigBean.Drama> {
        // Seeding only when empty keeps the rotation order from earlier calls, and removing
        // currentDrama keeps the playing drama out of the picks.
        if (shownDramas.isEmpty()) {
            shownDramas = ArrayList(dramas).apply {
                currentDrama?.let { drama ->
                    removeIf { it.id == drama.id }
                }
            }
        }
        val showIndexes = mutableListOf<Int>()
        val showDramas = mutableListOf<DPDrama>()
        // Each already-shown entry is matched by id, comparing sourceId with the drama id
        // truncated to Int. Matches are collected first and removed afterwards, so the list is not
        // changed while it is being iterated.
        alreadyShowList.forEach { alreadyShow ->
            shownDramas.forEachIndexed { index, drama ->
                if (alreadyShow.sourceId == drama.id.toInt()) {
                    showIndexes += index
                    showDramas += drama
                }
            }
        }
        // Example: working list [A,B,C,D,E] with alreadyShowList [A,B] becomes [C,D,E,A,B], and
        // C,D,E are returned. Shown entries that were never in the list are appended as well, so
        // the list can grow.
        shownDramas.removeAll(showDramas.toSet())
        alreadyShowList.forEach { shownDramas.add(it.toDPDrama()) }

        // count only sets the initial capacity; at most three entries are returned, taken from the
        // front of the rotated list.
        return ArrayList<DramaConfigBean.Drama>(count).apply {
            for (i in 0 until minOf(3, shownDramas.size)) {
                add(shownDramas[i].toDramaConfig())
            }
        }
    }

    private fun chooseFromCache(
        count: Int,
        alreadyShowList: ArrayList<DramaConfigBean.Drama>,
        dramas: List<DPDrama>
    ): ArrayList<DramaConfigBean.Drama> {
        // Unlike chooseFromShown, the seed keeps currentDrama, so the playing drama can be picked.
        if (cachedDramas.isEmpty()) {
            cachedDramas = ArrayList(dramas)
        }
        val showIndexes = mutableListOf<Int>()
        val showDramas = mutableListOf<DPDrama>()
        alreadyShowList.forEach { alreadyShow ->
            cachedDramas.forEachIndexed { index, drama ->
                if (alreadyShow.sourceId == drama.id.toInt()) {
                    showIndexes += index
                    showDramas += drama
                }
            }
        }
        cachedDramas.removeAll(showDramas.toSet())
        alreadyShowList.forEach { cachedDramas.add(it.toDPDrama()) }
        return ArrayList<DramaConfigBean.Drama>(count).apply {
            for (i in 0 until minOf(3, cachedDramas.size)) {
                add(cachedDramas[i].toDramaConfig())
            }
        }
    }

    fun random(
        needCount: Int,
        alreadyShowList: ArrayList<DramaConfigBean.Drama>,
        cb: (ArrayList<DramaConfigBean.Drama>) -> Unit
    ) {
        val dramas = dramaListLive.value
        // If the fetch fails or returns nothing, cb is never invoked.
        if (dramas.isNullOrEmpty()) {
            requestDramaList {
                if (!it.isNullOrEmpty()) {
                    cb(chooseFromCache(needCount, alreadyShowList, it))
                }
            }
        } else {
            cb(chooseFromCache(needCount, alreadyShowList, dramas))
        }
    }


    fun DPDrama.toDramaConfig(): DramaConfigBean.Drama = DramaConfigBean.Drama().apply {
        this.coverImage = this@toDramaConfig.coverImage
        this.sourceId = this@toDramaConfig.id.toInt()
        this.status = this@toDramaConfig.status
        this.title = this@toDramaConfig.title
        this.total = this@toDramaConfig.total
    }

    /**
     * Defaults fetch page 1 with up to 199 dramas. If the SDK is not initialized, function is
     * never called.
     */
    fun requestDramaList(page: Int = 1, limit: Int = 199, function: (List<DPDrama>?) -> Unit) {
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestAllDrama(page, limit, object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dramas: List<DPDrama>?, extra: MutableMap<String, Any>?) {
                    logDebug(TAG, "${CipherHelper.decrypt("")}${dramas?.size},$dramas")
                    // This uses setValue, which LiveData allows only on the main thread.
                    dramaListLive.value = dramas
                    function(dramas)

                }

                override fun onError(code: Int, msg: String?) {
                    logDebug(TAG, "${CipherHelper.decrypt("")}$code${CipherHelper.decrypt("")}$msg")
                    function(null)
                }

            })
        } else {
            reportState()
            logDebug(TAG, CipherHelper.decrypt(""))
        }
    }

    /**
     * Records that a choice was made and forwards the index to the widget, if one is set.
     */
    fun setCurrentIndex(i: Int) {
        isSelected = true
        widget?.setCurrentDramaIndex(i)
    }

    fun clearShownDramas() {
        shownDramas.clear()
    }

    /**
     * Returns a drama picked at random from a copy of the full list, excluding the one whose id
     * matches. It returns null when the list is missing, empty, or holds only that drama.
     */
    fun pollRandomDrama(id: Int): DPDrama? {
        val arrayList = ArrayList(dramaListLive.value ?: return null)
        if (arrayList.isNullOrEmpty()) return null
        arrayList.find { it.id.toInt() == id }?.let {
            arrayList.remove(it)
        }
        if (arrayList.isEmpty()) return null
       // The index comes from RandomUtils.randomInRange between 0 and size - 1.
       return arrayList[RandomUtils.randomInRange(0, arrayList.size - 1)]
    }

    /**
     * Consumes the pending message if there is one and returns false in both cases.
     */
    fun consumeUserMsg(): Boolean {
        if (null != userMsgLive.value) {
            userMsgLive.value!!.consume()
        }
        return false
    }

    fun hideFragment() {
        widget?.fragment?.userVisibleHint = false
    }

    /**
     * The second argument to cb is true only when a successful response held no drama. Errors
     * report false, so callers can tell a missing drama from a failed request.
     */
    fun requestOneDrama2(dramaId: Long, cb: (DPDrama?, Boolean) -> Unit) {
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory()
                .requestDrama(listOf(dramaId), object : IDPWidgetFactory.DramaCallback {
                    // set when the request returned no drama
                    var emptyResult = false

                    override fun onSuccess(
                        dramas: List<DPDrama>?,
                        extra: MutableMap<String, Any>?
                    ) {
                        // After an empty result, firstOrNull yields null, so cb is called only
                        // once.
                        if (dramas.isNullOrEmpty()) {
                            emptyResult = true
                            cb(null, emptyResult)
                        }
                        dramas?.firstOrNull()?.also {
                            logDebug(TAG, "${CipherHelper.decrypt("")}$it")
                            cb(it, emptyResult)
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        logDebug(TAG, "${CipherHelper.decrypt("")}$code${CipherHelper.decrypt("")}$msg")
                        cb(null, emptyResult)
                    }
                }
                )
        } else {
            logDebug(TAG, CipherHelper.decrypt(""))
            // When initialization reports failure, cb is never called.
            SdkInitHelper.init3 {
                if (it) requestOneDrama2(dramaId, cb)
            }
        }
    }

    /**
     * Same lookup as requestOneDrama2, without the empty-result flag.
     */
    fun requestOneDrama(dramaId: Long, cb: (DPDrama?) -> Unit) {
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory()
                .requestDrama(listOf(dramaId), object : IDPWidgetFactory.DramaCallback {
                    override fun onSuccess(
                        dramas: List<DPDrama>?,
                        extra: MutableMap<String, Any>?
                    ) {
                        if (dramas.isNullOrEmpty()) cb(null)
                        dramas?.firstOrNull()?.also {
                            logDebug(TAG, "${CipherHelper.decrypt("")}$it")
                            cb(it)
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        logDebug(TAG, "${CipherHelper.decrypt("")}$code${CipherHelper.decrypt("")}$msg")
                        cb(null)
                    }
                }
                )
        } else {
            logDebug(TAG, CipherHelper.decrypt(""))
            SdkInitHelper.init3 {
                if (it) requestOneDrama(dramaId, cb)
            }
        }
    }

    fun clearCachedDramas() {
        cachedDramas.clear()
    }

    /**
     * Same flow as random, but it rotates shownDramas and so leaves currentDrama out of the picks.
     */
    fun random2(
        needCount: Int,
        alreadyShowList: ArrayList<DramaConfigBean.Drama>,
        cb: (ArrayList<DramaConfigBean.Drama>) -> Unit
    ) {
        val dramas = dramaListLive.value
        if (dramas.isNullOrEmpty()) {
            requestDramaList {
                if (!it.isNullOrEmpty()) {
                    cb(chooseFromShown(needCount, alreadyShowList, it))
                }
            }
        } else {
            cb(chooseFromShown(needCount, alreadyShowList, dramas))
        }
    }

}
